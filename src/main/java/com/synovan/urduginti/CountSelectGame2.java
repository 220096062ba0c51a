/*
 * Runs the reverse of the numbers quiz: the question view shows the countingList value at a
 * question's index, and four option views show entries of HelperClass.listtitlesm. An option is
 * right when its text equals listtitlesm at that index. onCreate builds the data through
 * helperClass, renders with SetTextScreen and routes every tap to onClick. onClick passes option
 * taps to MethodCheck, which grades them and, after a right pick, schedules MoveToNext to show the
 * next entry of countSelectGameList. currentindex is the position all these steps share, and a
 * self-reposting handler task keeps the question pulsing until onDestroy removes it.
 */
package com.synovan.urduginti;

import Model.HelperClass;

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

public class CountSelectGame2 extends BaseClass {


    ImageView soundbtn, backbtn, homebtn;
    RelativeLayout rl_answeroption4, rl_answeroption3, rl_answeroption2, rl_answeroption1;
    TextView textvw;
    TextView iv_questionheader;
    TextView tv_question;
    ImageView iv_answer1, iv_answer2, iv_answer3, iv_answer4;
    TextView tv_answeroption1;
    TextView tv_answeroption2;
    TextView tv_answeroption3;
    TextView tv_answeroption4;
    Handler handler;
    /**
     * Position of the current question in countSelectGameList; it reaches 10 when the round is
     * over.
     */
    int currentindex = 0;
    /**
     * Milliseconds into the sound that onPause interrupted; 0 means nothing waits to resume.
     */
    int medialength = 0;
    /**
     * question_index of the shown question, used as the base of the replay sound id.
     */
    int indexCounting = 0;

