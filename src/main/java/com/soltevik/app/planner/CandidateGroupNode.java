/*
 * Builds a planner node from a group of cells that all share one digit. The wide flag chooses
 * between the pair form and the quint form, and it sets the label, the kind (2 or 5) and, through
 * the label, the URI and text template. text() fills that template with the header, both node
 * digits, the involved cells and the group cells, which are joined once with the localised "or"
 * and once with "and". Assignments and eliminations are given only for mode 3. Involved cells and
 * prunes depend on the mode, and some modes defer to BaseNode.
 */
package com.soltevik.app.planner;

import android.net.Uri;

import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.app.support.Bits;
import com.soltevik.util.SudokuUtils;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Node for a group of cells sharing one digit, labelled
 * {@link Labels#PAIR_SET} or, when {@code wide == true},
 * {@link Labels#QUINT_SET}.
 */
public final class CandidateGroupNode extends BaseNode {

	private static final long serialVersionUID = -3319373472323593543L;

	/** The cells of the group. */
	public final Cell[]   cells;

	/** The digit each cell of the group is restricted to. */
	public final int      digit;

	/** {@code true} → quint set (kind 5), {@code false} → pair set (kind 2). */
	public final boolean  wide;

	/**
	 * The first four arguments go to BaseNode. The group array is stored as given, so later
	 * changes the caller makes to it show through this node.
	 */
	public CandidateGroupNode(List<Cell> cellList,
	                          int firstDigit, int secondDigit,
	                          HashMap placements,
	                          Cell[] cells, int digit, boolean wide) {
		super(cellList, firstDigit, secondDigit, placements);
		this.cells = cells;
		this.digit = digit;
		this.wide  = wide;
	}

	// ------------------------------------------------------------------ meta

	@Override
	public final Labels label() { return wide ? Labels.QUINT_SET : Labels.PAIR_SET; }

	@Override
	public final Uri    uri()   { return label().uri; }

	/**
	 * Kind follows the same flag as the label: 5 for the quint set and 2 for the pair set.
	 */
	@Override
	public final int kind() { return wide ? 5 : 2; }

	// ---------------------------------------------------------------- text

	@Override
	public final String text(int mode) {
		// The template depends both on the label, and so on wide, and on mode.
		String tpl = SudokuUtils.loadResourceText(label().resourceFor(mode));
		String header = header();
		List<Cell> cellList = this.cellList;
		Cell[] involvedArray = new Cell[cellList.size()];
		cellList.toArray(involvedArray);
		String involved = Cell.describeAll(involvedArray);
		String andWord = Labels.textOf(LabelIds.and);
		// The group cells are joined twice, with "or" and with "and", so a template can use either
		// phrasing.
		String orJoined  = SudokuUtils.joinCells(cells, " " + Labels.textOf(LabelIds.or) + " ");
		String andJoined = SudokuUtils.joinCells(cells, " " + andWord + " ");
		// The size is passed as text. The order of the format arguments must match the template's
		// placeholders.
		String setSize = wide ? "5" : "2";
		return SudokuUtils.format(tpl,
				header, firstDigit, secondDigit, involved,
				orJoined, andJoined, digit, 
				setSize, cellList.size(), cells.length);
	}

	// ---------------------------------------------------------------- implied

	@Override
	public final Map assignments(int mode) {
		// BaseNode's placements are returned only for mode 3; any other mode yields null.
		return mode == 3 ? placements : null;
	}

	@Override
	public final Map eliminations(int mode, int dummy) {
		// Each group cell gets one entry, mapped to the set that SudokuUtils.singlex builds from
		// digit. The map is built for every mode but returned only for mode 3.
		HashMap<Cell, BitSet> m = new HashMap<>();
		for (Cell cell : cells) m.put(cell, SudokuUtils.singlex(digit));
		return mode == 3 ? m : null;
	}

	@Override
	public final Collection involvedCells(int mode) {
		// Kind 0 defers to BaseNode. Kind 2 lists the group cells, or an empty list when cells is
		// null. Any other kind gives null.
		switch (Bits.kindOf(mode)) {
		case 0:  return super.involvedCells(mode);
		case 2:  return cells == null ? Collections.emptyList() : Arrays.asList(cells);
		default: return null;
		}
	}

	@Override
	public final Map prunes(int mode, int dummy) {
		// Mode 1 withholds prunes; every other mode uses BaseNode's.
		return mode == 1 ? null : super.prunes(mode, dummy);
	}
}
