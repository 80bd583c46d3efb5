package com.app.sudoku.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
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
import com.a.a.sudoku.SudokuGrid;
import com.app.core.storage.SudokuDatabase;
import com.app.core.util.ManagerContext;
import com.app.lib.reactive.StepComparator;
import com.app.lib.steps.StepBuffer;
import com.app.lib.steps.StepCollector;
import com.app.lib.steps.StepList;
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

import org.junit.Test;
import com.onegravity.sudoku.AppTest;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TreeSet;

/** Hints, rating, checking, generating and eliminating singles, and each technique family. */
public class HintsTest extends AppTest {
    static final String P = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    static final String S = "483921657967345821251876493548132976729564138136798245372689514814253769695417382";
    static final String XWING = "100000569492056108056109240009640801064010000218035604040500016905061402621000005";
    static final String XYWING = "070006000000000702801030000000090000000013050102000030004000900060005000730800100";
    static final String SWORDFISH = "000000900460530000000702004700200005006800000090067000309400700000000800051600002";


    static Board board(String digits) {
        Board board = new Board(1, false, null);
        for (int i = 0; i < 81; i++) {
            int value = digits.charAt(i) - '0';
            if (value != 0) board.cellAt(i % 9, i / 9).setValue(value, true);
        }
        board.computeCandidates();
        return board;
    }

    /** The first step the techniques find, collected as the hint search and the checks do. */
    static AbstractStep first(List techniques, Board board) throws InterruptedException {
        Collector collector = new Collector(0);
        try {
            for (Object technique : techniques) ((Technique) technique).execute(board, collector);
        } catch (ContradictionException ignore) {
        }
        return collector.getStep();
    }

    @Test
    public void aHintOnASinglesPuzzleIsShownInThreeLevelsAndPlacesTheSolutionDigit() throws Exception {
        Board grid = board(P);
        Analyzer analyzer = new Analyzer(new AnalyzerConfig(), grid, false, board(S));
        AbstractStep hint = first(analyzer.techniques, grid);
        assertEquals("Hidden Single: Block B1: R2C2: 6", hint.toString());
        assertTrue(hint.getLabel(1), hint.getLabel(1).contains("only one place left in a unit"));
        assertTrue(hint.getLabel(3), hint.getLabel(3).contains("6 can only go in R2C2"));
        assertEquals(6, hint.apply().valueAt(1, 1));
    }

    @Test
    public void aFishPuzzleIsRatedByItsHardestTechnique() throws Exception {
        Board grid = board(XWING);
        Collector collector = new Collector(0);
        try {
            new HintSearch(new Analyzer(new AnalyzerConfig(), grid, false, null).techniques, false, true)
                    .execute(grid, collector);
        } catch (ContradictionException ignore) {
        }
        String rating = collector.getStep().getLabel(1);
        assertTrue(rating, rating.contains("Rating: Very hard</b> (3.6)"));
        assertTrue(rating, rating.contains("<li>1 x X-Wing</li>"));
        assertEquals("the search restores the grid", 0, grid.valueAt(1, 0));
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
        sudoku.grid.setSolution(solution);
        sudoku.grid.getCell(0, 0).setValue(5, false); // allowed by its units, but the solution has 4
        GameModel model = new GameModel(0, false);
        ValidationMode[] told = new ValidationMode[1];
        model.listeners.add(new GameListener() {
            @Override
            public void onErrorModeChanged(ValidationMode mode) {
                told[0] = mode;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.checkAndShowResult(activity, sudoku, model, true);
        Toast toast = ShadowToast.getLatestToast();
        String text = ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
        assertTrue(text, text.contains("R1C1"));
        assertEquals(ValidationMode.INCORRECT, told[0]);
    }

    @Test
    public void aGeneratedPuzzleOfTheChosenDifficultyIsStoredInTheFolder() throws Exception {
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        for (int i = 0; i < 3000 && !Prefs.getBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SudokuDatabase database = new SudokuDatabase();
        GameStateSet all = new GameStateSet();
        all.states = new TreeSet<>();
        int before = count(database, all);
        new GenerateTask(null, 1, Difficulty.MODERATE, database, null).doInBackground();
        Cursor cursor = database.querySudokus(1, all, null, null, true);
        assertEquals(before + 1, cursor.getCount());
        cursor.moveToFirst();
        Sudoku generated = database.getSudoku(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), true, false);
        cursor.close();
        assertEquals(Difficulty.MODERATE, generated.difficulty);
        int givens = 0;
        for (int i = 0; i < 81; i++) if (generated.grid.getCell(i % 9, i / 9).given) givens++;
        assertTrue("thinned: " + givens, givens >= 17 && givens <= 56);
    }

    static int count(SudokuDatabase database, GameStateSet all) {
        Cursor cursor = database.querySudokus(1, all, null, null, false);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void eliminatingSinglesSolvesASinglesPuzzleInOneUndoableMove() throws Exception {
        SudokuGrid game = new SudokuGrid(GameType.NORMAL, P, null);
        Board solverGrid = new Board(1, false, null);
        AppUtils.copyBoardState(game, solverGrid, false);
        Board result = solverGrid;
        List steps;
        do {
            ManagerContext context = new ManagerContext(solverGrid, null);
            StepCollector accumulator = new StepCollector(new StepBuffer(3, new StepComparator(7)));
            try {
                for (Object technique : (List) context.techniques.getValue()) {
                    ((Technique) technique).execute(context.grid, accumulator);
                }
            } catch (ContradictionException ignore) {
            }
            steps = ((StepList) accumulator.target).getSteps();
            for (AbstractStep step : (List<AbstractStep>) steps) result = step.apply();
        } while (!steps.isEmpty());
        ApplyHintCommand command = new ApplyHintCommand();
        command.board = result;
        game.pushMove(command, false, false, true);
        for (int i = 0; i < 81; i++) assertEquals(S.charAt(i) - '0', game.getCell(i % 9, i / 9).value);
        game.redo(false, false); // takes the move back (see SudokuGridTest)
        assertEquals(0, game.getCell(0, 0).value);
    }

    @Test
    public void eachTechniqueFamilyFindsItsPattern() throws Exception {
        assertEquals("X-Wing: R2C4, R2C8, R6C4 and R6C8: 7",
                first(List.of(new FishStrategy(2, false)), board(XWING)).toString());
        assertTrue(first(List.of(new FishStrategy(3, false)), board(SWORDFISH)).toString().startsWith("Swordfish"));
        assertTrue(first(List.of(new WingFinder(2)), board(XYWING)).toString().startsWith("XY-Wing"));
        assertTrue(first(List.of(new com.a.a.C6.HintProducer(0)), board(P)).toString().contains("Single"));
    }
}
