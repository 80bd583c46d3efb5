package com.onegravity.sudoku.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.a.a.s0.n;
import com.a.a.settings.Prefs;
import com.a.a.startscreen.StartScreenFragment;
import com.a.a.storage.StorageHelper;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.SudokuData;
import com.app.core.storage.SudokuDatabase;
import com.app.lib.context.KoinContext;
import com.app.resources.ViewId;
import com.app.sudoku.util.StatisticsCache;
import com.onegravity.sudoku.startup.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** The play screen on puzzles put into the database, driven by keypad taps, board selection and the menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    static final String PUZZLE = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    static final String SOLUTION = "483921657967345821251876493548132976729564138136798245372689514814253769695417382";

    /** StorageHelper keeps the database paths of the app that set them last: point them at this test's app. */
    @Before
    public void pointDatabasePathsAtThisApp() {
        new SudokuDatabase();
    }

    /** The app's statics outlive a test: the next test's app starts on empty settings and its own database. */
    @After
    public void stopContainer() {
        KoinContext.app = null;
        Prefs.editor.clear();
        Prefs.editor.commit();
        Prefs.dirty = false;
        StorageHelper.internalDbHelper = null;
        StorageHelper.sdCardDbHelper = null;
        StatisticsCache.cache = null;
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /** Starts the app to its start screen (container and database ready) and stores a NORMAL puzzle. */
    static long startAndInsert(String grid) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3000 && !(main.router != null && !main.router.getBackstack().isEmpty()
                && main.router.getBackstack().get(main.router.getBackstack().size() - 1).controller
                instanceof StartScreenFragment); i++) {
            idle();
        }
        SudokuData data = new SudokuData();
        data.gridData = grid;
        data.solution = SOLUTION;
        long id = new SudokuDatabase().insertSudoku(1, data.build());
        assertTrue(id > 0);
        return id;
    }

    static ActivityController<SudokuPlayActivity> open(long id) {
        ActivityController<SudokuPlayActivity> controller = Robolectric.buildActivity(SudokuPlayActivity.class,
                new Intent().putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, id)).setup();
        assertFalse(controller.get().gameState.pausedGame);
        return controller;
    }

    /** Mixed input: the digit key, then the cell on the board. */
    static void enter(SudokuPlayActivity activity, int digitButton, int col, int row) {
        activity.findViewById(digitButton).performClick();
        ((SudokuBoard) activity.findViewById(ViewId.sudoku_board)).setSelectedCell(col, row);
    }

    static int value(SudokuPlayActivity activity, int col, int row) {
        return activity.grid.getCell(col, row).value;
    }

    static n dialog(SudokuPlayActivity activity, String tag) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Object fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                return (n) fragment;
            }
        }
        return null;
    }

    @Test
    public void anOpenedPuzzleShowsItsBoardAndTheTimerRunsUntilPaused() throws Exception {
        long id = startAndInsert(PUZZLE);
        SudokuPlayActivity activity = open(id).get();
        assertEquals(id, activity.sudoku.sudokuId);
        assertEquals(3, ((SudokuBoard) activity.findViewById(ViewId.sudoku_board)).boardModel.grid.getCell(2, 0).value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:03", activity.timerText.getText().toString());
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_pause));
        assertTrue(activity.gameState.pausedGame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:03", activity.timerText.getText().toString());
    }

    @Test
    public void digitsAreEnteredAndClearedByTaps() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        enter(activity, ViewId.button_4, 0, 0);
        assertEquals(4, value(activity, 0, 0));
        enter(activity, ViewId.button_erase, 0, 0);
        assertEquals(0, value(activity, 0, 0));
        // a given can't be changed
        enter(activity, ViewId.button_5, 2, 0);
        assertEquals(3, value(activity, 2, 0));
    }

    @Test
    public void undoAndRedoFollowTheStacks() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        android.view.View undo = activity.findViewById(ViewId.button_undo);
        android.view.View redo = activity.findViewById(ViewId.button_redo);
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());
        enter(activity, ViewId.button_4, 0, 0);
        idle();
        assertTrue(undo.isEnabled());
        undo.performClick();
        idle();
        assertEquals(0, value(activity, 0, 0));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        idle();
        assertEquals(4, value(activity, 0, 0));
        assertFalse(redo.isEnabled());
    }

    @Test
    public void restartFromTheMenuClearsTheEntries() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        enter(activity, ViewId.button_4, 0, 0);
        enter(activity, ViewId.button_5, 1, 0);
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_restart));
        n restart = dialog(activity, ViewId.menu_item_restart + "FRAGMENT");
        ((AlertDialog) restart.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, value(activity, 0, 0));
        assertEquals(0, value(activity, 1, 0));
    }

    @Test
    public void theLastCorrectDigitEndsTheGameWithCongratulationsAndStatistics() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert("0" + SOLUTION.substring(1))).get();
        enter(activity, ViewId.button_4, 0, 0);
        assertNotNull(dialog(activity, "111FRAGMENT"));
        assertEquals(PlayState.SOLVED, activity.sudoku.state);
        assertEquals(1, StatisticsCache.get(new SudokuDatabase(), Difficulty.EASY, GameType.NORMAL).completedGames);
    }

    @Test
    public void leavingSavesTheGridWithItsUndoStackAndReopeningResumesIt() throws Exception {
        long id = startAndInsert(PUZZLE);
        ActivityController<SudokuPlayActivity> first = open(id);
        enter(first.get(), ViewId.button_4, 0, 0);
        first.pause().stop().destroy();
        SudokuPlayActivity again = open(id).get();
        assertEquals(4, value(again, 0, 0));
        assertEquals(PlayState.PLAYING, again.sudoku.state);
        again.findViewById(ViewId.button_undo).performClick();
        assertEquals(0, value(again, 0, 0));
    }
}
