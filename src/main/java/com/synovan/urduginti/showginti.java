/*
 * Shows the numbers in pages of ten. Each entry at i uses HelperClass.listtitlesm[i] as its title
 * and i + 1 as its number. The arrows move the page by ten and are hidden at either end. Tapping
 * an entry spins it, then opens GintiPage with its absolute index. An incoming "data" extra picks
 * the starting page. The sound button saves its state and starts or stops the shared background
 * player owned by SplashScreenBranding. zoomRunnable pulses both arrows every 3000 ms until
 * onDestroy removes it.
 */
package com.synovan.urduginti;

import Adapters.UrduGintiAdapter;

import Model.HelperClass;
import Model.UrduGintilist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class showginti extends BaseClass {
	GridView gridginti;
	UrduGintiAdapter urduGintiAdapter;
	List<UrduGintilist> urduGintilistArrayList;
	int showlistindex;
	/**
	 * firstindex is inclusive and lastindex exclusive; they stay ten apart, with firstindex in
	 * 0..90.
	 */
	int firstindex, lastindex, medialength = 0;
	HelperClass helperClass;
	Handler handler;
	ImageView nextlist, backlist, backbtn, soundbtn;
	TextView textvw;
	Context context;
	AnimatorSet set;
	public static Typeface myFont, myFonturdu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showginti);
		context = this;
		firstindex = 0;
		lastindex = 10;
		gridginti = (GridView) findViewById(R.id.gridginti);
		textvw = (TextView) findViewById(R.id.textvw);
		nextlist = (ImageView) findViewById(R.id.nextlist);
		nextlist.setOnClickListener(this);
		backlist = (ImageView) findViewById(R.id.backlist);
		backlist.setOnClickListener(this);
		backbtn = (ImageView) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);
		soundbtn = (ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);

		myFonturdu = Typeface.createFromAsset(getAssets(),
				"fonts/jameelNooriNastaleeq.ttf");

		myFont = Typeface.createFromAsset(getAssets(), "fonts/fontt.TTF");
		mSaveSoundState = new SaveSoundState(showginti.this);

		textvw.setText(R.string.ginti);
		textvw.setTypeface(myFonturdu);
		helperClass = new HelperClass();
		handler = new Handler();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			showlistindex = b.getInt("data");
			// Moves firstindex and lastindex to the page that holds the index; the getDataInArray
			// call below then loads that page.
			showlistfrompager(0, 10, showlistindex);
		}

		getDataInArray(firstindex, lastindex);
		createAd();
		loadFullAds();
		BackgroundSoundEnableDisable();

		// Calling run directly pulses the arrows at once; each run then posts the next one 3000 ms
		// later.
		zoomRunnable.run();

	}

	/**
	 * Sets the sound icon from the saved state. playSound(104) is called in either branch.
	 */
	public void BackgroundSoundEnableDisable() {
		if (mSaveSoundState.GetSoundBackgroundState()) {
			SplashScreenBranding.playSoundBack(101, this);
			soundbtn.setImageResource(R.mipmap.ico_sound);
		} else {
			soundbtn.setImageResource(R.mipmap.ico_mute);
		}

		playSound(104);
	}

	/**
	 * i only counts loop turns; the window itself moves up by ten each turn until it holds the
	 * index. For index 37, it tries 0-10, 10-20 and 20-30, then stops at 30-40.
	 */
	public void showlistfrompager(int start, int end, int index) {
		for (int i = start; i < end; i++) {

			if (index >= start && index < end) {

				firstindex = start;
				lastindex = end;
				break;

			}

			start = start + 10;
			end = end + 10;

		}
	}

	Runnable zoomRunnable = new Runnable() {
		@Override
		public void run() {

			zoomArrow(nextlist);
			zoomArrow(backlist);

			handler.postDelayed(zoomRunnable, 3000);

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The loop posts itself again, so it is taken off the queue with the screen.
		handler.removeCallbacks(zoomRunnable);
	}

	/**
	 * Rebuilds the list and adapter for entries index up to total - 1. The adapter is wrapped so
	 * cells swing in from the bottom, with a 100 ms initial delay.
	 */
	public void getDataInArray(final int index, int total) {
		urduGintilistArrayList = new ArrayList<>();
		for (int i = index; i < total; i++) {
			urduGintilistArrayList.add(new UrduGintilist(
					HelperClass.listtitlesm[i], String.valueOf(i + 1)));
		}
		urduGintiAdapter = new UrduGintiAdapter(this, urduGintilistArrayList);
		SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(
				urduGintiAdapter);
		animAdapter.setAbsListView(gridginti);
		animAdapter.getViewAnimator().setInitialDelayMillis(100);
		gridginti.setAdapter(animAdapter);

		// This only hides arrows. goNext and goBack make both visible before they call here, so a
		// middle page shows both.
		if (index == 0 || total == 10) {

			backlist.setVisibility(View.INVISIBLE);
		}
		if (index == 90 || total == 100) {
			nextlist.setVisibility(View.INVISIBLE);
		}
		gridginti.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// position is relative to the page, so adding index gives the absolute entry.
				// Tapping position 4 on page 30-40 passes 34.
				final int value = index + position;

				ObjectAnimator mLaunchRotation = ObjectAnimator.ofFloat(
						parent.getChildAt(position), "rotationY", 0f, 360f)
						.setDuration(2000);
				mLaunchRotation.start();
				// The 2000 ms delay matches the spin, so the next screen opens only when the spin
				// has finished.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						intentCallForwardwithdata(context, GintiPage.class,
								value);

					}

				}, 2000);

			}
		});

	}

	/**
	 * Spins one image a full turn around Y over 2000 ms, the same spin used for grid taps.
	 */
	public void getrotation(ImageView imgs) {
		ObjectAnimator mLaunchRotation = ObjectAnimator.ofFloat(imgs,
				"rotationY", 0f, 360f).setDuration(2000);
		mLaunchRotation.start();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.nextlist:
			pulseAnimation(nextlist);
			playSound(102);
			goNext();

			break;
		case R.id.backlist:
			pulseAnimation(backlist);
			playSound(102);
			goBack();
			break;
		case R.id.backbtn:

			playSound(102);
			intentCallBack(this, MainMenu.class);

			break;

		case R.id.soundbtn:

			if (mSaveSoundState.GetSoundBackgroundState()) {
				mSaveSoundState.SaveSoundBackgroundState(false);

				SplashScreenBranding.mainMediaPlayerBack.stop();
				soundbtn.setImageResource(R.mipmap.ico_mute);
			} else {
				mSaveSoundState.SaveSoundBackgroundState(true);

				SplashScreenBranding.playSoundBack(101, this);
				soundbtn.setImageResource(R.mipmap.ico_sound);
			}

			break;
		default:
			break;
		}

	}

	@Override
	public void onPause() {

		super.onPause();
		// mPlayer's position is saved only when it was playing, so onResume resumes only a sound
		// that this pause interrupted.
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {

				mPlayer.pause();
				medialength = mPlayer.getCurrentPosition();
			}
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		switch (keyCode) {

		// Back is consumed and returns to MainMenu; every other key returns false.
		case KeyEvent.KEYCODE_BACK: {
			handled = true;
			intentCallBack(this, MainMenu.class);

			break;
		}

		default:
			handled = false;
			break;
		}
		return handled;
	}

	public void goNext() {
		nextlist.setVisibility(View.VISIBLE);
		backlist.setVisibility(View.VISIBLE);

		// Moves forward only while lastindex is below 100. From 80-90 it goes to 90-100; on 90-100
		// it stays put and reloads that page.
		if (firstindex >= 0 && lastindex < 100) {

			firstindex += 10;
			lastindex += 10;

		}

		getDataInArray(firstindex, lastindex);
		// firstindex only ever holds multiples of ten, so this check passes on every move. An
		// interstitial is shown whenever one exists, and the next one is then requested.
		if (firstindex % 10 == 0) {
			if (interstitial != null) {

				interstitial.show(this);
				loadFullAds();
			}
		}

	}

	public void goBack() {

		nextlist.setVisibility(View.VISIBLE);
		backlist.setVisibility(View.VISIBLE);
		// Stops at the first page: on 0-10, the same page is reloaded.
		if (firstindex > 0) {

			firstindex -= 10;
			lastindex -= 10;

		}

		getDataInArray(firstindex, lastindex);

		if (firstindex % 10 == 0) {
			if (interstitial != null) {

				interstitial.show(this);
				loadFullAds();
			}
		}

	}

	/**
	 * Shrinks the arrow to 0.8 over 1000 ms, and the end listener grows it back over another 1000
	 * ms. The 2000 ms pulse fits inside the 3000 ms repeat. Each call replaces the set field.
	 */
	public void zoomArrow(final ImageView buttonPlay) {
		set = new AnimatorSet();
		ObjectAnimator mScaleXAnimator = ObjectAnimator.ofFloat(buttonPlay,
				"scaleX", 1f, .8f);
		ObjectAnimator mScaleYAnimator = ObjectAnimator.ofFloat(buttonPlay,
				"scaleY", 1f, .8f);

		set.playTogether(mScaleXAnimator, mScaleYAnimator);
		set.setDuration(1000).start();
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				final AnimatorSet mAnimatorSet = new AnimatorSet();
				ObjectAnimator mScaleXAnimator = ObjectAnimator.ofFloat(
						buttonPlay, "scaleX", .8f, 1f);
				ObjectAnimator mScaleYAnimator = ObjectAnimator.ofFloat(
						buttonPlay, "scaleY", .8f, 1f);

				mAnimatorSet.playTogether(mScaleXAnimator, mScaleYAnimator);
				mAnimatorSet.setDuration(1000).start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

	}

}
