/*
 * Shows the numbers 1 to 100 one per page in a ViewPager, stepped by arrow buttons or horizontal
 * flings, while a clip of each number and optional background music play. onCreate wires the
 * views, reads the starting index from the "data" extra, builds 100 items from a helper array and
 * two string arrays, applies the saved sound states, and starts a repeating pulse on the arrows
 * and the play button. pagercurrentindex is the shared state: gonextPager and gobackpager move it
 * by one within STARTINDEX..ENDINDEX, play the matching clip, hide the arrow at either end, and
 * show an interstitial on indexes divisible by ten. Leaving by back hands the index to the list
 * screen.
 */
package com.synovan.urduginti;

import Adapters.UrduGintiPagerAdapter;

import Model.HelperClass;
import Model.UrduGintidetails;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GintiPage extends BaseClass {
    ViewPager pager;
    Context context;
    HelperClass helperClass;
    /**
     * STARTINDEX and ENDINDEX bound the inclusive index range 0..99, so the pager holds 100 pages;
     * they also decide where navigation stops and which arrow hides.
     */
    public int STARTINDEX = 0;
    public int ENDINDEX = 99;
    String[] romanginti;
    String[] englishginti;
    UrduGintiPagerAdapter urduGintiPagerAdapter;
    List<UrduGintidetails> urduGintidetailsList;
    ImageView backbtn;
    /**
     * Zero-based index of the shown page, kept in step with the pager by the navigation methods;
     * the number on the page and the clip played for it are this value plus one.
     */
    int pagercurrentindex;
    ImageView nextpager;
    ImageView backpager;
    ImageView homebtn;
    TextView textvw;
    ImageView soundbtn;
    ImageView music;
    RelativeLayout rLmaincontainer;
    ImageView play;
    MediaPlayer mediaPlayer;
    /**
     * MIN_SCALE and MIN_ALPHA are the smallest size and opacity a page reaches while it slides in
     * the page transformer.
     */
    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.5f;
    AnimatorSet set;
    /**
     * Created on the main thread with the activity, so zoomRunnable repeats on the UI thread.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ginti_page);
        createAd();
        loadFullAds();
        play=findViewById(R.id.play);
        play.setOnClickListener(this);
        pager = findViewById(R.id.pager);
        backbtn=findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
        nextpager = findViewById(R.id.nextpager);
        nextpager.setOnClickListener(this);
        backpager = findViewById(R.id.backpager);
        backpager.setOnClickListener(this);
        homebtn = findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);
        textvw = findViewById(R.id.textvw);
        soundbtn = findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        music=findViewById(R.id.music);
        music.setOnClickListener(this);
        rLmaincontainer = findViewById(R.id.rLmaincontainer);
        // The nastaliq font from assets is applied only to the title text.
        String urduFile = "fonts/jameelNooriNastaleeq.ttf";
        Typeface urdutype = Typeface.createFromAsset(getAssets(), urduFile);
        textvw.setText(R.string.ginti);
        textvw.setTypeface(urdutype);
        context = this;
        // With no extras, pagercurrentindex keeps its default 0 and the first page opens.
        Bundle i = getIntent().getExtras();
        if (i != null) {

            pagercurrentindex = i.getInt("data");
        }
        // The adapter must be set before setCurrentItem can jump to the index read above, and the
        // sound methods then use that same index for the opening clip.
        fillPagerAdapterwithArrayData();
        BackgroundSoundEnableDisable();
        MuteGintiCountingSound();
        // Calling run directly starts the pulse at once; each run posts the next one.
        zoomRunnable.run();
    }
    public void BackgroundSoundEnableDisable(){
        // The background state is persisted in the inherited mSaveSoundState; when on, the shared
        // background player starts with clip 101 and the icon shows sound.
        if(mSaveSoundState.GetSoundBackgroundState()){
            SplashScreenBranding.playSoundBack(101,this);
            soundbtn.setImageResource(R.mipmap.ico_sound);
        }else{
            soundbtn.setImageResource(R.mipmap.ico_mute);
        }
    }
    public void MuteGintiCountingSound(){
        // When counting sound is on, the current number plays on opening (index 0 plays clip 1)
        // and play shows pause until the clip ends; when off, play is made unclickable so tapping
        // it does nothing.
        if(mSaveSoundState.GetSoundCountingState()){
            play.setClickable(true);
            playSound(pagercurrentindex+1);
            play.setImageResource(R.mipmap.ico_paus);
            // Set after playSound so it attaches to the player that playSound just started,
            // swapping the icon back to play when the clip ends.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play.setImageResource(R.mipmap.ico_play);
                }
            });
            music.setImageResource(R.mipmap.ico_music);
        }else{
            play.setClickable(false);
            music.setImageResource(R.mipmap.ico_music_off);
        }
    }

    public void fillPagerAdapterwithArrayData() {
        romanginti = getResources().getStringArray(R.array.romanenglish);
        englishginti = getResources().getStringArray(R.array.englishginti);
        helperClass = new HelperClass();
        urduGintidetailsList = new ArrayList<>();
        // One item per index 0 to 99, shown as number i+1; listtitlesm, englishginti and
        // romanginti each need at least ENDINDEX+1 entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = STARTINDEX; i < ENDINDEX + 1; i++) {
            urduGintidetailsList.add(new UrduGintidetails(HelperClass.listtitlesm[i], String.valueOf(i + 1), englishginti[i], romanginti[i]));
        }
        urduGintiPagerAdapter = new UrduGintiPagerAdapter(this, urduGintidetailsList, pager);
        pager.setAdapter(urduGintiPagerAdapter);
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A view keeps one touch listener, so this one replaces the listener above; since
        // GestureListener.onDown returns true, every touch is consumed here and the pager's own
        // onTouchEvent does not see it.
        pager.setOnTouchListener(new OnSwipeTouchListener(context) {
            // A fling to the right moves forward to the next number and a fling to the left moves
            // back.
            public void onSwipeRight() {
                gonextPager();
            }

            public void onSwipeLeft() {
                gobackpager();
            }
        });
        pager.setOffscreenPageLimit(1);
        // Passing false jumps straight to the page without the slide animation.
        pager.setCurrentItem(pagercurrentindex, false);
        // For position p in [-1,1], scale is max(0.85, 1-|p|) and alpha rises linearly from 0.5 at
        // that scale to 1 at full size: p=0.1 gives scale 0.9 and alpha 0.5+(0.05/0.15)*0.5 ≈
        // 0.67, while any |p| ≥ 0.15 stays at 0.85 and 0.5. The outer branches only reset the
        // pager's alpha to 1.
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    pager.setAlpha(1);

                } else if (position <= 1) { // [-1,1]
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Pages left of center move by -horzMargin + vertMargin/2 and the others by
                    // the opposite; at scale 0.85 on a 1000×2000 page that is -75 + 75 = 0.
                    if (position < 0) {
                        page.setTranslationX(-horzMargin + vertMargin / 2);
                    } else {
                        page.setTranslationX(horzMargin - vertMargin / 2);
                    }
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    pager.setAlpha(1);
                }
            }
        });
        // Arrows for the opening page: index 0 hides back, index 99 hides next.
        if (pagercurrentindex == STARTINDEX) {
            backpager.setVisibility(View.INVISIBLE);

        } else {
            backpager.setVisibility(View.VISIBLE);
        }
        if (pagercurrentindex == ENDINDEX) {
            nextpager.setVisibility(View.INVISIBLE);

        } else {
            nextpager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backbtn:
                // Each navigation button plays clip 102 before acting.
                playSound(102);
                gobackscreen();
                break;
            case R.id.nextpager:
                playSound(102);
                gonextPager();
                break;
            case R.id.backpager:
                playSound(102);
                gobackpager();
                break;
            case R.id.homebtn:
                playSound(102);
                intentCallBack(this,MainMenu.class);
                break;
            case R.id.soundbtn:
                // Flips the persisted background state and stops or restarts the background player
                // held by SplashScreenBranding, updating the icon to match.
                if(mSaveSoundState.GetSoundBackgroundState()){
                    mSaveSoundState.SaveSoundBackgroundState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.mipmap.ico_mute);
                }else{
                    mSaveSoundState.SaveSoundBackgroundState(true);
                    SplashScreenBranding.playSoundBack(101,this);
                    soundbtn.setImageResource(R.mipmap.ico_sound);
                }
                break;
            case R.id.music:
                // Turning counting sound off stops any playing clip, resets the icon and disables
                // play; turning it on only re-enables play, so no number sounds until the next
                // page change or play tap.
                if(mSaveSoundState.GetSoundCountingState()){
                    play.setClickable(false);
                    music.setImageResource(R.mipmap.ico_music_off);
                    mSaveSoundState.SaveSoundCountingState(false);
                    if(mPlayer != null && mPlayer.isPlaying()){
                        mPlayer.stop();
                    }
                    play.setImageResource(R.mipmap.ico_play);
                }else{
                    play.setClickable(true);
                    music.setImageResource(R.mipmap.ico_music);
                    mSaveSoundState.SaveSoundCountingState(true);
                }
                break;
            case R.id.play:
                // Play toggles: a playing clip stops; otherwise the current number plays again
                // (index 6 plays clip 7) with pause shown until completion. Either way the button
                // pulses.
                if(mPlayer != null && mPlayer.isPlaying()){
                    mPlayer.stop();
                    play.setImageResource(R.mipmap.ico_play);

                }else{
                    playSound(pagercurrentindex+1);
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            play.setImageResource(R.mipmap.ico_play);
                        }
                    });
                    play.setImageResource(R.mipmap.ico_paus);
                }
                pulseAnimation(play);
                break;
        }

    }
    /**
     * Sets the descriptor as source, prepares synchronously and starts; MediaPlayer accepts
     * setDataSource only in its idle state. I/O failures propagate to the caller.
     */
    public void startMedia(AssetFileDescriptor uris) throws IOException {
        mPlayer.setDataSource(uris.getFileDescriptor());
        mPlayer.prepare();
        mPlayer.start();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and returns to the list screen with the current index; other keys
        // return false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gobackscreen();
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

    public void gonextPager() {
        // This plays before the index moves, so +2 is the number shown on the next page (index 4
        // plays sound 6). With counting sound off, no number plays and the play button stays off.
        if(mSaveSoundState.GetSoundCountingState()){
            playSound(pagercurrentindex+2);
            play.setImageResource(R.mipmap.ico_paus);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play.setImageResource(R.mipmap.ico_play);
                }
            });
            play.setClickable(true);
        }
        // Movement stops at ENDINDEX; the back arrow is then shown because the index is above
        // STARTINDEX.
        if (pagercurrentindex < ENDINDEX) {
            pagercurrentindex = pagercurrentindex + 1;
           pager.setCurrentItem(pagercurrentindex, false);
        }
        backpager.setVisibility(View.VISIBLE);
        // Reads the pager rather than the field; both agree after setCurrentItem above.
        if (pager.getCurrentItem() == ENDINDEX) {
            nextpager.setVisibility(View.INVISIBLE);

        } else {
            nextpager.setVisibility(View.VISIBLE);
        }
        // Show an interstitial every tenth page
        if(pagercurrentindex%10==0){
            // interstitial stays null until an ad has loaded; after one shows, loadFullAds
            // requests the next. Stepping from index 9 to 10 shows it.
            if(interstitial != null){
                interstitial.show(this);
                loadFullAds();
            }
        }
    }

    public void gobackpager() {
        // This plays before the index moves, so pagercurrentindex is the number shown on the
        // previous page. With counting sound off, no number plays and the play button stays off.
        if(mSaveSoundState.GetSoundCountingState()){
            playSound(pagercurrentindex);
            play.setImageResource(R.mipmap.ico_paus);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play.setImageResource(R.mipmap.ico_play);
                }
            });
            play.setClickable(true);
        }
        // The back arrow pulses on each backward step, buttons and flings alike.
        pulseAnimation(backpager);
        if (pagercurrentindex > STARTINDEX) {
            pagercurrentindex = pagercurrentindex - 1;
              pager.setCurrentItem(pagercurrentindex, false);
        }
        nextpager.setVisibility(View.VISIBLE);
        if (pager.getCurrentItem() == STARTINDEX) {
            backpager.setVisibility(View.INVISIBLE);

        } else {
            backpager.setVisibility(View.VISIBLE);
        }
        // Stepping from index 1 to 0 also passes this test, since 0 % 10 is 0.
        if(pagercurrentindex%10==0){
           if(interstitial != null){
               interstitial.show(this);
               loadFullAds();
           }
        }
    }

    public void gobackscreen() {
        // Passes the index to showginti so it can return to the same number.
        intentCallBackwithdata(context,showginti.class,pagercurrentindex);

    }
    /**
     * Scales the view to 0.8 over 1000 ms, then the end listener grows it back to 1 over another
     * 1000 ms; each call makes a new AnimatorSet, so set holds only the latest one.
     */
    public void zoomArrow(final ImageView buttonPlay){
    set  = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(buttonPlay, "scaleX", 1, 0.8f),
                ObjectAnimator.ofFloat(buttonPlay, "scaleY", 1, 0.8f));
        set.setDuration(1000).start();
    set.addListener(new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(buttonPlay, "scaleX", 0.8f,1f),
                ObjectAnimator.ofFloat(buttonPlay, "scaleY", 0.8f, 1f));
        animatorSet.setDuration(1000).start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
    });
    }
    /**
     * Each run pulses three buttons and reposts itself 3000 ms later; a shrink and grow take 2000
     * ms, so each button rests about 1000 ms between pulses.
     */
    Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            zoomArrow(nextpager);
            zoomArrow(backpager);
            zoomArrow(play);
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
     * Feeds each touch to a GestureDetector and turns horizontal flings into onSwipeRight or
     * onSwipeLeft, which do nothing unless overridden as in fillPagerAdapterwithArrayData.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets the detector keep tracking the gesture so onFling is
             * reported.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only when mostly horizontal with distance and X speed both over
                // 100: 150 px right, 40 px down at 300 px/s calls onSwipeRight; 80 px across does
                // nothing and returns false.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    result = true;
                }
                return result;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }


}
