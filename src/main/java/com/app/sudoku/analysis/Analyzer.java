package com.app.sudoku.analysis;

import android.app.Application;

import com.a.a.C6.HintProducer;
import com.puzzle.app.analyzer.AnalyzerConfig;
import com.soltevik.app.providers.TechniqueListProvider;
import com.soltevik.model.Board;

import java.util.ArrayList;
import java.util.List;

/**
 * The techniques a hint search or a rating runs on grid: the registry entries the config switches
 * on (all of them when allTechniques is set), in registry order.
 */
public final class Analyzer {
    public static Application application;

    public final AnalyzerConfig config;
    public final Board grid;
    public final boolean allTechniques;
    public final Board solution;
    public List techniques;

    public Analyzer(AnalyzerConfig config, Board grid, boolean allTechniques, Board solution) {
        this.config = config != null ? config : new AnalyzerConfig();
        this.grid = grid;
        this.allTechniques = allTechniques;
        this.solution = solution;
        ArrayList registry = new TechniqueListProvider(0, solution, this.config).invoke();
        ArrayList enabled = new ArrayList();
        for (int i = 0; i < registry.size(); i++) {
            if (allTechniques || this.config.isEnabled(i)) enabled.add(registry.get(i));
        }
        initTechniques(enabled);
        techniques = enabled;
    }

    /** Gives the solution to the techniques that hint from it. */
    public void initTechniques(List list) {
        for (Object technique : list) {
            if (technique instanceof HintProducer && ((HintProducer) technique).strategy != 0) {
                ((HintProducer) technique).state = solution;
            }
        }
    }

    /** Starts a rating run on the current thread, which runs at low priority until end. */
    public static int begin() {
        Thread thread = Thread.currentThread();
        int priority = thread.getPriority();
        thread.setPriority(Thread.MIN_PRIORITY);
        return priority;
    }

    public static void end(int priority) {
        Thread.currentThread().setPriority(priority);
    }
}
