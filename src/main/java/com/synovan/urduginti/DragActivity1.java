/*
 * Runs a ten-round drag-and-drop game. Four slots show consecutive entries from HelperClass lists,
 * one randomly chosen slot is marked as the gap, and three tiles offer the gap's text plus two
 * random entries. onCreate builds the helper data and views, and ViewsInitialization picks the gap
 * slot and lays out the first round through SetScreenContext. onTouch starts dragging a tile and
 * onDrag checks the drop against the gap slot, sharing draggedText, roundDone and currentindex
 * between them. Each correct drop advances currentindex and schedules the next SetScreenContext,
 * until the tenth shows a play-again popup.
 */
package com.synovan.urduginti;

import Model.HelperClass;

import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DragActivity1 extends BaseClass implements View.OnClickListener,
		View.OnDragListener, View.OnTouchListener {

	TextView textvw,iv_questionheader,questiontext,draggedText;
	Typeface myFonturdu;
	RelativeLayout rl_question1,rl_question2,rl_question3,rl_question4;
	ImageView backbtn,homebtn,soundbtn;
	List<TextView> tv_list;
	List<TextView> tv_listAnswer;
	/**
	 * currentindex counts correct rounds from 0 to 10 and also selects the countSelectGameList
	 * entry read by SetScreenContext; medialength keeps the paused playback position, 0 meaning
	 * nothing to resume.
	 */
	int randomNumber=0,currentindex=0,medialength=0,rand1,rand2,randomNew;
	// Set when the gap is filled, until the next round is laid out.
	boolean roundDone;
	/**
	 * Ids of the four slot texts; their order gives the slot index that randomNumber picks in
	 * tv_list.
	 */
	int[] textViews={R.id.tv_question1,R.id.tv_question2,R.id.tv_question3,R.id.tv_question4};
	/**
	 * Ids of the three draggable answer tiles, kept in tv_listAnswer in this order.
	 */
	int[] answerViews={R.id.tv_answer1,R.id.tv_answer2,R.id.tv_answer3};
	Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drag_activity1);
		// The font must be loaded before ViewsInitialization, which applies it to every slot and
		// tile.
		myFonturdu=Typeface.createFromAsset(getAssets(), "fonts/jameelNooriNastaleeq.ttf");
		helperClass= new HelperClass();
		// Helper data must exist before ViewsInitialization, which generates the game list and
		// reads countingList.
		helperClass.populateCounting();
		ViewsInitialization();
		backbtn=(ImageView) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);
		// soundbtn must be found before BackgroundSoundEnableDisable, which sets its image.
		soundbtn=(ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);
		homebtn=(ImageView) findViewById(R.id.homebtn);
		homebtn.setOnClickListener(this);
		playSound(106);
		// Only onDrag uses handler, for the delayed next round, so creating it after the first
		// layout is enough.
		handler=new Handler();
		createAd();
		loadFullAds();
		BackgroundSoundEnableDisable();
	}
	/**
	 * Starts the shared background sound if the saved setting is on and shows the matching icon;
	 * sound 104 plays in either case.
	 */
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
	public void ViewsInitialization()
	{ 
		textvw=(TextView) findViewById(R.id.textvw);
		textvw.setTypeface(myFonturdu);
		iv_questionheader=(TextView) findViewById(R.id.iv_quesionheader);
		iv_questionheader.setTypeface(myFonturdu);
		iv_questionheader.setText(R.string.dragnaligntext);
		rl_question1=(RelativeLayout) findViewById(R.id.rl_question1);
		rl_question1.setOnDragListener(this);
		rl_question2=(RelativeLayout) findViewById(R.id.rl_question2);
		rl_question2.setOnDragListener(this);
		rl_question3=(RelativeLayout) findViewById(R.id.rl_question3);
		rl_question3.setOnDragListener(this);
		rl_question4=(RelativeLayout) findViewById(R.id.rl_question4);
		rl_question4.setOnDragListener(this);
		tv_list=new ArrayList<>();
		tv_listAnswer=new ArrayList<>();
		// onDrag reads child 0 of the layout dropped on and compares it with these entries by
		// reference.
		for(int i=0;i<textViews.length;i++)
		{
			questiontext=(TextView) findViewById(textViews[i]);
			tv_list.add(questiontext);
			tv_list.get(i).setTypeface(myFonturdu);
		}
		for(int i=0;i<answerViews.length;i++)
		{
			questiontext=(TextView) findViewById(answerViews[i]);
			tv_listAnswer.add(questiontext);
			// Only the tiles get the touch listener, so only they can start a drag.
			tv_listAnswer.get(i).setOnTouchListener(this);
			tv_listAnswer.get(i).setTypeface(myFonturdu);
		}
		// The game list must be generated before the first SetScreenContext, which reads
		// countSelectGameList at currentindex.
		helperClass.GenerateDataforCountSelectGame(3, 0);
		RandomForQuestion();
	}
	/**
	 * Picks the gap slot 0 to 3 once; SetScreenContext reuses randomNumber for every later round,
	 * so the gap stays in the same slot all game.
	 */
	public void RandomForQuestion()
	{
		Random random=new Random();
		randomNumber=random.nextInt(4);

		SetScreenContext();
	}
	/**
	 * Back plays sound 102 and opens GameMenu, home opens MainMenu, and the sound button flips the
	 * saved background setting and starts or stops the shared player.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			playSound(102);
			intentCallBack(this,GameMenu.class);
			break;
		case R.id.homebtn:
			intentCallBack(this,MainMenu.class);
			break;
		case R.id.soundbtn:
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
	/**
	 * Lays out one round: fills the four slots, marks the gap, rewrites the current entry's answer
	 * list and fills the three tiles. roundDone is cleared first so onDrag accepts drops again.
	 */
	public void SetScreenContext()
	{
		roundDone=false;
		Random random1=new Random();

		// randomNew is 1 to 94 and the slots read listtitlesm[randomNew] through
		// listtitlesm[randomNew+3], so indexes reach at most 97; randomNew 40 shows entries 40,
		// 41, 42 and 43.
		randomNew=random1.nextInt(94)+ 1;

		for(int j=0;j<tv_list.size();j++)
		{
			// Each text is the countingList value at the word's position in wordList, a newline,
			// then the word; the tiles use the same format so texts compare exactly.
			tv_list.get(j).setText(String.valueOf(helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[randomNew+j]))) + "\n"+HelperClass.listtitlesm[randomNew+j]);
		}
		// the randomly chosen slot is the one the player has to fill
		String gapText=(String) tv_list.get(randomNumber).getText();
		// The gap keeps its text and only gets the s8 background, so the correct tile carries the
		// same string.
		tv_list.get(randomNumber).setBackgroundResource(R.mipmap.s8);
		int newanswer=0;

		// newanswer is question_index plus the gap position; with question_index 12 and
		// randomNumber 2 it is 14.
		if(randomNumber==0)
		{
			newanswer=helperClass.countSelectGameList.get(currentindex).question_index;
		}
		else if(randomNumber==1)
		{
			newanswer=helperClass.countSelectGameList.get(currentindex).question_index + 1;
		}
		else if(randomNumber==2)
		{
			newanswer=helperClass.countSelectGameList.get(currentindex).question_index + 2;
		}
		else
		{
			newanswer=helperClass.countSelectGameList.get(currentindex).question_index + 3;
		}

		// Each of the first three answerList entries that equals question_index is replaced by
		// newanswer.
		for(int i=0;i<tv_listAnswer.size();i++)
		{
			if(helperClass.countSelectGameList.get(currentindex).question_index==
					helperClass.countSelectGameList.get(currentindex).answerList.get(i))
			{
				helperClass.countSelectGameList.get(currentindex).answerList.set(i, newanswer);
			}
		}
		// Chooses which of the three tiles holds the correct text; the other two show entries
		// rand1 and rand2.
		int randomTextview = random1.nextInt(3);
		Random random3=new Random();
		rand1 = random3.nextInt(94) + 1;		
		rand2 = random3.nextInt(94) + 1;
		// Equal picks would give two identical tiles, so rand2 falls back to index 0; rand1 =
		// rand2 = 17 leaves tiles for entries 17 and 0.
		if(rand1==rand2)
			rand2=0;

		if(randomTextview==0)
		{
			tv_listAnswer.get(0).setText(gapText);
			tv_listAnswer.get(1).setText(String.valueOf( helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[rand1]))) + "\n" + HelperClass.listtitlesm[rand1] );
			tv_listAnswer.get(2).setText(String.valueOf( helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[rand2]))) + "\n" + HelperClass.listtitlesm[rand2] );

		}
		else if(randomTextview==1)
		{
			tv_listAnswer.get(1).setText(gapText);
			tv_listAnswer.get(0).setText(String.valueOf( helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[rand1]))) + "\n" + HelperClass.listtitlesm[rand1] );
			tv_listAnswer.get(2).setText(String.valueOf( helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[rand2]))) + "\n" + HelperClass.listtitlesm[rand2] );
		}
		else
		{
			tv_listAnswer.get(2).setText(gapText);
			tv_listAnswer.get(1).setText(String.valueOf( helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[rand1]))) + "\n" + HelperClass.listtitlesm[rand1] );
			tv_listAnswer.get(0).setText(String.valueOf( helperClass.countingList.get
					(HelperClass.wordList.indexOf(HelperClass.listtitlesm[rand2]))) + "\n" + HelperClass.listtitlesm[rand2] );
		}
		// Backgrounds are reset because a correct drop makes the dragged tile transparent.
		tv_listAnswer.get(0).setBackgroundResource(R.mipmap.s1);
		tv_listAnswer.get(1).setBackgroundResource(R.mipmap.s2);
		tv_listAnswer.get(2).setBackgroundResource(R.mipmap.s3);		
	}

	/**
	 * Handles drops on the four slot layouts. Returning true for every event keeps the layouts
	 * receiving the rest of each drag after ACTION_DRAG_STARTED.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {
		int action = event.getAction();

		switch (action){
			// this is the action for droping the dragged items
		case DragEvent.ACTION_DROP:
			// After a correct drop, further drops are ignored until the next SetScreenContext
			// clears roundDone.
			if(roundDone)
				break;
			RelativeLayout relativeLayout=(RelativeLayout) v;
			TextView textView=(TextView) relativeLayout.getChildAt(0);
			// A drop counts as correct when this is the gap slot and its text equals the dragged
			// tile's text.
			if(textView==tv_list.get(randomNumber) && textView.getText().equals(draggedText.getText().toString()))
			{
				roundDone=true;
				// The local state is the tile passed to startDrag in onTouch.
				View view  = (View) event.getLocalState();
				view.setBackgroundResource(android.R.color.transparent);
				textView.setText(draggedText.getText().toString());
				textView.setBackgroundResource(R.mipmap.s1);
				produceStarsOnScreen(textView);
				playSound(107);
				// currentindex goes from 1 to 10; at 5 and 10 an interstitial is shown if one is
				// loaded, and another is requested.
				if (currentindex < 10) {
					currentindex++;
					if (currentindex%5==0 && interstitial !=null) {
						interstitial.show(this);
						loadFullAds();
					}
					// The tenth correct round ends the game with the popup instead of scheduling
					// another layout.
					if (currentindex==10) {
						playSound(200);
						mplayAgainPopUp.ShowPopUP(this);
					}else {

						// The 2000 ms delay leaves the stars and filled gap on screen before the
						// next round replaces them.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								SetScreenContext();
							}
						}, 2000);
					}

				}
			}else{
				playSound(108);
			}

			break;
		// Every tile is shown again when a drag ends, dropped or not, since onTouch hid the
		// dragged one; the case then falls through to default.
		case DragEvent.ACTION_DRAG_ENDED:
			for(int i=0;i<tv_listAnswer.size();i++)
			{
				tv_listAnswer.get(i).setVisibility(View.VISIBLE);
			}
		default:
			break;
		}
		return true;
	}
	/**
	 * Adds five star images to the layout holding the given slot and fades each one out.
	 */
	public void produceStarsOnScreen(TextView textView)
	{
		RelativeLayout relativeLayout = (RelativeLayout) textView.getParent();
		for(int i=0;i<5;i++)
		{
			ImageView ivStar=new ImageView(this);
			ivStar.setImageResource(R.drawable.shining_star);
			int size=(int) getResources().getDimension(R.dimen.dp15);
			RelativeLayout.LayoutParams layoutParam=new RelativeLayout.LayoutParams(
					size, size);
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// Even stars (0, 2, 4) sit one star size lower and the left margin is size*i, so with
			// a size of 30 px they zigzag at x = 0, 30, 60, 90, 120.
			if(i%2==0)
			{
				layoutParam.topMargin=size;
			}
			layoutParam.leftMargin=size*i;
			relativeLayout.addView(ivStar,layoutParam);
			float fadeOut = 1.0f;
			  // Keyframes 1, 0, 0 over 2000 ms reach full transparency at about 1000 ms and hold
			  // it; the views stay in the layout afterwards.
			  ObjectAnimator anim = ObjectAnimator.ofFloat(ivStar, "alpha", fadeOut, 0f,0f);
			  anim.setDuration(2000);
			  anim.start();
			
		}
	}
	/**
	 * A press on a tile hides it and starts a drag showing its shadow; a release shows it again,
	 * and other motion events return false.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Must be set before startDrag, because onDrag compares against draggedText.
			draggedText=(TextView) v;
			v.setVisibility(View.INVISIBLE);
			// The clip carries nothing. The dropped tile is identified through draggedText and the
			// local state.
			ClipData data = ClipData.newPlainText("", "");
			View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(
					v);
			v.startDrag(data, dragShadowBuilder, v, 0);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setVisibility(View.VISIBLE);
			return true;
		} else {
			return false;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Back opens GameMenu and finishes this screen; other keys return false.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			
			intentCallBack(this, GameMenu.class);
			this.finish();
			return true;  
		}
		else
			return false;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Only a sound that is playing is paused and has its position saved.
		if(mPlayer!=null && mPlayer.isPlaying())
		{
			mPlayer.pause();
			medialength=mPlayer.getCurrentPosition();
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
