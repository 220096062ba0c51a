/*
 * Information screen with three tabs that share one text view, plus buttons that hand off to
 * outside apps through intents. onClick plays the tap sound for every view, then either swaps the
 * tab text and the underline marking the active tab, or launches a web, store or mail intent. The
 * back key and the back arrow both return to MainMenu.
 */
package com.synovan.urduginti;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InformationScreen extends BaseClass {
    /**
     * The three tab areas; each pairs with one underline in the next field.
     */
    LinearLayout hamarybarytap,hidayattap,malomattap;
    RelativeLayout hidayatline,malomatline,hamarybaryline;
    TextView textvw,textinst,textabout,textview;
    LinearLayout backbtn;
    ImageView littletreelogo,rateicon,moreicon,shareicon,contacticon,facebooktap,gmailtap,twittertap,ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_screen);
        createAd();
        hamarybarytap=findViewById(R.id.hamarybarytap);
        hamarybarytap.setOnClickListener(this);
        hidayattap=findViewById(R.id.hidayattap);
        hidayattap.setOnClickListener(this);
        malomattap=findViewById(R.id.malomattap);
        malomattap.setOnClickListener(this);
        hidayatline=findViewById(R.id.hidayatline);
        malomatline=findViewById(R.id.malomatline);
        hamarybaryline=findViewById(R.id.hamraybaryline);
        String urduFile = "fonts/jameelNooriNastaleeq.ttf";
        Typeface urdutype = Typeface.createFromAsset(getAssets(), urduFile);
        ivBack=findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        textinst=findViewById(R.id.textinst);
        textinst.setTypeface(urdutype);
        textvw=findViewById(R.id.textvw);
        textvw.setTypeface(urdutype);
        textabout=findViewById(R.id.textabout);
        textabout.setTypeface(urdutype);
        littletreelogo=findViewById(R.id.littletreelogo);
        littletreelogo.setOnClickListener(this);

        // Starts on the malomat text, the same text malomattap shows.
        textview=findViewById(R.id.textview);
        textview.setText(getResources().getString(R.string.malomatsetails));
         rateicon=findViewById(R.id.rateicon);
         rateicon.setOnClickListener(this);
        moreicon=findViewById(R.id.moreicon);
        moreicon.setOnClickListener(this);
         shareicon=findViewById(R.id.shareicon);
         shareicon.setOnClickListener(this);
        contacticon=findViewById(R.id.contacticon);
        contacticon.setOnClickListener(this);
        facebooktap=findViewById(R.id.facebooktap);
        facebooktap.setOnClickListener(this);
        gmailtap=findViewById(R.id.gmailtap);
        gmailtap.setOnClickListener(this);
        twittertap=findViewById(R.id.twittertap);
        twittertap.setOnClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and goes to MainMenu, as ivBack does; other keys return false without
        // reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intentCallBack(this,MainMenu.class);
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tap sound plays before the switch, so every clicked view gets it, even one with no
        // case below.
        playSound(102);
        switch (v.getId()) {
            // Each tab case sets the shared text and shows only its own underline while hiding the
            // other two, so one underline always marks the tab whose text is showing.
            case R.id.hamarybarytap:
                textview.setText(R.string.hamrybarymdetails);
                hamarybaryline.setVisibility(View.VISIBLE);
                hidayatline.setVisibility(View.INVISIBLE);
                malomatline.setVisibility(View.INVISIBLE);

                break;
            case R.id.hidayattap:
                textview.setText(R.string.hidayatdetails);
                hidayatline.setVisibility(View.VISIBLE);
                malomatline.setVisibility(View.INVISIBLE);
                hamarybaryline.setVisibility(View.INVISIBLE);
                break;
            case R.id.malomattap:
                textview.setText(R.string.malomatsetails);
                malomatline.setVisibility(View.VISIBLE);
                hamarybaryline.setVisibility(View.INVISIBLE);
                hidayatline.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivBack:
                intentCallBack(this,MainMenu.class);
                break;
            case R.id.littletreelogo:
                littletreeclick();
                break;
            case R.id.rateicon:
                rateclick();
                break;

            case R.id.moreicon:
                moreappclick();
                break;
            case R.id.shareicon:
               shareclick();
                break;
            case R.id.contacticon:
                feedbackclick();
                break;
            case R.id.facebooktap:
                fbclick();
                break;
            case R.id.gmailtap:
                googleclick();
                break;
            case R.id.twittertap:
                twitterclick();
                break;
        }
    }
    /**
     * Each link button builds an ACTION_VIEW intent for a fixed address and starts it directly.
     */
    public void littletreeclick(){
        Uri webaddress = Uri.parse("http://studio.example");
        Intent gotoweb = new Intent(Intent.ACTION_VIEW, webaddress);
        startActivity(gotoweb);
    }
    public void moreappclick(){
        Uri webaddress = Uri.parse("https://play.google.com/store/search?q=ExampleStudioApps");
        Intent gotoweb = new Intent(Intent.ACTION_VIEW, webaddress);
        startActivity(gotoweb);
    }
    public void rateclick(){
        // The store link is built from getPackageName, so it follows whatever package id the app
        // is installed under.
        Intent rate = new Intent(Intent.ACTION_VIEW);
        rate.setData(Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(rate);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the market scheme, so the store page opens on the web.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }


    /**
     * ACTION_SEND with type message/rfc822 narrows the chooser to apps that accept mail, and
     * createChooser shows the list each time instead of a remembered default; recipient, subject
     * and body are prefilled.
     */
    public void feedbackclick(){
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // EXTRA_EMAIL takes a String array of recipients, not a single string.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "info@studio.example" });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Comments & Suggestions -Urdu Ginti");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Here is my feedback on this App");
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }
    public void fbclick(){
        Intent iFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio/"));
        startActivity(iFacebook);
    }

    public void twitterclick(){
        Intent iTwit = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio"));
        startActivity(iTwit);
    }
    /**
     * Same fixed-address ACTION_VIEW pattern as the other link buttons.
     */
    public void googleclick(){
        Intent iGoogle = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/000000000000000000000"));
        startActivity(iGoogle);
    }
}
