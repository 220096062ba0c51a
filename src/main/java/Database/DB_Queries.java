/*
 * Wraps the bundled counting database with query and write methods for the Favourite, GintiDetails
 * and Count tables. Each method first ensures the database file exists through DataBaseHelper,
 * opens a handle into mDb, runs one statement and closes the helper again, so callers may create a
 * new instance per use without calling open or close themselves. Reads return fresh lists that are
 * empty, not null, when a table has no rows.
 */
package Database;

import Model.Markedfavourite;
import Model.UrduGintidetails;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DB_Queries {
	
	protected static final String TAG = "DataAdapter";
	private DataBaseHelper mDbHelper;
	/**
	 * Set only by open(); a query method would hit null if it ran without the createDatabase and
	 * open calls each method makes first.
	 */
	private SQLiteDatabase mDb;
	private final Context mContext;

	public DB_Queries(Context context) {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	public DB_Queries createDatabase() throws SQLException {
		try 
		{
			
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			// An IOException is turned into an Error, which callers do not catch like a checked
			// exception.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public DB_Queries open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			// The handle from openDataBase is closed straight away; the working handle is the one
			// getReadableDatabase gives next.
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.i("em in create","create database");
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	
	public ArrayList<Markedfavourite> getDatafromtable()
	{
		this.createDatabase();
		this.open();
		Cursor c = mDb.rawQuery("SELECT * FROM " + "Favourite",
				null);
		ArrayList<Markedfavourite> favourites =new ArrayList<Markedfavourite>();
		Log.i("cursor","cursor is " + c.getCount());
		if (c.getCount()==0) 
		{
			Log.i("cursor", "you cursor is null");
		}
		else 
		{
			// Column names must match the table exactly, including the spelling "posittionId"; a
			// missing name gives index -1 and getInt fails.
			int positionid = c.getColumnIndex("posittionId");
			int ifavourite= c.getColumnIndex("isfavourite");
			
			for (int i = 0; i < c.getCount(); i++) 
			{
				c.moveToPosition(i);
				int pos = c.getInt(positionid);
				int isfavourite = c.getInt(ifavourite);
				
				Markedfavourite favourite = new Markedfavourite(pos,isfavourite);
				favourites.add(favourite);
			}
		}
		c.close();
		this.close();
		return favourites;
	}
	public ArrayList<UrduGintidetails> getDatafromtableDetails()
	{
		this.createDatabase();
		this.open();
		Cursor c = mDb.rawQuery("SELECT * FROM " + "GintiDetails",
				null);
		ArrayList<UrduGintidetails> gintidetails =new ArrayList<UrduGintidetails>();
		Log.i("cursor","cursor is " + c.getCount());
		if (c.getCount()==0) 
		{
			Log.i("cursor", "you cursor is null");
		}
		else 
		{
			int gintiurdu = c.getColumnIndex("GintiUrduText");
			int gintiroman= c.getColumnIndex("GintiRomanText");
			int gintieng= c.getColumnIndex("GintiEnglishText");
			
			for (int i = 0; i < c.getCount(); i++) 
			{
				c.moveToPosition(i);
				String urdutxt = c.getString(gintiurdu);
				String romantxt = c.getString(gintiroman);
				String englishtxt = c.getString(gintieng);
				// The count text is the 1-based row ordinal, not a column value, so it depends on
				// the order rows are returned; the third row becomes "3".
				int j=i+1;
				UrduGintidetails details = new UrduGintidetails(urdutxt,String.valueOf(j),englishtxt,romantxt);
				gintidetails.add(details);

			}
		}
		c.close();
		this.close();
		return gintidetails;
	}
	
	public void insertFavourtesinDb(int positionId,int isfavourite)
	{
		this.createDatabase();
		this.open();
		Log.i("em in getdarood title","darood title");
		ContentValues value = new ContentValues();
		value.put("posittionId", positionId);
		value.put("isfavourite", isfavourite);
		// The returned row id, or -1 on failure, is only logged; no duplicate check is made here.
		long response = mDb.insert("Favourite", null, value);

		Log.i("cursor", "response is" + response);
		this.close();
		
	}
	
	public void deleteFavourtesinDb(int positionId)
	{
		this.createDatabase();
		this.open();
		Cursor response1 = mDb.rawQuery("DELETE  FROM Favourite Where posittionId="+positionId, null);
		// rawQuery runs lazily; getCount steps the statement, so this call is what carries out the
		// delete before the cursor closes.
		Log.i("cursor", "response is" + response1.getCount());
		response1.close();
		this.close();
		
	}
	
	
	public void InsertCountinDb(String userId,int daroodId,long count)
	{
		this.createDatabase();
		this.open();
		Log.i("em in getdarood insert","insert in durood");
		ContentValues value = new ContentValues();
		value.put("userId", userId);
		value.put("Daroodid", daroodId);
		value.put("count", count);
		int response = mDb.update("Count", value,"Daroodid =? and userId =?", new String[]{String.valueOf(daroodId), String.valueOf(userId)});


		// Exactly one updated row means an existing count was replaced; zero or more rows falls
		// through to inserting a new row.
		if (response ==1) {

					} else {
					mDb.insert("Count", null, value);
					}
		Log.i("cursor", "response is" + response);
		this.close();
		
	}



}
