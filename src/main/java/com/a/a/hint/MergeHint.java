package com.a.a.hint;

import com.soltevik.model.Board;
import com.app.sudoku.step.GridStep;
import com.soltevik.app.text.Labels;
import com.soltevik.util.SudokuUtils;

/**
 * Copies one grid into another.
 */
public final class MergeHint extends GridStep {
    private static final long serialVersionUID = -7186860285089023645L;
    public final Board result;
    public final Board base;

    /**
     * @param result The grid that is changed when the step is applied.
     * @param base The grid copied into result.
     */
    public MergeHint(Board result, Board base) {
        // Both grids are kept by reference, so apply copies whatever base holds at that moment.
        super(result);
        this.result = result;
        this.base = base;
    }
    @Override
    public Board apply() {
        // Overwrites result with the contents of base and leaves base as it is.
        base.copyTo(result);
        return result;
    }

    @Override
    public String getLabel(int n) {
        String s_base = SudokuUtils.loadResourceText(Labels.MERGE.getTextKey());
        String s = SudokuUtils.format(s_base);
        return s;
    }
    @Override
    public String toString() {
        return Labels.MERGE.toString();
    }
}
