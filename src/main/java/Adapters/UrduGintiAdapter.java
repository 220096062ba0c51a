/*
 * Binds each counting entry of a list into a grid cell that shows its English and Urdu text, a
 * star when the Favourite table marks that number, and, on the first cell only, a cursor that
 * slides in and pulses. Cells are inflated once and reused through a ViewHolder kept in the view's
 * tag. Every bind rereads the whole Favourite table through DB_Queries and matches rows by parsing
 * the English text as an integer. The Handler created with the adapter hides the first cell's
 * cursor three seconds after it is shown.
 */
package Adapters;

import Database.DB_Queries;

import Model.Markedfavourite;
import Model.UrduGintilist;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.synovan.urduginti.R;
import com.synovan.urduginti.SplashScreenBranding;
import com.synovan.urduginti.showginti;

import java.util.ArrayList;
import java.util.List;

public class UrduGintiAdapter extends BaseAdapter {

	Context context;
	List<UrduGintilist> urdulist;
	/**
	 * Created in the constructor, so it is tied to the looper of the thread that builds the
	 * adapter; it runs the delayed cursor hide.
	 */
	Handler handler;

	public UrduGintiAdapter(Context c,List<UrduGintilist> urdulist)
	{
		this.context=c;
		this.urdulist=urdulist;
		this.handler = new Handler();
		
	}


	@Override
	public int getCount() {
		return urdulist.size();
	}

	@Override
	public Object getItem(int position) {
		return urdulist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the index of the first element equal to the one at this position.
		return urdulist.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v=convertView;
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh holder is replaced by the tagged one when a view is reused, so finds and
		// typefaces run only on inflation.
		ViewHolder viewholder = new ViewHolder();

		if(v==null)
		{
			v=inflater.inflate(R.layout.gintiitem_gridview, parent, false);
			viewholder.rl =(RelativeLayout)v.findViewById(R.id.mainlayout);
			viewholder.imageView =(ImageView)v.findViewById(R.id.image);
			viewholder.englishtext =(TextView)v.findViewById(R.id.countingenglishtext);
			viewholder.urdutext =(TextView)v.findViewById(R.id.countingurdutext);
			viewholder.starsmark = (ImageView)v.findViewById(R.id.starsmark);
			viewholder.ivcursor = (ImageView)v.findViewById(R.id.ivcursor);

			viewholder.englishtext.setTypeface(showginti.myFont);
			viewholder.urdutext.setTypeface(showginti.myFonturdu);
			v.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder) v.getTag();
		}

		UrduGintilist item = (UrduGintilist) getItem(position);
		viewholder.englishtext.setText(item.getEnglishgintitext());
		viewholder.urdutext.setText(item.getUrdugintitext());


		// Every other position sets the cursor INVISIBLE, so a recycled first cell does not keep
		// showing it.
		if(position == 0)
		{
			viewholder.ivcursor.setVisibility(View.VISIBLE);

			AnimatorSet s = new AnimatorSet();
			try
			{
				// Starts the cursor above its resting place and slides it to 0 over 1000 ms; with
				// screenHeight 1920 and getTop() 40 it starts at -1960 px.
				ObjectAnimator animator=	ObjectAnimator.ofFloat(viewholder.ivcursor, "translationY", -SplashScreenBranding.screenHeight-viewholder.ivcursor.getTop(),0);
				s.playTogether(animator);
				s.setDuration(1000)
						.start();
			}catch (Exception e)
			{
				e.printStackTrace();
			}

			YoYo.with(Techniques.Pulse)
					.duration(3000)
					.playOn(viewholder.ivcursor);
			// The runnable holds this holder, so it hides the cursor of whatever cell the view
			// belongs to when the 3000 ms pass.
			final ViewHolder finalViewholder = viewholder;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finalViewholder.ivcursor.setVisibility(View.INVISIBLE);

				}
			}, 3000);
		}
		else
		{
			viewholder.ivcursor.setVisibility(View.INVISIBLE);
		}


		DB_Queries db = new DB_Queries(context);
		ArrayList<Markedfavourite> arrdata = db.getDatafromtable();
		// A reused cell may still show the star of the entry it held before.
		viewholder.starsmark.setBackgroundResource(0);
		if(arrdata.size()>0)
		{
			for(int i=0;i<arrdata.size();i++)
			{
				// The English text must parse as an int, or NumberFormatException is thrown; an
				// entry "5" matches a Favourite row with positionid 5.
				if(Integer.parseInt(item.getEnglishgintitext()) == arrdata.get(i).getPositionid())
				{
					if(arrdata.get(i).getIsfavourite() == 1)
					{
						viewholder.starsmark.setBackgroundResource(R.mipmap.ico_star_2);
					}
				}
			}
		}

		return v;
	}
	private static class ViewHolder
	{
		ImageView imageView;
		ImageView starsmark;
		RelativeLayout rl;
		ImageView ivcursor;
		TextView urdutext,englishtext;
	}

}
