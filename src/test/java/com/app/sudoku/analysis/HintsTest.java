/*
 * Checks the hint and rating engine, the play screen's hint panel and menu actions, the checking
 * of a filled board, the puzzle generator, and each family of solving techniques. The technique
 * tests build a Board from digit strings, run one or more techniques into a Collector and compare
 * the text of the first step found. The screen tests store a puzzle in folder 1, open the play
 * activity on it, drive menus and buttons, and call idle() or waitFor() because the work runs
 * asynchronously. Statics are reset after each test, and the database paths are set before each.
 */
package com.app.sudoku.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.fish.FishStrategy;
import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.ValidationMode;
import com.a.a.hint.HintSearch;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuData;
import com.app.resources.ViewId;
import com.app.sudoku.hint.HintPanel;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.app.core.storage.SudokuDatabase;
import com.app.sudoku.R;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.Technique;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.GenerateTask;
import com.onegravity.sudoku.startup.MainActivity;
import com.puzzle.app.analyzer.AnalyzerConfig;
import com.soltevik.app.actions.ApplyHintCommand;
import com.soltevik.app.solver.Collector;
import com.soltevik.model.Board;
import com.soltevik.wings.WingFinder;
import com.a.a.hints.BivalueChainFinder;
import com.a.a.hint.LockedCandidates;
import com.app.sudoku.technique.Subsets;
import com.soltevik.almostlocked.AlmostLockedSetFinder;
import com.soltevik.app.providers.TechniqueListProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.onegravity.sudoku.AppTest;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

/** Hints, rating, checking, generating and eliminating singles, and each technique family. */
public class HintsTest extends AppTest {
    /**
     * S is the solution of P; the first hint test passes it to the analyzer.
     */
    static final String P = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    static final String S = "483921657967345821251876493548132976729564138136798245372689514814253769695417382";
    static final String XWING = "100000569492056108056109240009640801064010000218035604040500016905061402621000005";
    static final String XYWING = "070006000000000702801030000000090000000013050102000030004000900060005000730800100";
    static final String SWORDFISH = "000000900460530000000702004700200005006800000090067000309400700000000800051600002";
    /** Puzzles (givens) with cells placed by singles (givens and placed cells): each holds the patterns named. */
    static final String SUBSETS_ALS_CHAINS = "007000100589040000300050068003800000900405003000007600290080004000020896004000200";
    static final String SUBSETS_ALS_CHAINS_PLACED = "007008100589040327300750068073800000900405703000007600290083574730024896804070231";
    static final String AVOIDABLE = "500001008308460000001030600009043006000057890020000070000004160050600000900000042";
    static final String AVOIDABLE_PLACED = "500001038308460010001830600789143006600257890025986070800004160050600080900008042";
    static final String SUE_DE_COQ_PLACED = "500001038308460000001030600009043006600257890025006070000004160050600080900000042";
    static final String BUG = "000015700050890040079000000064000890700000005035000420000000510010082030002350000";
    static final String BUG_PLACED = "003615789050897243879234156064503890700009365935068420300006512510082034002351078";
    static final String UNIQUE = "970804023580000094004000500700985001000107000600243009009000300150000048360408052";
    static final String UNIQUE_PLACED = "970854023580000094234091580723985461498167235615243879849500310152009048367418952";
    static final String CLAIMING = "002450001000080020001200900900000000504920038007060509300870104000000000705042000";
    static final String CLAIMING_PLACED = "002459001000781020001236900900518000514927638287364519320875104148693000705142000";


    /** StorageHelper keeps the database paths of the app that set them last (as in PlayTest). */
    @Before
    public void pointDatabasePathsAtThisApp() {
        new SudokuDatabase();
    }

    @After
    public void clearStatics() {
        // Clears app singletons so the next test starts with a new application state.
        resetStatics();
    }

    static Board board(String digits) {
        // Every digit of the string is set as a given; for i = 10 the cell is cellAt(1, 1), i.e.
        // column 2 of row 2.
        Board board = new Board(1, false, null);
        for (int i = 0; i < 81; i++) {
            int value = digits.charAt(i) - '0';
            if (value != 0) board.cellAt(i % 9, i / 9).setValue(value, true);
        }
        // Candidates are computed once, after all values are in, so they exclude every digit
        // already placed.
        board.computeCandidates();
        return board;
    }

