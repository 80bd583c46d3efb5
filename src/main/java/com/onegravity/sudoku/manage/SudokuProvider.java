/*
 * Read-only content provider that answers folder and sudoku queries encoded entirely in the Uri
 * path. query parses the state list, difficulty and mode segments into filter sets. The Uri
 * matcher then picks either a folder query built here or a sudoku query delegated to the database
 * object. Each cursor is registered on a fixed notification Uri, so the static notifyChange makes
 * observers of folder or sudoku lists reload. onCreate sets the application context and creates
 * the database before any query can use it, and every write method throws.
 */
package com.onegravity.sudoku.manage;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.app.core.storage.SudokuDatabase;
import com.a.a.sudoku.PlayState;
import com.app.core.common.TypefaceResolver;
import com.app.sudoku.util.DifficultySet;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.ModeSet;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.util.List;
import java.util.StringTokenizer;

/**
 * The content provider used to access sudokus and folders.
 */
public class SudokuProvider extends ContentProvider {

    public SudokuDatabase database;

    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int FOLDERS = 0;
    public static final Uri FOLDERS_URI = Uri.parse("content://com.onegravity.sudoku.sudoku10kfree.sudokuprovider/folders");
    static {
        // Each pattern needs exactly four segments after the table name, matching the four indices
        // read in query.
        URI_MATCHER.addURI("com.onegravity.sudoku.sudoku10kfree.sudokuprovider", "folders/*/*/*/*", FOLDERS);
    }

    private static final int SUDOKUS = 1;
    public static final Uri SUDOKUS_URI = Uri.parse("content://com.onegravity.sudoku.sudoku10kfree.sudokuprovider/sudokus");
    static {
        URI_MATCHER.addURI("com.onegravity.sudoku.sudoku10kfree.sudokuprovider", "sudokus/*/*/*/*", SUDOKUS);
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        TypefaceResolver resolver = SudokuApplicationBase.syncLock;
        synchronized (SudokuApplicationBase.class) {
            synchronized (SudokuApplicationBase.syncLock) {
                // The context is assigned while holding both the class monitor and syncLock, taken
                // in that order.
                SudokuApplicationBase.appContext = context;
            }
        }
        database = new SudokuDatabase();
        return true;
    }

    /**
     * A folders Uri has the form of "content://[authority]/folders/[State]/[Difficulty]/[Mode]/[Debug]"
     * where [Debug] is "true" when debugging is enabled.
     *
     * A sudokus Uri has the form of "content://[authority]/sudokus/[State]/[Difficulty]/[Mode]/[Folder Id]"
     *
     * Multiple states are separated by ':'.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> parts = uri.getPathSegments();
        int size = parts.size();
        // Fewer than five segments cannot carry the four values, so no cursor is returned. A
        // longer path passes this check but fails the matcher and also ends with null.
        if (size < 5) {
            return null;
        }

        String strState = parts.get(1);
        GameStateSet gameStateSet = new GameStateSet();
        gameStateSet.reset(false);
        // States are separated by colons, so "X:Y" adds both. An unrecognised name makes valueOf
        // throw, and only that token is dropped.
        StringTokenizer st = new StringTokenizer(strState, ":");
        while (st.hasMoreTokens()) {
            try {
                PlayState state = PlayState.valueOf(st.nextToken());
                gameStateSet.addState(state);
            }
            catch (IllegalArgumentException e) {
                // unknown state, skip it
                LogUtils.truncateTag("sudoku");
            }
        }

        String strDifficulty = parts.get(2);
        DifficultySet difficultySet = new DifficultySet(strDifficulty);

        String strMode = parts.get(3);
        ModeSet modeSet = new ModeSet(strMode);

        ContentResolver cr = getContext().getContentResolver();

        Cursor cursor = null;
        switch (URI_MATCHER.match(uri)) {
            case FOLDERS:
                String strDebug = parts.get(4);
                // Only the text "true", in any case, turns debug on; any other segment leaves it
                // off.
                boolean debug = Boolean.TRUE.toString().equalsIgnoreCase(strDebug);
                // Any sort order other than "descending", including null, sorts folders by
                // creation time in ascending order.
                boolean descending = "descending".equalsIgnoreCase(sortOrder);
                SudokuDatabase db = database;
                synchronized (SudokuDatabase.class) {
                    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
                    builder.setTables("folder");
                    // Deleted folders are always excluded. The filter is appended in parentheses
                    // only when the selection builder returns text, so an empty filter leaves just
                    // deleted=0.
                    StringBuffer where = new StringBuffer("deleted=0");
                    String filter = SudokuDatabase.buildFolderSelection(gameStateSet, difficultySet, modeSet, debug);
                    if (!filter.isEmpty()) {
                        where.append(" AND (" + filter + ")");
                    }
                    cursor = builder.query(db.dbHelper.getReadableDatabase2(), null, where.toString(), null, null, null,
                            "created ".concat(descending ? "DESC" : "ASC"));
                }
                // Because the cursor is registered on the fixed folders Uri, every call to
                // notifyChange, whatever its flag, reaches it.
                cursor.setNotificationUri(cr, FOLDERS_URI);
                break;
            case SUDOKUS:
                try {
                    // A non-numeric folder id makes parseLong throw, and the query returns null.
                    long folderId = Long.parseLong(parts.get(4));
                    descending = "descending".equalsIgnoreCase(sortOrder);
                    cursor = database.querySudokus(folderId, gameStateSet, difficultySet, modeSet, descending);
                    cursor.setNotificationUri(cr, SUDOKUS_URI);
                }
                catch (NumberFormatException e) {
                    return null;
                }
                break;
            default:
                // nothing to do
                break;
        }

        return cursor;
    }

    @Override
    public final String getType(Uri uri) {
        // Type lookups and writes are not supported, and callers get
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    public static void notifyChange(boolean notifySudokusProvider) {
        // Without an application context nothing is notified. Folder observers are always
        // notified, and sudoku observers only when the flag is true.
        if (SudokuApplicationBase.getAppContext() != null) {
            ContentResolver cr = SudokuApplicationBase.getAppContext().getContentResolver();
            cr.notifyChange(FOLDERS_URI, null);
            if (notifySudokusProvider) {
                cr.notifyChange(SUDOKUS_URI, null);
            }
        }
    }

}
