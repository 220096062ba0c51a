/*
 * Runs a ten-question quiz in which the question view shows an entry of HelperClass.listtitlesm
 * and three option views show values from helperClass.countingList. An option is right when its
 * text equals the countingList value at the question's index. onCreate wires every clickable view
 * to onClick, builds the round data through helperClass and renders the first question with
 * SetTextScreen. Each pick goes through CheckMethod; a right pick locks the options and, through a
 * delayed MoveToNext, renders the next entry of countSelectGameList. currentindex is the position
 * that all of these steps share. A self-reposting handler task pulses the question until onDestroy
 * removes it.
 */
package com.synovan.urduginti;

import Model.HelperClass;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Every clickable view registers this activity as its listener, so onClick is the single entry
 * point that tells the option views and buttons apart by id.
 */
public class CountSelectGame1 extends BaseClass {


    ImageView soundbtn, backbtn, homebtn;
    RelativeLayout rl_answeroption3, rl_answeroption2, rl_answeroption1;
    TextView textvw;
    HelperClass helperClass;
    Typeface Font;
    Handler handler;
    TextView tv_answeroption1, tv_answeroption3, tv_answeroption2, iv_questionheader;
    TextView iv_question;
    ImageView iv_answer1, iv_answer2, iv_answer3;
    /**
     * Playback position in milliseconds saved by onPause; 0 means there is nothing to resume.
     */
    int medialength = 0;
    /**
     * Index into helperClass.countSelectGameList of the question on screen, from 0 up to 10, where
     * 10 ends the round.
     */
    int currentindex;
    /**
     * question_index of the current question, kept so a tap on the question can replay its sound.
     */
    int indexCounting = 0;
    /**
     * The latest shrink animation, replaced on every pulse.
     */
    AnimatorSet set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_select_game1);

        textvw = (TextView) findViewById(R.id.textvw);
        textvw.setTypeface(myFonturdu);
        // The option views use this asset font, while the header and question use myFonturdu.
        Font = Typeface.createFromAsset(context.getAssets(), "fonts/splashfont.ttf");


        iv_questionheader = (TextView) findViewById(R.id.iv_quesionheader);
        iv_questionheader.setTypeface(myFonturdu);
        iv_questionheader.setText(R.string.haroofmutakibheader);

        rl_answeroption1 = (RelativeLayout) findViewById(R.id.rl_answeroption1);
        rl_answeroption2 = (RelativeLayout) findViewById(R.id.rl_answeroption2);
        rl_answeroption3 = (RelativeLayout) findViewById(R.id.rl_answeroption3);


        tv_answeroption1 = (TextView) findViewById(R.id.tv_answeoption1);
        tv_answeroption2 = (TextView) findViewById(R.id.tv_answeoption2);
        tv_answeroption3 = (TextView) findViewById(R.id.tv_answeoption3);

        iv_answer1 = (ImageView) findViewById(R.id.iv_answer1);
        iv_answer2 = (ImageView) findViewById(R.id.iv_answer2);
        iv_answer3 = (ImageView) findViewById(R.id.iv_answer3);


        iv_answer1.setVisibility(View.INVISIBLE);
        iv_answer2.setVisibility(View.INVISIBLE);
        iv_answer3.setVisibility(View.INVISIBLE);

        // These listeners are removed by CheckMethod after a pick and attached again by
        // MoveToNext.
        tv_answeroption1.setOnClickListener(this);
        tv_answeroption2.setOnClickListener(this);
        tv_answeroption3.setOnClickListener(this);


        tv_answeroption1.setTypeface(Font);
        tv_answeroption2.setTypeface(Font);
        tv_answeroption3.setTypeface(Font);


        // MakeFrameAnimation casts these backgrounds to AnimationDrawable, so they must stay
        // animation drawables.
        tv_answeroption1.setBackgroundResource(R.drawable.moveanswer1);
        tv_answeroption2.setBackgroundResource(R.drawable.moveanswer2);
        tv_answeroption3.setBackgroundResource(R.drawable.moveanswer3);


        iv_question = (TextView) findViewById(R.id.iv_question);
        iv_question.setOnClickListener(this);
        iv_question.setTypeface(myFonturdu);


        currentindex = 0;
        backbtn = (ImageView) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);

        soundbtn = (ImageView) findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        homebtn = (ImageView) findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);


        // populateCounting runs before dataInitialization, which renders from helperClass's lists.
        helperClass = new HelperClass();
        helperClass.populateCounting();

        dataInitialization();

        playSound(105);

        // The handler has to exist before zoomRunnable.run, because run posts itself through it at
        // once.
        handler = new Handler();


        createAd();
        loadFullAds();
        zoomRunnable.run();
        BackgroundSoundEnableDisable();
    }


    /**
     * Starts the shared background track 101 only when the saved setting is on and shows the
     * matching icon; playSound(104) is played in either case.
     */
    public void BackgroundSoundEnableDisable() {
        if (mSaveSoundState.GetSoundBackgroundState()) {
            SplashScreenBranding.playSoundBack(101, CountSelectGame1.this);
            soundbtn.setImageResource(R.mipmap.ico_sound);

        } else {
            soundbtn.setImageResource(R.mipmap.ico_mute);

        }

        playSound(104);

    }

    public void dataInitialization() {


        // The first argument matches the three answerList entries that SetTextScreen reads, so
        // every generated question needs at least three answers.
        helperClass.GenerateDataforCountSelectGame(3, 0);


        SetTextScreen();
    }

    /**
     * Grades the tapped option against the current question and marks the result on ivAnswer, the
     * mark view paired with textView in onClick. A right pick advances currentindex and either
     * ends the round or schedules the next question; a wrong pick only disables that option, so
     * the player keeps trying the rest.
     */
    public void CheckMethod(final TextView textView, final ImageView ivAnswer) {


        // All three mark views are shown, but only ivAnswer gets an image here; the others keep
        // the empty image that MoveToNext set.
        iv_answer1.setVisibility(View.VISIBLE);
        iv_answer2.setVisibility(View.VISIBLE);
        iv_answer3.setVisibility(View.VISIBLE);


        boolean result = false;


        // The comparison is between text: for example, a question_index of 3 makes the right
        // option the one whose text equals String.valueOf(countingList.get(3)), ignoring case.
        if (String.valueOf(helperClass.countingList.get(helperClass.countSelectGameList.get(currentindex).question_index)).equalsIgnoreCase(textView.getText().toString())) {


            result = true;
            playSound(107);

            ivAnswer.setImageResource(R.mipmap.right);

            // Every option loses its listener so that no second pick can count while the next
            // question is pending.
            produceStarsOnScreen(textView);
            tv_answeroption1.setOnClickListener(null);
            tv_answeroption2.setOnClickListener(null);
            tv_answeroption3.setOnClickListener(null);


        } else {
            // Only the wrong option is disabled; its wrong mark stays until MoveToNext clears it.
            textView.setOnClickListener(null);
            playSound(108);
            ivAnswer.setImageResource(R.mipmap.wrong);

        }


        if (result) {

            // Counting right answers: at 5 and at 10 the remainder is zero, so an interstitial is
            // shown if one is loaded and another is requested. When the count goes from 9 to 10,
            // the ad is shown first and then the play-again popup.
            if (currentindex < 10) {

                currentindex++;


                // Show an interstitial after every fifth question
                if (currentindex % 5 == 0) {
                    if (interstitial != null) {
                        interstitial.show(this);
                        loadFullAds();
                    }

                }
                if (currentindex == 10) {

                    playSound(200);
                    mplayAgainPopUp.ShowPopUP(CountSelectGame1.this);


                } else {
                    // The one-second delay leaves the right mark and the stars on screen before
                    // MoveToNext replaces the content. The next SetTextScreen reads at most index
                    // 9, so countSelectGameList needs at least ten entries.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            MoveToNext();
                            ivAnswer.setImageResource(0);


                        }
                    }, 1000);

                }
            }

        }
    }


    /**
     * Adds five star images to the parent of the right option and fades each one out.
     */
    public void produceStarsOnScreen(TextView textView) {


        // The option's parent must be a RelativeLayout, or this cast fails.
        RelativeLayout layout = (RelativeLayout) textView.getParent();


        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shining_star);
            // The dp20 dimension is read as pixels and serves both as the star size and as the
            // spacing step.
            int size = (int) getResources().getDimension(R.dimen.dp20);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);

            layoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Stars 0, 2 and 4 sit one star height above the bottom edge, and stars 1 and 3 sit on
            // it, giving a zigzag row.
            if (i % 2 == 0) {
                layoutParams.bottomMargin = size;
            }
            // Left offsets run 0, size, 2·size, 3·size and 4·size, so the five stars lie side by
            // side.
            layoutParams.leftMargin = i * size;

            layout.addView(imageView, layoutParams);
            // The keyframes 1, 0, 0 reach full transparency halfway through the 2000 ms and hold
            // it to the end; the views stay in the layout.
            ObjectAnimator
                    .ofFloat(imageView, "alpha", 1f,
                            0f, 0f).setDuration(2000)
                    .start();


        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_question:

                // The sound id is the question index plus one: for example, a question_index of 0
                // plays sound 1.
                playSound(indexCounting + 1);

                break;


            // Flips the saved background-sound setting and stops or restarts the shared player to
            // match, so the choice carries over to other screens reading mSaveSoundState.
            case R.id.soundbtn:
                if (mSaveSoundState.GetSoundBackgroundState()) {
                    mSaveSoundState.SaveSoundBackgroundState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.mipmap.ico_mute);

                } else {

                    mSaveSoundState.SaveSoundBackgroundState(true);
                    SplashScreenBranding.playSoundBack(101, CountSelectGame1.this);
                    soundbtn.setImageResource(R.mipmap.ico_sound);

                }


                break;


            case R.id.tv_answeoption1:
                CheckMethod(tv_answeroption1, iv_answer1);
                break;
            case R.id.tv_answeoption2:
                CheckMethod(tv_answeroption2, iv_answer2);
                break;
            case R.id.tv_answeoption3:
                CheckMethod(tv_answeroption3, iv_answer3);
                break;

            // Plays sound 102 before leaving for GameMenu; the home button leaves for MainMenu
            // without a sound.
            case R.id.backbtn:
                playSound(102);
                intentCallBack(CountSelectGame1.this, GameMenu.class);
                break;

            case R.id.homebtn:
                intentCallBack(CountSelectGame1.this, MainMenu.class);
                break;


        }
    }

    /**
     * Reads the current entry of countSelectGameList: the question shows listtitlesm at
     * question_index, and each option shows the countingList value at the matching answerList
     * position.
     */
    public void SetTextScreen() {


        iv_question.setText(HelperClass.listtitlesm[helperClass.countSelectGameList.get(currentindex).question_index]);
        indexCounting = helperClass.countSelectGameList.get(currentindex).question_index;


        tv_answeroption1.setText(String.valueOf(helperClass.countingList.get(helperClass.countSelectGameList.get(currentindex).answerList.get(0))));
        tv_answeroption2.setText(String.valueOf(helperClass.countingList.get(helperClass.countSelectGameList.get(currentindex).answerList.get(1))));
        tv_answeroption3.setText(String.valueOf(helperClass.countingList.get(helperClass.countSelectGameList.get(currentindex).answerList.get(2))));


    }


    /**
     * Prepares the screen for the question at the already advanced currentindex: it reattaches the
     * listeners, hides and clears all marks, then renders.
     */
    public void MoveToNext() {

        tv_answeroption1.setOnClickListener(this);
        tv_answeroption2.setOnClickListener(this);
        tv_answeroption3.setOnClickListener(this);


        iv_answer1.setVisibility(View.INVISIBLE);
        iv_answer1.setImageResource(0);
        iv_answer2.setVisibility(View.INVISIBLE);
        iv_answer2.setImageResource(0);
        iv_answer3.setVisibility(View.INVISIBLE);
        iv_answer3.setImageResource(0);


        SetTextScreen();


    }

    /**
     * Starts the frame animation of each option's background; this only works while onCreate's
     * background resources are AnimationDrawables.
     */
    public void MakeFrameAnimation() {


        AnimationDrawable frameAnimation1 =
                (AnimationDrawable) tv_answeroption1.getBackground();
        frameAnimation1.start();


        AnimationDrawable frameAnimation2 =
                (AnimationDrawable) tv_answeroption2.getBackground();
        frameAnimation2.start();


        AnimationDrawable frameAnimation3 =
                (AnimationDrawable) tv_answeroption3.getBackground();
        frameAnimation3.start();


    }

    /**
     * The back key opens GameMenu and finishes this screen, returning true to consume it; any
     * other key returns false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {


            intentCallBack(CountSelectGame1.this, GameMenu.class);
            finish();


            return true;
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();


        // Only a sound that is playing is paused and has its position kept for onResume.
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

    // Pulses the question every three seconds
    Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            zoomArrow(iv_question);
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
     * Shrinks the view to 80% over one second and, when that ends, grows it back to full size over
     * another second, leaving one idle second in each three-second zoomRunnable cycle.
     */
    public void zoomArrow(final TextView buttonPlay) {


        set = new AnimatorSet();

        set.playTogether(ObjectAnimator.ofFloat(buttonPlay, "scaleX", 1, 0.8f),
                ObjectAnimator.ofFloat(buttonPlay, "scaleY", 1, 0.8f));
        set.setDuration(1000).start();
        // The listener is added after start, and it still fires because the end comes a second
        // later.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {


                // A local set shadows the field, so the field keeps the shrink animation.
                AnimatorSet set = new AnimatorSet();

                set.playTogether(ObjectAnimator.ofFloat(buttonPlay, "scaleX", 0.8f, 1),
                        ObjectAnimator.ofFloat(buttonPlay, "scaleY", 0.8f, 1));
                set.setDuration(1000).start();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


    }

}
