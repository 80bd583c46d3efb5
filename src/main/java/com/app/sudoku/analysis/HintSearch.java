package com.app.sudoku.analysis;

import com.app.core.view.DataHolder;
import com.app.sudoku.callback.HintSearchCallback;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.worker.SearchTask;

import java.util.TreeSet;

/**
 * One background hint search: searchTask runs the analyzer's techniques on its grid in thread and
 * collects up to maxHints new hints into hints (changed under its lock); cache tells which hints
 * add something new. With doAnalysis the puzzle is rated instead.
 */
public final class HintSearch {
    public SearchTask searchTask;
    public Analyzer analyzer;
    public boolean doAnalysis;
    public boolean sortByDifficulty;
    public boolean running;
    public HintSearchCallback callback;
    public int maxHints;
    public DataHolder cache;
    public TreeSet<AbstractStep> hints;
    public Thread thread;
    /** The number the next hint found gets. */
    public long nextSequenceId;

    public synchronized void start() {
        running = true;
        thread = new Thread(searchTask, "HintSearch");
        thread.setDaemon(true);
        thread.start();
    }
}
