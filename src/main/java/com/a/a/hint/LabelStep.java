package com.a.a.hint;

import com.soltevik.model.Board;
import com.app.sudoku.step.GridStep;
import com.soltevik.app.text.Labels;
import com.soltevik.util.SudokuUtils;

/**
 * A step whose text is the text of a {@link Labels} constant with its arguments filled in; it
 * changes nothing on the grid.
 */
public abstract class LabelStep extends GridStep {
    private static final long serialVersionUID = 4079553168320942746L;

    public final Labels label;
    public final Object[] args;

    public LabelStep(Board grid, Labels label, Object[] args) {
        super(grid);
        this.label = label;
        this.args = args;
    }

    @Override
    public String getLabel(int level) {
        return SudokuUtils.format(SudokuUtils.loadResourceText(label.getTextKey()), args);
    }

    @Override
    public String toString() {
        return label.toString();
    }
}
