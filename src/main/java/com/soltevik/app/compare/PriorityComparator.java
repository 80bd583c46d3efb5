/*
 * Orders steps by rating, easiest first, and on equal ratings by priority.
 */
package com.soltevik.app.compare;

import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.ImageSource;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Sorts steps by rating, easiest first, then by priority. Callers pass 2.
 */
public final class PriorityComparator implements Comparator<AbstractStep>, Serializable {
    private static final long serialVersionUID = 1L;
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AbstractStep a, AbstractStep b) {
        // Both arguments are cast to ImageSource for the rating, so each step passed in must
        // implement it.
        int c = Double.compare(((ImageSource) a).getRating(), ((ImageSource) b).getRating());
        // Lower priority comes first on a rating tie.
        return c != 0 ? c : a.getPriority() - b.getPriority();
    }
}
