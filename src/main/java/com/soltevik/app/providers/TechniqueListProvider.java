/*
 * Builds a new list of technique objects each time invoke is called, picked by kind. Kind 0 runs
 * addRegistry, which reads chain depth, chain limit and level from config and hands the solution
 * board to the techniques that take it. Kind 1 gets two singles techniques. Any other kind gets
 * brute force alone.
 */
package com.soltevik.app.providers;

import com.a.a.fish.FishStrategy;
import com.a.a.hint.BruteForce;
import com.a.a.hint.CandidateCollector;
import com.a.a.hint.LockedCandidates;
import com.a.a.hint.MistakeFinder;
import com.a.a.hint.SingleCandidateCheck;
import com.a.a.hints.BivalueChainFinder;
import com.app.sudoku.technique.Constraints;
import com.app.sudoku.technique.Subsets;
import com.puzzle.app.analyzer.AnalyzerConfig;
import com.soltevik.almostlocked.AlmostLockedSetFinder;
import com.soltevik.app.constraints.Constraint;
import com.soltevik.model.Board;
import com.soltevik.wings.WingFinder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Builds a list of techniques when first asked for it. Kind 0 is the registry of every hint
 * technique, easiest first (the order the analyzer's toggles follow); kind 1 the singles; kind 3
 * the solver's list, the brute force solver alone.
 */
public final class TechniqueListProvider implements Function0 {
    public final int kind;
    public final Board solution;
    public final AnalyzerConfig config;

    /**
     * Uses no solution board and a fresh default AnalyzerConfig.
     */
    public TechniqueListProvider(int kind) {
        this(kind, null, new AnalyzerConfig());
    }

    /** solution is given to the techniques that compare with it (may be null). */
    public TechniqueListProvider(int kind, Board solution, AnalyzerConfig config) {
        this.kind = kind;
        this.solution = solution;
        this.config = config;
    }

    @Override
    public ArrayList invoke() {
        ArrayList techniques = new ArrayList();
        switch (kind) {
            case 0:
                addRegistry(techniques);
                break;
            case 1:
                techniques.add(new SingleCandidateCheck());
                techniques.add(new com.a.a.C6.HintProducer(0));
                break;
            // Every kind other than 0 and 1 lands here, for example 2 as well as 3.
            default:
                techniques.add(new BruteForce());
                break;
        }
        return techniques;
    }

    private void addRegistry(ArrayList techniques) {
        int depth = config.chainDepth;
        int limit = config.chainLimit;
        techniques.add(new MistakeFinder(solution, true));
        techniques.add(new CandidateCollector(solution, 0));
        techniques.add(new CandidateCollector(solution, 1));
        techniques.add(new Constraints());
        techniques.add(new SingleCandidateCheck());
        techniques.add(new com.a.a.C6.HintProducer(0));
        techniques.add(new LockedCandidates());
        // Each subset technique gets its size as both bounds, giving pairs, triples and quads.
        for (int size = 2; size <= 4; size++) {
            techniques.add(new Subsets(true, size, size));
        }
        for (int size = 2; size <= 4; size++) {
            // Each size is added twice, first with the flag false and then true, making six fish
            // entries in that order.
            techniques.add(new FishStrategy(size, false));
            techniques.add(new FishStrategy(size, true));
        }
        for (int size = 2; size <= 9; size++) {
            techniques.add(new WingFinder(size));
        }
        // The list order is the registry order, so these six types appear in exactly this
        // sequence.
        for (int type : new int[] { 4, 0, 1, 2, 3, 5 }) {
            techniques.add(new com.search.planner.HintProducer(type));
        }
        techniques.add(new BivalueChainFinder(0, 2));
        techniques.add(new AlmostLockedSetFinder(true, false));
        techniques.add(new AlmostLockedSetFinder(false, true));
        // chains: loops, contradictions, forcing chains; each on one value, in cells, and both
        boolean[][] links = { { false, true }, { true, false }, { true, true } };
        // Nine Constraint searches in all: kind 0 loops, kind 1 contradictions, kind 2 forcing
        // chains, each for the three link settings {cellLinks, unitLinks}. For example, kind 1
        // with {false, true} enables only symmetric chains, which execute runs only because unit
        // links are on; with {true, false} it enables only inverted chains. A depth or limit of
        // zero or less falls back to 20 and 10 in the Constraint constructor.
        for (int kind = 0; kind < 3; kind++) {
            for (boolean[] link : links) {
                Constraint chains = new Constraint(depth, limit, kind == 0, kind == 2,
                        kind == 1 && !link[0], kind == 1 && link[0], link[0], link[1]);
                // Set after construction; getBaseDifficulty adds 0.5 for each level.
                chains.level = config.level;
                techniques.add(chains);
            }
        }
        // This producer receives the solution through its state field rather than its constructor,
        // and is added last.
        com.a.a.C6.HintProducer values = new com.a.a.C6.HintProducer(1);
        values.state = solution;
        techniques.add(values);
    }
}
