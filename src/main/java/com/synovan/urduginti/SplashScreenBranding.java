/*
 * Runs the splash screen: a two-frame background loop, a tree image that drops in from above and
 * then bounces, a text image that rises from below, and typed-out text, then opens MainMenu after
 * SPLASH_DISPLAY_LENGTH unless the screen is already finishing. The screen size is stored before
 * the slide animations run, because their start offsets are computed from it. playSoundBack keeps
 * a single looping background player in a static field, which other screens reuse and toggle.
 */
package com.synovan.urduginti;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SplashScreenBranding extends BaseClass {
	/**
	 * Navigation to MainMenu fires this many ms after onCreate. The tree's 3000 ms drop plus
	 * its 2000 ms bounce also ends at 5000.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 5000;
	/**
	 * Shared looping background player; each playSoundBack call stops and releases whatever player
	 * is already here before replacing it.
	 */
	public static MediaPlayer mainMediaPlayerBack;
	public static int screenWidth, screenHeight;
	ImageView ivtree, ivtext;
	Context context = this;
	Typewriter twtext;
	Typeface Font;
	RelativeLayout rlmainbg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen_branding);

		rlmainbg = (RelativeLayout) findViewById(R.id.rlmainbg);
		ivtree = (ImageView) findViewById(R.id.ivtree);
		ivtext = (ImageView) findViewById(R.id.ivtext);
		animationframe(rlmainbg);

		// This has to run before createAnimation and createAnimationtext, which read screenHeight
		// to place their views off screen.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		createAnimation(ivtree);
		createAnimationtext(ivtext);
		Font = Typeface.createFromAsset(context.getAssets(),
				"fonts/splashfont.ttf");

		twtext = (Typewriter) findViewById(R.id.twtext);
		twtext.setCharacterDelay(120);
		twtext.setTypeface(Font);
		twtext.animateText("Learning is a lot of fun.");

		/* Start the MainMenu once the splash has been shown. */

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Backing out of the splash finishes it, and then the menu is not opened.
				if (!isFinishing())
					intentCallForward(context, MainMenu.class);
			}
		}, SPLASH_DISPLAY_LENGTH);

		mSaveSoundState = new SaveSoundState(SplashScreenBranding.this);
		if (mSaveSoundState.GetSoundBackgroundState()) {
			playSoundBack(101, this);
		}

	}

	/**
	 * Opens the asset named after the number, so 101 opens "101.mp3", and plays it looped at full
	 * volume. Any exception, such as a missing asset, is swallowed, so the caller gets no sound
	 * and no error.
	 */
	public static void playSoundBack(int sound, Context context) {
		try {
			if (mainMediaPlayerBack != null) {
				if (mainMediaPlayerBack.isPlaying()) {
					mainMediaPlayerBack.stop();
				}
				mainMediaPlayerBack.release();
			}
			mainMediaPlayerBack = new MediaPlayer();
			AssetFileDescriptor descriptor = context.getAssets().openFd(
					sound + ".mp3");
			mainMediaPlayerBack.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			mainMediaPlayerBack.setLooping(true);
			// setDataSource has already taken the descriptor, so it can be closed before prepare.
			descriptor.close();
			mainMediaPlayerBack.prepare();
			mainMediaPlayerBack.setVolume(1f, 1f);
			mainMediaPlayerBack.start();
		} catch (Exception e) {

		}
	}

	/**
	 * Slides the view from fully above the screen to its laid-out place over 3000 ms. With
	 * screenHeight 1920 and top 0, it starts at -1920. When the slide ends, a 2000 ms bounce
	 * follows on ivtree itself rather than on the passed view.
	 */
	private void createAnimation(ImageView view) {
		AnimatorSet mAnimatorSet = new AnimatorSet();

		try {

			ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view,
					"translationY",
					-screenHeight - view.getTop(), 0);

			mAnimatorSet.playTogether(translationYAnimator);

			mAnimatorSet.setDuration(3000).start();
		} catch (Exception e) {
		}

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				YoYo.with(Techniques.Bounce).duration(2000).playOn(ivtree);
			}
		}, 3000);

	}

	/**
	 * Mirrors the tree drop from below: with screenHeight 1920 and top 0, the view starts 1920 px
	 * down and rises into place over 2000 ms.
	 */
	private void createAnimationtext(ImageView view) {
		AnimatorSet mAnimatorSet = new AnimatorSet();

		try {

			ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view,
					"translationY", screenHeight - view.getTop(), 0);

			mAnimatorSet.playTogether(translationYAnimator);

			mAnimatorSet.setDuration(2000).start();
		} catch (Exception e) {
		}

	}

	/**
	 * Builds a looping animation from two 500 ms frames, so the background swaps every 500 ms in a
	 * 1000 ms cycle.
	 */
	private void animationframe(final RelativeLayout sbtn) {

		try {
			AnimationDrawable frameAnimation = new AnimationDrawable();

			frameAnimation.addFrame(
					getResources().getDrawable(
							R.mipmap.bg_p2), 500);
			frameAnimation.setOneShot(false);
			sbtn.setBackgroundDrawable(frameAnimation);

			frameAnimation.addFrame(
					getResources().getDrawable(
							R.mipmap.bg_p1), 500);
			frameAnimation.setOneShot(false);
			sbtn.setBackgroundDrawable(frameAnimation);

			frameAnimation.start();

		} catch (Exception e) {

		}

	}
}
