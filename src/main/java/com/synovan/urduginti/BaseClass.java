/*
 * Supplies the shared base for the app's screens: on creation it loads the Urdu font, the
 * sound-state store and the counting data, and sets child-directed ad requests before any banner
 * or interstitial is requested. Subclasses call createAd and loadFullAds after setContentView, use
 * playSound for one short asset clip at a time, and use the intentCall helpers to move between
 * screens. The lifecycle overrides pause and resume both the banner and the background music held
 * by SplashScreenBranding. On resume the music restarts only when the saved sound state allows it.
 */
package com.synovan.urduginti;

import Model.HelperClass;
import Model.PlayAgainPopUp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BaseClass extends Activity implements View.OnClickListener
{
	Context context;
	AdView adView;

	MediaPlayer mPlayer;
	Typeface myFonturdu;
	String link = "https://play.google.com/store/apps/details?id=com.synovan.urduginti";
	String body = "Urdu Ginti is free to download Android App. Check this out! "
			+ link;
	HelperClass helperClass;
	PlayAgainPopUp mplayAgainPopUp;
	SaveSoundState mSaveSoundState;

	public InterstitialAd interstitial;
	LinearLayout llAdView;

	/**
	 * Each navigation helper starts the target and finishes the current screen, so the back stack
	 * does not grow. Forward moves slide left and back moves slide right. The transition override
	 * follows startActivity and finish so that it applies to this switch.
	 */
	public void intentCallForward(Context context, Class<?> cc)
	{
		Intent intent_call = new Intent(context, cc);
		startActivity(intent_call);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	/**
	 * Extras use the keys "data", "data1" and "data2", and the receiving screen must read the same
	 * keys.
	 */
	public void intentCallForwardwithdata(Context context, Class<?> cc, int Data)
	{
		Intent intent_call = new Intent(context, cc);
		intent_call.putExtra("data", Data);
		startActivity(intent_call);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	public void intentCallBackwithdata(Context context, Class<?> cc, int Data)
	{
		Intent intent_call = new Intent(context, cc);
		intent_call.putExtra("data", Data);
		startActivity(intent_call);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	public void intentCallForwardwithdata(Context context, Class<?> cc, int Data, int Data1)
	{
		Intent intent_call = new Intent(context, cc);
		intent_call.putExtra("data", Data);
		intent_call.putExtra("data1", Data1);
		startActivity(intent_call);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	public void intentCallForwardwithdata(Context context, Class<?> cc, int Data, int Data1, int Data2)
	{
		Intent intent_call = new Intent(context, cc);
		intent_call.putExtra("data", Data);
		intent_call.putExtra("data1", Data1);
		intent_call.putExtra("data2", Data2);
		startActivity(intent_call);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	public void intentCallBack(Context context, Class<?> cc)
	{
		Intent intent_call = new Intent(context, cc);
		startActivity(intent_call);

		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// this method is the main method to help prepare some data and other elements for later use

		helperClass = new HelperClass();
		mplayAgainPopUp = new PlayAgainPopUp();

		context = BaseClass.this;
		myFonturdu = Typeface.createFromAsset(getAssets(), "fonts/jameelNooriNastaleeq.ttf");
		mSaveSoundState = new SaveSoundState(this);
		// populate the list for wordlist and countinglist
		helperClass.populateCounting();

		// Child-directed tagging is set here, before any subclass calls createAd or loadFullAds,
		// so the ad requests built after this point carry it.
		MobileAds.initialize(this);
		RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
				.toBuilder()
				.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
				.build();
		MobileAds.setRequestConfiguration(requestConfiguration);
	}

	@Override
	public void onClick(View v)
	{

	}

	public void pulseAnimation(ImageView imgWord)
	{
		YoYo.with(Techniques.Pulse).duration(2000).playOn(imgWord);

	}

	protected void createAd()
	{
		// Kept in the field, so that onPause, onResume and onDestroy reach the banner.
		adView = findViewById(R.id.adView);

		AdListener adListener = new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				super.onAdLoaded();
				// The banner shows only after an ad arrives and is set to GONE on failure, so a
				// failed load takes no layout space.
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError)
			{
				super.onAdFailedToLoad(adError);
				adView.setVisibility(View.GONE);
			}
		};
		adView.setAdListener(adListener);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void loadFullAds()
	{
		AdRequest adRequest = new AdRequest.Builder().build();

		// Loading is asynchronous: the call returns at once and the callback later fills or clears
		// the interstitial field, so callers check it for null before showing.
		InterstitialAd.load(this, getString(R.string.full_ad_unit_id), adRequest, new InterstitialAdLoadCallback()
		{
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd)
			{
				// The interstitial reference stays null until an ad is loaded.
				BaseClass.this.interstitial = interstitialAd;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError)
			{
				BaseClass.this.interstitial = null;
			}
		});
	}

	public void shareclick()
	{

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String shareBodyText = "Urdu Ginti is free for kids." + System.getProperty("line.separator") + "Click on link to get free app." + System
				.getProperty("line.separator") + link;
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Urdu Ginti App for Kids");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
		// Launches through context, which onCreate set to this activity, and the chooser lets the
		// user pick the target app.
		context.startActivity(Intent.createChooser(shareIntent, "Share Via"));
	}

	/**
	 * Keeps one clip player for the whole screen. Any earlier player is stopped and released
	 * before a new one reads the asset named by the number; for example, playSound(106) opens
	 * "106.mp3". prepare runs synchronously, so the clip has started by the time the method
	 * returns.
	 */
	public MediaPlayer playSound(int Resource)
	{
		try
		{
			if (mPlayer != null)
			{
				if (mPlayer.isPlaying())
				{
					mPlayer.stop();
				}
				mPlayer.release();

			}
			mPlayer = new MediaPlayer();

			AssetFileDescriptor descriptor = getAssets().openFd(Resource + ".mp3");
			mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

			descriptor.close();

			mPlayer.prepare();
			mPlayer.setVolume(1f, 1f);
			mPlayer.start();

		}
		catch (Exception e)
		{

		}
		// If opening or preparing the asset throws, the exception is dropped and the method still
		// returns the field, which then holds the new player that did not start.
		return mPlayer;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Background music lives in a static player on SplashScreenBranding, so every screen stops
		// it on pause. onResume restarts it with track 101 when the saved state says so.
		if (SplashScreenBranding.mainMediaPlayerBack != null)
		{
			SplashScreenBranding.mainMediaPlayerBack.stop();
		}
		if (adView != null)
		{
			adView.pause();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mSaveSoundState = new SaveSoundState(this);
		if (mSaveSoundState.GetSoundBackgroundState())
		{
			SplashScreenBranding.playSoundBack(101, this);
		}

		if (adView != null)
		{
			adView.resume();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the banner set up by createAd; a screen that never calls createAd leaves adView
		// null, which this check allows for.
		if (adView != null)
		{
			adView.destroy();
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();

	}

	@Override
	protected void onStop()
	{
		super.onStop();

	}

}
