/*
 * Describes a single-digit placement, hidden or naked according to the flag, built on
 * DeductionStep with a null first argument. The flag selects the labels, name and image, and
 * decides which cells and link map the display gets. The rating is fixed at 2.3.
 */
package com.a.a.C6;

import android.net.Uri;

import com.soltevik.util.SudokuUtils;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.DeductionStep;
import com.app.sudoku.step.ImageSource;
import com.soltevik.model.Cell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SingleHint extends DeductionStep implements ImageSource {
    private static final long serialVersionUID = 7488158989346575713L;
    public final boolean hidden;

    public SingleHint(Cell cell, int val, ArrayList cells, HashMap candidates, boolean hidden) {
        super(null, cell, val, cells, candidates);
        this.hidden = hidden;
    }

    @Override
    public final Uri getUri() {
        return (this.hidden ? Labels.HIDDEN_SINGLE : Labels.NAKED_SINGLE).uri;
    }

    @Override
    public final double getRating() {
        return 2.3d;
    }

    /**
     * The inherited board field holds the hinted Cell; it is only exposed at index 3.
     */
    @Override
    public final Cell getBoardAt(int index) {
        return index == 3 ? this.board : null;
    }

    @Override
    public final String getLabel(int index) {
        // Fills the chosen label text with the cell's text and the inherited index value.
        return SudokuUtils.format(SudokuUtils.loadResourceText((this.hidden ? Labels.HIDDEN_SINGLE : Labels.NAKED_SINGLE).getTexts(index)), this.board.toString(), Integer.toString(this.index));
    }

    @Override
    public final String getName() {
        if (this.hidden) {
            return Labels.HIDDEN_SINGLE.getTitle();
        }
        return Labels.NAKED_SINGLE.getTitle();
    }

    @Override
    public final Collection getCells(int index) {
        // Hidden singles show the related cells except at index 3; naked singles show only the
        // hinted cell, and index 3 shows none.
        if (this.hidden) {
            return index != 3 ? this.cells : null;
        } else if (index != 3) {
            return Collections.singletonList(this.board);
        } else {
            return null;
        }
    }

    @Override
    public final Map getLinkMap(int index, int chainIndex) {
        // Only hidden singles expose the inherited cell map, and not at index 3.
        if (this.hidden && index != 3) {
            return this.cellMap;
        }
        return null;
    }

    @Override
    public final String toString() {
        return getName() + ": " + super.toString();
    }
}
