package com.soltevik.almostlocked;

import com.soltevik.model.Cell;
import com.soltevik.model.Unit;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

/**
 * k - 1 empty cells of one unit that hold k candidates between them. Ordered and equal by id;
 * cellSet has bit row * 9 + column set for each cell, and links collects the finder's links.
 */
public final class AlmostLockedSet implements Comparable {
	public static final List NO_LINKS = Collections.EMPTY_LIST;

	public final int id;
	public final int k;
	public final SortedSet cells;
	public final BitSet candidates;
	public final Unit unit;
	public final CellSet cellSet = new CellSet();
	public List links;

	public AlmostLockedSet(int id, int k, SortedSet cells, BitSet candidates, Unit unit) {
		this.id = id;
		this.k = k;
		this.cells = cells;
		this.candidates = candidates;
		this.unit = unit;
		for (Iterator i = cells.iterator(); i.hasNext();) {
			Cell cell = (Cell) i.next();
			cellSet.setBit(cell.row * 9 + cell.column);
		}
	}

	/** The cells of the set holding the candidate, in cell order. */
	public List getCellsWithCandidate(Integer candidate) {
		List result = new ArrayList();
		for (Iterator i = cells.iterator(); i.hasNext();) {
			Cell cell = (Cell) i.next();
			if (cell.candidates.get(candidate.intValue()))
				result.add(cell);
		}
		return result;
	}

	@Override
	public int compareTo(Object o) {
		return Integer.compare(id, ((AlmostLockedSet) o).id);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AlmostLockedSet && ((AlmostLockedSet) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return unit.describe() + ": " + cells + " " + candidates;
	}
}
