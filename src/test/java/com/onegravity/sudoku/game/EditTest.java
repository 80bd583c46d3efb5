/*
 * Drives the puzzle edit screen under Robolectric, on puzzles stored through PlayTest's helpers,
 * which start the app and insert a grid. Each test opens SudokuEditActivity on the stored id and
 * enters givens with the digit key followed by a cell tap. It then reads the result from the
 * activity's grid, from a toast, or back from the database after a pause. The @Before and @After
 * pair brackets every test: the database paths are pointed at the current app first, and the
 * shared statics are wiped afterwards so the next test starts on empty settings.
 */
package com.onegravity.sudoku.game;

import static com.onegravity.sudoku.game.PlayTest.PUZZLE;
import static com.onegravity.sudoku.game.PlayTest.dialog;
import static com.onegravity.sudoku.AppTest.idle;
import static com.onegravity.sudoku.game.PlayTest.startAndInsert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.a.a.sudoku.Cell;
import com.app.core.storage.SudokuDatabase;
import com.app.resources.ViewId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The edit screen on puzzles put into the database: givens entered by taps, saved, cancelled, checked, played. */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    /**
     * 81 zeros, one for each cell of the 9×9 grid, so the stored puzzle has no givens at all.
     */
    static final String EMPTY = "0".repeat(81);

    @Before
    public void pointDatabasePathsAtThisApp() {
        new SudokuDatabase();
    }

    @After
    public void stopContainer() {
        PlayTest.resetStatics();
    }

    /**
     * Runs the edit activity for the stored id through setup, so the screen is created, started
     * and resumed and ready for clicks.
     */
    static ActivityController<SudokuEditActivity> edit(long id) {
        return Robolectric.buildActivity(SudokuEditActivity.class,
                new Intent().putExtra(SudokuEditActivity.EXTRA_SUDOKU_ID, id)).setup();
    }

    /** The edit screen takes digit first: the digit key, then the cell. */
    static void given(SudokuEditActivity activity, int digitButton, int col, int row) {
        activity.findViewById(digitButton).performClick();
        ((SudokuBoard) activity.findViewById(ViewId.sudoku_board)).setSelectedCell(col, row);
    }

    /**
     * Reads the puzzle back through a fresh SudokuDatabase rather than the activity, so it shows
     * only what was written to storage.
     */
    static Cell stored(long id, int col, int row) {
        return new SudokuDatabase().getSudoku(id, true, false).grid.getCell(col, row);
    }

    /**
     * Clicks check and idles so the result toast is posted, then returns the text of the text view
     * inside the latest toast's view.
     */
    static String checked(SudokuEditActivity activity) throws InterruptedException {
        activity.findViewById(ViewId.button_check).performClick();
        idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewId.text)).getText().toString();
    }

    @Test
    public void givensAreEnteredUndoneAndSavedOnPause() throws Exception {
        long id = startAndInsert(EMPTY);
        ActivityController<SudokuEditActivity> controller = edit(id);
        SudokuEditActivity activity = controller.get();
        // (3,4) is empty in EMPTY, so the 5 is taken and marked as a given.
        given(activity, ViewId.button_5, 3, 4);
        assertTrue(activity.sudokuGrid.getCell(3, 4).given);
        activity.findViewById(ViewId.button_undo).performClick();
        assertEquals(0, activity.sudokuGrid.getCell(3, 4).value);
        // Redo puts the 5 back before the pause, and the stored values show that the pause is what
        // writes it.
        activity.findViewById(ViewId.button_redo).performClick();
        controller.pause();
        assertEquals(5, stored(id, 3, 4).value);
        assertTrue(stored(id, 3, 4).given);
    }

    @Test
    public void cancellingAsksOnlyAfterAChangeAndThenLeavesThePuzzleUnsaved() throws Exception {
        long id = startAndInsert(EMPTY);
        // With nothing entered, cancel finishes the screen at once without any dialog.
        SudokuEditActivity unchanged = edit(id).get();
        unchanged.findViewById(ViewId.button_cancel).performClick();
        assertTrue(unchanged.isFinishing());

        ActivityController<SudokuEditActivity> controller = edit(id);
        SudokuEditActivity activity = controller.get();
        given(activity, ViewId.button_5, 3, 4);
        activity.findViewById(ViewId.button_cancel).performClick();
        ((AlertDialog) dialog(activity, "123FRAGMENT").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // A pause after a confirmed cancel does not save: the stored cell is still 0.
        controller.pause();
        assertEquals(0, stored(id, 3, 4).value);
    }

    /** No solution is known while editing: the check tests the givens against the rules alone. */
    @Test
    public void checkingFindsNoFaultInValidGivensAndReportsADuplicate() throws Exception {
        SudokuEditActivity activity = edit(startAndInsert(PUZZLE)).get();
        assertEquals("Correct so far", checked(activity));
        // PUZZLE has a 3 at (2,0), so a 3 at the empty (0,0) repeats it both in row 0 and in the
        // top left block.
        given(activity, ViewId.button_3, 0, 0);
        assertEquals("Duplicate values", checked(activity));
    }

    @Test
    public void playOpensTheEditedPuzzleOnThePlayScreen() throws Exception {
        long id = startAndInsert(EMPTY);
        ActivityController<SudokuEditActivity> controller = edit(id);
        SudokuEditActivity activity = controller.get();
        given(activity, ViewId.button_5, 3, 4);
        // The play menu item finishes the editor, and the pause that follows saves the given so
        // the play screen started from the next intent can load it.
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_play_sudoku));
        assertTrue(activity.isFinishing());
        controller.pause();
        Intent play = shadowOf(activity).getNextStartedActivity();
        SudokuPlayActivity playing = Robolectric.buildActivity(SudokuPlayActivity.class, play).setup().get();
        assertTrue(playing.grid.getCell(3, 4).given);
    }
}
