/*
 * Builds a planner node for a naked subset inside one unit. The subset cells are narrowed to the
 * subset digits, while cellA and cellB are narrowed to the other digits. eliminations() builds the
 * map of narrowed sets from clones of each cell's candidates. text() fills the naked-subset
 * template, and text(), hintSuffix() and cost() all take the subset size from the number of subset
 * digits. Equality adds the unit, the digits and the cells, compared in order, to BaseNode's
 * check.
 */
package com.soltevik.app.planner;

import com.soltevik.app.text.LabelIds;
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
 * Node for a naked subset within one unit, labelled
 * {@link Labels#NAKED_SUBSET}.
 */
public final class NakedSubsetNode extends BaseNode {

	private static final long serialVersionUID = -1411059090250667665L;

	public final Cell cellA;
	public final Cell cellB;
	/**
	 * These are the digits cellA and cellB keep in eliminations; they are joined with "or" in the
	 * text.
	 */
	public final int[]      otherDigits;
	public final Unit unit;
	/**
	 * The subset cells; each one keeps only the bits found in digits.
	 */
	public final Cell[]     cells;
	/**
	 * The subset digits; their count is the subset size used by text, cost and hintSuffix.
	 */
	public final int[]      digits;

	/**
	 * The arrays are stored as given, so later changes the caller makes to them show through this
	 * node.
	 */
	public NakedSubsetNode(List<Cell> cellList,
	                       int firstDigit, int secondDigit,
	                       HashMap placements,
	                       Cell cellA, Cell cellB, int[] otherDigits,
	                       Unit unit, Cell[] cells, int[] digits) {
		super(cellList, firstDigit, secondDigit, placements);
		this.cellA       = cellA;
		this.cellB       = cellB;
		this.otherDigits = otherDigits;
		this.unit        = unit;
		this.cells       = cells;
		this.digits      = digits;
	}

	// ---------------------------------------------------------------- text

	@Override
	public final String text(int mode) {
		String andWord = Labels.textOf(LabelIds.and);
		String orWord  = Labels.textOf(LabelIds.or);
		String tpl = SudokuUtils.loadResourceText(Labels.NAKED_SUBSET.resourceFor(mode));
		String opening = header();
		List<Cell> cellList = this.cellList;
		Cell[] involvedArray = new Cell[cellList.size()];
		cellList.toArray(involvedArray);
		String involved = Cell.describeAll(involvedArray);
		String aText  = cellA.toString();
		String bText  = cellB.toString();
		String others = SudokuUtils.joinInts(otherDigits, " " + orWord + " ");
		// The size word is looked up at the digit count minus two, so two digits select
		// hintSizes[0].
		String sizeWord = Labels.textOf(hintSizes[digits.length - 2]);
		String cellNames  = SudokuUtils.joinCells(cells, " " + andWord + " ");
		String digitNames = SudokuUtils.joinInts(digits, " " + andWord + " ");
		String unitDesc   = unit.describe();
		// The order of the format arguments must match the template's placeholders.
		return SudokuUtils.format(tpl,
				opening, firstDigit, secondDigit, involved,
				aText, bText, others, sizeWord, 
				cellNames, digitNames, unitDesc, cellList.size());
	}

	// ------------------------------------------------------------ label/kind

	@Override
	public final Labels  label() { return Labels.NAKED_SUBSET; }

	@Override
	public final int kind() { return 3; }

	// ---------------------------------------------------------------- implied

	@Override
	public final Unit[] units(int mode) {
		// The unit is reported only for mode 3.
		return mode == 3 ? new Unit[] { unit } : null;
	}

	@Override
	public final Map assignments(int mode) {
		// Placements are given only for mode 3.
		return mode == 3 ? placements : null;
	}

	@Override
	public final Map eliminations(int mode, int dummy) {
		HashMap<Cell, BitSet> m = new HashMap<>();
		// This is the bit set of the subset digits; for example, digits 3 and 7 give {3,7}.
		BitSet restricted = new BitSet(10);
		for (int i = 0; i < digits.length; i++) restricted.set(digits[i]);
		// cellA and cellB keep only the other digits
		BitSet preserve = new BitSet(10);
		for (int i = 0; i < otherDigits.length; i++) preserve.set(otherDigits[i]);
		for (int i = 0; i < cells.length; i++) {
			Cell iter = cells[i];
			// Each cell is cloned so its own candidates stay as they are. For example, {1,3,7,9}
			// ANDed with {3,7} gives {3,7}.
			BitSet iterRestricted = (BitSet)iter.candidates.clone();
			iterRestricted.and(restricted);
			m.put(iter, iterRestricted);
		}
		// If cellA is also a subset cell, its narrowed entry is reused and ANDed with the other
		// digits, so only bits in both sets remain. Otherwise a fresh clone is narrowed.
		restricted = m.get(cellA);
		if (null == restricted) {
			restricted = (BitSet)cellA.candidates.clone();
		}
		restricted.and(preserve);
		m.put(cellA, restricted);

		// cellB follows the same rule. If it is the same cell as cellA, the entry just stored for
		// cellA is ANDed again.
		restricted = m.get(cellB);
		if (null == restricted) {
			restricted = (BitSet)cellB.candidates.clone();
		}
		restricted.and(preserve);
		m.put(cellB, restricted);

		// The map is returned for every mode except 1.
		return mode == 1 ? null : m;
	}

	@Override
	public final Collection involvedCells(int mode) {
		// Only kind 0 yields involved cells, taken from BaseNode.
		return Bits.kindOf(mode) != 0 ? null : super.involvedCells(mode);
	}

	@Override
	public final Map prunes(int mode, int dummy) {
		// Mode 1 withholds prunes; other modes use BaseNode's.
		return mode == 1 ? null : super.prunes(mode, dummy);
	}

	/**
	 * Adds 0.1 to the base cost for every subset digit beyond the first.
	 */
	@Override
	public final double cost() {
		double answer = super.cost();

		// Three subset digits add 0.2 to the base cost; two add 0.1.
		answer += 0.1 * (digits.length - 1);

		return answer;
	}

	@Override
	public final boolean equals(Object arg) {
		// The type check comes first, then BaseNode's equality, then the unit, the digits and the
		// cells.
		if (arg instanceof NakedSubsetNode == false) return false;
		if (super.equals(arg) == false) return false;

		NakedSubsetNode casted = (NakedSubsetNode)arg;

		if (unit.equals(casted.unit) == false) return false;
		if (digits.length != casted.digits.length) return false;

		for (int i = 0; i < digits.length; i++) {
			if (digits[i] != casted.digits[i]) return false;
		}

		// Cells are compared pairwise in array order, so the same cells in another order count as
		// different.
		for (int i = 0; i < cells.length; i++) {
			if (cells[i].equals(casted.cells[i]) == false) return false;
		}

		return true;
	}

	// The hint suffix is " (naked <size>)"
	@Override
	public final String hintSuffix() {
		// The suffix is built from " (", the localised "naked" word, a space, the size word from
		// the digit count and ")".
		StringBuilder answer = new StringBuilder();
		answer.append(" (");
		answer.append(Labels.textOf(LabelIds.hint_naked));
		answer.append(" ");
		answer.append(Labels.textOf(hintSizes[digits.length - 2]));
		answer.append(")");
		return answer.toString();
	}
}
