/*
 * Runs a drag-and-drop counting game in which five word bricks must be dropped onto the matching
 * empty slots of a six-slot wall. SetScreenContext builds each round: it reveals one slot and tags
 * the other five containers with the exact text of the answer brick each one expects. onTouch
 * starts a drag and records the dragged brick in temptext. onDrag compares that text with the
 * target container's tag on drop and counts correct placements. After five correct drops a round
 * ends; every fifth round shows a loaded interstitial, and the tenth round ends with a play-again
 * popup instead of a new round.
 */
package com.synovan.urduginti;

import Model.HelperClass;

import android.content.ClipData;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

public class BricksActivity extends BaseClass implements View.OnDragListener, View.OnTouchListener, View.OnClickListener
{
	ImageView backbtn, homebtn, soundbtn;
	TextView iv_questionheader;
	TextView tv_question1;
	TextView questionText;
	RelativeLayout rl_question1, rl_question2, rl_question3, rl_question4, rl_question5, rl_question6;
	RelativeLayout rl_answeroption1, rl_answeroption2, rl_answeroption3, rl_answeroption4, rl_answeroption5;
	/**
	 * currentindex counts completed rounds, from 0 to 10. The id arrays keep slot order, so index
	 * i of questionViews and rl_Views names the same slot.
	 */
	int currentindex = 0, questionViews[] = { R.id.tv_question1, R.id.tv_question2, R.id.tv_question3, R.id.tv_question4, R.id.tv_question5, R.id.tv_question6 };
	int answerViews[] = { R.id.tv_answeroption1, R.id.tv_answeroption2, R.id.tv_answeroption3, R.id.tv_answeroption4, R.id.tv_answeroption5 };
	TextView temptext, textvw;
	RelativeLayout temprl;
	/**
	 * questioncount holds correct drops in the current round. medialength holds the clip position
	 * saved by onPause and is 0 when nothing waits to resume.
	 */
	int medialength = 0, questioncount = 0;
	int rl_Views[] = { R.id.rl_question1, R.id.rl_question2, R.id.rl_question3, R.id.rl_question4, R.id.rl_question5, R.id.rl_question6 };
	List<String> OptionsString;
	List<TextView> questionViewslist;
	List<TextView> answerViewslist;
	List<RelativeLayout> questioncontainerlist;
	HelperClass helperClass;
	Handler handler;
	/**
	 * random is the index of the revealed slot, and randomNew is the start offset in
	 * HelperClass.listtitlesm for the round's six words.
	 */
	int random, randomNew;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bricks);

		tv_question1 = (TextView) findViewById(R.id.tv_question1);

		helperClass = new HelperClass();
		helperClass.populateCounting();

		ViewsInitialization();
		textvw = (TextView) findViewById(R.id.textvw);
		textvw.setTypeface(myFonturdu);
		// ViewsInitialization has already played clip 104 through BackgroundSoundEnableDisable.
		// Because BaseClass keeps a single clip player, this call stops that clip and plays 106
		// instead.
		playSound(106);
		handler = new Handler();
		createAd();
		loadFullAds();
	}

	public void ViewsInitialization()
	{
		random = 0;

		answerViewslist = new ArrayList<TextView>();

		for (int i = 0; i < answerViews.length; i++)
		{
			questionText = (TextView) findViewById(answerViews[i]);
			answerViewslist.add(questionText);

			answerViewslist.get(i).setTypeface(myFonturdu);
			answerViewslist.get(i).setOnTouchListener(this);

		}

		iv_questionheader = (TextView) findViewById(R.id.iv_quesionheader);
		iv_questionheader.setTypeface(myFonturdu);
		iv_questionheader.setText(R.string.dragnaligntext);

		rl_answeroption1 = (RelativeLayout) findViewById(R.id.rl_answeroption1);
		rl_answeroption2 = (RelativeLayout) findViewById(R.id.rl_answeroption2);
		rl_answeroption3 = (RelativeLayout) findViewById(R.id.rl_answeroption3);
		rl_answeroption4 = (RelativeLayout) findViewById(R.id.rl_answeroption4);
		rl_answeroption5 = (RelativeLayout) findViewById(R.id.rl_answeroption5);

		rl_question1 = (RelativeLayout) findViewById(R.id.rl_question1);
		rl_question2 = (RelativeLayout) findViewById(R.id.rl_question2);
		rl_question3 = (RelativeLayout) findViewById(R.id.rl_question3);
		rl_question4 = (RelativeLayout) findViewById(R.id.rl_question4);
		rl_question5 = (RelativeLayout) findViewById(R.id.rl_question5);
		rl_question6 = (RelativeLayout) findViewById(R.id.rl_question6);

		backbtn = (ImageView) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);

		soundbtn = (ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);

		homebtn = (ImageView) findViewById(R.id.homebtn);
		homebtn.setOnClickListener(this);
		helperClass.GenerateDataforCountSelectGame(5, 0);
		SetScreenContext();

		BackgroundSoundEnableDisable();

	}

	public void BackgroundSoundEnableDisable()
	{
		if (mSaveSoundState.GetSoundBackgroundState())
		{
			SplashScreenBranding.playSoundBack(101, this);
			soundbtn.setImageResource(R.mipmap.ico_sound);
		}
		else
		{
			soundbtn.setImageResource(R.mipmap.ico_mute);
		}

		playSound(104);
	}

	public void SetScreenContext()
	{
		questioncount = 0;
		// These lists are rebuilt every round, so the entries removed in the last round do not
		// shift this round's indices.
		questioncontainerlist = new ArrayList<RelativeLayout>();
		OptionsString = new ArrayList<String>();

		questionViewslist = new ArrayList<TextView>();
		for (int i = 0; i < questionViews.length; i++)
		{
			questionText = (TextView) findViewById(questionViews[i]);
			questionText.setText("");

			// Every slot is reset to the empty brick art before one is revealed, which clears the
			// placements from the previous round.
			questionText.setBackgroundResource(R.mipmap.brick1);

			questionViewslist.add(questionText);
			questionViewslist.get(i).setTypeface(myFonturdu);
		}
		Log.i("question", "question" + questionViewslist.size());
		Random r = new Random();
		// randomNew falls in 1..94, and the loop below reads six consecutive titles starting
		// there. listtitlesm must therefore hold at least 100 entries, since the highest index
		// read is 94 + 5 = 99.
		randomNew = r.nextInt(94) + 1;
		for (int i = 0; i < questionViews.length; i++)
		{
			OptionsString.add(HelperClass.listtitlesm[randomNew + i]);

			Log.i("question container", "container list " + randomNew + i);
			Log.i("question container", "container list " + HelperClass.listtitlesm[randomNew + i]);
		}
		for (int i = 0; i < rl_Views.length; i++)
		{
			temprl = (RelativeLayout) findViewById(rl_Views[i]);

			questioncontainerlist.add(temprl);
			questioncontainerlist.get(i).setOnDragListener(this);
		}

		Log.i("question container", "container list " + questionViewslist.size());

		Log.i("options String", "options " + OptionsString.size());

		Random rand = new Random();
		int lower = 0;
		int higher = 5;
		// nextInt(5) gives 0..4, so the sixth slot is never the revealed one.
		random = rand.nextInt(higher - lower) + lower;
		Log.i("random number", "number " + random);

		// The revealed slot shows its word and its counting entry, which is found by the word's
		// position in wordList.
		questionViewslist.get(random).setText(OptionsString.get(random) + "\t    " + helperClass.countingList
				.get(HelperClass.wordList.indexOf(OptionsString.get(random))));
		questionViewslist.get(random).setBackgroundResource(R.mipmap.brick2);

		// Removing the same index from both lists keeps them aligned as five containers paired
		// with five words. For example, random = 2 leaves the containers for slots 0, 1, 3, 4 and
		// 5 and the words w0, w1, w3, w4 and w5. Answer brick 2 then shows w3 and matches the
		// container of slot index 3.
		questioncontainerlist.remove(random);
		OptionsString.remove(random);

		for (int j = 0; j < OptionsString.size(); j++)
		{
			answerViewslist.get(j).setText(
					OptionsString.get(j) + "  \t   " + helperClass.countingList.get(HelperClass.wordList.indexOf(OptionsString.get(j))));
			answerViewslist.get(j).setOnTouchListener(this);
			answerViewslist.get(j).setBackgroundResource(R.mipmap.brick2);
			answerViewslist.get(j).setTypeface(myFonturdu);

			// The tag is built with the same spacing as the answer text because onDrag matches the
			// two by exact string equality. The revealed slot's text uses different spacing and
			// gets no tag here.
			questioncontainerlist.get(j)
					.setTag(OptionsString.get(j) + "  \t   " + helperClass.countingList.get(HelperClass.wordList.indexOf(OptionsString.get(j))));
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.soundbtn:
			if (mSaveSoundState.GetSoundBackgroundState())
			{

				mSaveSoundState.SaveSoundBackgroundState(false);
				SplashScreenBranding.mainMediaPlayerBack.stop();
				soundbtn.setImageResource(R.mipmap.ico_mute);
			}
			else
			{
				mSaveSoundState.SaveSoundBackgroundState(true);
				SplashScreenBranding.playSoundBack(101, this);
				soundbtn.setImageResource(R.mipmap.ico_sound);
			}
			break;
		case R.id.backbtn:
			playSound(102);
			intentCallBack(BricksActivity.this, GameMenu.class);
			break;
		case R.id.homebtn:
			intentCallBack(BricksActivity.this, MainMenu.class);
			break;

		}
	}

	@Override
	public boolean onDrag(View view, DragEvent event)
	{
		int action = event.getAction();
		switch (action)
		{
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DROP:
			RelativeLayout container = (RelativeLayout) view;
			// Each container's first child is the text view of its slot, which receives the
			// dropped text.
			TextView questionText = (TextView) container.getChildAt(0);

			if (container.getTag() != null)
			{
				if (container.getTag().equals(temptext.getText().toString()))
				{
					View draggedView = (View) event.getLocalState();
					draggedView.setBackgroundResource(android.R.color.transparent);
					// A filled slot takes no more drops, so a placed brick can't count twice.
					container.setTag(null);
					questioncount++;
					questionText.setText(temptext.getText().toString());
					questionText.setBackgroundResource(R.mipmap.brick2);
					playSound(107);
					produceStarsOnScreen(questionText);
				}
				else
				{
					playSound(108);
				}
			}

			// This check runs on every drop, wrong ones included, but questioncount reaches 5 only
			// after five correct placements.
			if (questioncount == 5)
			{
				// Cleared at once, so a drop before the next round counts no second round.
				questioncount = 0;
				if (currentindex < 10)
				{
					currentindex++;
					// Rounds 5 and 10 show the interstitial if one has loaded and then request the
					// next one. With none loaded, the round goes on without an ad.
					if (currentindex % 5 == 0)
					{
						if (interstitial != null)
						{
							interstitial.show(this);
							loadFullAds();
						}
					}
					// Round 10 ends the game with clip 200 and the popup. Earlier rounds rebuild
					// the board after a 2000 ms pause, so the last placement and its stars stay on
					// screen until then.
					if (currentindex == 10)
					{
						playSound(200);
						mplayAgainPopUp.ShowPopUP(this);
					}
					else
					{

						handler.postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								SetScreenContext();
							}
						}, 2000);
					}
				}
			}
			break;
		case DragEvent.ACTION_DRAG_ENDED:
			// This event reaches every listening container when a drag ends, so all answer bricks
			// become visible again, including one dropped on a wrong slot. A correctly placed
			// brick keeps the transparent background it was given on drop.
			for (int j = 0; j < answerViewslist.size(); j++)
			{
				answerViewslist.get(j).setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
		return true;
	}

	public void produceStarsOnScreen(TextView textView)
	{
		RelativeLayout rl = (RelativeLayout) textView.getParent();
		// Five stars form a zigzag along the top of the slot: even i are lowered by one star size,
		// and left margins step by one size each. With size s, i=0 sits at (0, s), i=1 at (s, 0)
		// and i=2 at (2s, s).
		for (int i = 0; i < 5; i++)
		{
			ImageView ivStar = new ImageView(this);
			ivStar.setImageResource(R.drawable.shining_star);
			int sizeInDp = (int) getResources().getDimension(R.dimen.dp15);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizeInDp, sizeInDp);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (i % 2 == 0)
			{
				params.topMargin = sizeInDp;
			}
			if (i == 0)
			{
				params.leftMargin = 0;
			}
			else
			{
				params.leftMargin = i * sizeInDp;
			}
			rl.addView(ivStar, params);

			// The values 1, 0, 0 over 2000 ms reach zero alpha at 1000 ms and hold it for the
			// rest. The star views stay attached to the slot afterwards.
			ObjectAnimator animator = ObjectAnimator.ofFloat(ivStar, "alpha", 1f, 0f, 0f).setDuration(2000);
			animator.start();
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The touched brick is saved in temptext before the drag starts, because drop handling
			// compares container tags with this text. The same view is passed as local state so
			// that onDrag can reach it.
			temptext = (TextView) view;
			// The brick is hidden while it is dragged so only its shadow shows; ACTION_UP or the
			// end of the drag makes it visible again.
			view.setVisibility(View.INVISIBLE);
			ClipData clipData = ClipData.newPlainText("", "");
			View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
			view.startDrag(clipData, dragShadowBuilder, view, 0);
			return true;

		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			view.setVisibility(View.VISIBLE);
			return true;

		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key goes to the game menu with the backward slide, like the back button, but
		// without playing clip 102.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			intentCallBack(BricksActivity.this, GameMenu.class);
			finish();
			return true;
		}
		return false;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Only a clip that is still playing is paused and its position kept, so onResume knows
		// whether to continue it.
		if (mPlayer != null && mPlayer.isPlaying())
		{

			mPlayer.pause();
			medialength = mPlayer.getCurrentPosition();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// mPlayer is set by playSound in onCreate before the first onResume.
		// Only a sound that onPause stopped while playing goes on, from where it stopped.
		if (medialength > 0)
		{
			mPlayer.seekTo(medialength);
			mPlayer.start();
			medialength = 0;
		}

	}
}
