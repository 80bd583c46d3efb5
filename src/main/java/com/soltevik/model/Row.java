/*
 * Treats one board row as a unit: position i is the cell at column i of row index. Rows are
 * compared, ordered and described by that index.
 */
package com.soltevik.model;

import com.soltevik.util.SudokuUtils;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;

/**
 * A row of the {@link Board}.
 * 
 */
public final class Row extends Unit {

	private static final long serialVersionUID = -1543861175630858701L;

	public int index;
    
    public Board board;
	
	@Override
	public final boolean sharesCellWith(final Unit a) {
		// A row crosses any column in exactly one cell, so no scan is needed. Block tests go to
		// Block, and other units use Unit's cell intersection.
		final boolean sc;
		if (a instanceof Block) {
			sc = ((Block)a).sharesCellWith(this);
		} else if (a instanceof Column) {
			sc = true;
		} else {
			sc = super.sharesCellWith(a);
		}
		return sc;
	}
	
	@Override
	public final Cell getCell(final int i) {
		return board.cellAt(i, index);
	}
	
	public final boolean equals(final Object obj) {
		return !(obj instanceof Row)? false :
			((Row)obj).index==index;
	}
	
    /**
     * Rows sort before columns, blocks and pattern units. Between rows, an equal or smaller other
     * index gives 1, so the result is never 0.
     */
    public final int compareTo(final Object o) {
		final Unit constraint = (Unit)o;
		final int r;

		if (constraint instanceof Column || constraint instanceof Block || constraint instanceof Pattern2) {
		    r = -1;
		} else {
			r = ((Row)o).index<=index? 1: -1;
		}
		return r;
	}
	
    @Override
    public final int indexOf(final Cell t) {
        // A cell's position in a row is its x. That position is returned only if it holds this
        // very cell, otherwise -1.
        final int y = t.x;
        return getCell(y).equals(t)? y: -1;
	}

	@Override
	public final String describe() {
        return SudokuUtils.enabled? 
        		toString() + " R" + (index+1):
			    toString() + ' ' + (index+1);
	}
	
	@Override
	public final String toString() {
		return Labels.get(LabelIds.hint_region_row);
	}

}
