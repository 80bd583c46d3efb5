/*
 * Leading-margin span whose indent can be switched off per instance while the configured width is
 * kept.
 */
package com.onegravity.sudoku.converter;

import android.text.style.LeadingMarginSpan;

public class IndentationSpan extends LeadingMarginSpan.Standard {
    public final int indent;
    public final boolean suppressMargin;

    public IndentationSpan(int indent, boolean suppress) {
        super(indent);
        this.indent = indent;
        this.suppressMargin = suppress;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Same answer for the first and later lines; for example indent 40 with suppressMargin set
        // gives 0, without it gives 40.
        return this.suppressMargin ? 0 : this.indent;
    }
}
