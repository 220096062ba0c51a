package Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file shipped in the assets, which is copied once into the app's
 * databases folder.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static String TAG = "DataBaseHelper "; // Tag for LogCat
	/**
	 * Static and set by the constructor, so checkDataBase and copyDataBase need a helper to have
	 * been built first.
	 */
	private static String DB_PATH = "";
	private static String DB_NAME = "UrduGintidb.sqlite";// the extension may be .sqlite or .db
	private SQLiteDatabase myDataBase;
	private final Context mContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 */

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1700000);
		// This is the same folder SQLiteOpenHelper uses for DB_NAME, so getReadableDatabase and
		// openDataBase reach the copied file.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		Log.i("db path", "db path in database helper constructor");
		this.mContext = context;

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();
		Log.i("database exist", "db exist"+dbExist);
		Log.i("in","in create database");

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are going to be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			// Closed before the copy so that no open connection holds the file being overwritten.
			this.close();
			try { Log.i("in copy data","before copy database");
				copyDataBase();

				Log.d(TAG, "createDatabase database created");
			} catch (IOException mIOException) {
				Log.i("in catch","catch of copy database");
				// A partial file would pass checkDataBase on the next launch, so it is removed.
				new File(DB_PATH + DB_NAME).delete();
				throw new Error("ErrorCopyingDataBase");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		// Only existence is checked, so a file already present is never replaced by a newer asset.
		File dbFile = new File(DB_PATH + DB_NAME);
		Log.i("db file is","db file"+dbFile);
		return dbFile.exists();

	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		Log.i("copy database","copy database inpu file");

		InputStream myInput = mContext.getAssets().open(DB_NAME);
		if (myInput == null) {
			Log.i("input is null","in copy database input is null");
		}
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		Log.i("outfilename","outfile name"+outFileName);

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes actually read.
		while ((length = myInput.read(buffer)) > 0) {

			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public boolean openDataBase() throws SQLiteException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// CREATE_IF_NECESSARY makes an empty file when none is there, rather than failing.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
		return myDataBase != null;

	}

	@Override
	public synchronized void close() {

		// myDataBase stays null until openDataBase runs.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Schema and data come from the copied asset, so nothing is created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
