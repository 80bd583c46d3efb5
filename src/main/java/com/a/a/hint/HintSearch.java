package com.a.a.hint;

import com.soltevik.app.compare.ImageSourceComparator;
import com.soltevik.model.Board;
import com.soltevik.app.solver.Collector;
import com.app.sudoku.solver.ContradictionException;
import com.soltevik.app.solver.SearchCollector;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.ProgressTechnique;
import com.app.sudoku.step.PuzzleTechnique;
import com.app.sudoku.step.Technique;
import com.soltevik.app.text.Labels;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Searches a grid using the specified list of {@link Technique}s, and reports
 * either a rating of the puzzle or the hints found.
 */
public final class HintSearch implements ProgressTechnique {
    public final transient List<Technique> steps;
    public final boolean isFast;
    public final boolean countsRatings;
    public ArrayList<ImageSource> foundHints;
    public TreeMap<ImageSource, Integer> ratingCounts;

    /**
     * Default constructor.
     * @param techniques List of Techniques to solve the grid.
     * @param useFastList If true, no search is made.
     * @param needRatingCount Indicates that the specified board should be solved while counting which techniques were used.
     */
    public HintSearch(List<Technique> techniques, boolean useFastList, boolean needRatingCount) {
        this.steps = techniques;
        this.isFast = useFastList;
        this.countsRatings = needRatingCount;
        // Only one of ratingCounts and foundHints is created and the other stays null, so every
        // use must branch on countsRatings.
        if (this.countsRatings) {
            // Sources the comparator treats as equal share one entry and one count.
            this.ratingCounts = new TreeMap<>(new ImageSourceComparator(10));
        } else {
            this.foundHints = new ArrayList<>();
        }
    }

    @Override
    public void execute(Board grid, StepCollector collector) throws ContradictionException, InterruptedException {
        // Fast mode skips the search entirely and reports the rating as too complex.
        if (this.isFast) {
            RatingHint flag = new RatingHint(grid, null, false, true);
            collector.add(flag);
            return;
        }
        //work on the grid and restore it afterwards
        final Board bak = new Board(grid);
        grid.copyTo(bak);
        try {
            this.search(grid);
            collector.add(
                    this.countsRatings
                            ? new RatingHint(grid, this.ratingCounts, false, false)
                            : new HintList(grid, this.foundHints)
            );
        } catch (SolveException e) {
            // Code 1 reports the puzzle unsolvable; any other code passes the hint found straight
            // to the collector.
            if (e.code == 1) {
                collector.add(new RatingHint(grid, null, true, false));
            } else {
                collector.add(e.result);
            }
        } finally {
            bak.copyTo(grid);
        }
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Applies the techniques to the grid until it is full or, when not
     * counting ratings, five hints are found.
     * Throws {@link SolveException} if no step is found or a hint is found.
     *
     * @param grid The grid to inspect.
     */
    public void search(Board grid) throws SolveException, InterruptedException {
        // When rating, this holds the current technique's tally; when listing, it holds the number
        // of hints found so far.
        int count = 0;
        //all techniques are tried on the first pass only
        boolean first = true;
        search:
        while (true) {
            for (int y = 0; y < 9; y++) {
                for (int x = 0; x < 9; x++) {
                    // Only the first empty cell is used. After a step is applied, continue search
                    // rescans from the top, and a full grid ends the loop.
                    if (grid.valueAt(x, y) == 0) {
                        final Collector c = new Collector(0);
                        final SearchCollector strat = new SearchCollector(3, c);
                        try {
                            for (Technique technique : this.steps) {
                                // PuzzleTechnique instances run on the first pass only.
                                if (first || !(technique instanceof PuzzleTechnique)) {
                                    technique.execute(grid, strat);
                                }
                                // The interrupt flag is checked and cleared after each technique
                                // so a long search can be cancelled.
                                if (Thread.interrupted()) throw new InterruptedException();
                            }
                        } catch (ContradictionException e) {/*swallow*/}
                        // No technique produced a step, so the puzzle is reported unsolvable.
                        if (!strat.hasResult()) {
                            throw new SolveException(1, null);
                        }
                        AbstractStep step = c.getStep();
                        // Placement hints are applied without being counted or listed.
                        if (!(step instanceof PlacementHint)) {
                            // When the collector flags a hint, the search ends and the step is
                            // carried out in the exception.
                            if (strat.foundHint) {
                                throw new SolveException(3, c.getStep());
                            }
                            ImageSource source = (ImageSource) step;
                            if (countsRatings) {
                                count = ratingCounts.containsKey(source) ? ratingCounts.get(source) + 1 : 1;
                                ratingCounts.put(source, count);
                            } else {
                                foundHints.add(source);
                                // Listing stops once five hints have been found.
                                if (++count == 5) {
                                    return;
                                }
                            }
                        }
                        //apply the technique and continue solving the grid.
                        step.apply();
                        first = false;
                        continue search;
                    }
                }
            }
            return;
        }
    }

    @Override
    public String toString() {
        return Labels.RATING.toString();
    }
}
