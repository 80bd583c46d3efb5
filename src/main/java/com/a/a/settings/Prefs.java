/*
 * Static facade over the app's default SharedPreferences. Typed getters read with each PrefKey's
 * default, and typed setters stage values in one shared Editor, optionally applying them through
 * commit. Reset helpers rewrite the filter keys to their default or alternate values. Class
 * initialisation opens the store, registers PreferenceChangeListener so edits to commitOnChange
 * keys set dirty, and captures the screen tools that isSmallScreen uses. Getters and setters lock
 * both the class and prefs, so each read or staged write runs alone.
 */
package com.a.a.settings;

import static com.a.a.settings.PrefKey.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.NtpClient;
import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.app.resources.DimenIds;
import com.soltevik.app.support.Bits;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.util.Map;
import java.util.Set;

public abstract class  Prefs {
    public static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SudokuApplicationBase.getAppContext());
    /**
     * One Editor shared by every put method. Values written with commit false stay staged here
     * until a later commit applies them all together.
     */
    public static final SharedPreferences.Editor editor = prefs.edit();
    // the name other callers read the store under
    public static final SharedPreferences preferences = prefs;

    /**
     * isSmallScreen casts this to FullscreenController, so the screen tools object must be of that
     * type.
     */
    public static final DeviceInfo app;

    /**
     * Built lazily by PreferenceChangeListener; it maps stored key strings back to their PrefKey.
     */
    public static Map keyMap;
    public static boolean dirty;

    public static int pendingCount;

    // SharedPreferences holds its listeners only weakly: this reference keeps the one that sets dirty
    public static final PreferenceChangeListener changeListener = new PreferenceChangeListener();

    static {
        prefs.registerOnSharedPreferenceChangeListener(changeListener);
        app = SudokuApplicationBase.getScreenTools();
    }

    /**
     * Stamps SETTINGS_LAST_MODIFIED when asked, then applies the shared editor; the stamp uses
     * commit false so it does not recurse here. On any Throwable it logs, requests a garbage
     * collection and applies once more, and a second failure propagates to the caller.
     */
    public static void commit(final boolean updateModifiedDate) {
        try {
            if (updateModifiedDate) {
                putLong(SETTINGS_LAST_MODIFIED, NtpClient.elapsedSinceSync(), false);
            }
            editor.apply();
        } catch (final Throwable e) {
            LogUtils.logError(Prefs.class.getSimpleName(), e.getMessage(), e);
            System.gc();
            editor.apply();
        }
    }

    /**
     * The ad height is subtracted only when both UPGRADED_2_ADFREE_VERSION and USE_INTERSTITIALS
     * are false. For example, 1080 by 1920 pixels at density 3 is 360 by 640 dp: 640 is at least
     * 450 and 640/360 is about 1.78, so the result is false. At 1536 by 2048 pixels and density 2
     * the ratio is about 1.33, so the result is true.
     */
    public static boolean isSmallScreen() {
        FullscreenController screenTools = (FullscreenController) app;
        DisplayMetrics metrics = screenTools.getDisplayMetrics();

        Context ctx = SudokuApplicationBase.getAppContext();
        Resources res = ctx.getResources();

        float adHeight = 0;
        if (!getBoolean(UPGRADED_2_ADFREE_VERSION)) {
            if (getBoolean(UPGRADED_2_ADFREE_VERSION) || !getBoolean(USE_INTERSTITIALS)) adHeight = res.getDimension(DimenIds.admob_ad_height) / metrics.density;
        }
        int widthPx = metrics.widthPixels;
        int heightPx = metrics.heightPixels;
        float widthDp = widthPx / metrics.density;
        float heightDp = heightPx / metrics.density;
        float maxHeight = Math.max(widthDp, heightDp);
        float maxWidth = Math.min(widthDp, heightDp);

        // minimum height in dp
        final float MIN_HEIGHT_SMALL_PHONE = 450;

        return maxHeight - adHeight < MIN_HEIGHT_SMALL_PHONE || maxHeight / maxWidth < 1.5;
    }

    /**
     * Missing keys fall back to the PrefKey's default field of the matching type.
     */
    public synchronized static boolean getBoolean(final PrefKey key) {
        synchronized (prefs) {
            return prefs.getBoolean(key.key, (boolean) key.defaultBoolean);
        }
    }

    public synchronized static int getInt(final PrefKey key) {
        synchronized (prefs) {
            return prefs.getInt(key.key, (int) key.defaultInt);
        }
    }

    public synchronized static long getLong(final PrefKey key) {
        synchronized (prefs) {
            return prefs.getLong(key.key, key.defaultLong);
        }
    }

    public synchronized static String getString(final PrefKey key) {
        synchronized (prefs) {
            return prefs.getString(key.key, key.defaultString);
        }
    }

    public synchronized static Set<String> getStringSet(final PrefKey key) {
        synchronized (prefs) {
            // No PrefKey default is used here, so an absent set comes back as null.
            return prefs.getStringSet(key.key, null);
        }
    }

    /**
     * Turns the stored string back into a constant of key.enumClass by name. A string that names
     * no constant makes Enum.valueOf throw IllegalArgumentException, and null throws
     * NullPointerException. The nested getString call simply re-enters both locks.
     */
    public synchronized static Enum getEnum(final PrefKey key) {
        synchronized (prefs) {
            final String value = getString(key);
            return Enum.valueOf(key.enumClass, value);
        }
    }

    /**
     * Every put stages into the shared editor, and commit true applies at once. Keys flagged
     * commitOnChange also get SETTINGS_LAST_MODIFIED stamped.
     */
    public synchronized static void putBoolean(final PrefKey key, final boolean value, final boolean commit) {
        synchronized (prefs) {
            editor.putBoolean(key.key, value);
            if (commit) commit(key.commitOnChange);
        }
    }

    public synchronized static void putInt(final PrefKey key, final int value, final boolean commit) {
        synchronized (prefs) {
            editor.putInt(key.key, value);
            if (commit) commit(key.commitOnChange);
        }
    }

    public synchronized static void putLong(final PrefKey key, final long value, final boolean commit) {
        synchronized (prefs) {
            editor.putLong(key.key, value);
            if (commit) commit(key.commitOnChange);
        }
    }

    public synchronized static void putString(final PrefKey key, final String value, final boolean commit) {
        synchronized (prefs) {
            editor.putString(key.key, value);
            if (commit) commit(key.commitOnChange);
        }
    }

    public synchronized static void putStringSet(final PrefKey key, final Set<String> value, final boolean commit) {
        synchronized (prefs) {
            editor.putStringSet(key.key, value);
            if (commit) commit(key.commitOnChange);
        }
    }

    public synchronized static void putEnum(final PrefKey key, final Enum value, final boolean commit) {
        synchronized (prefs) {
            // Stores name(), which is the form getEnum reads back, so renaming a constant leaves
            // earlier stored values unreadable.
            editor.putString(key.key, value.name());
            if (commit) commit(key.commitOnChange);
        }
    }

    /**
     * Picks a default by Bits.indexOf of the key's kind, with the case labels naming the type.
     * is2ndRun selects the alternate value only for boolean, enum and string keys. An index
     * outside 0 to 5 writes nothing.
     */
    public static void resetDefault(final PrefKey key, final boolean commit,
            final boolean is2ndRun) {
        switch (Bits.indexOf(key.kind)) {
            case 0: /*BOOLEAN*/
                // This key instead defaults to isSmallScreen(), regardless of its stored defaults
                // and is2ndRun.
                if (key.equals(APP_ENVIRONMENT_SAVE_GAME)) {
                    putBoolean(key, isSmallScreen(), commit);
                } else {
                    final boolean value = is2ndRun ? key.alternateBoolean : (boolean) key.defaultBoolean;
                    putBoolean(key, value, commit);
                }
                break;
            case 1: /*INT*/
                final int valueInt = key.defaultInt;
                putInt(key, valueInt, commit);
                break;
            case 2: /*LONG*/
                final long valueLong = key.defaultLong;
                putLong(key, valueLong, commit);
                break;
            case 3: /*ENUM*/
            case 5: /*STRING*/
                final String valueString = is2ndRun ? key.alternateString : key.defaultString;
                putString(key, valueString, commit);
                break;
            case 4: /*STRING_SET*/
                final Set<String> valueSet = key.defaultStringSet;
                Prefs.putStringSet(key, valueSet, commit);
                break;
        }
    }

    /**
     * Resets the sixteen filter keys without committing each one, then applies once with
     * commit(false), so SETTINGS_LAST_MODIFIED is not stamped. UPGRADED_2_HAVE_EXTRA_PUZZLES
     * decides whether the alternate defaults apply.
     */
    public static void resetAll() {
        boolean is2ndRun = getBoolean(UPGRADED_2_HAVE_EXTRA_PUZZLES);

        // game state filters
        resetDefault(SUDOKU_FILTER_STATE_TAB1, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_STATE_TAB2, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_STATE_TAB3, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_STATE_TAB4, false, is2ndRun);

        // game difficulty filters
        resetDefault(SUDOKU_FILTER_DIFFICULTY_1, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_DIFFICULTY_2, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_DIFFICULTY_3, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_DIFFICULTY_4, false, is2ndRun);

        // game type filters
        resetDefault(SUDOKU_FILTER_TYPE_1, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_TYPE_2, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_TYPE_3, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_TYPE_4, false, is2ndRun);

        resetDefault(SUDOKU_FILTER_EXTRA_1, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_EXTRA_2, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_EXTRA_3, false, is2ndRun);
        resetDefault(SUDOKU_FILTER_EXTRA_4, false, is2ndRun);

        commit(false);
    }

    public static void setBoolean(final PrefKey key, final boolean value, final boolean commit) {
        putBoolean(key, value, commit);
    }

    /**
     * Stores the value with the put method of its type.
     */
    public static void set(final PrefKey key, final Object value, final boolean commit) {
        // The order of the tests matters: an Integer goes to putInt, not putLong. Anything
        // matching no earlier test, null included, is cast to String, so a type such as Float
        // throws ClassCastException.
        if (value instanceof Boolean) putBoolean(key, (Boolean) value, commit);
        else if (value instanceof Integer) putInt(key, (Integer) value, commit);
        else if (value instanceof Long) putLong(key, (Long) value, commit);
        else if (value instanceof Enum) putEnum(key, (Enum) value, commit);
        else if (value instanceof Set) putStringSet(key, (Set<String>) value, commit);
        else putString(key, (String) value, commit);
    }

    /**
     * Called once the extra puzzles are owned: the filters take their alternate defaults.
     */
    public static void reload() {
        resetAll();
    }
}
