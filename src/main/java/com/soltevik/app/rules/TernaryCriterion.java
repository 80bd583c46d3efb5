/*
 * Describes a chain deduction from a starting node, first, through two chains ending at second and
 * third, and supplies its text, help link, difficulty, sort key and per-stage candidates, links
 * and cells to highlight. The inverted and symmetric flags choose the labels, enable option and
 * result node, while Source supplies the options, base difficulty and nesting level. Output types
 * 2 and up use the nested helpers, and removals appear only at stage 3.
 */
package com.soltevik.app.rules;

import android.net.Uri;

import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.app.sudoku.step.SearchNode;
import com.soltevik.app.support.Bits;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TernaryCriterion extends Criterion {

    private static final long serialVersionUID = 6282850228196647292L;

    public final SearchNode first;
    public final SearchNode second;
    public final SearchNode third;

    public final boolean inverted;
    public final boolean symmetric;

    /**
     * Holds -1 until getComplexity first runs, then the cached summed length of both chains.
     */
    public int cachedSize = -1;

    public TernaryCriterion(Source source, HashMap removals, SearchNode first, SearchNode second, SearchNode third,
                            boolean inverted, boolean symmetric) {
        super(source, removals, true, true);
        this.first = first;
        this.second = second;
        this.third = third;
        this.inverted = inverted;
        this.symmetric = symmetric;
    }

    @Override
    public final int getViewCount() {
        return 2;
    }

    @Override
    public final int getSortKey() {
        // Inverted chains sort with key 7 and all others, symmetric ones included, with key 1.
        return (inverted) ? 7 : 1;
    }

    @Override
    public final SearchNode getResult() {
        // With either flag set, the result is a new node on first's cell and candidate with the
        // opposite polarity, so a positive first gives a negative node; otherwise second is
        // returned as is.
        return (symmetric || inverted) ?
                new SearchNode(first.board, first.cellIndex, !first.positive)
                : second;
    }


    @Override
    public final Collection getTargets() {
        ArrayList<SearchNode> result = new ArrayList<SearchNode>(2);
        result.add(second);
        result.add(third);
        return result;
    }

    @Override
    public final double getDifficulty() {
        double baseValue = source.getBaseDifficulty();
        return baseValue + getLengthDifficulty();
    }

    @Override
    public final int getComplexity() {
        if (cachedSize < 0) {
            // The sum covers only the chains at second and third, not first. Because the sentinel
            // is -1, a total of 0 is cached too, since 0 is not below zero.
            cachedSize = chainLength(second) + chainLength(third);
        }

        return cachedSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String getExplanation(int stage) {
        // symmetric is tested before inverted, so a criterion with both flags uses the symmetric
        // texts.
        Labels ls = (symmetric) ? Labels.TERNARY_SYMMETRIC
                : ((inverted) ? Labels.TERNARY_INVERTED : Labels.TERNARY);
        String pattern = SudokuUtils.loadText(ls.getTextId(stage));
        Cell uniqueLoc1 = first.board;
        int uniqueCell1 = first.cellIndex;

        new ArrayList<>(1);
        Cell uniqueLoc2 = first.board;
        int uniqueCell2 = first.cellIndex;

        new ArrayList<>(1);
        Cell uniqueLoc3 = first.board;
        int uniqueCell3 = first.cellIndex;
        // All three unique locations read first's board and cell; only the third carries a flag,
        // which is the negation of first.positive.
        boolean uniqueFlip3 = !first.positive;

        new ArrayList<>(1);
        String chain1 = describeChain(second);
        String chain2 = describeChain(third);
        if (inverted) {
            String status = first.describeContains();
            String status2 = second.describeMustContain();
            String status3 = third.describeMustContain();

            // When first is negative, uniqueFlip3 is true and the clue says the cell must contain
            // the candidate; when first is positive, the clue says it cannot.
            int temp = uniqueFlip3 ? LabelIds.mustcontain : LabelIds.cantcontain;
            String clue1 = Labels.getString(temp, uniqueLoc3.toString(), uniqueCell3);

            return finishExplanation(SudokuUtils.format(pattern, status, status2, status3,
                    clue1, chain1, chain2, Cell.describe(first.board), first.cellIndex,
                    Cell.describe(second.board)));

        }

        // The non-inverted text passes first's cell as both the contains and the doesn't-contain
        // argument, followed by second's required state and both chain descriptions.
        return finishExplanation(SudokuUtils.format(pattern,
                        Labels.getString(LabelIds.contains, uniqueLoc1.toString(), uniqueCell1),
                        Labels.getString(LabelIds.doesntcontain, uniqueLoc2.toString(), uniqueCell2),
                        second.describeMustContain(),
                        chain1, chain2,
                        Cell.describe(first.board), first.cellIndex, Cell.describe(second.board))
        );
    }


    @Override
    public final Map getOnCandidates(int stage, int outputType) {
        Map map = new HashMap();

        // Output type 0 follows the chain ending at second; any other type follows third.
        SearchNode final_node = (outputType == 0) ? second : third;

        // earlier stages fall through to also mark the first node
        switch (Bits.ordinal(stage)) {
            case 2:
                // Output types 2 and up delegate to the nested helper instead of walking a single
                // chain.
                return (outputType >= 2) ? getNestedOnCandidates(stage, outputType)
                        : collectCandidates(final_node, true, false, false);
            case 1:
                // Because case 1 falls into case 0, a stage mapped to 1 can mark two cells. If
                // final_node and first share a board, first's bit set replaces the earlier entry
                // under that key.
                if (final_node.positive) {
                    map.put(final_node.board, SudokuUtils.singletonBitSet(final_node.cellIndex));
                }
            case 0:
                if (first.positive) {
                    map.put(first.board, SudokuUtils.singletonBitSet(first.cellIndex));
                }
        }
        return map;
    }


    @Override
    public final Map getOffCandidates(int stage, int outputType) {
        // Output types 2 and up return here, before any map is built.
        if (outputType >= 2) {
            return getNestedOffCandidates(stage, outputType);
        }

        Map map = new HashMap();

        SearchNode final_node = (outputType == 0) ? second : third;

        switch (Bits.ordinal(stage)) {
            case 2:
                return (outputType >= 2) ? getNestedOnCandidates(stage, outputType)
                        : collectCandidates(final_node, false, false, false);

            case 1:
                if (!final_node.positive) {
                    map.put(final_node.board, SudokuUtils.singletonBitSet(final_node.cellIndex));
                }
            case 0:
                if (!first.positive) {
                    map.put(first.board, SudokuUtils.singletonBitSet(first.cellIndex));
                }
        }
        return map;
    }

    @Override
    public final Map getSecondaryCandidates(int stage, int outputType) {
        Map map = null;

        if (stage == 2) {
            final SearchNode second = this.second;
            map = collectCandidates(second, true, true, false);
            Map map2 = collectCandidates(third, true, true, true);
            // putAll runs after third's map is built, so for a cell present in both chains the
            // entry from second's chain wins.
            map2.putAll(map);

            // leave out the cells of the first and second node
            map2.remove(first.board);
            map2.remove(second.board);
            map = map2;
        }

        return map;
    }

    @Override
    public final Collection getLinks(int stage, int outputType) {
        // Nested output types are handled first; otherwise links come only at stage 3, from the
        // chain chosen by output type.
        if (outputType >= 2) {
            return getNestedLinks(stage, outputType);
        }

        SearchNode final_node = (outputType == 0) ? second : third;

        return stage == 3 ? collectLinks(final_node) : null;
    }

    @Override
    public final Map getRemovals(int stage) {
        return stage == 3 ? removals : null;
    }

    @Override
    public final Collection getSelectedCells(int stage) {
        Cell uniqueLoc1 = first.board;

        // Stage 1 selects only first's cell; every other stage selects first's and second's cells.
        return (stage == 1) ? Collections.singletonList(uniqueLoc1)
                : Arrays.asList(new Cell[]{uniqueLoc1, second.board});
    }

    @Override
    public final String toString() {
        return symmetric ?
                (Labels.TERNARY_SYMMETRIC + ": " + first.toString() + (first.positive ? " on" : " off") + " ==> " + third.toString() + " both on & off")
                : (inverted ? (Labels.TERNARY_INVERTED + ": " + first.toString() + (first.positive ? " on" : " off") + " ==> " + third.toString() + " both on & off")
                : (Labels.TERNARY + ": " + first.toString() + " on & off ==> " + second.toString() + (second.positive ? " on" : " off")));
    }

    @Override
    public final boolean isEnabled() {
        // Each variant has its own option switch, and the inherited check must also pass.
        return (symmetric ? source.options.symmetricChainsEnabled
                : (inverted ? source.options.invertedChainsEnabled : source.options.ternaryChainsEnabled))
                && super.isEnabled();
    }

    @Override
    public final Uri getHelpUri() {
        return (symmetric) ? Labels.TERNARY_SYMMETRIC.helpUri :
                (inverted ? Labels.TERNARY_INVERTED.helpUri : Labels.TERNARY.helpUri);
    }

    @Override
    public final String getName() {
        StringBuilder sb = Bits.newBuilder((symmetric ? Labels.TERNARY_SYMMETRIC.getTitle()
                : (inverted ? Labels.TERNARY_INVERTED.getTitle() : Labels.TERNARY.getTitle())));
        // A nesting suffix is appended only when the source level is at least 1; level 0 or below
        // leaves the plain title.
        return sb.append(!(this.source.level >= 1) ? "" : Nesting.suffix(this.source.level)).toString();
    }
}
