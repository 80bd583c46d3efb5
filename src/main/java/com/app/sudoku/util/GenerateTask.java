/*
 * Generates one puzzle of the requested difficulty on a background thread and stores it, with an
 * indeterminate progress dialog shown meanwhile. onPreExecute opens the dialog. doInBackground
 * then loops: the solver fills a grid, symmetric cell groups are stripped while the solution stays
 * unique, and the result is rated by stepping through it with analyzer techniques until a grid
 * falls inside the difficulty's rating range. The accepted grid is copied into a new Sudoku and
 * inserted into the database under puzzleId. The dialog's button and cancel callbacks set the
 * shared GeneratorState stop flag, which the background loops poll, and the cancelled flag, which
 * blocks the save.
 */
package com.app.sudoku.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.app.sudoku.analysis.Analyzer;
import com.puzzle.app.analyzer.AnalyzerConfig;
import com.soltevik.app.solver.Collector;
import com.app.sudoku.solver.ContradictionException;
import com.soltevik.app.constraints.Constraint;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SudokuDatabase;
import com.a.a.folder.FolderEventHandler;
import com.a.a.folder.SudokuManageFragment;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.a.a.C6.HintProducer;
import com.soltevik.model.Coordinate;
import com.app.resources.StringIds;
import com.a.a.session.GeneratorState;
import com.a.a.hint.MistakeFinder;
import com.a.a.hint.SingleCandidateCheck;
import com.soltevik.app.solver.SolutionCounter;
import com.soltevik.app.solver.Solver;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.StepMarker;
import com.app.sudoku.step.Technique;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuData;
import com.soltevik.app.symmetry.Symmetry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Random;

