/*
 * Describes a chain deduction between two search nodes, first and second, and supplies its name,
 * text, help link, difficulty, sort key and the cells, candidates, links and removals to highlight
 * at each display stage. The primary and secondary link flags choose the label set, the base
 * difficulty and the sort key. The chain cells come from walking second's first-child path, and
 * removals and links appear only at stage 3.
 */
package com.soltevik.app.rules;

import android.net.Uri;

import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.app.sudoku.step.SearchNode;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class PairCriterion extends Criterion {
    private static final long serialVersionUID = -4874438715618165345L;

    public final SearchNode first;
    public final SearchNode second;

    /**
     * -1 marks the chain length as not yet computed; getComplexity fills it once from first's
     * chain.
     */
    public int cachedSize = -1;

    public PairCriterion(Source source, HashMap removals, boolean primaryLinks, boolean secondaryLinks,
                         SearchNode first, SearchNode second) {
        super(source, removals, primaryLinks, secondaryLinks);
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getViewCount() {
        return 2;
    }

    @Override
    public final int getSortKey() {
        // Both link kinds give 4, primary links alone give 3, and anything else gives 2.
        return (primaryLinks && secondaryLinks) ? 4 : (primaryLinks ? 3 : 2);
    }


    @Override
    public final SearchNode getResult() {
        return null;
    }

    @Override
    public final Collection getTargets() {
        ArrayList<SearchNode> result = new ArrayList<SearchNode>(2);
        result.add(first);
        result.add(second);
        return result;
    }

    @Override
    public final double getDifficulty() {
        // Both link kinds start at 7.0 and others at 6.5; for example, primary links only with a
        // length term of 0.5 give 7.0.
        double baseValue = (primaryLinks && secondaryLinks) ? 7.0 : 6.5;
        return baseValue + getLengthDifficulty();
    }


    @Override
    public final int getComplexity() {
        if (cachedSize < 0) {
            cachedSize = chainLength(first);
        }
        return cachedSize;
    }

    @Override
    public final boolean isEnabled() {
        return source.options.pairChainsEnabled && super.isEnabled();
    }

    @Override
    public final String getExplanation(int stage) {

        Labels ls = (secondaryLinks && primaryLinks) ? Labels.PAIR_COMBINED
                : (primaryLinks ? Labels.PAIR_PRIMARY : Labels.PAIR);
        String pattern = SudokuUtils.loadText(ls.getTextId(stage));

        Cell[] chainLocs = getCells();

        String combined = SudokuUtils.joinCells(chainLocs, " " + Labels.getString(LabelIds.and) + " ");

        // The extra hint is added only without primary links and with exactly four chain cells;
        // otherwise it is an empty string.
        String hint = (primaryLinks || chainLocs.length != 4) ? ""
                : "(" + Labels.getString(LabelIds.hint_generalized_xwing) + ")";

        return SudokuUtils.format(pattern, combined, Integer.toString(first.cellIndex), hint,
                describeChain(first), describeChain(second));
    }


    @Override
    public final Map getOnCandidates(int stage, int outputType) {

        // Stage 1 has no on-candidates; other stages walk first's chain, passing true only for
        // output type 0.
        return (stage != 1) ? collectCandidates(first, outputType == 0, false, false) : null;
    }


    @Override
    public final Map getOffCandidates(int stage, int outputType) {
        // Off-candidates also walk first's chain, here passing true for output types above 0.
        return (stage != 1) ? collectCandidates(first, outputType > 0, false, false) : null;
    }

    @Override
    public final Collection getLinks(int stage, int outputType) {

        // Output type 0 draws links from first's chain and any other type from second's, but only
        // stage 3 returns any.
        SearchNode final_node = (outputType == 0) ? first : second;

        return stage == 3 ? collectLinks(final_node) : null;
    }

    @Override
    public final Map getRemovals(int stage) {
        return stage == 3 ? removals : null;
    }

    @Override
    public final Collection getSelectedCells(int stage) {
        return getChain();
    }

    public final LinkedHashSet getChain() {
        SearchNode current = second;
        // The LinkedHashSet keeps walk order and drops a cell reached twice; second's own cell is
        // not added, and a second without children gives an empty set.
        LinkedHashSet chainLocs = new LinkedHashSet();

        // follow the first child down to the end of the chain
        while (!current.children.isEmpty()) {
            current = (SearchNode) current.children.get(0);
            chainLocs.add(current.board);
        }
        return chainLocs;
    }

    @Override
    public final Cell[] getCells() {
        Collection chainLocs = getChain();
        Cell[] result = new Cell[chainLocs.size()];
        chainLocs.toArray(result);
        return result;
    }

    @Override
    public final String toString() {
        return getName() + ": " + Cell.describe(getCells());
    }

    @Override
    public final Uri getHelpUri() {
        // The help link depends only on the two link flags.
        return (secondaryLinks && primaryLinks) ? Labels.PAIR_COMBINED.helpUri :
                (primaryLinks ? Labels.PAIR_PRIMARY.helpUri :
                (getCells().length == 4) ? Labels.PAIR.helpUri : Labels.PAIR.helpUri);
    }

    @Override
    public final String getName() {
        return (secondaryLinks && primaryLinks) ? Labels.PAIR_COMBINED.getTitle() :
                (primaryLinks ? Labels.PAIR_PRIMARY.getTitle() :
                (getCells().length == 4) ? Labels.PAIR.getTitle() : Labels.PAIR.getTitle());
    }
}
