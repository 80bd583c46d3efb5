package com.soltevik.model;

import com.soltevik.util.SudokuUtils;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;

import java.util.BitSet;
import java.util.Vector;

/**
 * A block of the {@link Board}: the nine cells whose layout entry is its index.
 * 
 */
public final class Block extends Unit {

	private static final long serialVersionUID = -2796331946478063142L;

	public int index;

	public Board board;

	/** The rows and columns the block touches. */
	public BitSet rows;
	public BitSet columns;

	/** The {@link Coordinate}s of the block's cells, row by row. */
	public Vector coordinates;

	@Override
	public final boolean sharesCellWith(final Unit a) {
		final boolean sc;
		if (a instanceof Row) {
			sc = rows.get(((Row)a).index);
		} else if (a instanceof Column) {
			sc = columns.get(((Column)a).index);
		} else {
			sc = super.sharesCellWith(a);
		}
		return sc;
	}

	@Override
	public final Cell getCell(final int i) {
		final Coordinate c = (Coordinate)coordinates.get(i);
		return board.cellAt(c.x, c.y);
	}

	public final boolean equals(final Object obj) {
		return obj instanceof Block && ((Block)obj).index == index;
	}

	public final int hashCode() {
		return index;
	}

	/** Blocks sort after rows and columns and before patterns. */
	public final int compareTo(final Object o) {
		if (o instanceof Pattern2) {
			return -1;
		}
		return o instanceof Block ? index - ((Block)o).index : 1;
	}

	@Override
	public final String describe() {
		return SudokuUtils.enabled?
				toString() + " B" + (index+1):
				toString() + ' ' + (index+1);
	}

	@Override
	public final String toString() {
		return Labels.get(LabelIds.hint_region_block);
	}

}