public final class GenerateTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final Difficulty difficulty;
    /**
     * Created in doInBackground and null until then, so onCancelled checks for null before setting
     * its stopped flag.
     */
    public GeneratorState generatorState;
    public final GameEntity repository;
    public final FolderEventHandler host;
    public final long puzzleId;
    public final Context context;
    /**
     * Set once by onCancelled. It is checked before saving in doInBackground and before dismissing
     * the dialog in onPostExecute.
     */
    public boolean cancelled = false;
    public ProgressDialog progressDialog;

    public GenerateTask(FragmentActivity fragmentActivity, long puzzleId, Difficulty difficulty, GameEntity repository, FolderEventHandler host) {
        this.context = fragmentActivity;
        this.puzzleId = puzzleId;
        this.difficulty = difficulty;
        this.repository = repository;
        this.host = host;
    }

    @Override
    public void onPreExecute() {
        Context context = this.context;
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setTitle(context.getString(StringIds.dialog_generator_running_title));
        this.progressDialog.setMessage(context.getString(StringIds.dialog_generator_running_message));
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setOnCancelListener(this);
        // The button routes through onClick to onCancelled, the same path the cancel listener
        // takes.
        this.progressDialog.setButton(context.getString(17039360), this);
        this.progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... array) {
        SudokuData data = new SudokuData();
        Difficulty difficulty = this.difficulty;
        data.difficulty = difficulty;
        data.type = GameType.NORMAL;
        Sudoku sudoku = new Sudoku(data);
        EnumSet<Symmetry> enumSet = EnumSet.noneOf(Symmetry.class);
        enumSet.add(Symmetry.AntiDiagonal);
        enumSet.add(Symmetry.BiDiagonal);
        enumSet.add(Symmetry.Orthogonal);
        enumSet.add(Symmetry.Rotational180);
        enumSet.add(Symmetry.Rotational90);
        enumSet.add(Symmetry.Full);
        ArrayList<Symmetry> list = new ArrayList<>(enumSet);
        generatorState = new GeneratorState(10);
        int timeLimit;
        // Maps the difficulty ordinal to the solver time limit in pairs: ordinals 1 and 2 get 500,
        // 3 and 4 get 1000, 5 and 6 get 2000, and 7 and 8 get 5000. Any other ordinal, including
        // 0, gets 0.
        switch (difficulty.ordinal()) {
            case 1:
            case 2:
                timeLimit = 500;
                break;
            case 3:
            case 4:
                timeLimit = 1000;
                break;
            case 5:
            case 6:
                timeLimit = 2000;
                break;
            case 7:
            case 8:
                timeLimit = 5000;
                break;
            default:
                timeLimit = 0;
                break;
        }
        GeneratorState state = generatorState;
        if (list.isEmpty()) {
            list.add(Symmetry.None);
        }
        Random random = new Random();
        // Starts at a random symmetry, and each attempt then takes the next one in list order,
        // wrapping around, so retries cycle through all six.
        int symmetryIndex = random.nextInt(list.size());
        // Each pass is one generation attempt. It ends in return unless the grid is rejected while
        // the stop flag is still clear; in that case it continues to the next attempt.
        while (true) {
            Symmetry symmetry = list.get(symmetryIndex);
            symmetryIndex = (symmetryIndex + 1) % list.size();
            Solver solver = (Solver) state.solver;
            Board grid = new Board(1, false, null);
            boolean generated;
            try {
                long start = System.currentTimeMillis();
                generated = solver.generate(grid, random, timeLimit);
                // every filled cell of the generated grid becomes a given
                for (int y = 0; y < 9; y++) {
                    for (int x = 0; x < 9; x++) {
                        Cell cell = grid.getCell(x, y);
                        if (!cell.isEmpty()) {
                            cell.given = true;
                        }
                    }
                }
                // A fill that took more than 10000 ms counts as failed even if the solver reported
                // success.
                if (System.currentTimeMillis() - start > 10000L) {
                    generated = false;
                }
            } catch (InterruptedException e) {
                generated = false;
            }
            if (generated) {
                // Keeps the full solution so that values cleared in a failed removal can be
                // restored.
                Board solution = new Board(1, false, null);
                grid.copyTo(solution);
                int[] order = new int[81];
                for (int i = 0; i < 81; i++) {
                    order[i] = i;
                }
                // Shuffles the visiting order with 81 random swaps. A swap of a position with
                // itself leaves it as it is.
                for (int i = 0; i < 81; i++) {
                    int first = random.nextInt(81);
                    int second = random.nextInt(81);
                    int swap = order[first];
                    order[first] = order[second];
                    order[second] = swap;
                }
                boolean removed = true;
                int failures = 0;
                removal:
                while (removed) {
                    int position = random.nextInt(81);
                    int remaining = 81;
                    removed = false;
                    do {
                        int index = order[position];
                        // index maps to column index % 9 and row index / 9, so 40 gives the centre
                        // cell (4, 4). The symmetry returns that cell with its mirror cells, and
                        // they are cleared together.
                        Coordinate[] cells = symmetry.getCells(index % 9, index / 9);
                        boolean cleared = false;
                        for (Coordinate point : cells) {
                            Cell cell = grid.getCell(point.x, point.y);
                            if (cell.value != 0) {
                                cell.value = 0;
                                cell.given = false;
                                cleared = true;
                            }
                        }
                        // A group whose cells were all empty already is skipped without a solver
                        // call.
                        if (cleared) {
                            // the puzzle must keep exactly one solution
                            int solutionCount = -1;
                            try {
                                solver.timeLimit = timeLimit;
                                // Stopping at two solutions is enough to tell a unique puzzle from
                                // an ambiguous one. The solver fields are reset so that counts
                                // from the previous check do not carry over.
                                solver.maxSolutions = 2;
                                solver.nodeCount = 0;
                                solver.solutionCount = 0;
                                solver.grid = grid;
                                solver.solution = null;
                                // Candidates must reflect the cleared cells before the search
                                // runs.
                                grid.updateCandidates();
                                solver.search(new SolutionCounter(solver, grid), null);
                                solutionCount = solver.solutionCount;
                            } catch (InterruptedException ignored) {
                            }
                            if (solutionCount == 1) {
                                removed = true;
                            } else {
                                // put the removed values back
                                for (Coordinate point : cells) {
                                    int value = solution.getValue(point.x, point.y);
                                    Cell cell = grid.cells[point.y][point.x];
                                    cell.value = value;
                                    cell.given = true;
                                }
                                failures++;
                                // failures counts restorations across all passes, and the removal
                                // stops outright only if it reaches Integer.MAX_VALUE.
                                if (failures == Integer.MAX_VALUE) {
                                    break removal;
                                }
                            }
                        }
                        position = (position + 1) % 81;
                        remaining--;
                    } while (!state.stopped && !removed && remaining > 0);
                }
            }
            accepted:
            {
                // When stopped, the block falls through to grid = null, so nothing is saved.
                if (!state.stopped) {
                    int givens = 0;
                    for (int y = 0; y < 9; y++) {
                        for (int x = 0; x < 9; x++) {
                            if (grid.getValue(x, y) > 0) {
                                givens++;
                            }
                        }
                    }
                    // Grids with more than 56 filled cells are rejected without rating.
                    if (givens <= 56) {
                        // Rating works on a copy, because applying steps fills its cells while the
                        // grid must stay as the puzzle.
                        Board copy = new Board(grid);
                        grid.copyTo(copy);
                        copy.updateCandidates();
                        Analyzer analyzer = new Analyzer(new AnalyzerConfig(), copy, false, null);
                        // The technique list is built only when the analyzer has none. The
                        // HintProducer is added only when the config enables advanced techniques.
                        if (analyzer.techniques == null) {
                            ArrayList techniques = new ArrayList<>();
                            techniques.add(new SingleCandidateCheck());
                            techniques.add(new MistakeFinder(null, true));
                            AnalyzerConfig config = analyzer.config;
                            techniques.add(new Constraint(config.chainDepth, config.chainLimit));
                            if (config.advancedEnabled) {
                                techniques.add(new HintProducer(0));
                            }
                            analyzer.initTechniques(techniques);
                            analyzer.techniques = techniques;
                        }
                        double maxRating = difficulty.maxRatio;
                        // The state returned by begin is handed back to end in the finally block,
                        // so it is restored even when the rating is interrupted.
                        int analyzerState = Analyzer.begin();
                        double rating = Double.NEGATIVE_INFINITY;
                        try {
                            // solve the copy step by step, keeping the hardest rating met
                            scan:
                            while (true) {
                                // The loops only locate the first empty cell. Once one is found,
                                // all techniques run over the board, the first collected step is
                                // applied, and the scan restarts from the top. When no empty cell
                                // remains, the rating is the highest step rating seen; for
                                // example, steps rated 1.2, 2.0 and 1.5 give 2.0.
                                for (int y = 0; y < 9; y++) {
                                    for (int x = 0; x < 9; x++) {
                                        if (copy.getValue(x, y) != 0) {
                                            continue;
                                        }
                                        Collector collector = new Collector(0);
                                        try {
                                            for (Technique technique : (ArrayList<Technique>) analyzer.techniques) {
                                                technique.execute(copy, collector);
                                            }
                                        } catch (ContradictionException ignored) {
                                        }
                                        AbstractStep step = collector.first();
                                        if (step == null || step instanceof StepMarker) {
                                            // no technique can go on from here
                                            rating = Double.MAX_VALUE;
                                            break scan;
                                        }
                                        rating = Math.max(rating, ((ImageSource) step).getRating());
                                        // Stops early once the difficulty's maximum is exceeded,
                                        // since the grid can no longer qualify.
                                        if (rating > maxRating) {
                                            break scan;
                                        }
                                        step.apply();
                                        continue scan;
                                    }
                                }
                                break;
                            }
                        } catch (InterruptedException e) {
                            // An interrupted rating falls below any finite minimum and is
                            // rejected.
                            rating = Double.NEGATIVE_INFINITY;
                        } finally {
                            Analyzer.end(analyzerState);
                        }
                        // A board with no empty cells keeps negative infinity and fails this check
                        // when minRatio is finite. With a range of 1.5 to 2.5, for example, a
                        // rating of 2.0 is accepted and 3.1 is not.
                        if (rating >= difficulty.minRatio && rating <= maxRating) {
                            break accepted;
                        }
                    }
                    // A rejected grid starts another attempt with the next symmetry unless
                    // generation was stopped.
                    if (!state.stopped) {
                        continue;
                    }
                }
                grid = null;
            }
            // Only values 1 to 9 are copied, each set as a given cell of the new Sudoku, before
            // the Sudoku is inserted under puzzleId. A cancelled task saves nothing.
            if (!cancelled && grid != null) {
                for (int y = 0; y < 9; y++) {
                    for (int x = 0; x < 9; x++) {
                        int value = grid.getValue(x, y);
                        if (value >= 1 && value <= 9) {
                            sudoku.grid.getCell(x, y).setValue(value, true);
                        }
                    }
                }
                ((SudokuDatabase) this.repository).insertSudoku(this.puzzleId, sudoku);
            }
            return null;
        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // onCancelled has already dismissed the dialog when cancelled is set. Any exception from
        // dismiss is swallowed here.
        if (!cancelled) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        // The host fragment's list is refreshed and a sync is requested even after cancellation.
        FolderEventHandler folderEventHandler = this.host;
        if (folderEventHandler != null) {
            String stateFilterKey = SudokuManageFragment.STATE_FILTER_KEY;
            SudokuManageFragment fragment = folderEventHandler.fragment;
            fragment.refreshList(true, false);
            ((CloudSyncManagerImpl) fragment.cloudSyncManager).requestSync();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        onCancelled();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        onCancelled();
    }

    @Override
    public void onCancelled() {
        // The cancelled flag makes repeated calls from the button and the cancel callback act only
        // once. Calling this method directly does not cancel the AsyncTask itself; the stop flag
        // is what ends the background loops.
        boolean cancelled = this.cancelled;
        if (!cancelled) {
            GeneratorState generatorState = this.generatorState;
            if (generatorState != null) {
                generatorState.stopped = true;
            }
            if (!cancelled) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
            this.cancelled = true;
        }
    }
}