    /** The board of the puzzle givens with the cells placed filled in (placed holds the givens too). */
    static Board board(String givens, String placed) {
        Board board = new Board(1, false, null);
        for (int i = 0; i < 81; i++) {
            int value = placed.charAt(i) - '0';
            // A digit counts as given only where the givens string has one; placed-only cells are
            // set as not given, which the uniqueness techniques depend on.
            if (value != 0) board.cellAt(i % 9, i / 9).setValue(value, givens.charAt(i) != '0');
        }
        board.computeCandidates();
        return board;
    }

    /** The first hint technique finds there. */
    static String found(Object technique, String givens, String placed) throws InterruptedException {
        // The technique runs on the board built from both strings, and toString() of its first
        // step is compared as text.
        return first(List.of(technique), board(givens, placed)).toString();
    }

    /** The first step the techniques find, collected as the hint search and the checks do. */
    static AbstractStep first(List techniques, Board board) throws InterruptedException {
        // A single collector gathers the steps of all techniques in list order, so the step
        // returned comes from the first technique that found one.
        Collector collector = new Collector(0);
        try {
            // A contradiction thrown by one technique ends the loop, and the step collected before
            // it is still returned; the uniqueness test expects null when nothing was found.
            for (Object technique : techniques) ((Technique) technique).execute(board, collector);
        } catch (ContradictionException ignore) {
        }
        return collector.getStep();
    }

    @Test
    public void aHintOnASinglesPuzzleIsShownInThreeLevelsAndPlacesTheSolutionDigit() throws Exception {
        Board grid = board(P);
        // The solved board is passed so the analyzer has the solution at hand.
        Analyzer analyzer = new Analyzer(new AnalyzerConfig(), grid, false, board(S));
        AbstractStep hint = first(analyzer.techniques, grid);
        // R2C2 means row 2, column 2, which is cell (1, 1) in the zero-based board coordinates
        // used below.
        assertEquals("Hidden Single: Block B1: R2C2: 6", hint.toString());
        assertTrue(hint.getLabel(1), hint.getLabel(1).contains("only one place left in a unit"));
        assertTrue(hint.getLabel(3), hint.getLabel(3).contains("6 can only go in R2C2"));
        // apply() returns a board whose value at (1, 1) is checked for the placed 6.
        assertEquals(6, hint.apply().valueAt(1, 1));
    }

    @Test
    public void aFishPuzzleIsRatedByItsHardestTechnique() throws Exception {
        Board grid = board(XWING);
        Collector collector = new Collector(0);
        try {
            // Running the whole technique list through HintSearch yields one step whose level-1
            // label carries the rating of the puzzle.
            new HintSearch(new Analyzer(new AnalyzerConfig(), grid, false, null).techniques, false, true)
                    .execute(grid, collector);
        } catch (ContradictionException ignore) {
        }
        String rating = collector.getStep().getLabel(1);
        // The rating comes from the hardest technique needed, X-Wing, and not from the count of
        // easier steps.
        assertTrue(rating, rating.contains("Rating: Very hard</b> (3.6)"));
        assertTrue(rating, rating.contains("<li>1 x X-Wing</li>"));
        // XWING has 0 at index 1, so the cell is still empty only if the search undid every
        // placement it tried.
        assertEquals("the search restores the grid", 0, grid.valueAt(1, 0));
    }

