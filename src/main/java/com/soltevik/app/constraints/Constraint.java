package com.soltevik.app.constraints;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.ProgressTechnique;
import com.app.sudoku.step.SearchNode;
import com.app.sudoku.step.SolveType;
import com.soltevik.app.rules.Criterion;
import com.soltevik.app.rules.PairCriterion;
import com.soltevik.app.rules.Source;
import com.soltevik.app.rules.TernaryCriterion;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Block;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Column;
import com.soltevik.model.Row;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chain search on candidates. A value of a cell is linked weakly to the same value in its peers and,
 * with links inside cells, to the other values of its cell; strongly to the only other place of
 * the value in a unit and, with links inside cells, to the other value of a two-value cell.
 * Pair chains are loops alternating weak and strong links ({@link PairCriterion}); ternary chains
 * follow what a value being on, or off, implies ({@link TernaryCriterion}): a contradiction removes
 * the value (inverted), the same conclusion both ways is a forcing chain, and a contradiction on
 * links of one value only is symmetric. chainDepth bounds the chain length and chainLimit the
 * number of chains reported per run.
 */
public final class Constraint extends Source implements ProgressTechnique {
    public final int chainDepth;
    public final int chainLimit;
    /** Whether chains may use the links inside a cell and the links of a value in a unit. */
    public final boolean cellLinks;
    public final boolean unitLinks;

    /** A search for every kind of chain. */
    public Constraint(int chainDepth, int chainLimit) {
        this(chainDepth, chainLimit, true, true, true, true, true, true);
    }

    public Constraint(int chainDepth, int chainLimit, boolean pair, boolean ternary, boolean symmetric,
                      boolean inverted, boolean cellLinks, boolean unitLinks) {
        this.chainDepth = chainDepth > 0 ? chainDepth : 20;
        this.chainLimit = chainLimit > 0 ? chainLimit : 10;
        this.cellLinks = cellLinks;
        this.unitLinks = unitLinks;
        options.pairChainsEnabled = pair;
        options.ternaryChainsEnabled = ternary;
        options.symmetricChainsEnabled = symmetric;
        options.invertedChainsEnabled = inverted;
    }

    @Override
    public double getBaseDifficulty() {
        boolean symmetricOnly = !options.ternaryChainsEnabled && !options.invertedChainsEnabled;
        return (symmetricOnly ? 7.5 : 8.0) + 0.5 * level;
    }

    @Override
    public String getDescription() {
        Labels label = options.pairChainsEnabled ? (cellLinks && unitLinks ? Labels.PAIR_COMBINED
                : cellLinks ? Labels.PAIR_PRIMARY : Labels.PAIR)
                : options.invertedChainsEnabled ? Labels.TERNARY_INVERTED
                : options.symmetricChainsEnabled ? Labels.TERNARY_SYMMETRIC : Labels.TERNARY;
        return label.getTitle();
    }

