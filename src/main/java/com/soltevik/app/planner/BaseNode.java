package com.soltevik.app.planner;

import android.net.Uri;

import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;

import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * A uniqueness test on a loop of cells that could otherwise swap firstDigit and secondDigit.
 * placements holds the candidates applying the node removes. Subclasses give the label, kind (the
 * test type) and text; the step getters hand on to the node methods.
 */
public abstract class BaseNode extends MappedStep implements ImageSource {
	private static final long serialVersionUID = 2917283405571106383L;

	/** Size words by subset size - 2. */
	public static int[] hintSizes = { LabelIds.hint_pair, LabelIds.hint_triple, LabelIds.hint_quad,
			LabelIds.hint_set5, LabelIds.hint_set6, LabelIds.hint_set7 };

	public final List<Cell> cellList;
	public final int firstDigit;
	public final int secondDigit;
	public final HashMap placements;

	public BaseNode(List<Cell> cellList, int firstDigit, int secondDigit, HashMap placements) {
		super(placements);
		this.cellList = cellList;
		this.firstDigit = firstDigit;
		this.secondDigit = secondDigit;
		this.placements = placements;
	}

	public abstract Labels label();

	public abstract int kind();

	public abstract String text(int mode);

	public Uri uri() {
		return label().uri;
	}

	/** The opening of the hint text: the technique name. */
	public String header() {
		return getName();
	}

	public String hintSuffix() {
		return "";
	}

	/** 4.5, plus 0.1 for each pair of loop cells beyond four. */
	public double cost() {
		return 4.5 + 0.1 * ((cellList.size() - 4) / 2);
	}

	public Map assignments(int mode) {
		return mode == 3 ? placements : null;
	}

	public Map eliminations(int mode, int page) {
		return null;
	}

	/** The two loop digits in every loop cell. */
	public Map prunes(int mode, int page) {
		HashMap<Cell, BitSet> m = new HashMap<>();
		for (Cell cell : cellList) {
			BitSet digits = new BitSet(10);
			digits.set(firstDigit, cell.candidates.get(firstDigit));
			digits.set(secondDigit, cell.candidates.get(secondDigit));
			m.put(cell, digits);
		}
		return m;
	}

	public Collection involvedCells(int mode) {
		return cellList;
	}

	public Unit[] units(int mode) {
		return null;
	}

	@Override
	public String getLabel(int mode) {
		return text(mode);
	}

	@Override
	public Uri getUri() {
		return uri();
	}

	@Override
	public double getRating() {
		return cost();
	}

	@Override
	public String getName() {
		return label().getTitle() + hintSuffix();
	}

	@Override
	public Collection getCells(int mode) {
		return involvedCells(mode);
	}

	@Override
	public Unit[] getRegions(int mode) {
		return units(mode);
	}

	@Override
	public Map getCandidateMap(int mode) {
		return assignments(mode);
	}

	@Override
	public Map getSpecialMap(int mode, int page) {
		return eliminations(mode, page);
	}

	@Override
	public Map getLinkMap(int mode, int page) {
		return prunes(mode, page);
	}

	/** Equal for the same test on the same digits and loop cells, in any order. */
	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) return false;
		BaseNode other = (BaseNode) o;
		return firstDigit == other.firstDigit && secondDigit == other.secondDigit
				&& new HashSet<>(cellList).equals(new HashSet<>(other.cellList));
	}

	@Override
	public int hashCode() {
		return new HashSet<>(cellList).hashCode() ^ (firstDigit * 10 + secondDigit);
	}

	@Override
	public String toString() {
		Cell[] cells = new Cell[cellList.size()];
		return getName() + ": " + Cell.describeAll(cellList.toArray(cells)) + ": " + firstDigit + "/" + secondDigit;
	}
}
