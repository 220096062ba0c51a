/*
 * Runs the start screen: it sets an Urdu font on the title, routes clicks on the tiles to this
 * activity, plays a few sounds and applies the saved background music setting. onCreate starts
 * zoomTv, which calls zoom and reposts itself every 4000 ms, while zoom schedules the two flip
 * animations 2000 ms later; onDestroy takes zoomTv off the handler. onClick plays click sound 102
 * and then dispatches on the view id, to open another screen, show a dialog, open the store or
 * toggle the music. onPause and onResume share medialength to pause mPlayer and resume it at the
 * same position.
 */
package com.synovan.urduginti;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

public class MainMenu extends BaseClass {
    LinearLayout sharetap, ratetap, infotap;
    RelativeLayout jinglesong;
    ImageView urduginti, game, soundbtn;
    Handler handler;
    /**
     * Playback position of mPlayer saved by onPause; 0 means there is nothing to resume.
     */
    int medialength = 0;
    Typeface Font;
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        Font = Typeface.createFromAsset(context.getAssets(), "fonts/jameelNooriNastaleeq.ttf");
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(Font);
        urduginti = (ImageView) findViewById(R.id.urduginti);
        urduginti.setOnClickListener(this);

        infotap = (LinearLayout) findViewById(R.id.infotap);
        infotap.setOnClickListener(this);
        jinglesong = (RelativeLayout) findViewById(R.id.jinglesong);
        jinglesong.setOnClickListener(this);
        ratetap = (LinearLayout) findViewById(R.id.ratetap);
        ratetap.setOnClickListener(this);

        sharetap = (LinearLayout) findViewById(R.id.sharetap);
        sharetap.setOnClickListener(this);
        game = (ImageView) findViewById(R.id.game);
        game.setOnClickListener(this);
        // The handler has to exist before zoomTv runs, because run posts to it.
        handler = new Handler();
        // Called directly so the first cycle starts at once instead of after 4000 ms.
        zoomTv.run();

        createAd();
        playSound(103);

        soundbtn = (ImageView) findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        // Runs after soundbtn is found, since it sets that button's image.
        BackgroundSoundEnableDisable();
    }

    /**
     * Starts background track 101 through SplashScreenBranding when the saved setting is on, and
     * shows the matching icon; sound 104 plays in both cases.
     */
    public void BackgroundSoundEnableDisable() {
        if (mSaveSoundState.GetSoundBackgroundState()) {
            SplashScreenBranding.playSoundBack(101, MainMenu.this);
            soundbtn.setImageResource(R.mipmap.music_on_new);
        } else {
            soundbtn.setImageResource(R.mipmap.music_off_new);
        }
        playSound(104);
    }

    /**
     * Each run triggers a flip 2000 ms later and reposts itself for 4000 ms later, so flips start
     * at about 2, 6 and 10 seconds; the longer 3000 ms flip of game, begun at 2 seconds, ends at
     * 5, before the next one.
     */
    Runnable zoomTv = new Runnable() {
        @Override
        public void run() {
            zoom();
            handler.postDelayed(zoomTv, 4000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop posts itself again, so it is taken off the queue with the screen.
        handler.removeCallbacks(zoomTv);
    }

    public void zoom() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // A full turn from 0 to 360 degrees ends at the starting angle, so each new cycle
                // starts from the same state.
                ObjectAnimator zoomAnimator1 = ObjectAnimator.ofFloat(urduginti, "rotationX", 0.0f, 360f);
                zoomAnimator1.setDuration(2000);
                zoomAnimator1.start();
                ObjectAnimator zoomAnimator2 = ObjectAnimator.ofFloat(game, "rotationX", 0.0f, 360f);
                zoomAnimator2.setDuration(3000);

                zoomAnimator2.start();

            }
        }, 2000);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The click sound plays for every view, including the sound toggle.
        playSound(102);
        switch (v.getId()) {
            case R.id.urduginti:

                intentCallForward(this, showginti.class);
                break;
            case R.id.game:
                intentCallBack(this, GameMenu.class);
                break;
            case R.id.jinglesong:
                alertDialog("Urdu Ginti", "This Feature is Currently Unavailable.");
                break;
            case R.id.infotap:
                intentCallForward(this, InformationScreen.class);
                break;
            case R.id.ratetap:
                rateclick(this);
                break;
            case R.id.sharetap:
                shareclick();
                break;
            case R.id.soundbtn:
                // Toggles the stored setting, stops or restarts the shared background player and
                // swaps the icon; other screens read the same stored value when they start.
                if (mSaveSoundState.GetSoundBackgroundState()) {
                    mSaveSoundState.SaveSoundBackgroundState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.mipmap.music_off_new);

                } else {
                    mSaveSoundState.SaveSoundBackgroundState(true);
                    SplashScreenBranding.playSoundBack(101, MainMenu.this);
                    soundbtn.setImageResource(R.mipmap.music_on_new);
                }

                break;
        }
    }

    /**
     * Shows a light dialog that is not cancelable, so only OK closes it.
     */
    public void alertDialog(String title, String Message) {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(title);

        // add a message
        builder.setMessage(Message);

        // set the positive button
        builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });


        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and consumes the key; other keys return false so they are not
        // handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    public void moreappclick(Context v) {
        Uri uri = Uri.parse("https://play.google.com/store/search?q=SynoVanApps");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    public void rateclick(Context v) {
        // The store link is built from the caller's package name, so it points at the calling
        // app's own listing.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + v.getPackageName()));
        try {
            v.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the market scheme, so the store page opens on the web.
            v.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a sound that is playing, and keeps its position so onResume can go on from
        // there.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            medialength = mPlayer.getCurrentPosition();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a sound that onPause stopped while playing goes on, from where it stopped.
        if (medialength > 0) {
            mPlayer.seekTo(medialength);
            mPlayer.start();
            medialength = 0;
        }
    }
}
