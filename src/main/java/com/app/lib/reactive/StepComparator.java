package com.app.lib.reactive;

import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.DeductionStep;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders steps that place a value by cell and value, so one placement found by two techniques
 * counts once, and other steps after them by text. Callers pass 7.
 */
public final class StepComparator implements Comparator<AbstractStep>, Serializable {
    private static final long serialVersionUID = 1L;
    public final int kind;

    public StepComparator(int kind) {
        this.kind = kind;
    }

    private static String key(AbstractStep step) {
        if (step instanceof DeductionStep) {
            DeductionStep d = (DeductionStep) step;
            return String.format("%02d%d", d.board.y * 9 + d.board.x, d.index);
        }
        return "~" + step;
    }

    @Override
    public int compare(AbstractStep a, AbstractStep b) {
        return key(a).compareTo(key(b));
    }
}
