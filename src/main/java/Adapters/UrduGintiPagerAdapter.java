/*
 * Builds one ViewPager page per counting entry, showing its Urdu, English, roman and count text,
 * and a star that both shows and toggles that number's favourite state. Pages are inflated in
 * instantiateItem, added to the pager and returned as their own key object, which isViewFromObject
 * and destroyItem then compare and remove. Favourite state is read from and written to the
 * Favourite table through DB_Queries, keyed by the count text parsed as an integer. The pager is
 * kept so offsets can be resolved against its current item.
 */
package Adapters;

import Database.DB_Queries;

import Model.Markedfavourite;
import Model.UrduGintidetails;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.synovan.urduginti.R;
import com.synovan.urduginti.showginti;

import java.util.ArrayList;
import java.util.List;

public class UrduGintiPagerAdapter extends PagerAdapter {

	Context context;
	List<UrduGintidetails> urdudetailslist;
	int indexobj;
	/**
	 * Used only by mygetItem to read the current page.
	 */
	ViewPager pager;
	public UrduGintiPagerAdapter(Context c,List<UrduGintidetails> urdudetailslist,ViewPager pager)
	{
		context = c;
		this.urdudetailslist = urdudetailslist;
		this.pager = pager;
	}
	@Override
	public int getCount() {
		return urdudetailslist.size();
		
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key object is the root view returned by instantiateItem; the cast means the page
		// layout's root must be a RelativeLayout or this throws ClassCastException.
		return view==((RelativeLayout)object);
	}
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent so the pager itself adds the view below.
		View v = inflater.inflate(R.layout.gintipageadapter, null);
		final ImageView markedfavt = (ImageView)v.findViewById(R.id.markedfavt);
		RelativeLayout rl =(RelativeLayout) v.findViewById(R.id.rlMainBack);
		final TextView tvurdu = (TextView)v.findViewById( R.id.urdutext);
		TextView tvenglishtext = (TextView)v.findViewById(R.id.englishtext);
		TextView romantext = (TextView)v.findViewById(R.id.romantext);
		TextView tvcount = (TextView)v.findViewById(R.id.countingtext);

		YoYo.with(Techniques.Landing)
				.duration(1000)
				.playOn(rl);

		final UrduGintidetails urduGintidetails = (UrduGintidetails)getItem(position);
		tvurdu.setText(urduGintidetails.getUrduText());
		tvenglishtext.setText(urduGintidetails.getEnglishText());
		romantext.setText(urduGintidetails.getRomanEnglish());
		tvcount.setText( urduGintidetails.getCountText());

		tvurdu.setTypeface(showginti.myFonturdu);
		tvenglishtext.setTypeface(showginti.myFont);
		romantext.setTypeface(showginti.myFont);
		tvcount.setTypeface(showginti.myFont);

		DB_Queries db = new DB_Queries(context);
		ArrayList<Markedfavourite> arrdata = db.getDatafromtable();
		if(arrdata.size()>0)
		{
			for(int i=0;i<arrdata.size();i++)
			{
				// The count text comes from DB_Queries as the row ordinal, so page 3 carries "3"
				// and matches a Favourite row with positionid 3.
				if(Integer.parseInt(urduGintidetails.getCountText()) == arrdata.get(i).getPositionid())
				{
					if(arrdata.get(i).getIsfavourite() == 1)
					{
						// Only the marked case sets a background here; an unmarked page keeps
						// whatever the layout gives the star.
						markedfavt.setBackgroundResource(R.mipmap.ico_star_1);
					}
				}
			}
		}


		markedfavt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The table is reread at click time, so the toggle works on the stored state
				// rather than what the page showed when it was built.
				DB_Queries db = new DB_Queries(context);
				ArrayList<Markedfavourite> arrdata = db.getDatafromtable();
				if(arrdata.size() == 0)
				{
					markedfavt.setBackgroundResource(R.mipmap.ico_star_1);
					db.insertFavourtesinDb(Integer.parseInt(urduGintidetails.getCountText()), 1);
				}
				else
				{
					// Toggle: remove if already marked, otherwise add once
					boolean found = false;
					for(int i=0;i<arrdata.size();i++)
					{
						if(Integer.parseInt(urduGintidetails.getCountText()) == arrdata.get(i).getPositionid())
						{
							found = true;
							// A matching row whose isfavourite is not 1 is left as it is, and
							// found still blocks the insert.
							if(arrdata.get(i).getIsfavourite() == 1)
							{
								markedfavt.setBackgroundResource(R.mipmap.ico_star);
								db.deleteFavourtesinDb(Integer.parseInt(urduGintidetails.getCountText()));
							}
						}
					}
					if(!found)
					{
						markedfavt.setBackgroundResource(R.mipmap.ico_star_1);
						db.insertFavourtesinDb(Integer.parseInt(urduGintidetails.getCountText()), 1);
					}
				}
			}
		});


		ViewPager vppager = (ViewPager)container;
		vppager.addView(v);

		return v;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((RelativeLayout) object);
	}
	public Object getItem(int position){
		return urdudetailslist.get(position);
	}
	/**
	 * Adds offset to the current page index without bounds checks; current page 4 with offset -1
	 * gives 3.
	 */
	public int mygetItem(int offset){
		return pager.getCurrentItem()+offset;
	}
	public Object getItemother(int position){
		// Same lookup as getItem, with the list size logged first.
		Log.i("size", "size in adapter"+urdudetailslist.size());
		return urdudetailslist.get(position);
	}

}
