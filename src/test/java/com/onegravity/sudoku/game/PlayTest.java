/*
 * Exercises the play screen under Robolectric. Each test starts the app to its start screen,
 * stores a grid with insert and opens SudokuPlayActivity on its id. It then drives the screen
 * through keypad clicks, board selection, d-pad key events and menu items. Assertions read the
 * activity's grid, game state and timer, dialog fragments found by tag, the database and
 * StatisticsCache. Input follows the input method kept in Prefs, which openWith sets before
 * opening. EditTest shares the static helpers, and resetStatics after each test clears the
 * container reference, the settings and the database statics, so none of them carry into the next
 * test's app.
 */
package com.onegravity.sudoku.game;

import static com.onegravity.sudoku.AppTest.idle;
import static com.onegravity.sudoku.AppTest.startScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.a.a.s0.n;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.SudokuData;
import com.app.core.storage.SudokuDatabase;
import com.app.game.keypad.InputMode;
import com.app.lib.context.KoinContext;
import com.app.resources.ViewId;
import com.app.sudoku.util.StatisticsCache;
import com.onegravity.sudoku.AppTest;
import com.onegravity.sudoku.startup.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The play screen on puzzles put into the database, driven by keypad taps, board selection and the menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Cells are read left to right and top to bottom, with 0 for an empty cell: index 2 is the
     * given 3 at column 2, row 0.
     */
    static final String PUZZLE = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    /**
     * The completed grid for PUZZLE: every nonzero digit of PUZZLE matches it, and it puts a 4 at
     * index 0.
     */
    static final String SOLUTION = "483921657967345821251876493548132976729564138136798245372689514814253769695417382";

    /** StorageHelper keeps the database paths of the app that set them last: point them at this test's app. */
    @Before
    public void pointDatabasePathsAtThisApp() {
        new SudokuDatabase();
    }

    /** The app's statics outlive a test: the next test's app starts on empty settings and its own database. */
    @After
    public void stopContainer() {
        resetStatics();
    }

    /**
     * Drops the container reference first, then clears the settings and database statics through
     * AppTest.
     */
    static void resetStatics() {
        KoinContext.app = null;
        AppTest.resetStatics();
    }

    /**
     * Starts the app to its start screen (container and database ready) and stores an EASY NORMAL puzzle.
     * No solution is stored: SudokuData.solution holds a jigsaw's block codes, and the screen's solver finds it.
     */
    static long startAndInsert(String grid) throws Exception {
        startApp();
        return insert(grid, Difficulty.EASY);
    }

    static void startApp() throws Exception {
        // setup takes the activity through create, start and resume; startScreen then idles until
        // the start screen is on top of the router's backstack.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("start screen", startScreen(main));
    }

    static long insert(String grid, Difficulty difficulty) {
        SudokuData data = new SudokuData();
        data.gridData = grid;
        data.difficulty = difficulty;
        // A stored id must be positive, so the assert fails the test right away if the insert did
        // not return one.
        long id = new SudokuDatabase().insertSudoku(1, data.build());
        assertTrue(id > 0);
        return id;
    }

    static ActivityController<SudokuPlayActivity> open(long id) {
        ActivityController<SudokuPlayActivity> controller = Robolectric.buildActivity(SudokuPlayActivity.class,
                new Intent().putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, id)).setup();
        // Every test begins on a running game, not a paused one.
        assertFalse(controller.get().gameState.pausedGame);
        return controller;
    }

    /** Mixed input: the digit key, then the cell on the board. */
    static void enter(SudokuPlayActivity activity, int digitButton, int col, int row) {
        activity.findViewById(digitButton).performClick();
        ((SudokuBoard) activity.findViewById(ViewId.sudoku_board)).setSelectedCell(col, row);
    }

    static SudokuBoard board(SudokuPlayActivity activity) {
        return (SudokuBoard) activity.findViewById(ViewId.sudoku_board);
    }

    static int value(SudokuPlayActivity activity, int col, int row) {
        return activity.grid.getCell(col, row).value;
    }

    static String notes(SudokuPlayActivity activity, int col, int row) {
        return activity.grid.getCell(col, row).notes.toString();
    }

    /**
     * Idles up to 500 times, looking for the fragment with the given tag after each idle. With the
     * 20 ms sleep in every idle, this waits at least about 10 seconds before returning null.
     */
    static n dialog(FragmentActivity activity, String tag) throws InterruptedException {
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
        // Advancing the main looper's clock by 3 seconds moves the timer text to 0:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:03", activity.timerText.getText().toString());
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_pause));
        assertTrue(activity.gameState.pausedGame);
        // After the pause, 3 more seconds leave the text at 0:03, so the timer has stopped.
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
        // The idle lets queued main-looper work run before the test checks which of undo and redo
        // are enabled.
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
        // The restart confirmation's tag is the menu item id followed by "FRAGMENT".
        n restart = dialog(activity, ViewId.menu_item_restart + "FRAGMENT");
        ((AlertDialog) restart.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, value(activity, 0, 0));
        assertEquals(0, value(activity, 1, 0));
    }

    @Test
    public void theLastCorrectDigitEndsTheGameWithCongratulationsAndStatistics() throws Exception {
        // Only (0,0) is empty, and SOLUTION has a 4 there, so one tap completes the grid.
        SudokuPlayActivity activity = open(startAndInsert("0" + SOLUTION.substring(1))).get();
        enter(activity, ViewId.button_4, 0, 0);
        assertNotNull(dialog(activity, "111FRAGMENT"));
        assertEquals(PlayState.SOLVED, activity.sudoku.state);
        // The finished game is counted as one completed game under EASY and NORMAL.
        assertEquals(1, StatisticsCache.get(new SudokuDatabase(), Difficulty.EASY, GameType.NORMAL).completedGames);
    }

    @Test
    public void leavingSavesTheGridWithItsUndoStackAndReopeningResumesIt() throws Exception {
        long id = startAndInsert(PUZZLE);
        ActivityController<SudokuPlayActivity> first = open(id);
        enter(first.get(), ViewId.button_4, 0, 0);
        // Taking the first activity through pause, stop and destroy saves the grid, and the second
        // open reads it back from the database.
        first.pause().stop().destroy();
        SudokuPlayActivity again = open(id).get();
        assertEquals(4, value(again, 0, 0));
        assertEquals(PlayState.PLAYING, again.sudoku.state);
        // The undo stack was saved as well: undo after reopening takes the 4 away.
        again.findViewById(ViewId.button_undo).performClick();
        assertEquals(0, value(again, 0, 0));
    }

    @Test
    public void pencilMarksAreToggledOnTheTappedCellAndComputedOrClearedFromTheMenu() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        // mixed input takes pencil marks cell first
        activity.findViewById(ViewId.button_pencil).performClick();
        board(activity).setSelectedCell(1, 0);
        // 4 is toggled on, then 8, then 4 is toggled off again, which leaves {8}.
        for (int button : new int[] {ViewId.pencilbutton_4, ViewId.pencilbutton_8, ViewId.pencilbutton_4}) {
            activity.findViewById(button).performClick();
        }
        assertEquals("{8}", notes(activity, 1, 0));
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_compute_pencil_marks));
        // Computed marks for (1,0): row 0 holds 3, 2 and 6, column 1 holds no digits, and the top
        // left block holds 3, 9 and 1, so 4, 5, 7 and 8 remain.
        assertEquals("{4, 5, 7, 8}", notes(activity, 1, 0));
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_clear_pencil_marks));
        assertEquals("{}", notes(activity, 1, 0));
    }

    @Test
    public void theDpadMovesTheSelectionWrappingAtTheEdgeAndItsCentreEntersTheDigit() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        // The digit is picked first; the d-pad then moves the selection, and its centre key enters
        // the digit.
        activity.findViewById(ViewId.button_8).performClick();
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER}) {
            board(activity).onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // (7,8) is empty in PUZZLE, whose row 8 is 005010300, so the 8 can go there.
        assertEquals(8, value(activity, 7, 8));
    }

    @Test
    public void coloursArePickedAppliedInTurnAndErased() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        View pair = activity.findViewById(ViewId.colorbutton_3);
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_toggle_coloring));
        // Turning colouring on shows the colour buttons.
        assertEquals(View.VISIBLE, pair.getVisibility());
        // One click picks the pair of colours, and the two cell taps that follow take them in
        // turn, COLOR1 and then COLOR2.
        pair.performClick();
        board(activity).setSelectedCell(2, 2);
        board(activity).setSelectedCell(3, 2);
        assertEquals(CellColor.COLOR1, activity.grid.getCell(2, 2).color);
        assertEquals(CellColor.COLOR2, activity.grid.getCell(3, 2).color);
        activity.findViewById(ViewId.button_coloreraseall).performClick();
        assertEquals(CellColor.NOCOLOR, activity.grid.getCell(2, 2).color);
        assertEquals(CellColor.NOCOLOR, activity.grid.getCell(3, 2).color);
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_toggle_coloring));
        assertEquals(View.GONE, pair.getVisibility());
    }

    /**
     * Stores the input method in Prefs before opening, so the new activity reads it during setup.
     */
    static SudokuPlayActivity openWith(InputMode method, long id) {
        Prefs.putEnum(PrefKey.INPUT_METHOD, method, true);
        return open(id).get();
    }

    @Test
    public void eachInputMethodOfTheSettingsEntersDigitsItsOwnWay() throws Exception {
        long id = startAndInsert(PUZZLE);
        SudokuPlayActivity activity = openWith(InputMode.CELL_FIRST, id);
        // Cell first: the cell is selected at (1,0), then the digit key enters its value.
        board(activity).setSelectedCell(1, 0);
        activity.findViewById(ViewId.button_8).performClick();
        assertEquals(8, value(activity, 1, 0));

        activity = openWith(InputMode.POPUP, id);
        board(activity).setSelectedCell(3, 0);
        // In popup mode, selecting a cell shows a dialog; clicking its 9 enters the value and
        // dismisses the dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(ViewId.button_9).performClick();
        assertEquals(9, value(activity, 3, 0));
        assertFalse(popup.isShowing());

        // single digit: the selected digits (1 at the start) are toggled against the tapped cell, several as marks
        activity = openWith(InputMode.ANDOKU_DIGIT_FIRST, id);
        activity.findViewById(ViewId.button_7).performClick();
        board(activity).setSelectedCell(5, 0);
        // 1 was already selected and 7 is added, so the two digits go into (5,0) as the marks {1,
        // 7}.
        assertEquals("{1, 7}", notes(activity, 5, 0));
        // Clicking 1 again deselects it and leaves 7 alone, which then goes into (8,0) as its
        // value.
        activity.findViewById(ViewId.button_1).performClick();
        board(activity).setSelectedCell(8, 0);
        assertEquals(7, value(activity, 8, 0));

        // Andoku cell first: the digits toggled after the tap, one as the value, more as marks
        activity = openWith(InputMode.ANDOKU_CELL_FIRST, id);
        board(activity).setSelectedCell(7, 0);
        activity.findViewById(ViewId.button_5).performClick();
        assertEquals(5, value(activity, 7, 0));
        // A second digit turns the value 5 into the marks {5, 9} and clears the value.
        activity.findViewById(ViewId.button_9).performClick();
        assertEquals(0, value(activity, 7, 0));
        assertEquals("{5, 9}", notes(activity, 7, 0));
    }

    @Test
    public void solvingFromTheMenuWithoutAKnownSolutionRunsTheSolverAndAddsItsPenalty() throws Exception {
        // 8 and 6 may swap in cells (1,0), (6,0), (1,1), (6,1): the solution is known only once 8 is entered
        char[] grid = SOLUTION.toCharArray();
        // Indices 1, 6, 10 and 15 are the cells (1,0), (6,0), (1,1) and (6,1), where SOLUTION
        // holds 8, 6, 6 and 8.
        for (int i : new int[] {1, 6, 10, 15}) {
            grid[i] = '0';
        }
        SudokuPlayActivity activity = open(startAndInsert(new String(grid))).get();
        enter(activity, ViewId.button_8, 1, 0);
        // Even with the 8 entered, the grid holds no solution, so solving has to go through the
        // solver.
        assertFalse(activity.grid.hasSolution);
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_solve));
        n solve = dialog(activity, ViewId.menu_item_solve + "FRAGMENT");
        ((AlertDialog) solve.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles up to 500 times until the solver's result marks the game SOLVED.
        for (int i = 0; i < 500 && activity.sudoku.state != PlayState.SOLVED; i++) {
            idle();
        }
        assertEquals(6, value(activity, 6, 0));
        // The penalty is 600000 ms, which is ten minutes, for each difficulty level, and it is
        // counted into the time played.
        assertEquals(600000L * Difficulty.EASY.level, activity.solverAddedTime);
        assertTrue(activity.sudoku.getTimePlayed() >= activity.solverAddedTime);
    }

    @Test
    public void goingBackToTheBookmarkRestoresTheGridAsItWasSet() throws Exception {
        SudokuPlayActivity activity = open(startAndInsert(PUZZLE)).get();
        enter(activity, ViewId.button_4, 0, 0);
        // The bookmark records the grid with the 4, so going back to it drops the 8 entered
        // afterwards.
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_set_bookmark));
        enter(activity, ViewId.button_8, 1, 0);
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_goto_bookmark));
        assertEquals(4, value(activity, 0, 0));
        assertEquals(0, value(activity, 1, 0));
    }

    @Test
    public void aRotationRestoresTheGameStateFromTheBundle() throws Exception {
        ActivityController<SudokuPlayActivity> controller = open(startAndInsert(PUZZLE));
        SudokuPlayActivity before = controller.get();
        before.findViewById(ViewId.button_pencil).performClick();
        before.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_toggle_coloring));
        // recreate destroys the activity and builds a new one from its saved instance state, the
        // way a rotation does.
        controller.recreate();
        assertNotSame(before, controller.get());
        assertTrue(controller.get().gameState.pencilChecked);
        assertEquals(2, controller.get().gameState.coloringMode);
    }

    /** Enters the missing 4 of the top left cell and answers the congratulations with the given button. */
    static void endAndAnswer(SudokuPlayActivity activity, int button) throws InterruptedException {
        enter(activity, ViewId.button_4, 0, 0);
        ((AlertDialog) dialog(activity, "111FRAGMENT").getDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void theCongratulationsReplayCloseOrOpenTheNextPuzzleUntilNoneIsLeft() throws Exception {
        // Starts the app without inserting a puzzle; all puzzles here are FIENDISH, inserted in
        // the order a, the deleted one, b, c.
        startApp();
        String lastDigitMissing = "0" + SOLUTION.substring(1);
        long a = insert(lastDigitMissing, Difficulty.FIENDISH);
        // a deleted puzzle is never the next one
        assertTrue(new SudokuDatabase().deleteSudoku(insert(lastDigitMissing, Difficulty.FIENDISH), 1L));
        long b = insert(lastDigitMissing, Difficulty.FIENDISH);
        long c = insert(lastDigitMissing, Difficulty.FIENDISH);
        SudokuPlayActivity activity = open(a).get();
        // Neutral replays the puzzle: the grid goes back to its start and the game is playing
        // again, so the same activity can end a second time.
        endAndAnswer(activity, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, value(activity, 0, 0));
        assertEquals(PlayState.PLAYING, activity.sudoku.state);
        endAndAnswer(activity, DialogInterface.BUTTON_POSITIVE);
        // Positive starts the next puzzle, whose id is b, in a new activity and finishes this one.
        assertEquals(b, shadowOf(activity).getNextStartedActivity().getLongExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, 0));
        assertTrue(activity.isFinishing());

        activity = open(b).get();
        // Negative closes the screen without starting another puzzle.
        endAndAnswer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        activity = open(c).get();
        endAndAnswer(activity, DialogInterface.BUTTON_POSITIVE);
        // c is the last puzzle, so positive finds no next one: the dialog tagged "314FRAGMENT"
        // appears and the screen stays open.
        assertNotNull(dialog(activity, "314FRAGMENT"));
        assertFalse(activity.isFinishing());
    }
}
