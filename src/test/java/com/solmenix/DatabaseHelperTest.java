/*
 * Runs DatabaseHelper.prepareDatabase against the app's files directory under Robolectric. The
 * first run must copy the bundled database into sof.db3. A later run over a current copy must keep
 * the user's favourites. A copy whose dbversion row is older must be replaced, losing them.
 * prepared() builds a fresh helper and prepares it, the same order the screens use.
 */
package com.solmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String dir = context.getFilesDir().getAbsolutePath();

    private DatabaseHelper prepared() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context, dir);
        helper.prepareDatabase();
        return helper;
    }

    @Test
    public void firstRunCopiesTheAssetAndCurrentCopyKeepsFavourites() throws Exception {
        // Each test starts with an empty files directory, so this first call is the first run.
        assertTrue(!new File(dir, "sof.db3").exists());
        DatabaseHelper helper = prepared();
        assertTrue(new File(dir, "sof.db3").exists());
        assertEquals(3, helper.getCategory(10121991, 10121991).size());

        helper.insertFav(4, 1);
        // A second helper over the now current copy must still see the favourite written through
        // the first.
        assertEquals(1, prepared().getFav(4, 1).size());
    }

    @Test
    public void olderCopyIsReplaced() throws Exception {
        DatabaseHelper helper = prepared();
        helper.insertFav(4, 1);
        assertEquals(1, helper.getFav().size());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dir + "/sof.db3", null, SQLiteDatabase.OPEN_READWRITE);
        // Version 0 makes the stored copy count as older than the bundled one, so the next prepare
        // overwrites it.
        db.execSQL("UPDATE dbversion SET version = ?", new Object[] {0});
        db.close();

        assertEquals(0, prepared().getFav().size());
    }
}
