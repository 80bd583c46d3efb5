/*
 * Builds a planner node for two digits and two cells in one unit. The digits are passed to
 * BaseNode as its first and second digit and are also kept as digitA and digitB. text() fills the
 * pair-exchange template with the header, both digits, the involved cells, the two cells and the
 * unit description. For mode 3 the node reports its unit and BaseNode's placements, plus an
 * elimination map in which each cell keeps its candidates minus both digits. Other modes give null
 * for these, while prunes are withheld only for mode 1.
 */
package com.soltevik.app.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.app.support.Bits;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Node for two digits in two cells of one unit, labelled
 * {@link Labels#PAIR_EXCHANGE}. Its eliminations strip both digits from
 * both cells.
 */
public final class PairExchangeNode extends BaseNode {

	private static final long serialVersionUID = 8598736159523590693L;

	public final Cell cellA;
	public final Cell cellB;

	/**
	 * digitA holds the same value BaseNode receives as its first digit.
	 */
	public final int  digitA;

	/**
	 * digitB holds the same value BaseNode receives as its second digit.
	 */
	public final int  digitB;

	public final Unit unit;

	/**
	 * The two digits serve both as BaseNode's first and second digit and as this node's own
	 * fields.
	 */
	public PairExchangeNode(List<Cell> cellList,
	                        int digitA, int digitB,
	                        HashMap placements,
	                        Cell cellA, Cell cellB, Unit unit) {
		super(cellList, digitA, digitB, placements);
		this.cellA  = cellA;
		this.cellB  = cellB;
		this.digitA = digitA;
		this.digitB = digitB;
		this.unit   = unit;
	}

	// ---------------------------------------------------------------- text

	@Override
	public final String text(int mode) {
		String tpl = SudokuUtils.loadResourceText(Labels.PAIR_EXCHANGE.resourceFor(mode));
		List<Cell> cellList = this.cellList;
		Cell[] involvedArray = new Cell[cellList.size()];
		cellList.toArray(involvedArray);
		// The order of the format arguments must match the template's placeholders.
		return SudokuUtils.format(tpl,
				header(), digitA, digitB,
				Cell.describeAll(involvedArray),
				cellA.toString(), cellB.toString(),
				unit.describe(), cellList.size());
	}

	// ---------------------------------------------------------------- label

	@Override
	public final Labels label() { return Labels.PAIR_EXCHANGE; }

	// ------------------------------------------------------------ kind / atUnit

	@Override
	public final int kind() { return 4; }

	// ------------------------------------------------------------ implied nodes

	@Override
	public final Unit[] units(int mode) {
		// The unit is reported only for mode 3.
		return mode == 3 ? new Unit[] { unit } : null;
	}

	// ------------------------------------------------------------- implied state

	@Override
	public final Map eliminations(int mode, int dummy) {
		HashMap<Cell, BitSet> m = new HashMap<>();
		// both cells lose both digits
		BitSet restrictedA = (BitSet)cellA.candidates.clone();
		// The candidates are cloned so each cell's own set stays unchanged. For example, {2,5,8}
		// with digits 2 and 5 leaves {8}.
		restrictedA.clear(this.digitA);
		restrictedA.clear(this.digitB);
		BitSet restrictedB = (BitSet)cellB.candidates.clone();
		restrictedB.clear(this.digitA);
		restrictedB.clear(this.digitB);
		// If cellA and cellB are the same cell, the second put replaces the first, though both
		// sets are then equal.
		m.put(cellA, restrictedA);
		m.put(cellB, restrictedB);
		return mode == 3 ? m : null;
	}

	@Override
	public final Map assignments(int mode) {
		// Placements are given only for mode 3.
		return mode == 3 ? placements : null;
	}

	// ---------------------------------------------------------- presentation

	@Override
	public final Collection involvedCells(int mode) {
		// Only kind 0 yields involved cells, taken from BaseNode; other kinds give null.
		return Bits.kindOf(mode) != 0 ? null : super.involvedCells(mode);
	}

	@Override
	public final Map prunes(int mode, int dummy) {
		// Mode 1 withholds prunes; other modes use BaseNode's.
		return mode == 1 ? null : super.prunes(mode, dummy);
	}
}
