/*
 * Static helpers shared by the game's screens: Java serialization to and from byte arrays, quiet
 * closing of streams and cursors, checking the player's board and reporting the verdict in a
 * custom toast, date and random-string formatting, per-activity setup of theme, orientation, click
 * sound and vibrator, and teardown of view trees. checkAndShowResult copies the grid into solver
 * boards through copyBoardState, runs a list of techniques over them, and hands the outcome to
 * showToast and the model's listeners. clickPlayer, vibrator and overridePendingTransitionMethod
 * are process-wide fields. setupActivity and the static initializer fill them, and
 * overrideTransition reads the reflected method.
 */
package com.app.sudoku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.sudoku.R;
import com.app.sudoku.solver.ContradictionException;
import com.soltevik.app.solver.Collector;
import com.soltevik.app.screen.ScreenOrientation;
import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.ValidationMode;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.a.a.sudoku.Cell;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.sudoku.services.ServiceAvailability;
import com.app.sudoku.services.ServiceVersion;
import com.soltevik.model.Board;
import com.soltevik.util.BitSetIterator;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.Technique;
import com.a.a.hint.CandidateCollector;
import com.a.a.hint.MistakeFinder;
import com.app.sudoku.technique.Constraints;
import com.app.sudoku.technique.Subsets;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public abstract class AppUtils {

    /**
     * The 62 characters randomString draws from, each with equal chance.
     */
    private static final String ALPHANUM =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Set once by the static initializer and null when the lookup failed, which turns
     * overrideTransition into a no-op.
     */
    public static Method overridePendingTransitionMethod = null;
    /**
     * Shared by all activities and created by the first setupActivity call that succeeds. It stays
     * null after a failed setup, so code that plays it must check for null.
     */
    public static MediaPlayer clickPlayer;
    /**
     * Replaced with the current activity's vibrator service on every setupActivity call.
     */
    public static Vibrator vibrator = null;

    /**
     * Shared generator behind randomString.
     */
    public static final Random random = new Random();

    /**
     * Writes the object with Java serialization into an in-memory buffer and returns the bytes. An
     * IOException, such as a field that is not serializable, is logged and gives null. The stream
     * is flushed and closed in finally before the buffer is read, so the returned array holds
     * every byte written.
     */
    public static byte[] serialize(Serializable object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } catch (IOException ex) {
            LogUtils.logError("j", ex.getMessage(), ex);
            return null;
        } finally {
            try {
                oos.flush();
                oos.close();
            } catch (IOException ignore) {
            }
        }
        return baos.toByteArray();
    }

    /**
     * Reverses serialize by reading one object from the bytes. Any exception, such as a truncated
     * array or an unknown class, gives null, and the caller must cast the result.
     */
    public static Object deserialize(byte[] bytes) {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        Object object = null;
        ObjectInputStream ss = null;
        try {
            ss = new ObjectInputStream(bais);
            object = ss.readObject();
        } catch (Exception ex) {
            // on failure null is returned
        } finally {
            closeStream(ss);
        }
        return object;
    }

    /**
     * Closes the stream when it is not null and swallows any exception, so it can sit in a finally
     * block.
     */
    public static void closeStream(Closeable s) {
        try {
            if (s != null) s.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Cursor counterpart of closeStream, with the same null and exception handling.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null) cursor.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Checks the grid and shows a happy or sad toast. A full technique check runs when
     * showFinalBoardState is set or the mode is INCORRECT. Otherwise mode ILLOGICAL checks only
     * consistency, and any other mode does nothing. On failure every listener gets
     * onErrorModeChanged.
     */
    public static void checkAndShowResult(Activity activity, Sudoku sudoku, GameModel sudokuGameModel, boolean showFinalBoardState) {
        final ValidationMode validator = sudokuGameModel.state.errorCheckMode;
        SudokuGrid board = sudoku.grid;

        if (showFinalBoardState || validator == ValidationMode.INCORRECT) {
            // validate the board state with a set of solving techniques
            GameType gameType = board.variant;
            // Working board the techniques run on; it gets the player's current values and notes.
            Board sbs = new Board(gameType.variant, gameType.isJigsaw(), board.getLayout());
            // Reference board holding the stored solution, or null when the grid has none;
            // copyBoardState then skips it and the techniques receive null.
            Board userSolution = board.hasSolution ? new Board(gameType.variant, gameType.isJigsaw(), board.getLayout()) : null;
            copyBoardState(board, sbs, false);
            copyBoardState(board, userSolution, true);

            // the techniques that get applied in this validation step
            Difficulty difficulty = sudoku.difficulty;
            final boolean allTechniques = difficulty != null && difficulty.equals(Difficulty.BEYOND_NIGHTMARE);
            // Run in list order against the one working board and the one collector.
            List<Technique> techniques = new ArrayList<Technique>();
            techniques.add(new MistakeFinder(userSolution, false));
            techniques.add(new Constraints());
            techniques.add(new CandidateCollector(userSolution, 0));
            techniques.add(new Subsets(false));

            // Gathers what the techniques report; getFatalStep below reads the verdict from it.
            Collector collector = new Collector(0);
            try {
                // A ContradictionException or InterruptedException ends the loop early and skips
                // the techniques not yet run, but the verdict still comes from whatever the
                // collector holds at that point.
                for (Technique technique : techniques) {
                    technique.execute(sbs, collector);
                }
            } catch (ContradictionException ignore) {
            } catch (InterruptedException ignore) {
            }
            // No fatal step means the board passed; otherwise the step's text becomes the toast
            // message.
            AbstractStep step = collector.getFatalStep();
            if (step == null) {
                showToast(activity, R.drawable.happy_smiley,
                        activity.getString(R.string.toast_sudoku_correct));
            } else {
                showToast(activity, R.drawable.sad_smiley, step.toString());
                // Listeners are told INCORRECT even when the check ran only because
                // showFinalBoardState was set.
                for (GameListener listener : (Vector<GameListener>) sudokuGameModel.listeners) listener.onErrorModeChanged(ValidationMode.INCORRECT);
            }
        } else if (validator == ValidationMode.ILLOGICAL) {
            // check if the current solution is still logical
            boolean isLogical = board.isConsistent();
            // Message and icon are both chosen from isLogical, so they always agree.
            final String msg = activity.getString(isLogical ? R.string.toast_sudoku_logical : R.string.toast_sudoku_illogical);
            final int iconId = isLogical ? R.drawable.happy_smiley : R.drawable.sad_smiley;
            showToast(activity, iconId, msg);
            // if it's illogical then notify the listeners about this result
            if (!isLogical) {
                for (GameListener listener : (Vector<GameListener>) sudokuGameModel.listeners) listener.onErrorModeChanged(validator);
            }
        }
    }

    /**
     * Builds the toast from the toast layout with the given icon and message and shows it briefly
     * at the bottom centre. The root view only supplies layout parameters because attachToRoot is
     * false, and it is null when the activity has no view with that id.
     */
    public static void showToast(Activity activity, int iconId, String message) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.toast_layout_root);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.toast, viewGroup, false);

        // Returns without showing anything when inflation produced no view.
        if (layout == null) return;

        ImageView image = (ImageView) layout.findViewById(R.id.image);
        TextView text = (TextView) layout.findViewById(R.id.text);
        image.setImageResource(iconId);
        text.setText(message);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Formats a (timestamp) date with the user's locale date and time formats.
     * If time is
     * - after the beginning of today the prefix "at" is used
     * - within the last 24 hours the prefix "yesterday at" is used
     * - else the prefix "on" is used
     */
    public static String formatDate(long timestamp) {
        // Dates use the java.util.Date constructors, which work in the device's default time zone.
        Context context = SudokuApplicationBase.getAppContext();

        Date date = new Date(timestamp);
        Date now = new Date(System.currentTimeMillis());
        // Midnight at the start of today, local time, built from year, month and day.
        Date beginningOfToday = new Date(now.getYear(), now.getMonth(), now.getDate());
        // Exactly 24 hours before now, not the start of yesterday. Example at 10:00: a stamp from
        // today 08:00 gets "at", one from yesterday 15:00 gets "yesterday at", and one from
        // yesterday 09:00 gets "on".
        Date beginningOfYesterday = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);

        String dateStamp;
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        // after is strict, so a stamp exactly at midnight falls through to the next check.
        if (date.after(beginningOfToday)) {
            // use "at" -> "at <time>"
            dateStamp = context.getString(R.string.sudoku_at_time, timeFormat.format(date));
        } else if (date.after(beginningOfYesterday)) {
            // use "yesterday at" -> "yesterday at <time>"
            dateStamp = context.getString(R.string.sudoku_yesterday_at_time, timeFormat.format(date));
        } else {
            // use "on" -> "on <date> <time>"
            String s = dateFormat.format(date) + " " + timeFormat.format(date);
            dateStamp = context.getString(R.string.sudoku_on_date, s);
        }
        return dateStamp;
    }

    /**
     * Creates a random alphanumeric String with the specified length
     */
    public static String randomString(int length) {
        // A length of 0 gives an empty string, and a negative length makes the StringBuilder
        // constructor throw NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn independently, so repeats can occur.
            sb.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
        }
        return sb.toString();
    }

    /**
     * Copies the board's cell values, default flags and notes to the solution.
     *
     * @param solution if true the board's solution values are copied (only if the
     *                 board has a solution), if false the cells' values are copied
     */
    public static void copyBoardState(SudokuGrid board, Board sudokuSolution, boolean solution) {
        // Does nothing when either board is null, or when solution values are asked for but the
        // grid has none. The loops assume a 9 by 9 grid.
        if (board != null && sudokuSolution != null && (!solution || board.hasSolution)) {
            for (int y = 0; y < 9; y++) {
                for (int x = 0; x < 9; x++) {
                    Cell cell = board.getCell(x, y);
                    int value =
                            solution ? board.getSolutionDigit(x, y) : // the solution values..
                                    cell.value; // .. or the cell values
                    // Notes are copied only into empty targets: in solution mode when the solution
                    // digit is 0, otherwise when the player's cell is empty. Example: a solution
                    // digit of 7 gives value 7 and no candidates.
                    boolean notesAllowed = solution ? value == 0 : cell.isEmpty();
                    com.soltevik.model.Cell scell = sudokuSolution.getCell(x, y);
                    // The given flag always comes from the player's cell, even in solution mode.
                    boolean defaultValue = cell.given;
                    scell.value = value;
                    scell.given = defaultValue;
                    // Candidates are cleared first so none from an earlier copy survive.
                    scell.clearCandidates();
                    if (notesAllowed) {
                        BitSetIterator iter = new BitSetIterator(cell.notes);
                        while (iter.hasNext()) {
                            scell.addCandidate(iter.next());
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepares an activity: the optional theme, the locked orientation from preferences, the
     * shared click sound and the vibrator.
     */
    public static void setupActivity(Activity activity, boolean applyTheme) {
        if (applyTheme) applyTheme(activity);

        // apply the locked orientation
        final int orientationCode = ((ScreenOrientation) Prefs.getEnum(PrefKey.ORIENTATION)).code;

        // Set only when it differs, so a request that already matches is left alone.
        if (activity.getRequestedOrientation() != orientationCode) {
            activity.setRequestedOrientation(orientationCode);
        }

        // the click player is set up only once
        if (clickPlayer == null) {
            try {
                // The volume keys then control the music stream the click plays on.
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                clickPlayer = new MediaPlayer();
                clickPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                clickPlayer.setOnCompletionListener(new ClickCompletionListener());
                AssetFileDescriptor afd = activity
                        .getResources()
                        .openRawResourceFd(R.raw.click);

                clickPlayer.setDataSource(
                        afd.getFileDescriptor(),
                        afd.getStartOffset(),
                        afd.getLength()
                );
                // The descriptor can be closed once setDataSource has taken it.
                afd.close();

                final float clickVolume = 0.3f;
                clickPlayer.setVolume(clickVolume, clickVolume);
                // Prepared synchronously here so the sound can start at once when played later.
                clickPlayer.prepare();
            } catch (Exception ignore) {
                // Any failure leaves no player, so the next setupActivity call tries again.
                clickPlayer = null;
            }
        }

        // set up the vibrator
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Sets the dark style when the THEME preference is "dark" and the light style for any other
     * value, null included. setTheme affects only views inflated afterwards, so this must run
     * before the content view is set. The theme name is stored in the intent under "_oldTheme_" so
     * the activity can later compare it with the current preference.
     */
    public static void applyTheme(Activity activity) {
        String theme = Prefs.getString(PrefKey.THEME);
        activity.setTheme("dark".equals(theme) ? R.style.Theme_Dark : R.style.Theme_Light);
        theme = Prefs.getString(PrefKey.THEME);

        // remember the theme to see if theme change happened when we return to the game
        Intent intent = activity.getIntent();
        intent.putExtra("_oldTheme_", theme);
        activity.setIntent(intent);
    }

    /**
     * True when the service availability status for the required version equals
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean isPermissionGranted() {
        Context context = SudokuApplicationBase.getAppContext();
        return ServiceAvailability.INSTANCE.getStatus(context, ServiceVersion.REQUIRED) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Override transition
     */
    public static void overrideTransition(Activity activity, int animationIn, int animationOut) {
        // Without the reflected method this does nothing, and invocation errors are swallowed.
        if (overridePendingTransitionMethod != null) {
            try {
                overridePendingTransitionMethod.invoke(activity, animationIn, animationOut);
            } catch (Exception ignore) {
                // it's not crucial if the transition animation is not supported
            }
        }
    }

    /**
     * Looks up Activity.overridePendingTransition(int, int) by reflection
     */
    static {
        try {
            Class<?>[] cArg = new Class[2];
            cArg[0] = int.class;
            cArg[1] = int.class;
            // getMethod finds only public methods; any Throwable, a missing method included,
            // leaves the field null.
            overridePendingTransitionMethod = Activity.class.getMethod("overridePendingTransition", cArg);
        } catch (Throwable ignore) {
            // it's not crucial if the transition animation is not supported
            overridePendingTransitionMethod = null;
        }
    }

    /**
     * Recursively releases listeners and drawables of the child views and removes them
     */
    public static void recycleViews(final ViewGroup parent) {
        // The count is read once and children are walked from the last, so a web view removed
        // mid-loop leaves the indices still to visit valid.
        final int count = parent.getChildCount();
        for (int index = count - 1; index >= 0; index--) {
            final View view = parent.getChildAt(index);

            if (view == null) continue;

            // Each child is released before its own children are visited.
            releaseView(parent, view);

            if (view instanceof ViewGroup) {
                recycleViews((ViewGroup) view);
            }
        }

        try {
            // Detaches the children once they have all been released; errors are ignored.
            parent.removeAllViews();
        } catch (final Throwable ignore) {
        }
    }

    /**
     * Drops the tag, listeners and drawable callbacks so the view no longer refers to them. Each
     * setter sits in its own try so one failure does not stop the rest. A WebView is also removed
     * from its parent and destroyed, so it must not be used afterwards.
     */
    public static void releaseView(final ViewGroup parent, final View view) {
        view.setTag(null);

        try {
            view.setOnClickListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnCreateContextMenuListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnFocusChangeListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnKeyListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnLongClickListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnClickListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnTouchListener(null);
        } catch (final Throwable ignore) {
        }

        if (view instanceof CompoundButton) {
            try {
                ((CompoundButton) view).setOnCheckedChangeListener(null);
            } catch (final Throwable ignore) {
            }
        }

        if (view instanceof ViewGroup) {
            try {
                ((ViewGroup) view).setOnHierarchyChangeListener(null);
            } catch (final Throwable ignore) {
            }
        }

        try {
            view.setOnDragListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnSystemUiVisibilityChangeListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnGenericMotionListener(null);
        } catch (final Throwable ignore) {
        }

        try {
            view.setOnHoverListener(null);
        } catch (final Throwable ignore) {
        }

        // Clearing the callback stops the background drawable from referring back to the view.
        final Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setCallback(null);
        }

        if (view instanceof ImageView) {
            final ImageView imageView = (ImageView) view;

            final Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

        if (view instanceof WebView) {
            // The WebView is detached from its parent before destroy is called on it.
            if (parent != null) parent.removeView(view);

            final WebView webView = (WebView) view;
            webView.removeAllViews();
            view.destroyDrawingCache();

            webView.destroy();
        }
    }

}
