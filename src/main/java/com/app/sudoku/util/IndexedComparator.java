package com.app.sudoku.util;

import com.app.sudoku.step.AbstractStep;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders hints by their unique key: the number the search gave them, then their text. Callers
 * pass 9.
 */
public final class IndexedComparator implements Comparator<AbstractStep>, Serializable {
    private static final long serialVersionUID = 1L;
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AbstractStep a, AbstractStep b) {
        return a.getUniqueKey().compareTo(b.getUniqueKey());
    }
}
