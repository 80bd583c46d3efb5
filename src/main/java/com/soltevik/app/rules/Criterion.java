package com.soltevik.app.rules;

import android.net.Uri;

import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.SearchNode;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.CellPair;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A chain hint: chains of {@link SearchNode}s from the {@link Source} search, read from each node
 * through children.get(0) back to its start. primaryLinks tells that the chains use links inside a
 * cell, secondaryLinks that they use links of a value in a unit. Applying it removes removals.
 * The step getters hand on to the chain getters; page 0 shows the first target, page 1 the second.
 */
public abstract class Criterion extends MappedStep implements ImageSource {
    private static final long serialVersionUID = 5187120591845125364L;

    public final Source source;
    public final HashMap removals;
    public final boolean primaryLinks;
    public final boolean secondaryLinks;

    public Criterion(Source source, HashMap removals, boolean primaryLinks, boolean secondaryLinks) {
        super(removals);
        this.source = source;
        this.removals = removals;
        this.primaryLinks = primaryLinks;
        this.secondaryLinks = secondaryLinks;
    }

    public abstract int getViewCount();

    public abstract int getSortKey();

    /** The conclusion, or null when the chain only removes candidates. */
    public abstract SearchNode getResult();

    public abstract Collection getTargets();

    public abstract double getDifficulty();

    public abstract int getComplexity();

    public abstract String getExplanation(int stage);

    public abstract Map getOnCandidates(int stage, int outputType);

    public abstract Map getOffCandidates(int stage, int outputType);

    public abstract Collection getLinks(int stage, int outputType);

    public abstract Map getRemovals(int stage);

    public abstract Collection getSelectedCells(int stage);

    public abstract Uri getHelpUri();

    public boolean isEnabled() {
        return true;
    }

    public Map getSecondaryCandidates(int stage, int outputType) {
        return null;
    }

    /** The cells of all target chains. */
    public Cell[] getCells() {
        LinkedHashSet<Cell> cells = new LinkedHashSet<>();
        for (Object target : getTargets()) {
            for (SearchNode node : nodes((SearchNode) target)) cells.add(node.board);
        }
        return cells.toArray(new Cell[0]);
    }

    public Map getNestedOnCandidates(int stage, int outputType) {
        return null;
    }

    public Map getNestedOffCandidates(int stage, int outputType) {
        return null;
    }

    public Collection getNestedLinks(int stage, int outputType) {
        return null;
    }

    public String finishExplanation(String text) {
        return text;
    }

    /** The nodes of the chain ending at target, from its start to target. */
    public static List<SearchNode> nodes(SearchNode target) {
        ArrayList<SearchNode> nodes = new ArrayList<>();
        for (SearchNode node = target; node != null;
             node = node.children == null || node.children.isEmpty() ? null : (SearchNode) node.children.get(0)) {
            nodes.add(0, node);
        }
        return nodes;
    }

    public static int chainLength(SearchNode target) {
        return nodes(target).size();
    }

    /** The chain as "R1C1 contains 5 → R1C2 does not contain 5 → ...". */
    public static String describeChain(SearchNode target) {
        StringBuilder sb = new StringBuilder();
        for (SearchNode node : nodes(target)) {
            sb.append(sb.length() == 0 ? "" : " &rarr; ").append(node.describeContains());
        }
        return sb.toString();
    }

    /** The values of the chain nodes that are on (or off), by cell; the flags leave out the start, the end or nothing. */
    public static Map collectCandidates(SearchNode target, boolean on, boolean skipStart, boolean skipEnd) {
        HashMap<Cell, BitSet> map = new HashMap<>();
        List<SearchNode> nodes = nodes(target);
        for (int i = skipStart ? 1 : 0; i < nodes.size() - (skipEnd ? 1 : 0); i++) {
            SearchNode node = nodes.get(i);
            if (node.positive == on) {
                BitSet bits = map.get(node.board);
                if (bits == null) map.put(node.board, bits = new BitSet(10));
                bits.set(node.cellIndex);
            }
        }
        return map;
    }

    /** The links between consecutive chain nodes. */
    public static Collection collectLinks(SearchNode target) {
        ArrayList<CellPair> links = new ArrayList<>();
        List<SearchNode> nodes = nodes(target);
        for (int i = 1; i < nodes.size(); i++) {
            SearchNode a = nodes.get(i - 1);
            SearchNode b = nodes.get(i);
            links.add(new CellPair(a.cellIndex, b.cellIndex, a.board, b.board));
        }
        return links;
    }

    /** 0.1 for each step of length beyond 4, 6, 8, 12, 16, ... */
    public double getLengthDifficulty() {
        double added = 0.0;
        int ceil = 4;
        int length = getComplexity() - 2;
        boolean odd = false;
        while (length > ceil) {
            added += 0.1;
            ceil = odd ? ceil * 4 / 3 : ceil * 3 / 2;
            odd = !odd;
        }
        return added;
    }

    @Override
    public String getLabel(int stage) {
        return getExplanation(stage);
    }

    @Override
    public Uri getUri() {
        return getHelpUri();
    }

    @Override
    public double getRating() {
        return getDifficulty();
    }

    @Override
    public Collection getCells(int stage) {
        return getSelectedCells(stage);
    }

    @Override
    public Unit[] getRegions(int stage) {
        return null;
    }

    @Override
    public Map getLinkMap(int stage, int page) {
        return getOnCandidates(stage, page);
    }

    @Override
    public Map getExtraMap(int stage, int page) {
        return getOffCandidates(stage, page);
    }

    @Override
    public Map getSpecialMap(int stage, int page) {
        return getRemovals(stage);
    }

    @Override
    public Collection getExtraCells(int stage, int page) {
        return getLinks(stage, page);
    }
}