    /**
     * Holds the most recent shrink animation; each pulse replaces it.
     */
    AnimatorSet set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_count_select_game2);
        // Ads are set up first here, so loadFullAds has a request pending before MethodCheck can
        // reach the fifth question.
        createAd();
        loadFullAds();

        textvw = (TextView) findViewById(R.id.textvw);
        textvw.setTypeface(myFonturdu);
        iv_questionheader = (TextView) findViewById(R.id.iv_quesionheader);
        iv_questionheader.setTypeface(myFonturdu);


        iv_answer1 = (ImageView) findViewById(R.id.iv_answer1);
        iv_answer2 = (ImageView) findViewById(R.id.iv_answer2);
        iv_answer3 = (ImageView) findViewById(R.id.iv_answer3);
        iv_answer4 = (ImageView) findViewById(R.id.iv_answer4);


        // Mark views stay hidden until the first pick makes them visible.
        iv_answer1.setVisibility(View.INVISIBLE);
        iv_answer2.setVisibility(View.INVISIBLE);
        iv_answer3.setVisibility(View.INVISIBLE);
        iv_answer4.setVisibility(View.INVISIBLE);
        iv_questionheader.setText(R.string.haroofmutakibheader);
        tv_answeroption1 = (TextView) findViewById(R.id.tv_answeroption1);
        // Each option's listener is later removed by MethodCheck and restored by MoveToNext.
        tv_answeroption1.setOnClickListener(this);
        tv_answeroption1.setTypeface(myFonturdu);
        tv_answeroption2 = (TextView) findViewById(R.id.tv_answeroption2);
        tv_answeroption2.setOnClickListener(this);
        tv_answeroption2.setTypeface(myFonturdu);
        tv_answeroption3 = (TextView) findViewById(R.id.tv_answeroption3);
        tv_answeroption3.setOnClickListener(this);
        tv_answeroption3.setTypeface(myFonturdu);
        tv_answeroption4 = (TextView) findViewById(R.id.tv_answeroption4);
        tv_answeroption4.setOnClickListener(this);
        tv_answeroption4.setTypeface(myFonturdu);

        rl_answeroption1 = (RelativeLayout) findViewById(R.id.rl_answeroption1);
        rl_answeroption2 = (RelativeLayout) findViewById(R.id.rl_answeroption2);
        rl_answeroption3 = (RelativeLayout) findViewById(R.id.rl_answeroption3);
        rl_answeroption4 = (RelativeLayout) findViewById(R.id.rl_answeroption4);

        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_question.setOnClickListener(this);
        // Counting data is populated before dataInitialization renders the first question from it.
        helperClass = new HelperClass();
        helperClass.populateCounting();


        // SetTextScreen touches only the question and option views, so it can run before the
        // buttons below are looked up.
        dataInitialization();

        // Created before zoomRunnable.run, which posts its next pulse through this handler
        // immediately.
        handler = new Handler();

        backbtn = (ImageView) findViewById(R.id.backbtn);


        backbtn.setOnClickListener(this);

        soundbtn = (ImageView) findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);

        homebtn = (ImageView) findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);

        playSound(105);

        zoomRunnable.run();

        BackgroundSoundEnableDisable();
    }


    /**
     * Starts background track 101 when the saved setting allows it and sets the sound icon to
     * match; sound 104 plays either way.
     */
    public void BackgroundSoundEnableDisable() {
        if (mSaveSoundState.GetSoundBackgroundState()) {
            SplashScreenBranding.playSoundBack(101, CountSelectGame2.this);
            soundbtn.setImageResource(R.mipmap.ico_sound);

        } else {
            soundbtn.setImageResource(R.mipmap.ico_mute);

        }

        playSound(104);

    }

    public void dataInitialization() {

        // The first argument is 4, matching the four answerList entries SetTextScreen reads, so
        // each question must carry at least four answers.
        helperClass.GenerateDataforCountSelectGame(4, 1);

        SetTextScreen();
    }

    /**
     * For the entry at currentindex, the question shows countingList at question_index and each of
     * the four options shows listtitlesm at the matching answerList position.
     */
    public void SetTextScreen() {


        // Stored so a tap on the question can replay the sound for this index.
        indexCounting = helperClass.countSelectGameList.get(currentindex).question_index;

        tv_question.setText(String.valueOf(helperClass.countingList.get(helperClass.countSelectGameList.get(currentindex).question_index)));

        tv_answeroption1.setText(HelperClass.listtitlesm[helperClass.countSelectGameList.get(currentindex).answerList.get(0)]);
        tv_answeroption2.setText(HelperClass.listtitlesm[helperClass.countSelectGameList.get(currentindex).answerList.get(1)]);
        tv_answeroption3.setText(HelperClass.listtitlesm[helperClass.countSelectGameList.get(currentindex).answerList.get(2)]);
        tv_answeroption4.setText(HelperClass.listtitlesm[helperClass.countSelectGameList.get(currentindex).answerList.get(3)]);


    }

    @Override
    public void onClick(View v) {

        // One switch serves the question, the sound toggle, the four options and both navigation
        // buttons, all of which registered this activity as their listener.
        switch (v.getId()) {

            case R.id.tv_question:
                // The id is offset by one: for example, a question_index of 7 plays sound 8.
                playSound(indexCounting + 1);
                break;

            // Toggles the saved background-sound flag, stopping or restarting the shared player
            // and swapping the icon to match.
            case R.id.soundbtn:
                if (mSaveSoundState.GetSoundBackgroundState()) {
                    mSaveSoundState.SaveSoundBackgroundState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.mipmap.ico_mute);

                } else {

                    mSaveSoundState.SaveSoundBackgroundState(true);
                    SplashScreenBranding.playSoundBack(101, CountSelectGame2.this);
                    soundbtn.setImageResource(R.mipmap.ico_sound);

                }


                break;


            case R.id.tv_answeroption1:
                MethodCheck(tv_answeroption1, iv_answer1);
                break;
            case R.id.tv_answeroption2:
                MethodCheck(tv_answeroption2, iv_answer2);
                break;
            case R.id.tv_answeroption3:
                MethodCheck(tv_answeroption3, iv_answer3);
                break;
            case R.id.tv_answeroption4:
                MethodCheck(tv_answeroption4, iv_answer4);
                break;

            // Sound 102 plays before GameMenu opens; the home case opens MainMenu silently.
            case R.id.backbtn:
                playSound(102);
                intentCallBack(CountSelectGame2.this, GameMenu.class);

                break;

            case R.id.homebtn:
                intentCallBack(CountSelectGame2.this, MainMenu.class);

                break;

        }

    }

    /**
     * Checks the tapped option against listtitlesm at the current question_index and shows the
     * result on predicted, the mark view that onClick pairs with that option. A right answer
     * advances the round; a wrong one only disables that option so the others remain available.
     */
    public void MethodCheck(final TextView textView, final ImageView predicted) {
        final String s = HelperClass.listtitlesm[helperClass.countSelectGameList.get(currentindex).question_index];
        Boolean result = false;

        predicted.setVisibility(View.VISIBLE);

        // All four marks become visible, but only predicted gets a new image; the rest keep the
        // empty image that MoveToNext set.
        iv_answer1.setVisibility(View.VISIBLE);
        iv_answer2.setVisibility(View.VISIBLE);
        iv_answer3.setVisibility(View.VISIBLE);
        iv_answer4.setVisibility(View.VISIBLE);


        // For example, a question_index of 2 accepts only the option whose text equals
        // listtitlesm[2], ignoring case.
        if (s.equalsIgnoreCase(textView.getText().toString())) {


            result = true;
            playSound(107);
            predicted.setImageResource(R.mipmap.right);
            produceStarsOnScreen(textView);

            // After a right pick no option accepts taps, so nothing more is graded until
            // MoveToNext restores the listeners.
            tv_answeroption1.setOnClickListener(null);
            tv_answeroption2.setOnClickListener(null);
            tv_answeroption3.setOnClickListener(null);
            tv_answeroption4.setOnClickListener(null);


        } else {
            result = false;
            playSound(108);
            predicted.setImageResource(R.mipmap.wrong);
            // Only this option is locked; its wrong mark stays until MoveToNext clears every mark.
            textView.setOnClickListener(null);


        }

        if (result) {

            // currentindex now counts right answers. At 5 and at 10 an interstitial is shown if
            // one is loaded, and a new one is requested. Going from 9 to 10 shows that ad and then
            // the play-again popup instead of another question.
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
                    mplayAgainPopUp.ShowPopUP(CountSelectGame2.this);

                } else

                {
                    // The one-second wait keeps the right mark and stars visible; MoveToNext then
                    // renders currentindex at most 9, so countSelectGameList needs ten or more
                    // entries.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MoveToNext();
                            predicted.setImageResource(0);
                        }
                    }, 1000);
                }

            }

        }


    }

    /**
     * Drops five stars into the right option's parent and fades them, aligning them to the top
     * edge.
     */
    public void produceStarsOnScreen(TextView textView) {


        // Requires the option's parent to be a RelativeLayout, otherwise this cast throws.
        RelativeLayout layout = (RelativeLayout) textView.getParent();


        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shining_star);
            // The dp20 dimension in pixels is used both as the star size and as the step between
            // stars.
            int size = (int) getResources().getDimension(R.dimen.dp20);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);

            layoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Even-numbered stars (0, 2, 4) are pushed one star height down from the top, and odd
            // ones touch it, forming a zigzag.
            if (i % 2 == 0) {
                layoutParams.topMargin = size;
            }
            // Horizontal offsets are 0, 1, 2, 3 and 4 star widths, placing the stars in one row.
            layoutParams.leftMargin = i * size;

            layout.addView(imageView, layoutParams);
            // With keyframes 1, 0, 0 over 2000 ms, each star is fully transparent by the midpoint
            // and stays so; the views remain in the layout.
            ObjectAnimator
                    .ofFloat(imageView, "alpha", 1f,
                            0f, 0f).setDuration(2000)
                    .start();


        }
    }


    /**
     * Resets the screen for the question that MethodCheck already moved currentindex to: it
     * restores all four listeners, hides and empties each mark, then redraws.
     */
    public void MoveToNext() {
        tv_answeroption1.setOnClickListener(this);
        tv_answeroption2.setOnClickListener(this);
        tv_answeroption3.setOnClickListener(this);
        tv_answeroption4.setOnClickListener(this);

        iv_answer1.setVisibility(View.INVISIBLE);
        iv_answer1.setImageResource(0);
        iv_answer2.setVisibility(View.INVISIBLE);
        iv_answer2.setImageResource(0);
        iv_answer3.setVisibility(View.INVISIBLE);
        iv_answer3.setImageResource(0);
        iv_answer4.setVisibility(View.INVISIBLE);
        iv_answer4.setImageResource(0);
        SetTextScreen();

    }


    /**
     * Back goes to GameMenu and finishes this activity, consuming the key with true; other keys
     * return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {


            intentCallBack(CountSelectGame2.this, GameMenu.class);
            finish();


            return true;
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();


        // Saves a position only when a sound is actually playing, so onResume restarts nothing
        // otherwise.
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
            zoomArrow(tv_question);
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
     * Scales the question to 80% in one second, then, from the end listener, back to 100% in
     * another second; the two seconds fit inside zoomRunnable's three-second period.
     */
    public void zoomArrow(final TextView buttonPlay) {


        set = new AnimatorSet();

        set.playTogether(ObjectAnimator.ofFloat(buttonPlay, "scaleX", 1, 0.8f),
                ObjectAnimator.ofFloat(buttonPlay, "scaleY", 1, 0.8f));
        set.setDuration(1000).start();
        // Added after start, the listener is still in place when the shrink ends a second later.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {


                // This local set shadows the field, which keeps pointing at the shrink animation.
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
