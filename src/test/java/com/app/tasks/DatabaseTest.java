/*
 * Checks the puzzle database as the first start leaves it: an older library file is migrated to
 * version 4, the content provider answers folder and puzzle queries by URI, and a fill that fails
 * leaves the database unmarked. Each test starts MainActivity and waits for its start screen or
 * its end, then reads the database or the preferences. Statics are reset before each test, and the
 * database paths are set again, so the tests start from this test's data folder.
 */
package com.app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.onegravity.sudoku.manage.SudokuProvider;
import com.onegravity.sudoku.startup.MainActivity;

import com.onegravity.sudoku.AppTest;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The puzzle database after the first start: migration of an older one, the provider, a failed fill. */
public class DatabaseTest extends AppTest {

    /**
     * The test application's context, used for database paths and for the content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetAppStatics() {
        resetStatics();
        // the paths are static: point them at this test's data folder even if a singleton outlived its test
        new SudokuDatabase();
    }

    private static List<Long> ids(Cursor cursor) {
        // Every row's _id is read in cursor order, then the cursor is closed, so callers get the
        // list and must not use the cursor again.
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) ids.add(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        cursor.close();
        return ids;
    }

    @Test
    public void olderDatabaseIsMigratedAtStartThenTheStartScreenShows() throws Exception {
        // a version 1 library: no types, no moving averages, no sync columns
        File file = context.getDatabasePath("sudokulibrary");
        file.getParentFile().mkdirs();
        // The version 1 schema is created by hand, with one folder row, id 7, that the migration
        // must keep.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table folder(_id INTEGER PRIMARY KEY, name TEXT, created INTEGER, difficulty TEXT,"
                + " capture_folder INTEGER, count_not_played INTEGER, count_playing INTEGER, count_solved INTEGER)");
        db.execSQL("create table sudoku(_id INTEGER PRIMARY KEY, created INTEGER, data BLOB, last_played INTEGER,"
                + " state INTEGER, difficulty INTEGER, time_played INTEGER, puzzle_note TEXT, folder_id INTEGER)");
        db.execSQL("create table statistics(_id INTEGER PRIMARY KEY, difficulty INTEGER, completed_games INTEGER,"
                + " total_time INTEGER, fastest_time INTEGER, slowest_time INTEGER)");
        db.execSQL("insert into folder values(7, 'Old', 1, 'EASY', 0, 0, 0, 0)");
        db.close();
        // Marking the database as initialized at version 1 makes startup migrate this file instead
        // of filling a new library.
        Prefs.putBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED, true, false);
        Prefs.putInt(PrefKey.DB_VERSION, 1, true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("start screen shown", startScreen(activity) != null);

        // After startup the stored version must have moved from 1 to 4.
        assertEquals(4, Prefs.getInt(PrefKey.DB_VERSION));
        SavedGame folder = new SudokuDatabase().getFolder(7);
        assertEquals("Old", folder.name);
        // The folder's unique id is filled from its row id, 7.
        assertEquals("7", folder.uniqueId);
        assertEquals(GameType.NORMAL, folder.gameType);
        assertFalse(folder.isDeleted);
        SQLiteDatabase migrated = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor stats = migrated.rawQuery("select count(*), min(moving_average_t5) from statistics", null);
        stats.moveToFirst();
        // Statistics get one row for each difficulty and each game type but one, and every moving
        // average starts at -1.
        assertEquals(Difficulty.values().length * (GameType.values().length - 1), stats.getInt(0));
        assertEquals(-1, stats.getInt(1));
        stats.close();
        migrated.close();
    }

    @Test
    public void providerAnswersFolderAndSudokuQueriesAfterTheFirstStart() throws Exception {
        // The first start fills the library that the provider is then queried on.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("start screen shown", startScreen(activity) != null);

        // Moderate puzzles of the plain type: folder 6 (Sudoku X) is left out, newest first
        Uri folders = Uri.withAppendedPath(SudokuProvider.FOLDERS_URI,
                "NOT_PLAYED/" + Uri.encode("VERY_EASY:MODERATE") + "/NORMAL/false");
        // The last query argument orders the folders, so 3 comes before 1.
        assertEquals(List.of(3L, 1L), ids(context.getContentResolver().query(folders, null, null, null, "descending")));

        // For puzzles the path ends with folder 6, and ascending order gives its ids 15 to 17.
        Uri sudokus = Uri.withAppendedPath(SudokuProvider.SUDOKUS_URI, "NOT_PLAYED/MODERATE/NORMAL_X/6");
        assertEquals(List.of(15L, 16L, 17L), ids(context.getContentResolver().query(sudokus, null, null, null, "ascending")));
    }

    @Test
    public void failedFillEndsStartupWithoutMarkingTheDatabaseInitialized() throws Exception {
        // a directory where the library file goes: the copy cannot write it
        new File(context.getApplicationInfo().dataDir + "/databases/sudokulibrary").mkdirs();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                // Startup ends by finishing the activity once the copy has failed.
                assertTrue("activity finishes", waitFor(activity::isFinishing));
        // The initialized flag must stay false, so a later start fills the database again.
        assertFalse(Prefs.getBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED));
    }
}
