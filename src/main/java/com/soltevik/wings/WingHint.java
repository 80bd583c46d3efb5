package com.soltevik.wings;

import android.net.Uri;
import android.util.Log;

import com.soltevik.app.support.Bits;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.PairFinder;
import com.app.sudoku.step.SearchNode;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.util.BitSetIterator;
import com.soltevik.util.CellPair;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Hint for a pivot cell and its wing cells sharing one digit. Technique name, link and rating all
 * follow wingSize.
 */
public final class WingHint extends MappedStep implements ImageSource, PairFinder
{
	private static final long serialVersionUID = 6877263990019256831L;

	public final List  wingCells;
	public final Cell  pivotCell;
	public final int   digit;
	public final Board board;
	public final int   wingSize;

	/**
	 * The wing cells followed by the pivot cell.
	 */
	public final ArrayList all_cells;

	public final boolean extraFirst;
	public final boolean extraSecond;

	public WingHint(Board board, HashMap usedPairs,
			int wingSize, Cell pivotCell, ArrayList wingCells,
			int digit, boolean extraFirst, boolean extraSecond)
	{
		super(usedPairs);
		this.board = board;
		this.wingSize = wingSize;
		this.pivotCell = pivotCell;
		this.wingCells = wingCells;
		this.digit = digit;
		this.extraFirst = extraFirst;
		this.extraSecond = extraSecond;
		// all_cells is a separate list with the pivot always last. equals, hashCode, findPairs,
		// getCells and toString all rely on that order.
		all_cells = new ArrayList(wingCells);
		all_cells.add(pivotCell);
	}

	@Override public Uri getUri()
	{
		return getTechnique().uri;
	}

	@Override public double getRating()
	{
		// Example: wingSize 4 with both flags set gives 4.6 + 0.2 + 0.2 = 5.0. Any size outside 3
		// to 9, including 2, starts from 4.2.
		double rating = 0.0;
		if (extraFirst) rating += 0.2;
		if (extraSecond) rating += 0.2;
		switch (wingSize)
		{
		case 3:
			rating += 4.4;
			break;
		case 4:
			rating += 4.6;
			break;
		case 5:
			rating += 4.8;
			break;
		case 6:
			rating += 5.0;
			break;
		case 7:
			rating += 5.2;
			break;
		case 8:
			rating += 5.4;
			break;
		case 9:
			rating += 5.6;
			break;
		default:
			rating += 4.2;
			break;
		}
		return rating;
	}

	/**
	 * @param goal goal for which to get the data
	 * @param param additional parameter
	 * @return a map from cell to bitset, or <code>null</code> if no map is available for the given goal
	 */
	@Override public Map getExtraMap(int goal, int param)
	{
		switch (goal)
		{
		case 3:
			HashMap extraMap = new HashMap();
			BitSet set = (BitSet) pivotCell.candidates.clone(); // make sure we don't mutate this object
			// For goal 3 this shows the pivot's candidates other than the shared digit.
			set.clear(digit);
			extraMap.put(pivotCell, set);
			return extraMap;
		default:
			return null;
		}
	}

	@Override public boolean equals(Object o)
	{
		if (!(o instanceof WingHint)) return false;
		WingHint step = (WingHint) o;
		// Scalar fields are checked before the cell loop. Cells are compared by position, so the
		// same cells in another order are not equal.
		if (wingSize != step.wingSize) return false;
		if (digit != step.digit) return false;
		if (extraFirst != step.extraFirst) return false;
		if (extraSecond != step.extraSecond) return false;

		// compare cells
		if (all_cells.size() != step.all_cells.size()) return false;
		for (int i = 0; i < all_cells.size(); ++i)
		{
			Cell mine = (Cell) all_cells.get(i);
			Cell other = (Cell) step.all_cells.get(i);
			if (!mine.equals(other)) return false;
		}

		return true;
	}

