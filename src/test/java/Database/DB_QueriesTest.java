/*
 * Robolectric tests of DB_Queries against the database file UrduGintidb.sqlite. The details table
 * must yield the numbers 1 to 100, matching the Urdu, English and roman word arrays.
 * InsertCountinDb must keep one Count row per user and Daroodid pair, overwriting the count when
 * the pair repeats.
 */
package Database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import Model.HelperClass;
import Model.UrduGintidetails;

import com.synovan.urduginti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DB_QueriesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void detailsHoldTheHundredNumbersInOrder() {
        ArrayList<UrduGintidetails> details = new DB_Queries(context).getDatafromtableDetails();
        String[] english = context.getResources().getStringArray(R.array.englishginti);
        String[] roman = context.getResources().getStringArray(R.array.romanenglish);
        assertEquals(100, details.size());
        for (int i = 0; i < 100; i++) {
            // Row i carries the number i+1 as text, so index 0 reads "1" and index 99 reads "100",
            // while the word arrays are indexed from zero.
            assertEquals(String.valueOf(i + 1), details.get(i).getCountText());
            assertEquals(HelperClass.listtitlesm[i], details.get(i).getUrduText());
            assertEquals(english[i], details.get(i).getEnglishText());
            assertEquals(roman[i], details.get(i).getRomanEnglish());
        }
    }

    @Test
    public void aCountIsAddedOnceThenUpdatedForTheSamePair() {
        DB_Queries db = new DB_Queries(context);
        db.InsertCountinDb("user", 7, 3);
        // A second user with the same Daroodid shows that rows are keyed by the pair, not by the
        // id alone.
        db.InsertCountinDb("other", 7, 1);
        db.InsertCountinDb("user", 7, 5);
        // Reads the file directly and read-only rather than through DB_Queries, so the check sees
        // what was written.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("UrduGintidb.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor rows = file.rawQuery("SELECT userId, count FROM Count WHERE Daroodid = ? ORDER BY userId", new String[] { "7" });
        // Two rows, not three: the repeated ("user", 7) insert replaced 3 with 5 instead of adding
        // a row.
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals("other", rows.getString(0));
        assertEquals(1, rows.getInt(1));
        rows.moveToNext();
        assertEquals("user", rows.getString(0));
        assertEquals(5, rows.getInt(1));
        rows.close();
        file.close();
    }
}
