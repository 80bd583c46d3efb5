/*
 * Collects a group of filled cells, such as the wrong values MistakeFinder finds, and on apply
 * clears their values while keeping each cell's marked flag. cells, label, showMistakes and steps
 * are public fields that the creator fills in. steps must be a non-null list before apply, which
 * appends one FixedCell per cell, made before that cell's value is cleared. getRelatedCells
 * returns those for type 2. The texts choose the singular or plural mistake label by the number of
 * cells.
 */
package com.a.a.hint;

import android.net.Uri;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.FixedCell;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.StepMarker;
import com.soltevik.app.text.Labels;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Hint for grouping like mistakes together, so that they can be easily erased.
 */
public final class GroupHint extends GridStep implements ImageSource, StepMarker {
    private static final long serialVersionUID = -4302698125420567427L;
    public String label;
    public ArrayList<Cell> cells;
    public boolean showMistakes;
    public ArrayList<FixedCell> steps;

    public GroupHint(Board grid) {
        super(grid);
    }

    @Override
    public Board apply() {
        ArrayList<Cell> li = cells;
        for (Cell cell : li) {
            final FixedCell fc = new FixedCell(cell);
            this.steps.add(fc);
            //clear the value but keep the marked flag
            boolean active = cell.marked;
            cell.value = 0;
            cell.marked = active;
        }
        // cells must hold at least one entry, because the board is read from the first cell.
        return li != null?li.get(0).board:null;
    }

    @Override
    public String getLabel(int n) {
        String st = SudokuUtils.loadResourceText((this.cells.size() != 1 ? Labels.MISTAKES : Labels.MISTAKE).getVariantTextKey(n));
        return SudokuUtils.format(st, this.label, this.cells.size());
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public Uri getUri() {
        Labels str = this.cells.size() != 1 ? Labels.MISTAKES : Labels.MISTAKE;
        return str.uri;
    }

    @Override
    public String getName() {
        return this.cells.size() != 1 ? Labels.MISTAKES.getTitle() : Labels.MISTAKE.getTitle();
    }

    @Override
    public Collection getRelatedCells(int type) {
        return type == 2 ? steps : null;
    }

    @Override
    public String toString() {
        if (this.cells.size() == 1) {
            return Labels.MISTAKE.describe(this.label);
        }
        // With several cells, showMistakes picks the text that names them; otherwise a generic
        // wrong-cells text is returned without names.
        return this.showMistakes
                ? Labels.MISTAKES.describe(this.label)
                : Labels.WRONG_CELLS.toString();
    }

    @Override
    public double getRating() {
        return 0;
    }
}
