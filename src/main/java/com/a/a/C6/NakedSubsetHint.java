/*
 * Holds the cells, digits, unit and elimination map of a subset hint, where the subset size is
 * taken from indices.length. A size of 2 or 3 picks the pair or triple labels, name, image and
 * base rating, and any other size falls back to the quad set. A Pattern2 unit raises the rating.
 * findPairs turns the subset cells' other candidates on a given board into SearchNode entries.
 */
package com.a.a.C6;

import android.net.Uri;

import com.soltevik.util.SudokuUtils;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.PairFinder;
import com.app.sudoku.step.SearchNode;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Pattern2;
import com.soltevik.model.Unit;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NakedSubsetHint extends MappedStep implements ImageSource, PairFinder {
    private static final long serialVersionUID = -8595195355741223011L;
    public final Cell[] cells;
    public final int[] indices;
    /**
     * Returned by getLinkMap for every index except 1.
     */
    public final Map eliminations;
    public final Unit unit;

    public NakedSubsetHint(Cell[] cells, int[] indices, LinkedHashMap eliminations, HashMap usedPairs, Unit unit) {
        super(usedPairs);
        this.cells = cells;
        this.indices = indices;
        this.eliminations = eliminations;
        this.unit = unit;
    }

    @Override
    public final Uri getUri() {
        switch (this.indices.length) {
            case 2:
                return (Labels.NAKED_PAIR).uri;
            case 3:
                return (Labels.NAKED_TRIPLE).uri;
            default:
                return (Labels.NAKED_QUAD).uri;
        }
    }

    @Override
    public final double getRating() {
        double d;
        switch (this.indices.length) {
            case 2:
                d = 3.0d;
                break;
            case 3:
                d = 3.6d;
                break;
            default:
                d = 5.0d;
                break;
        }
        // Base 3.0, 3.6 or 5.0 by size, plus 0.2 in a Pattern2 unit: a triple there rates 3.6 +
        // 0.2 = 3.8.
        return d + (this.unit instanceof Pattern2 ? 0.2d : 0.0d);
    }

    @Override
    public final String getLabel(int index) {
        String[] strArr;
        switch (this.indices.length) {
            case 2:
                strArr = (Labels.NAKED_PAIR).getTexts(index);
                break;
            case 3:
                strArr = (Labels.NAKED_TRIPLE).getTexts(index);
                break;
            default:
                strArr = (Labels.NAKED_QUAD).getTexts(index);
                break;
        }
        String loadResourceText = SudokuUtils.loadResourceText(strArr);
        // Indexed by indices.length - 2, so a pair reads two and a quad four; the format then gets
        // the size word, cells, digits, unit text, name and a fixed technique key, in that order.
        int[] iArr = {LabelIds.two, LabelIds.three, LabelIds.four};
        return SudokuUtils.format(loadResourceText, Labels.getString(iArr[this.indices.length - 2]), SudokuUtils.joinObjectsWithAnd(this.cells), SudokuUtils.joinIntsWithAnd(this.indices), this.unit.describe(), getName(), this.indices.length == 2 ? "Naked_Pair" : this.indices.length == 3 ? "Naked_Triple" : "Naked_Quad");
    }

    @Override
    public final String getName() {
        switch (this.indices.length) {
            case 2:
                return (Labels.NAKED_PAIR).getTitle();
            case 3:
                return (Labels.NAKED_TRIPLE).getTitle();
            default:
                return (Labels.NAKED_QUAD).getTitle();
        }
    }

    @Override
    public final Collection findPairs(Board board, Board board2) {
        ArrayList arrayList = new ArrayList();
        // Bits 1 to 9 mark the subset's digits so the loop below skips them.
        BitSet bitSet = new BitSet(10);
        for (int set : this.indices) {
            bitSet.set(set);
        }
        Cell[] cellArr = this.cells;
        for (Cell cell : cellArr) {
            // Candidates are read from the passed board at each subset cell's row and column,
            // while the node keeps the hint's own cell: digits {3,7} with board candidates {3,5,7}
            // yield one node, for 5.
            Cell cellAt = board.cellAt(cell.row, cell.column);
            for (int i = 1; i <= 9; i++) {
                if (cellAt.candidates.get(i) && !bitSet.get(i)) {
                    arrayList.add(new SearchNode(cell, i, false));
                }
            }
        }
        return arrayList;
    }

    @Override
    public final Unit[] getRegions(int chainIndex) {
        return new Unit[]{this.unit};
    }

    @Override
    public final Collection getCells(int index) {
        return null;
    }

    @Override
    public final Map getLinkMap(int index, int chainIndex) {
        return index != 1 ? this.eliminations : null;
    }

    @Override
    public final Map getCandidateMap(int index) {
        // Only index 3 exposes the inherited usedPairs map.
        return index == 3 ? this.usedPairs : null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getName());
        sb.append(": ");
        // More than four cells collapse to a placeholder; the digits follow comma-separated, such
        // as 3,7 for a pair, and then the unit.
        if (this.cells.length <= 4) {
            sb.append(Cell.join(this.cells));
        } else {
            sb.append("Cells [...]");
        }
        sb.append(": ");
        for (int i = 0; i < this.indices.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(Integer.toString(this.indices[i]));
        }
        sb.append(" in ").append(this.unit.toString());
        return sb.toString();
    }
}
