/*
 * Builds a planner node for a single cell tied to the node's two digits. text() fills the
 * fixed-cell template with the header, both digits, the involved cells, the cell and the count of
 * involved cells. For mode 3 it reports the cell, wrapped as a new FixedCell, as assigned both
 * digits. Its eliminations map the cell to its current candidates minus those two digits. Other
 * modes give null for both.
 */
package com.soltevik.app.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.FixedCell;
import com.soltevik.app.support.Bits;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Node for a single cell, labelled {@link Labels#FIXED_CELL}. Its digits are
 * the node's {@code firstDigit} and {@code secondDigit}.
 */
public final class FixedCellNode extends BaseNode {

	private static final long serialVersionUID = -648249216852226811L;

	public final Cell cell;

	/**
	 * The cell is stored as given. Assignments, eliminations and kind-2 involved cells all use
	 * this one cell.
	 */
	public FixedCellNode(List<Cell> cellList,
	                     int firstDigit, int secondDigit,
	                     HashMap placements, Cell cell) {
		super(cellList, firstDigit, secondDigit, placements);
		this.cell = cell;
	}


	@Override
	public final Labels      label()      { return Labels.FIXED_CELL; }

	@Override
	public final int         kind() { return 1; }

	@Override
	public final String text(int mode) {
		String tpl = SudokuUtils.loadResourceText(Labels.FIXED_CELL.resourceFor(mode));
		String cellStr = cell.toString();
		List<Cell> cellList = this.cellList;
		Cell[]ary = new Cell[cellList.size()];
		cellList.toArray(ary);
		String cells = Cell.describeAll(ary);
		return SudokuUtils.format(tpl,
				header(), firstDigit, secondDigit, cells, cellStr, cellList.size());
	}

	// ---------------------------------------------------------------- implied

	@Override
	public final Map assignments(int mode) {
		// Both digits go into one set, so equal digits give a single bit. For example, digits 4
		// and 7 give {4, 7}.
		BitSet digits = new BitSet(10);
		digits.set(firstDigit);
		digits.set(secondDigit);
		// The map key is a new FixedCell built from cell, not cell itself.
		return mode == 3 ? Collections.singletonMap(new FixedCell(cell), digits) : null;
	}

	@Override
	public final Map eliminations(int mode, int preserveDigit) {
		HashMap<Cell, BitSet> m = new HashMap<>();
		// A clone is used so that clearing bits leaves the cell's own candidates untouched. For
		// example, {2,4,7} with digits 4 and 7 leaves {2}.
		BitSet restricted = (BitSet) cell.candidates.clone();
		restricted.clear(firstDigit);
		restricted.clear(secondDigit);
		m.put(cell, restricted);
		return mode == 3 ? m : null;
	}

	@Override
	public final Collection involvedCells(int mode) {
		// Kind 0 defers to BaseNode, kind 2 gives a one-element list holding the cell, and other
		// kinds give null.
		switch (Bits.kindOf(mode)) {
		case 0:  return super.involvedCells(mode);
		case 2:  return Collections.singletonList(cell);
		default: return null;
		}
	}

	@Override
	public final Map prunes(int mode, int dummy) {
		// Mode 1 withholds prunes; other modes use BaseNode's.
		return mode == 1 ? null : super.prunes(mode, dummy);
	}
}
