/*
 * Builds a planner node for a hidden subset inside one unit. The subset cells are located by index
 * in that unit, and they and the two further cells cellA and cellB are all narrowed to one shared
 * candidate bit set. restrict() does the narrowing into a shared map, and eliminations() calls it
 * for each subset cell and then for the two further cells. text() and hintSuffix() name the subset
 * by a size word chosen from the number of candidate bits. Cost grows with the number of subset
 * cells, and equality also compares the unit, the candidate bits and the cell indexes.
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
 * Node for a hidden subset within one unit, labelled
 * {@link Labels#HIDDEN_SUBSET}. The subset cells and the two outer cells
 * are restricted to {@link #candidates}.
 */
public final class HiddenSubsetNode extends BaseNode {

	private static final long serialVersionUID = 4647273495766975098L;

	/**
	 * cellA and cellB are narrowed like the subset cells in eliminations and are named separately
	 * in the text.
	 */
	public final Cell cellA;
	public final Cell cellB;

	/**
	 * These digits are joined with the localised "or" in the text; eliminations does not read
	 * them.
	 */
	public final int[]  digits;

	/**
	 * The bits retained in the restricted cells, all others cleared.
	 */
	public final BitSet               candidates;

	/**
	 * This unit is also what units() returns for mode 3.
	 */
	public final Unit                 unit;

	/**
	 * Indexes, within {@link #unit}, of the cells that form the subset.
	 */
	public final int[]  cellIndexes;

	/**
	 * The arrays and the bit set are stored as given, so later changes the caller makes to them
	 * show through this node.
	 */
	public HiddenSubsetNode(List<Cell> cellList,
	        int firstDigit, int secondDigit,
	        HashMap placements,
	                        Cell cellA, Cell cellB, int[] digits, BitSet candidates,
	                        Unit unit, int[] cellIndexes) {
		super(cellList, firstDigit, secondDigit, placements);
		this.cellA        = cellA;
		this.cellB        = cellB;
		this.digits       = digits;
		this.candidates   = candidates;
		this.unit         = unit;
		this.cellIndexes  = cellIndexes;
	}

	/**
	 * The first call for a cell stores a clone of its candidates. Later calls AND the existing
	 * entry again, so a cell reached twice keeps its earlier narrowing. For example, {1,3,5,8}
	 * with candidates {3,8} leaves {3,8}.
	 */
	public final void restrict(HashMap<Cell, BitSet> m, Cell c) {
		BitSet restricted = m.get(c);
		if (restricted == null) {
			restricted = (BitSet)c.candidates.clone();
			m.put(c, restricted);
		}
		restricted.and(candidates);
	}

	/**
	 * Adds 0.1 to the base cost for every subset cell beyond the first.
	 */
	@Override
	public final double cost() {
		double answer = super.cost();

		// Three subset cells add 0.2 to the base cost; a single cell adds nothing.
		answer += 0.1 * (cellIndexes.length - 1);

		return answer;
	}

	@Override
	public final boolean equals(Object arg) {
		// The type check comes first, then BaseNode's equality, then the fields specific to this
		// node.
		if (arg instanceof HiddenSubsetNode == false) return false;
		if (super.equals(arg) == false) return false;

		HiddenSubsetNode casted = (HiddenSubsetNode)arg;

		if (unit.equals(casted.unit) == false) return false;
		if (candidates.equals(casted.candidates) == false) return false;
		// Indexes are compared position by position, so the same cells listed in another order
		// count as different.
		if (cellIndexes.length != casted.cellIndexes.length) return false;

		for (int i = 0; i < cellIndexes.length; i++) {
			if (cellIndexes[i] != casted.cellIndexes[i]) return false;
		}

		return true;
	}

	// ---------------------------------------------------------------- text

	@Override
	public final String text(int mode) {
		final String and = Labels.textOf(LabelIds.and);
		final String or  = Labels.textOf(LabelIds.or);
		String tpl = SudokuUtils.loadResourceText(Labels.HIDDEN_SUBSET.resourceFor(mode));
		String opening = header();
		List<Cell> cellList = this.cellList;
		Cell[] involvedArray = new Cell[cellList.size()];
		cellList.toArray(involvedArray);
		String involved = Cell.describeAll(involvedArray);
		String aText  = cellA.toString();
		String bText  = cellB.toString();
		String others = SudokuUtils.joinInts(digits, " " + or + " ");
		// The size word is looked up at the candidate count minus two. Two bits select
		// hintSizes[0] and three bits select hintSizes[1].
		String sizeWord = Labels.textOf(hintSizes[candidates.cardinality() - 2]);
		Cell[] involvedCells = new Cell[cellIndexes.length];
		// Subset cells are fetched from the unit by index so their names can be joined with "and".
		for (int i = 0; i < involvedCells.length; i++)
			involvedCells[i] = unit.getCell(cellIndexes[i]);
		String cellNames = SudokuUtils.joinCells(involvedCells, " " + and + " ");
		String digitsHidden = SudokuUtils.joinBits(candidates, " " + and + " ");
		String unitDesc  = unit.toString();
		// The order of the format arguments must match the template's placeholders.
		return SudokuUtils.format(tpl,
				opening, firstDigit, secondDigit, involved,
				aText, bText, others, sizeWord, 
				cellNames, digitsHidden, 
				unitDesc, cellList.size());
	}

	// ---------------------------------------------------------------- implied

	@Override
	public final Unit[] units(int mode) {
		// The unit is reported only for mode 3; other modes give null.
		return mode == 3 ? new Unit[] { unit } : null;
	}

	@Override
	public final Map assignments(int mode) {
		return mode == 3 ? placements : null;
	}

	@Override
	public final Map eliminations(int mode, int dummy) {
		HashMap<Cell, BitSet> m = new HashMap<>();
		for (int i = 0; i < cellIndexes.length; i++) {
			// Subset cells are handled first and then cellA and cellB, all through restrict. A
			// cell that is both a subset cell and one of the two keeps a single, twice-narrowed
			// entry.
			restrict(m, unit.getCell(cellIndexes[i]));
		}
		restrict(m, cellA);
		restrict(m, cellB);

		// Unlike assignments, which need mode 3, this map is returned for every mode except 1.
		return mode == 1 ? null : m;
	}

	@Override
	public final Collection involvedCells(int mode) {
		// Only kind 0 yields involved cells, taken from BaseNode; other kinds give null.
		return Bits.kindOf(mode) != 0 ? null : super.involvedCells(mode);
	}

	@Override
	public final Map prunes(int mode, int dummy) {
		return mode == 1 ? null : super.prunes(mode, dummy);
	}

	// The hint suffix is " (hidden <size>)"
	@Override
	public final String hintSuffix() {
		// The suffix is built from " (", the localised "hidden" word, a space, the size word and
		// ")". For example, three candidate bits select hintSizes[1].
		StringBuilder answer = new StringBuilder();
		answer.append(" (");
		answer.append(Labels.textOf(LabelIds.hint_hidden));
		answer.append(" ");
		answer.append(Labels.textOf(hintSizes[candidates.cardinality() - 2]));
		answer.append(")");
		return answer.toString();
	}

	@Override
	public final Labels  label() { return Labels.HIDDEN_SUBSET; }

	@Override
	public final int kind() { return 3; }
}
