/*
 * Shows the game menu: five buttons each open one game activity, back and home go to MainMenu, and
 * the sound button toggles the saved background-music setting. After the views are set up, zoomTv
 * starts a loop on handler that every 4000 ms calls zoom, which schedules a spin of all five
 * buttons 2000 ms later. onDestroy takes the loop off the queue.
 */
package com.synovan.urduginti;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

public class GameMenu extends BaseClass {

	TextView textvw;
	ImageView backbtn,iv_gamebtn1,iv_gamebtn2,iv_gamebtn3,iv_gamebtn4,iv_gamebtn5,homebtn,soundbtn;
	Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_menu);
        createAd();
        textvw=(TextView) findViewById(R.id.textvw);
        textvw.setTypeface(myFonturdu);
        iv_gamebtn1=(ImageView) findViewById(R.id.iv_gamebtn1);
        iv_gamebtn1.setOnClickListener(this);
        iv_gamebtn2=(ImageView) findViewById(R.id.iv_gamebtn2);
        iv_gamebtn2.setOnClickListener(this);
        iv_gamebtn3=(ImageView) findViewById(R.id.iv_gamebtn3);
        iv_gamebtn3.setOnClickListener(this);
        iv_gamebtn4=(ImageView) findViewById(R.id.iv_gamebtn4);
        iv_gamebtn4.setOnClickListener(this);
        iv_gamebtn5=(ImageView) findViewById(R.id.iv_gamebtn5);
        iv_gamebtn5.setOnClickListener(this);
        backbtn=(ImageView) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
        soundbtn=(ImageView) findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
		homebtn=(ImageView) findViewById(R.id.homebtn);
		homebtn.setOnClickListener(this);

		// soundbtn must be found before this call, which sets its image.
		BackgroundSoundEnableDisable();
        // handler must exist before zoomTv.run, which posts through it.
        handler=new Handler();
        // Called directly, so the first cycle starts at once: spins begin at 2000 ms, the next
        // cycle runs at 4000 ms and its spins begin at 6000 ms.
        zoomTv.run();
    }
	public void BackgroundSoundEnableDisable()
	{
		if(mSaveSoundState.GetSoundBackgroundState())
		{
			SplashScreenBranding.playSoundBack(101,this);
			soundbtn.setImageResource(R.mipmap.ico_sound);
		}
		else
		{
			soundbtn.setImageResource(R.mipmap.ico_mute);
		}
		playSound(104);
	}
    /**
     * Calls zoom and reposts itself every 4000 ms until onDestroy removes it.
     */
    Runnable zoomTv=new Runnable() {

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

    /**
     * Posts a one-shot task that after 2000 ms turns each game button a full 360 degrees about its
     * X axis. Buttons 1 to 4 take 2000 ms and button 5 takes 3000 ms, so the last spin ends 5000
     * ms after zoom is called, while the next cycle's spins begin at 6000 ms.
     */
    public void zoom() {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
		
			ObjectAnimator rotationx1= ObjectAnimator.ofFloat(iv_gamebtn1, "rotationX", 0.0f, 360f);
			rotationx1.setDuration(2000);
			rotationx1.start();

			ObjectAnimator rotationx2= ObjectAnimator.ofFloat(iv_gamebtn2, "rotationX", 0.0f, 360f);
			rotationx2.setDuration(2000);
			rotationx2.start();
			
			ObjectAnimator rotationx3= ObjectAnimator.ofFloat(iv_gamebtn3, "rotationX", 0.0f, 360f);
			rotationx3.setDuration(2000);
			rotationx3.start();
			
			ObjectAnimator rotationx4= ObjectAnimator.ofFloat(iv_gamebtn4, "rotationX", 0.0f, 360f);
			rotationx4.setDuration(2000);
			rotationx4.start();
			
			ObjectAnimator rotationx5= ObjectAnimator.ofFloat(iv_gamebtn5, "rotationX", 0.0f, 360f);
			rotationx5.setDuration(3000);
			rotationx5.start();
			}
		},2000);
	}
	@Override
	public void onClick(View v) {
		// super.onClick runs first for every click, then the view id selects the action.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_gamebtn1:
			intentCallForward(this, CountSelectGame1.class);
			break;
		case R.id.iv_gamebtn2:
			intentCallForward(this, CountSelectGame2.class);
			break;
		case R.id.iv_gamebtn3:
			intentCallForward(this, DragActivity1.class);
			break;
		case R.id.iv_gamebtn4:
			intentCallForward(this, BricksActivity.class);
			break;
		case R.id.iv_gamebtn5:
			intentCallForward(this, ReplaceDrag.class);
			break;
		case R.id.backbtn:
			playSound(102);
			intentCallBack(this,MainMenu.class);
			 break;
		case R.id.homebtn:
			intentCallBack(this,MainMenu.class);
			break;
		case R.id.soundbtn:

			// Flips the saved setting: when on, it is saved off, the shared background player is
			// stopped and the mute icon shown; when off, it is saved on and playback of sound 101
			// starts.
			if(mSaveSoundState.GetSoundBackgroundState())
			{
				mSaveSoundState.SaveSoundBackgroundState(false);
				SplashScreenBranding.mainMediaPlayerBack.stop();
				soundbtn.setImageResource(R.mipmap.ico_mute);
			}
			else
			{
				mSaveSoundState.SaveSoundBackgroundState(true);
				SplashScreenBranding.playSoundBack(101,this);
				soundbtn.setImageResource(R.mipmap.ico_sound);
			}

			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Back opens MainMenu like the back button but without sound 102; other keys return false,
		// leaving them unhandled here.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			intentCallBack(this, MainMenu.class);
			return true;  
		}
		else
			return false;
	}
}
