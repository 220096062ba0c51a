/*
 * Runs an ordering game with twelve number cards, each showing a count and its word, spread over
 * three panels of four slots. SetScreenContext takes twelve consecutive entries from a random
 * start, tags each slot with the entry it expects and writes the cards in a fixed scrambled order,
 * then makeZoomInOut pulses the card that belongs in the first slot. onTouch starts a drag and
 * records the dragged card and its slot; onDrag compares that card with the target slot's tag and,
 * on a match, swaps the two cards, locks the slot and moves checkcount to the next slot. When
 * checkcount reaches NUMBERS the round ends with the play-again pop-up and, at set counts, an
 * interstitial ad.
 */
package com.synovan.urduginti;

import Model.HelperClass;

import android.content.ClipData;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReplaceDrag extends BaseClass implements View.OnDragListener, View.OnTouchListener {

    ImageView backbtn, soundbtn, homebtn;
    Handler handler;
    TextView textvw, iv_questionheader;
    View view1, view2, view3;
    RelativeLayout temprl, relativelayout_tempswap, relativelayout_tempOption, relativelayout_tempTarget;
    TextView tv_tempOption, animatedCurrent;
    /**
     * The same ids repeat in each panel, so lookups are scoped to view1, view2 and view3, and a
     * list index is panel times 4 plus position; index 6, for example, is the third card of view2.
     */
    int[] textviews ={R.id.tv_question1,R.id.tv_question2,R.id.tv_question3,R.id.tv_question4
           };
    int[] containerViews ={R.id.rl_question1,R.id.rl_question2,R.id.rl_question3,R.id.rl_question4};
    List<TextView> textViewsList;
    List<RelativeLayout> containerViewsList;

    List<String> randomnumberslist;

    AnimatorSet set;
    /**
     * Total cards and slots; it must equal the 3 panels times 4 ids, since loops read both lists
     * up to this count.
     */
    public static int NUMBERS = 12;
    int questioncount = 0;
    /**
     * Finished rounds, reset by SetScreenContext and capped at 10 in onDrag.
     */
    int currentcount = 0;
    TextView temptv;
    /**
     * Correct drops so far, which is also the index of the next slot to fill.
     */
    int checkcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_drag);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        helperClass = new HelperClass();
        // Fills the counting data before ViewsInitialization, whose SetScreenContext reads it.
        helperClass.populateCounting();
        ViewsInitialization();
        handler = new Handler();
        backbtn = (ImageView) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
        soundbtn = (ImageView) findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        homebtn = (ImageView) findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);

        set = new AnimatorSet();
        createAd();
        loadFullAds();


        BackgroundSoundEnableDisable();
    }

    public void BackgroundSoundEnableDisable() {
        if (mSaveSoundState.GetSoundBackgroundState()) {
            SplashScreenBranding.playSoundBack(101, ReplaceDrag.this);
            soundbtn.setImageResource(R.mipmap.ico_sound);
        } else {
            soundbtn.setImageResource(R.mipmap.ico_mute);
        }
        playSound(104);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbtn:
                playSound(102);
                intentCallBack(this, GameMenu.class);
                break;
            case R.id.homebtn:
                intentCallBack(this, MainMenu.class);
                break;
            case R.id.soundbtn:
                if (mSaveSoundState.GetSoundBackgroundState()) {
                    mSaveSoundState.SaveSoundBackgroundState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.mipmap.ico_mute);

                } else {
                    mSaveSoundState.SaveSoundBackgroundState(true);
                    SplashScreenBranding.playSoundBack(101, ReplaceDrag.this);
                    soundbtn.setImageResource(R.mipmap.ico_sound);
                }
                break;
        }
    }

    public void ViewsInitialization() {

        textvw = (TextView) findViewById(R.id.textvw);
        textvw.setTypeface(myFonturdu);
        textViewsList = new ArrayList<>();
        containerViewsList = new ArrayList<>();
        for (int i = 0; i < textviews.length; i++) {
            temptv = (TextView) view1.findViewById(textviews[i]);
            temprl = (RelativeLayout) view1.findViewById(containerViews[i]);
            textViewsList.add(temptv);
            containerViewsList.add(temprl);
        }
        for (int i = 0; i < textviews.length; i++) {
            temptv = (TextView) view2.findViewById(textviews[i]);
            temprl = (RelativeLayout) view2.findViewById(containerViews[i]);
            textViewsList.add(temptv);
            containerViewsList.add(temprl);
        }
        // Indexes 4 and 5 are the first two cards of view2; indexes 7 to 11 below are the last
        // card of view2 and all of view3.
        textViewsList.get(4).setBackgroundResource(R.mipmap.s6);
        textViewsList.get(5).setBackgroundResource(R.mipmap.s7);

        iv_questionheader = (TextView) findViewById(R.id.iv_quesionheader);
        iv_questionheader.setTypeface(myFonturdu);
        iv_questionheader.setText(R.string.tarteeb);

        for (int i = 0; i < textviews.length; i++) {
            temptv = (TextView) view3.findViewById(textviews[i]);
            temprl = (RelativeLayout) view3.findViewById(containerViews[i]);
            textViewsList.add(temptv);
            containerViewsList.add(temprl);
        }
        textViewsList.get(7).setBackgroundResource(R.mipmap.s4);
        textViewsList.get(8).setBackgroundResource(R.mipmap.s2);
        textViewsList.get(9).setBackgroundResource(R.mipmap.s6);
        textViewsList.get(10).setBackgroundResource(R.mipmap.s1);
        textViewsList.get(11).setBackgroundResource(R.mipmap.s3);

        // Must follow the three loops, since it reads all twelve entries of both lists.
        SetScreenContext();
    }

    public void SetScreenContext() {
        checkcount = 0;
        currentcount = 0;
        Random rnd = new Random();
        // A start of 0 to 85 plus twelve entries reads listtitlesm up to index 85 + 11 = 96.
        int startRandom = rnd.nextInt(86);
        randomnumberslist = new ArrayList<>();

        for (int i = 0; i < NUMBERS; i++) {
            randomnumberslist.add(HelperClass.listtitlesm[startRandom + i]);

            // The tag is the answer key: slot i expects the i-th consecutive entry, in the same
            // count, newline, word form used for card text, so onDrag and makeZoomInOut can
            // compare strings directly. The count is found through the word's position in
            // wordList.
            containerViewsList.get(i).setTag(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(i)))) + "\n" + randomnumberslist.get(i));
        }

        // Sets each card in order and attaches the listeners; the texts are then overwritten with
        // the scrambled order below.
        for (int i = 0; i < NUMBERS; i++) {
            textViewsList.get(i).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(i)))) + "\n" + randomnumberslist.get(i));
            textViewsList.get(i).setTypeface(myFonturdu);
            containerViewsList.get(i).setOnDragListener(this);
            textViewsList.get(i).setOnTouchListener(this);
        }


        // Show the options in a scrambled order

        textViewsList.get(0).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(3)))) + "\n" + randomnumberslist.get(3));
        // Cards 0 to 11 get entries 3, 10, 4, 9, 11, 0, 7, 1, 5, 2, 6, 8, each entry once, so the
        // answer for slot 0 always starts on card 5; the order is fixed and only the start number
        // is random.
        textViewsList.get(1).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(10)))) + "\n" + randomnumberslist.get(10));
        textViewsList.get(2).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(4)))) + "\n" + randomnumberslist.get(4));
        textViewsList.get(3).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(9)))) + "\n" + randomnumberslist.get(9));

        textViewsList.get(4).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(11)))) + "\n" + randomnumberslist.get(11));
        textViewsList.get(5).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(0)))) + "\n" + randomnumberslist.get(0));
        textViewsList.get(6).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(7)))) + "\n" + randomnumberslist.get(7));


        textViewsList.get(7).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(1)))) + "\n" + randomnumberslist.get(1));
        textViewsList.get(8).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(5)))) + "\n" + randomnumberslist.get(5));
        textViewsList.get(9).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(2)))) + "\n" + randomnumberslist.get(2));
        textViewsList.get(10).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(6)))) + "\n" + randomnumberslist.get(6));
        textViewsList.get(11).setText(String.valueOf(helperClass.countingList.get(HelperClass.wordList.indexOf(randomnumberslist.get(8)))) + "\n" + randomnumberslist.get(8));

        makeZoomInOut(checkcount);
    }

    /**
     * Scans all cards for the text equal to the tag of slot check, stores the match in
     * animatedCurrent and pulses it; with the order above and check 0, that is card 5.
     */
    public void makeZoomInOut(int check) {
        for (int j = 0; j < NUMBERS; j++) {
            if (textViewsList.get(j).getText().toString().equalsIgnoreCase(containerViewsList.get(check).getTag().toString())) {
                animatedCurrent = textViewsList.get(j);
                zoom(textViewsList.get(j));
            }
        }
    }

    /**
     * One pulse: scales down to 0.9 over 3000 ms, and the end listener scales back to 1 over
     * another 3000 ms, so it lasts 6 seconds and does not repeat.
     */
    public void zoom(final TextView animatorContainer) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animatorContainer, "scaleX", 1, 0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animatorContainer, "scaleY", 1, 0.9f);
        set.playTogether(scaleX, scaleY);
        set.setDuration(3000).start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(animatorContainer, "scaleX", 0.9f, 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(animatorContainer, "scaleY", 0.9f, 1);
                set.playTogether(scaleX, scaleY);
                set.setDuration(3000).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returns true for every event, so each slot that still has this listener keeps getting
        // the drag events.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // The local state is the card passed to startDrag in onTouch, the same view as
                // tv_tempOption.
                View view = (View) event.getLocalState();

                ViewGroup viewgroup = (ViewGroup) view.getParent();
                // Code to detect true drop
                if (tv_tempOption.getText().toString().equalsIgnoreCase(v.getTag().toString())) {
                    // Swaps the two cards: the dragged card is added after the slot's old
                    // occupant, so child 0 is that occupant; the target then keeps only the
                    // dragged card and the origin slot gets the occupant. Dropping card 5 on slot
                    // 0 puts entry 0 in slot 0 and entry 3 in slot 5.
                    viewgroup.removeView(view);
                    RelativeLayout containView = (RelativeLayout) v;
                    containView.addView(view);
                    relativelayout_tempTarget = (RelativeLayout) v;
                    TextView tempLabel = (TextView) relativelayout_tempTarget.getChildAt(0);
                    relativelayout_tempswap = relativelayout_tempTarget;
                    relativelayout_tempswap.removeAllViews();
                    relativelayout_tempswap.addView(tv_tempOption);
                    relativelayout_tempTarget = relativelayout_tempOption;
                    tv_tempOption.setVisibility(View.VISIBLE);
                    relativelayout_tempTarget.removeAllViews();
                    relativelayout_tempOption.addView(tempLabel);
                    tempLabel.setVisibility(View.VISIBLE);
                    // The placed card can no longer be dragged, and further below the slot stops
                    // taking drops, so it stays filled.
                    tv_tempOption.setOnTouchListener(null);
                    // Stars go into the target slot, which is now the card's parent.
                    produceStarsOnScreen(tv_tempOption);
                    checkcount++;
                    animatedCurrent.clearAnimation();
                    // Without this check the last drop would look up slot 12, past the end of the
                    // twelve-entry list.
                    if (checkcount < NUMBERS)
                    {
                        makeZoomInOut(checkcount);
                    }
                    v.setOnDragListener(null);
                    playSound(107);
                    // Code to check whether the game is over
                    if (checkcount == NUMBERS) {
                        mplayAgainPopUp.ShowPopUP(this);

                        // currentcount stops at 10; at 5 and 10 an interstitial shows if one is
                        // loaded and the next is requested, and at 10 sound 200 plays.
                        if (currentcount < 10) {
                            currentcount = currentcount + 1;
                            if (currentcount % 5 == 0) {
                                if (interstitial != null) {
                                    interstitial.show(this);
                                    loadFullAds();
                                }
                            }
                            if (currentcount == 10) {
                                playSound(200);
                                mplayAgainPopUp.ShowPopUP(this);
                            } else
                                mplayAgainPopUp.ShowPopUP(this);
                        }
                    }
                // Code to detect false drop
                } else {
                    // A wrong drop only plays sound 108; the card stays in its slot and becomes
                    // visible again on DRAG_ENDED.
                    playSound(108);
                }

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // Each listening slot gets this event and shows all cards again, undoing the
                // hiding done in onTouch whether or not the drop matched.
                for (int i = 0; i < textViewsList.size(); i++) {
                    textViewsList.get(i).setVisibility(View.VISIBLE);
                }
                break;
        }

        return true;
    }

    /**
     * Adds five stars along the bottom of the card's slot, with left margins of 0 to 4 star sizes
     * and the even ones raised by one size, and fades each out.
     */
    public void produceStarsOnScreen(TextView textview) {
        RelativeLayout rl = (RelativeLayout) textview.getParent();
        for (int i = 0; i < 5; i++) {

            ImageView img = new ImageView(this);

            img.setImageResource(R.drawable.shining_star);
            int size = (int) getResources().getDimension(R.dimen.dp10);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (i % 2 == 0) {
                layoutParams.bottomMargin = size;
            }
            layoutParams.leftMargin = size * i;
            rl.addView(img, layoutParams);

            // Alpha goes 1, 0, 0 over 2000 ms, so each star is gone at about the halfway mark and
            // stays invisible; the image views stay in the slot.
            ObjectAnimator transition = ObjectAnimator.ofFloat(img, "alpha", 1, 0, 0);
            transition.setDuration(2000).start();

        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ClipData clipdata = ClipData.newPlainText("", "");
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                view.startDrag(clipdata, myShadow, view, 0);
                tv_tempOption = (TextView) view;
                view.setVisibility(View.INVISIBLE);
                relativelayout_tempOption = (RelativeLayout) view.getParent();
                break;
            case MotionEvent.ACTION_UP:
                view.setVisibility(View.VISIBLE);

                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to GameMenu and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intentCallBack(this, GameMenu.class);
            finish();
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
}
