package com.soltevik.model;

import com.soltevik.util.SudokuUtils;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A cell of the {@link Board}: its position (x is the column, y the row), value and candidates.
 * Cells are equal and ordered by position. Callers name some members differently: grid is board,
 * column and col are x, row is y.
 * 
 */
public class Cell implements Serializable, Comparable {

	private static final long serialVersionUID = 2280496271519389437L;

	public final Board board;
	public final Board grid;
	public final int x;
	public final int y;
	public final int column;
	public final int col;
	public final int row;

	/** The value, 0 if the cell is empty. */
	public int value;

	public int state;

	/** Candidates 1 to 9. */
	public BitSet candidates = new BitSet(10);

	/** Whether the value is a given of the puzzle. */
	public boolean given;

	public boolean marked;

	public Cell(final Board board, final int x, final int y) {
		this.board = board;
		this.grid = board;
		this.x = x;
		this.y = y;
		this.column = x;
		this.col = x;
		this.row = y;
	}

	public final boolean isEmpty() {
		return value == 0;
	}

	public final boolean isActive() {
		return isEmpty();
	}

	public final boolean isStrong() {
		return isEmpty();
	}

	/** Places value: the cell loses its candidates and its peers lose the value. */
	public final void setValue(final int value, final boolean given) {
		this.value = value;
		this.given = given;
		clearCandidates();
		for (final Iterator i = peers().iterator(); i.hasNext();) {
			((Cell)i.next()).removeCandidate(value);
		}
	}

	public void addCandidate(final int bit) {
		candidates.set(bit);
	}

	public void removeCandidate(final int bit) {
		candidates.clear(bit);
	}

	public void clear(final int bit) {
		removeCandidate(bit);
	}

	public void clearCandidates() {
		candidates.clear();
	}

	public void setCandidates(final BitSet candidates) {
		this.candidates = candidates;
	}

	/** Removes the candidates set in mask. */
	public final void applyMask(final BitSet mask) {
		for (int bit = mask.nextSetBit(0); bit >= 0; bit = mask.nextSetBit(bit + 1)) {
			removeCandidate(bit);
		}
	}

	/** The other cells that share a unit with this one. */
	public final Vector<Cell> peers() {
		final Vector<Cell> peers = new Vector<Cell>();
		for (final Iterator u = board.getUnitsContaining(this).iterator(); u.hasNext();) {
			for (final Iterator i = ((Unit)u.next()).cells.iterator(); i.hasNext();) {
				final Cell cell = (Cell)i.next();
				if (!cell.equals(this) && !peers.contains(cell)) {
					peers.add(cell);
				}
			}
		}
		return peers;
	}

	public final Vector<Cell> getPeers() {
		return peers();
	}

	public final Vector<Cell> getRelatedCells() {
		return peers();
	}

	/** Whether the other cell shares a unit with this one. */
	public final boolean sees(final Cell other) {
		return peers().contains(other);
	}

	public final int compareTo(final Object o) {
		final Cell c = (Cell)o;
		return (9 * y + x) - (9 * c.y + c.x);
	}

	public boolean equals(final Object obj) {
		return obj instanceof Cell && ((Cell)obj).x == x && ((Cell)obj).y == y;
	}

	public final int hashCode() {
		return 9 * y + x;
	}

	/** The cell's name, e.g. R1C1 for the top left cell. */
	public final String toString() {
		return "R" + (y + 1) + "C" + (x + 1);
	}

	public static String describe(final Cell cell) {
		return cell.toString();
	}

	/** The cells' names joined as "a, b and c". */
	public static String joinNames(final Cell[] cells) {
		return SudokuUtils.joinObjectsWithAnd(cells);
	}

	public static String join(final Cell[] cells) {
		return joinNames(cells);
	}

	public static String joinCells(final Cell[] cells) {
		return joinNames(cells);
	}

	public static String joinRefs(final Cell[] cells) {
		return joinNames(cells);
	}

	public static String describe(final Cell[] cells) {
		return joinNames(cells);
	}

	public static String describeAll(final Cell[] cells) {
		return joinNames(cells);
	}

	public static String describeAll(final Collection cells) {
		return SudokuUtils.joinObjectsWithAnd(cells.toArray());
	}

	public static String formatCells(final Collection cells) {
		return describeAll(cells);
	}

}
