/*
 * Treats one column of the board as a unit. Its cells are the board cells whose x equals index,
 * taken top to bottom. It answers overlap, position, ordering and naming questions for that
 * column.
 */
package com.soltevik.model;

import com.soltevik.util.SudokuUtils;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;

/**
 * A column of the {@link Board}.
 * 
 */
public final class Column extends Unit {

	private static final long serialVersionUID = 5104398815470372093L;

	public int index;

	public Board board;

	@Override
	public final boolean sharesCellWith(final Unit a) {
		final boolean sc;
		// For a block, the block answers from its own set of columns. Every row crosses every
		// column, so that case is true without a lookup.
		if (a instanceof Block) {
			sc = ((Block)a).sharesCellWith(this);
		} else if (a instanceof Row) {
			sc = true;
		} else {
			sc = super.sharesCellWith(a);
		}
		return sc;
	}

	@Override
	public final Cell getCell(final int i) {
		// Position i in the column is row i. For example, getCell(3) on column 2 is
		// board.cellAt(2, 3).
		return board.cellAt(index, i);
	}

	public final boolean equals(final Object obj) {
		return obj instanceof Column && ((Column)obj).index == index;
	}

	public final int hashCode() {
		return index;
	}

	/** Rows sort before columns, columns before blocks and patterns. */
	public final int compareTo(final Object o) {
		// Rows sort before every column, and columns compare by index (column 2 against column 5
		// gives -3). Anything else, blocks and patterns included, sorts after.
		if (o instanceof Row) {
			return 1;
		}
		return o instanceof Column ? index - ((Column)o).index : -1;
	}

	@Override
	public final int indexOf(final Cell t) {
		// In a column, a cell's position is its y coordinate.
		final int y = t.y;
		// Cell equality compares x and y, so this matches only when t.x equals index. For example,
		// t at (4, 7) asked of column 2 gives -1.
		return getCell(y).equals(t)? y: -1;
	}

	@Override
	public final String describe() {
		// Index 0 gives the label followed by " C1" when SudokuUtils.enabled is set, and by " 1"
		// otherwise.
		return SudokuUtils.enabled?
				toString() + " C" + (index+1):
				toString() + ' ' + (index+1);
	}

	@Override
	public final String toString() {
		return Labels.get(LabelIds.hint_region_column);
	}

}