	@Override public String getLabel(int id)
	{
		String pattern = SudokuUtils.loadResourceText(getTechnique().hintResource(id));
		String refName = this.getName();
		String refPivotCell = pivotCell.toString();
		Integer digitValue = Integer.valueOf(digit);
		// This count includes the shared digit itself.
		Integer pivotCount = Integer.valueOf(pivotCell.candidates.cardinality());
		String allCells = Cell.joinCells((Cell[]) all_cells.toArray(new Cell[all_cells.size()]));
		String wings = Cell.joinCells((Cell[]) wingCells.toArray(new Cell[wingCells.size()]));
		StringBuffer incompat = new StringBuffer();
		BitSet pivotCandidates = pivotCell.candidates;
		int t;
		// Each pivot candidate other than digit is explained by the first wing cell holding it. If
		// no wing cell holds it, that reason is left out and the whole board is logged instead.
		for (BitSetIterator it = new BitSetIterator(pivotCandidates); it.hasNext();)
		{
			Integer value = (Integer) it.next();
			t = value.intValue();
			Cell w = null;

			if (t == digit) continue;
			for (Iterator wingIter = wingCells.iterator(); wingIter.hasNext();)
			{
				Cell cell = (Cell) wingIter.next();
				if (cell.candidates.get(t))
				{
					w = cell;
					break;
				}
			}
			try
			{
				incompat.append(Labels.getString(LabelIds.hint_wing_reasoning, value, w.toString(), Integer.valueOf(digit)));
			}
			catch (NullPointerException e)
			{
				StringBuilder string = new StringBuilder("WingHint: ");
				// dump the board row by row: value or '.', then the candidates in parentheses
				StringBuilder grid = new StringBuilder();
				for (int row = 0; row < 9; row++)
				{
					for (int column = 0; column < 9; column++)
					{
						Cell cell = board.cellAt(column, row);
						grid.append(cell.isEmpty() ? "." : String.valueOf(cell.value));
						grid.append('(');
						for (int candidate = 1; candidate <= 9; candidate++)
						{
							grid.append(cell.candidates.get(candidate) ? String.valueOf(candidate) : "-");
						}
						grid.append(')');
					}
					grid.append('\n');
				}
				string.append(grid.toString());
				Log.e("WingHint", string.toString());
			}
		}
		// The arguments must stay in the order of the resource placeholders.
		return SudokuUtils.format(pattern, refName, refPivotCell, digitValue, pivotCount, allCells, wings, incompat);
	}

	@Override public String getName()
	{
		return getTechnique().getDisplayName();
	}

	/**
	 * Gets the cell pairs of this hint for the given goal.
	 * 
	 * @return a collection of <code>CellPair</code> objects, or <code>null</code> for other goals.
	 */
	@Override public Collection getExtraCells(int goal, int param)
	{
		ArrayList pairs = new ArrayList();
		for (Iterator cellIter = wingCells.iterator(); cellIter.hasNext();)
		{
			Cell cell = (Cell) cellIter.next();
			BitSet candidates = (BitSet) cell.candidates.clone();
			candidates.clear(digit);
			// Wing cells from WingFinder hold two candidates, so one bit remains after clearing
			// digit: {4,7} with digit 7 links on 4. If nothing remains, nextSetBit gives -1.
			int candidate = candidates.nextSetBit(0);
			pairs.add(new CellPair(candidate, candidate, pivotCell, cell));
		}
		// The pairs are built for every goal, but only goal 3 returns them.
		switch (goal)
		{
		case 3:
			return pairs;
		default:
			return null;
		}
	}

	@Override public int hashCode()
	{
		// Only cells feed the hash, with no digit or flags. Hints that are equal still hash alike.
		int hashCode = 0;
		for (Iterator cellIter = all_cells.iterator(); cellIter.hasNext();)
		{
			Cell cell = (Cell) cellIter.next();
			hashCode ^= cell.hashCode();
		}
		return hashCode;
	}

	@Override public int getPriority() {
		return 3;
	}

	/**
	 * @param goal goal for which to get the data
	 * @return a map from cell to bitset, or <code>null</code> if no such map is available for this goal.
	 */
	@Override public Map getCandidateMap(int goal)
	{
		if (goal != 3) return null;
		return usedPairs;
	}

