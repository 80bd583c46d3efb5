package com.app.sudoku.worker;

import com.a.a.hint.HintSearch;
import com.app.sudoku.analysis.Analyzer;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.Technique;
import com.soltevik.app.solver.Collector;
import com.soltevik.model.Board;

/**
 * The body of a hint search thread. It runs each technique of the analyzer on the grid, numbers
 * the new hints it finds and reports them through the search's callback, until maxHints are found
 * or it is interrupted. In analysis mode it rates the puzzle instead and reports the rating.
 */
public final class SearchTask implements Runnable {
    public final com.app.sudoku.analysis.HintSearch search;

    public SearchTask(com.app.sudoku.analysis.HintSearch search) {
        this.search = search;
    }

    @Override
    public void run() {
        final com.app.sudoku.analysis.HintSearch search = this.search;
        final Analyzer analyzer = search.analyzer;
        final Board grid = analyzer.grid;
        int found = 0;
        try {
            if (search.doAnalysis) {
                Collector collector = new Collector(0);
                int state = Analyzer.begin();
                try {
                    new HintSearch(analyzer.techniques, false, true).execute(grid, collector);
                } catch (ContradictionException ignore) {
                } finally {
                    Analyzer.end(state);
                }
                if (collector.getStep() != null && add(collector.getStep())) {
                    found++;
                }
            } else {
                final int[] count = { 0 };
                StepCollector collector = new StepCollector() {
                    @Override
                    public void add(AbstractStep step) throws ContradictionException {
                        if (SearchTask.this.add(step) && ++count[0] >= search.maxHints) {
                            throw new ContradictionException();
                        }
                    }
                };
                try {
                    for (Object technique : analyzer.techniques) {
                        String description = ((Technique) technique).getDescription();
                        if (description != null) search.callback.progress(description);
                        ((Technique) technique).execute(grid, collector);
                    }
                } catch (ContradictionException ignore) {
                }
                found = count[0];
            }
        } catch (InterruptedException ignore) {
            found = -1;
        } finally {
            synchronized (search) {
                search.running = false;
            }
            search.callback.finished(found);
        }
    }

    /** Keeps the hint when it adds something new, numbered in the order found. */
    public boolean add(AbstractStep step) {
        synchronized (search.hints) {
            if (!search.cache.collectTargets(step)) return false;
            step.sequenceId = search.sortByDifficulty && step instanceof ImageSource
                    ? Math.round(((ImageSource) step).getRating() * 100) * 10000 + search.nextSequenceId++
                    : search.nextSequenceId++;
            search.hints.add(step);
        }
        search.callback.hintFound(step);
        return true;
    }
}