    /** The play screen on a stored puzzle, opened as PlayTest does (the screen's solver finds the solution). */
    static SudokuPlayActivity play(String grid) throws Exception {
        // Waiting for the start screen makes sure the app is set up before the puzzle is inserted.
        assertNotNull(startScreen(Robolectric.buildActivity(MainActivity.class).setup().get()));
        SudokuData data = new SudokuData();
        data.gridData = grid;
        // The puzzle goes into folder 1, and the returned row id is what the play activity opens.
        long id = new SudokuDatabase().insertSudoku(1, data.build());
        return Robolectric.buildActivity(SudokuPlayActivity.class,
                new Intent().putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, id)).setup().get();
    }

    static String shown(HintPanel panel) {
        return panel.hintText.getText().toString();
    }

    static void tap(SudokuPlayActivity activity, int button) throws InterruptedException {
        // idle() afterwards lets the work posted by the click run before the test reads the
        // screen.
        activity.findViewById(button).performClick();
        idle();
    }

    @Test
    public void theHintMenuRatesThePuzzleThenItsHintButtonsStepApplyUndoMoveAndClose() throws Exception {
        SudokuPlayActivity activity = play(P);
        // Pencil marks are computed first, so the hint engine has candidates to work from.
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_compute_pencil_marks));
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_hint));
        HintPanel panel = activity.hintPanel;
        assertTrue(waitFor(() -> panel.mCurrentHint != null)); // hint analysis is on by default: the rating comes first
        // The rating text is read from the view the hint object holds while the rating is shown.
        String rating = panel.mCurrentHint.f().k.getText().toString();
        assertTrue(rating, rating.startsWith("Rating: Very easy (1.2)"));
        panel.mCurrentHint.f().l.performClick(); // "More": the hints themselves
        assertTrue(waitFor(() -> panel.hintText.length() > 0));
        AbstractStep hint = activity.gameState.hint;
        assertEquals("Hidden Single: Block B1: R2C2: 6", hint.toString());
        assertEquals("Look for a value with only one place left in a unit.", shown(panel));
        // Each tap on More shows the next level of the same hint, so the text grows more precise.
        tap(activity, ViewId.sudoku_hint_button_more);
        assertEquals("The value 6 has only one place left.", shown(panel));
        assertEquals(0, activity.grid.getCell(1, 1).value);
        // Taking the hint to its top level changes the grid, unlike the two lower levels.
        tap(activity, ViewId.sudoku_hint_button_more); // the top level places the digit as a move
        assertEquals("Hidden Single: 6 can only go in R2C2.", shown(panel));
        assertEquals(6, activity.grid.getCell(1, 1).value);
        // The placement goes on the undo stack as an ApplyHintCommand, so it can be taken back
        // like any other move.
        assertTrue(activity.grid.undoMoves.peek() instanceof ApplyHintCommand);
        tap(activity, ViewId.sudoku_hint_button_less); // takes the move back
        assertEquals("The value 6 has only one place left.", shown(panel));
        assertEquals(0, activity.grid.getCell(1, 1).value);
        tap(activity, ViewId.sudoku_hint_button_next);
        // Next moves on to another hint, and Previous must bring the first one back with the same
        // text.
        assertFalse(hint.toString().equals(activity.gameState.hint.toString()));
        tap(activity, ViewId.sudoku_hint_button_previous);
        assertEquals(hint.toString(), activity.gameState.hint.toString());
        tap(activity, ViewId.sudoku_hint_button_done);
        // Done leaves hint mode and hides the hint area instead of removing it from the layout.
        assertFalse(activity.gameState.hintModeOn);
        assertEquals(android.view.View.INVISIBLE, activity.findViewById(ViewId.sudoku_hint_area).getVisibility());
    }

    @Test
    public void checkingABoardWithAWrongDigitShowsTheMistake() {
        SudokuData data = new SudokuData();
        data.gridData = P;
        data.type = GameType.NORMAL;
        data.difficulty = Difficulty.EASY;
        Sudoku sudoku = new Sudoku(data);
        byte[] solution = new byte[81];
        for (int i = 0; i < 81; i++) solution[i] = (byte) (S.charAt(i) - '0');
        // The solution is set by hand, so checking compares cells with it and not only with the
        // rules of their units.
        sudoku.grid.setSolution(solution);
        sudoku.grid.getCell(0, 0).setValue(5, false); // allowed by its units, but the solution has 4
        GameModel model = new GameModel(0, false);
        // A one-element array lets the anonymous listener store the mode in a local that stays
        // effectively final.
        ValidationMode[] told = new ValidationMode[1];
        model.listeners.add(new GameListener() {
            @Override
            public void onErrorModeChanged(ValidationMode mode) {
                told[0] = mode;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The check shows its result as a toast with its own view, so the text is read from that
        // view's text field.
        AppUtils.checkAndShowResult(activity, sudoku, model, true);
        Toast toast = ShadowToast.getLatestToast();
        String text = ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
        assertTrue(text, text.contains("R1C1"));
        // Listeners on the model must be told that the board is now incorrect.
        assertEquals(ValidationMode.INCORRECT, told[0]);
    }

    @Test
    public void aPuzzleOfEachDifficultyOnOfferIsGeneratedAndStoredInTheFolder() throws Exception {
        // A launcher intent starts the app as on a first start, which fills the database.
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue(waitFor(() -> Prefs.getBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED)));
        SudokuDatabase database = new SudokuDatabase();
        GameStateSet all = new GameStateSet();
        // An empty TreeSet of states is what makes up the filter the test calls all.
        all.states = new TreeSet<>();
        // The count before generating is the baseline: each pass below must add exactly one puzzle
        // to folder 1.
        int count = count(database, all);
        // the difficulty picker offers all but UNKNOWN and BEYOND_NIGHTMARE
        for (Difficulty difficulty : List.of(Difficulty.values()).subList(1, 9)) {
            // Generation runs on a plain thread because doInBackground is called directly here,
            // without the task framework.
            GenerateTask task = new GenerateTask(null, 1, difficulty, database, null);
            Thread generating = new Thread(task::doInBackground);
            generating.start();
            // Each difficulty gets up to 120000 ms, two minutes, before it counts as never
            // finished.
            generating.join(120000);
            boolean finished = !generating.isAlive();
            task.onCancelled(); // ends a generation that found no puzzle in time
            assertTrue(difficulty + " never finished", finished);
            // The query's last flag is true here, and the test relies on the first row being the
            // puzzle just stored.
            Cursor cursor = database.querySudokus(1, all, null, null, true);
            assertEquals(++count, cursor.getCount());
            cursor.moveToFirst();
            Sudoku generated = database.getSudoku(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), true, false);
            cursor.close();
            assertEquals(difficulty, generated.difficulty);
            int givens = 0;
            for (int i = 0; i < 81; i++) if (generated.grid.getCell(i % 9, i / 9).given) givens++;
            // Between 17 and 56 givens shows the generator removed cells and left enough for a
            // puzzle.
            assertTrue("thinned: " + givens, givens >= 17 && givens <= 56);
        }
    }

    static int count(SudokuDatabase database, GameStateSet all) {
        Cursor cursor = database.querySudokus(1, all, null, null, false);
        // The cursor is closed before returning, so only the count leaves this method.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** The board's digits, written as the puzzle strings are. */
    static String digits(SudokuPlayActivity activity) {
        StringBuilder digits = new StringBuilder();
        // Cells are read row by row, x = i % 9 and y = i / 9, matching the index order of the
        // puzzle strings.
        for (int i = 0; i < 81; i++) digits.append(activity.grid.getCell(i % 9, i / 9).value);
        return digits.toString();
    }

    @Test
    public void eliminatingSinglesFromTheMenuFillsTheCellsSinglesFindAndOneUndoEmptiesThem() throws Exception {
        String givens = SUBSETS_ALS_CHAINS; // singles alone don't solve it, so the game goes on
        SudokuPlayActivity activity = play(givens);
        // Pencil marks must be present before singles can be eliminated.
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_compute_pencil_marks));
        activity.onOptionsItemSelected(new RoboMenuItem(ViewId.menu_item_eliminate_singles));
        // The elimination runs asynchronously, so the test waits until the board shows exactly the
        // digits expected.
        assertTrue(waitFor(() -> digits(activity).equals(SUBSETS_ALS_CHAINS_PLACED)));
        assertTrue(activity.findViewById(ViewId.button_undo).isEnabled());
        // A single undo takes back every digit the elimination placed, so it is stored as one
        // move.
        tap(activity, ViewId.button_undo);
        assertEquals(givens, digits(activity));
    }

    @Test
    public void eachTechniqueFamilyFindsItsPattern() throws Exception {
        assertEquals("X-Wing: R2C4, R2C8, R6C4 and R6C8: 7",
                first(List.of(new FishStrategy(2, false)), board(XWING)).toString());
        assertTrue(first(List.of(new FishStrategy(3, false)), board(SWORDFISH)).toString().startsWith("Swordfish"));
        assertTrue(first(List.of(new WingFinder(2)), board(XYWING)).toString().startsWith("XY-Wing"));
        assertTrue(first(List.of(new com.a.a.C6.HintProducer(0)), board(P)).toString().contains("Single"));
        List<String> singles = new ArrayList<>();
        // With a lambda as collector every step is kept, not only the first, so all three naked
        // singles of P show up in the order found.
        new com.a.a.C6.HintProducer(0).execute(board(P), step -> singles.add(step.toString()));
        assertEquals("[Naked Single: : R5C6: 4, Naked Single: : R5C7: 1, Naked Single: : R9C4: 4]", singles.toString());
    }

    /** The hint search runs the solution hint on a board whose every cell is filled, as when a mistake is left. */
    @Test
    public void theSolutionHintEndsOnAFullBoard() throws Exception {
        com.a.a.C6.HintProducer solutionHint = new com.a.a.C6.HintProducer(1);
        // The producer's state is the full solution board, so there is no empty cell left to hint.
        solutionHint.state = board(S);
        // The initial "no result" tells apart a thread that never finished from one that returned
        // null.
        AtomicReference<Object> found = new AtomicReference<>("no result");
        Thread hinting = new Thread(() -> {
            try {
                found.set(first(List.of(solutionHint), board(S)));
            } catch (InterruptedException ignore) {
            }
        });
        // As a daemon the thread cannot keep the test JVM alive if the search never ends.
        hinting.setDaemon(true);
        hinting.start();
        // Up to 10000 ms, ten seconds, is given before the search counts as spinning.
        hinting.join(10000);
        assertFalse("the solution hint spins on a full board", hinting.isAlive());
        assertEquals(null, found.get());
    }

    @Test
    public void lockedCandidatesSubsetsWWingAndSueDeCoqFindTheirPatterns() throws Exception {
        String givens = SUBSETS_ALS_CHAINS, placed = SUBSETS_ALS_CHAINS_PLACED;
        assertEquals("Locked Candidates: Block B1, Row R1: 6", found(new LockedCandidates(), givens, placed));
        // CLAIMING gives the locked-candidate case from a column into a block, the other direction
        // from the row case above.
        assertEquals("Locked Candidates: Column C1, Block B1: 6", found(new LockedCandidates(), CLAIMING, CLAIMING_PLACED));
        assertEquals("Naked Pair: R2C4 and R2C6: 1,6 in Block", found(new Subsets(true, 2, 2), givens, placed));
        assertEquals("Naked Triple: R2C4, R7C4 and R8C4: 1,5,6 in Column", found(new Subsets(true, 3, 3), givens, placed));
        assertEquals("W-Wing: R2C4R8C4R7C4R7C3 on values 6/1", found(new com.search.planner.HintProducer(4), givens, placed));
        // The Sue de Coq placement of the AVOIDABLE puzzle is expected to yield a step of this
        // kind.
        assertTrue(found(new com.search.planner.HintProducer(5), AVOIDABLE, SUE_DE_COQ_PLACED).startsWith("Double Link"));
    }

    @Test
    public void uniquenessTechniquesFindRectanglesAndBugsOnlyWherePlacedCellsAllowThem() throws Exception {
        // An avoidable rectangle can only be made of placed cells, which is why AVOIDABLE_PLACED
        // sets some digits as not given.
        assertEquals("Avoidable Rectangle: R4C1, R4C2, R7C1 and R7C2: R7C2: 7",
                found(new com.search.planner.HintProducer(0), AVOIDABLE, AVOIDABLE_PLACED));
        assertEquals("Fixed Cell: R1C3, R2C3, R2C7 and R1C7: 1/6", // unique rectangle type 1
                found(new com.search.planner.HintProducer(3), UNIQUE, UNIQUE_PLACED));
        assertEquals("Hidden Rectangle: R5C8, R5C3, R6C8 and R6C3: R6C3: 1",
                found(new com.search.planner.HintProducer(2), SUBSETS_ALS_CHAINS, SUBSETS_ALS_CHAINS_PLACED));
        assertEquals("BUG: R7C2 and R7C4: R7C2: 8, R7C4: 4", found(new com.search.planner.HintProducer(1), BUG, BUG_PLACED));
        // the same cells all given hold no avoidable rectangle, also on the copy the generator rates
        Board copy = new Board(1, false, null);
        // copyTo puts the board into the copy, and the same technique must find nothing there
        // either.
        board(AVOIDABLE_PLACED, AVOIDABLE_PLACED).copyTo(copy);
        assertEquals(null, first(List.of(new com.search.planner.HintProducer(0)), copy));
    }

    @Test
    public void alsAndChainTechniquesFindTheirPatterns() throws Exception {
        String givens = SUBSETS_ALS_CHAINS, placed = SUBSETS_ALS_CHAINS_PLACED;
        assertEquals("ALS Pair: Block B1\n[R1C1]\nBlock B1\n[R1C2, R3C2, R3C3]\n on values 4/6",
                found(new AlmostLockedSetFinder(true, false), givens, placed));
        assertTrue(found(new AlmostLockedSetFinder(false, true), givens, placed).startsWith("ALS Triple: Block B4"));
        assertEquals("Bivalue Chain (pair): R1C4 and R2C4", found(new BivalueChainFinder(0, 2), givens, placed));
        // Positions 33 to 41 of the provider's technique list are taken, so chains.get(0) is entry
        // 33 and chains.get(6) is entry 39.
        List chains = new TechniqueListProvider(0, null, new AnalyzerConfig()).invoke().subList(33, 42);
        assertEquals("Pair: R3C6, R4C6, R4C9, R6C9, R6C4 and R1C4", found(chains.get(0), givens, placed));
        assertEquals("Ternary: R1C1.6 on & off ==> R1C4.6 off", found(chains.get(6), givens, placed));
    }
}
