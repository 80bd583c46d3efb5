/*
 * A LabelStep with a fixed priority of 1 that also carries the StepMarker type; the label and
 * arguments passed in supply its text.
 */
package com.a.a.hint;

import com.soltevik.model.Board;
import com.app.sudoku.step.StepMarker;
import com.soltevik.app.text.Labels;

public final class IndirectHint extends LabelStep implements StepMarker {
    private static final long serialVersionUID = -2504580839188579957L;

    public IndirectHint(Board g, Labels l, Object[] a) {
        super(g, l, a);
    }

    @Override
    public int getPriority() {
        return 1;
    }

}