	/**
	 * Implemented from <code>PairFinder</code>.
	 */
	@Override public Collection findPairs(Board boardWhereApplied, Board boardWhenApplied)
	{
		ArrayList cells = new ArrayList();
		for (Iterator cellIter = all_cells.iterator(); cellIter.hasNext();)
		{
			Cell cell = (Cell) cellIter.next();
			// Each hint cell is matched to the cell at the same column and row of
			// boardWhereApplied.
			Cell cellAfter = boardWhereApplied.cellAt(cell.column, cell.row);
			// record candidates the board holds but the hint's cell does not
			for (int i = 1; i <= 9; ++i)
			{
				if (cellAfter.candidates.get(i) && !cell.candidates.get(i)) cells.add(new SearchNode(cell, i, false));
			}
		}
		return cells;
	}

	/**
	 * @param goal goal for which to get the data
	 * @param param additional parameter
	 * @return a map from cell to bitset, or <code>null</code> if no map is available for the given goal
	 */
	@Override public Map getSpecialMap(int goal, int param)
	{
		switch (goal)
		{
		case 3:
			HashMap specialMap = new HashMap();
			for (Iterator cellIter = wingCells.iterator(); cellIter.hasNext();)
			{
				Cell cell = (Cell) cellIter.next();
				// The clone keeps clearing digit from altering the cell's own candidates.
				BitSet candidates = (BitSet) cell.candidates.clone();
				candidates.clear(digit);
				specialMap.put(cell, candidates);
			}
			return specialMap;
		case 2:
			specialMap = new HashMap();
			for (Iterator cellIter = wingCells.iterator(); cellIter.hasNext();)
			{
				Cell cell = (Cell) cellIter.next();
				// Goal 2 maps each cell to its live candidate set, not a copy, so changes made
				// through the map reach the cells.
				specialMap.put(cell, cell.candidates);
			}
			specialMap.put(pivotCell, pivotCell.candidates);
			return specialMap;
		default:
			return null;
		}
	}

	/**
	 * @param goal goal for which to get the data
	 * @return the pivot cell alone, or all cells of the wing for the first goal.
	 */
	@Override public Collection getCells(int goal)
	{
		if (Bits.ordinal(goal) != 0) return Collections.singletonList(pivotCell);
		// This returns the field itself. Changing the returned list changes equals and hashCode.
		return all_cells;
	}

	/**
	 * @param goal  goal for which to get the data
	 * @param param additional parameter
	 * @return a map from cell to bitset, or <code>null</code> for other goals.
	 */
	@Override public Map getLinkMap(int goal, int param)
	{
		switch (goal)
		{
		case 3:
			HashMap linkMap = new HashMap();
			// One BitSet is shared by every entry.
			BitSet set = SudokuUtils.singletonBitSet(digit);
			for (Iterator cellIter = wingCells.iterator(); cellIter.hasNext();)
			{
				Cell cell = (Cell) cellIter.next();
				linkMap.put(cell, set);
			}
			// The pivot is linked only when it holds the digit, which an XY-wing pivot never does.
			if (pivotCell.candidates.get(digit)) linkMap.put(pivotCell, set);
			return linkMap;
		default:
			return null;
		}
	}

	@Override public String toString()
	{
		StringBuilder result = new StringBuilder();
		result.append(this.getName());
		result.append(": ");
		Cell[] cellSet = (Cell[]) all_cells.toArray(new Cell[all_cells.size()]);
		String joinedRefs = Cell.joinRefs(cellSet);
		result.append(joinedRefs);
		result.append(Labels.getString(LabelIds.hint_wing_onvalue));
		result.append(digit);
		return result.toString();
	}

	/**
	 * wingSize 2 and any size outside 3 to 9 fall back to XY_WING, matching getRating and
	 * WingFinder.getDescription.
	 */
	public Labels getTechnique()
	{
		switch (wingSize)
		{
		case 3:
			return Labels.XYZ_WING;
		case 4:
			return Labels.WXYZ_WING;
		case 5:
			return Labels.VWXYZ_WING;
		case 6:
			return Labels.UVWXYZ_WING;
		case 7:
			return Labels.TUVWXYZ_WING;
		case 8:
			return Labels.STUVWXYZ_WING;
		case 9:
			return Labels.RSTUVWXYZ_WING;
		default:
			return Labels.XY_WING;
		}
	}
}