    private int reported;
    private Cell[][] peers;
    private Unit[][] units;

    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        reported = 0;
        peers = new Cell[81][];
        units = new Unit[81][];
        for (int i = 0; i < 81; i++) {
            Cell cell = board.cellAt(i % 9, i / 9);
            peers[i] = cell.peers().toArray(new Cell[0]);
            units[i] = board.getUnitsContaining(cell).toArray(new Unit[0]);
        }
        if (options.pairChainsEnabled) {
            findLoops(board, collector, cellLinks, unitLinks);
        }
        if (options.symmetricChainsEnabled && unitLinks) {
            findForcing(board, collector, true);
        }
        if (options.ternaryChainsEnabled || options.invertedChainsEnabled) {
            findForcing(board, collector, false);
        }
    }

    private void report(StepCollector collector, Criterion hint) throws ContradictionException {
        if (reported < chainLimit && hint.isEnabled() && hint.hasEntries()) {
            reported++;
            collector.add(hint);
        }
    }

    // ------------------------------------------------------------------ links

    private static SolveType cause(Unit unit) {
        return unit instanceof Block ? SolveType.HiddenBlock : unit instanceof Row ? SolveType.HiddenRow
                : unit instanceof Column ? SolveType.HiddenColumn : SolveType.HiddenExtraRegion;
    }

    /** What the node implies directly: on turns peers and, with cell links, the other values off;
     * off turns on the other value of a two-value cell and, with unit links, the other place of a
     * value in a unit. */
    private List<SearchNode> implications(SearchNode node, boolean cellLinks, boolean unitLinks) {
        ArrayList<SearchNode> result = new ArrayList<>();
        Cell cell = node.board;
        int value = node.cellIndex;
        int index = cell.y * 9 + cell.x;
        if (node.positive) {
            if (cellLinks) {
                BitSet c = cell.candidates;
                for (int v = c.nextSetBit(1); v >= 0; v = c.nextSetBit(v + 1)) {
                    if (v != value) result.add(new SearchNode(cell, v, false, node, null, null));
                }
            }
            for (Cell peer : peers[index]) {
                if (peer.candidates.get(value)) result.add(new SearchNode(peer, value, false, node, null, null));
            }
        } else {
            if (cellLinks && cell.candidates.cardinality() == 2) {
                BitSet c = (BitSet) cell.candidates.clone();
                c.clear(value);
                if (!c.isEmpty()) {
                    result.add(new SearchNode(cell, c.nextSetBit(0), true, node, SolveType.NakedSingle, null));
                }
            }
            if (unitLinks) {
                for (Unit unit : units[index]) {
                    if (unit.countCandidate(value) == 2) {
                        for (int i = 0; i < 9; i++) {
                            Cell other = unit.getCell(i);
                            if (!other.equals(cell) && other.candidates.get(value)) {
                                result.add(new SearchNode(other, value, true, node, cause(unit), unit.describe()));
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private static String key(SearchNode node) {
        return node.board.x + "," + node.board.y + "," + node.cellIndex;
    }

    // ------------------------------------------------------------------ loops

    /**
     * Loops n0 on -> n1 off -> n2 on -> ... -> n0 on, alternating weak and strong links, found
     * breadth first from each value. cellLinks and unitLinks choose the links allowed; each kind
     * allowed must be used.
     */
    private void findLoops(Board board, StepCollector collector, boolean cellLinks, boolean unitLinks)
            throws ContradictionException, InterruptedException {
        ArrayList<String> seen = new ArrayList<>();
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                if (Thread.interrupted()) throw new InterruptedException();
                Cell cell = board.cellAt(x, y);
                BitSet c = cell.candidates;
                for (int v = c.nextSetBit(1); v >= 0; v = c.nextSetBit(v + 1)) {
                    if (reported >= chainLimit) return;
                    // each value is turned on once; off values may be reached from several on values
                    SearchNode start = new SearchNode(cell, v, true);
                    HashSet<String> foundOn = new HashSet<>();
                    ArrayList<SearchNode> queue = new ArrayList<>();
                    foundOn.add(key(start));
                    queue.add(start);
                    for (int i = 0; i < queue.size(); i++) {
                        SearchNode current = queue.get(i);
                        int length = Criterion.chainLength(current);
                        for (SearchNode next : implications(current, cellLinks, unitLinks)) {
                            String k = key(next);
                            if (next.positive && k.equals(key(start))) {
                                if (length >= 4) closeLoop(board, collector, next, cellLinks, unitLinks, seen);
                            } else if (length < chainDepth && (next.positive ? foundOn.add(k) : !onChain(current, k))) {
                                queue.add(next);
                            }
                        }
                    }
                }
            }
        }
    }

    private static boolean onChain(SearchNode node, String key) {
        for (; node != null; node = node.children.isEmpty() ? null : (SearchNode) node.children.get(0)) {
            if (key(node).equals(key)) return true;
        }
        return false;
    }

    private void closeLoop(Board board, StepCollector collector, SearchNode end, boolean cellLinks,
                           boolean unitLinks, ArrayList<String> seen) throws ContradictionException {
        List<SearchNode> path = Criterion.nodes(end);
        path.remove(path.size() - 1);
        int n = path.size();
        ArrayList<String> keys = new ArrayList<>();
        boolean usesCell = false;
        boolean usesUnit = false;
        for (int i = 0; i < n; i++) {
            SearchNode a = path.get(i);
            SearchNode b = i + 1 < n ? path.get(i + 1) : end;
            if (a.board.equals(b.board)) usesCell = true;
            else if (!a.positive) usesUnit = true;
            if (keys.contains(key(a))) return;
            keys.add(key(a));
        }
        if (usesCell != cellLinks || usesUnit != unitLinks) return;
        ArrayList<String> sorted = new ArrayList<>(keys);
        Collections.sort(sorted);
        if (seen.contains(sorted.toString())) return;
        seen.add(sorted.toString());
        // the loop is either in the first state (the nodes on) or in the second (the nodes off on):
        // a value seeing an on value of both states is off either way
        HashMap<Cell, BitSet> removals = new HashMap<>();
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                Cell cell = board.cellAt(x, y);
                BitSet c = cell.candidates;
                for (int v = c.nextSetBit(1); v >= 0; v = c.nextSetBit(v + 1)) {
                    if (keys.contains(x + "," + y + "," + v)) continue;
                    boolean seenA = false;
                    boolean seenB = false;
                    for (SearchNode node : path) {
                        boolean conflict = node.board.equals(cell) ? node.cellIndex != v
                                : node.cellIndex == v && node.board.sees(cell);
                        if (conflict) {
                            if (node.positive) seenA = true;
                            else seenB = true;
                        }
                    }
                    if (seenA && seenB) {
                        BitSet bits = removals.get(cell);
                        if (bits == null) removals.put(cell, bits = new BitSet(10));
                        bits.set(v);
                    }
                }
            }
        }
        if (removals.isEmpty()) return;
        // the second chain walks the loop backwards from the start off
        SearchNode start = path.get(0);
        SearchNode second = new SearchNode(start.board, start.cellIndex, false);
        for (int i = n - 1; i >= 1; i--) {
            SearchNode node = path.get(i);
            second = new SearchNode(node.board, node.cellIndex, !node.positive, second, null, null);
        }
        second = new SearchNode(start.board, start.cellIndex, false, second, null, null);
        report(collector, new PairCriterion(this, removals, cellLinks, unitLinks, end, second));
    }

    // ------------------------------------------------------------------ forcing chains

    /** Everything node implies, breadth first, by key; the first node found for a key is kept. */
    private Map<String, SearchNode> propagate(SearchNode node, boolean cellLinks, boolean unitLinks) {
        LinkedHashMap<String, SearchNode> found = new LinkedHashMap<>();
        ArrayList<SearchNode> queue = new ArrayList<>();
        found.put(key(node) + node.positive, node);
        queue.add(node);
        for (int i = 0; i < queue.size(); i++) {
            SearchNode current = queue.get(i);
            if (Criterion.chainLength(current) >= chainDepth) continue;
            for (SearchNode next : implications(current, cellLinks, unitLinks)) {
                String k = key(next) + next.positive;
                if (!found.containsKey(k)) {
                    found.put(k, next);
                    queue.add(next);
                }
            }
        }
        return found;
    }

    /** A contradiction from the start: some value both on and off. */
    private static SearchNode[] contradiction(Map<String, SearchNode> found) {
        for (SearchNode node : found.values()) {
            if (node.positive) {
                SearchNode off = found.get(key(node) + false);
                if (off != null) return new SearchNode[] { node, off };
            }
        }
        return null;
    }

    /** Removals that make node hold: its value off, or, for an on node, the other values of its cell. */
    private static HashMap removalsFor(SearchNode node) {
        HashMap<Cell, BitSet> removals = new HashMap<>();
        if (node.positive) {
            BitSet other = (BitSet) node.board.candidates.clone();
            other.clear(node.cellIndex);
            if (!other.isEmpty()) removals.put(node.board, other);
        } else if (node.board.candidates.get(node.cellIndex)) {
            removals.put(node.board, SudokuUtils.singletonBitSet(node.cellIndex));
        }
        return removals;
    }

    private void findForcing(Board board, StepCollector collector, boolean symmetric)
            throws ContradictionException, InterruptedException {
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                if (Thread.interrupted()) throw new InterruptedException();
                Cell cell = board.cellAt(x, y);
                BitSet c = cell.candidates;
                if (cell.value != 0 || c.cardinality() < 2) continue;
                for (int v = c.nextSetBit(1); v >= 0; v = c.nextSetBit(v + 1)) {
                    if (reported >= chainLimit) return;
                    SearchNode on = new SearchNode(cell, v, true);
                    Map<String, SearchNode> fromOn = symmetric ? propagate(on, false, true) : propagate(on, cellLinks, unitLinks);
                    SearchNode[] bad = contradiction(fromOn);
                    if (bad != null && (symmetric || options.invertedChainsEnabled)) {
                        report(collector, new TernaryCriterion(this, removalsFor(new SearchNode(cell, v, false)),
                                on, bad[0], bad[1], !symmetric, symmetric));
                        continue;
                    }
                    if (symmetric || !options.ternaryChainsEnabled) continue;
                    SearchNode off = new SearchNode(cell, v, false);
                    Map<String, SearchNode> fromOff = propagate(off, cellLinks, unitLinks);
                    if (contradiction(fromOff) != null) continue;
                    for (Map.Entry<String, SearchNode> e : fromOn.entrySet()) {
                        SearchNode a = e.getValue();
                        SearchNode b = fromOff.get(e.getKey());
                        if (a == on || b == null || Criterion.chainLength(a) < 2 || Criterion.chainLength(b) < 2) continue;
                        HashMap removals = removalsFor(a);
                        if (!removals.isEmpty()) {
                            report(collector, new TernaryCriterion(this, removals, on, a, b, false, false));
                            break;
                        }
                    }
                }
            }
        }
    }
}
