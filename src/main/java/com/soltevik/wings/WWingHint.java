package com.soltevik.wings;

import android.net.Uri;

import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.util.CellPair;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hint built from four cells, two digits and one unit, all fixed at construction. Any goal except
 * 1 marks secondDigit on all four cells: cell1 and cell3 in the extra map, cell2 and cell4 in the
 * special map.
 */
public final class WWingHint extends MappedStep implements ImageSource
{
	private static final long serialVersionUID = 2849078683155611034L;

	public final Cell cell1;
	public final Cell cell2;
	public final Cell cell3;
	public final Cell cell4;
	public final int  firstDigit;
	public final int  secondDigit;
	public final Unit unit;

	/**
	 * usedPairs goes to the superclass and comes back unchanged as the candidate map for goal 3.
	 */
	public WWingHint(Cell cell1, Cell cell2, Cell cell3, Cell cell4,
			int firstDigit, int secondDigit, Unit unit, HashMap usedPairs)
	{
		super(usedPairs);
		this.cell1 = cell1;
		this.cell2 = cell2;
		this.cell3 = cell3;
		this.cell4 = cell4;
		this.firstDigit = firstDigit;
		this.secondDigit = secondDigit;
		this.unit = unit;
	}

	@Override public Uri getUri()
	{
		return Labels.W_WING.uri;
	}

	@Override public double getRating()
	{
		return 4.4;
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
		case 1:
			return null;
		default:
			HashMap extraMap = new HashMap();
			// One BitSet is shared by both entries, so changing it through one key also changes it
			// for the other.
			BitSet set = SudokuUtils.singletonBitSet(secondDigit);
			extraMap.put(cell1, set);
			extraMap.put(cell3, set);
			return extraMap;
		}
	}

	@Override public boolean equals(Object o)
	{
		if (!(o instanceof WWingHint)) return false;
		WWingHint step = (WWingHint) o;
		// unit is left out of equality and out of hashCode, so hints that differ only in unit
		// compare equal and still hash alike.
		return cell1.equals(step.cell1) &&
				cell2.equals(step.cell2) &&
				cell3.equals(step.cell3) &&
				cell4.equals(step.cell4) &&
				firstDigit == step.firstDigit &&
				secondDigit == step.secondDigit;
	}

	@Override public String getLabel(int id)
	{
		String pattern = SudokuUtils.loadResourceText(Labels.W_WING.hintResource(id));
		String refCell1 = cell1.toString();
		String refCell2 = cell2.toString();
		String refCell3 = cell3.toString();
		String refCell4 = cell4.toString();
		// The arguments must stay in the order of the resource placeholders: four cells,
		// firstDigit, secondDigit, then the unit.
		String refPair  = unit.describe();
		return SudokuUtils.format(pattern, refCell1, refCell2,
				refCell3, refCell4, firstDigit,
				secondDigit, refPair);
	}

	@Override public String getName()
	{
		return Labels.W_WING.getDisplayName();
	}

	/**
	 * Gets the cell pairs of this hint for the given goal.
	 * 
	 * @return a collection of <code>CellPair</code> objects, or <code>null</code> for other goals.
	 */
	@Override public Collection getExtraCells(int goal, int param)
	{
		switch (goal)
		{
		case 3:
			// Three links in chain order, cell1-cell2, cell2-cell3, cell3-cell4, each with
			// secondDigit at both ends.
			ArrayList pairs = new ArrayList();
			int digit = secondDigit;
			pairs.add(new CellPair(digit, digit, cell1, cell2));
			pairs.add(new CellPair(digit, digit, cell2, cell3));
			pairs.add(new CellPair(digit, digit, cell3, cell4));
			return pairs;
		default:
			return null;
		}
	}

	@Override public int hashCode()
	{
		// XOR ignores order, so hints with the same cells in other positions collide, while equals
		// still tells them apart. For example, digits 3 and 7 start the hash at 10.
		int hashCode = secondDigit + firstDigit;
		hashCode ^= cell1.hashCode();
		hashCode ^= cell2.hashCode();
		hashCode ^= cell3.hashCode();
		hashCode ^= cell4.hashCode();
		return hashCode;
	}

	@Override public int getPriority() {
		return 3;
	}

	@Override public Unit[] getRegions(int goal)
	{
		switch (goal)
		{
		case 3:
			return new Unit[] { unit };
		default:
			return null;
		}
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
	 * @param goal goal for which to get the data
	 * @param param additional parameter
	 * @return a map from cell to bitset, or <code>null</code> if no map is available for the given goal
	 */
	@Override public Map getSpecialMap(int goal, int param)
	{
		switch (goal)
		{
		case 1:
			return null;
		default:
			HashMap specialMap = new HashMap();
			BitSet set = SudokuUtils.singletonBitSet(secondDigit);
			specialMap.put(cell2, set);
			specialMap.put(cell4, set);
			return specialMap;
		}
	}

	/**
	 * @param goal goal for which to get the data
	 * @return a collection of relevant cells, empty for goal 3.
	 */
	@Override public Collection getCells(int goal)
	{
		switch(goal){
		case 3:
			// Goal 3 shows no cells. Any other goal gets cell3 before cell2.
			return Collections.emptyList();
		default:
			ArrayList cells = new ArrayList();
			cells.add(cell3);
			cells.add(cell2);
			return cells;
		}
	}

	/**
	 * @param goal  goal for which to get the data
	 * @param param additional parameter
	 * @return a map from cell to bitset, or <code>null</code> for other goals.
	 */
	@Override public Map getLinkMap(int goal, int param)
	{
		if (goal != 3) return null;
		HashMap linkMap = new HashMap();
		// firstDigit is marked on the two outer cells only, and only for goal 3.
		BitSet set = SudokuUtils.singletonBitSet(firstDigit);
		linkMap.put(cell1, set);
		linkMap.put(cell4, set);
		return linkMap;
	}

	@Override public String toString()
	{
		StringBuilder result = new StringBuilder();
		result.append(this.getName());
		result.append(": ");
		result.append(cell1.toString());
		result.append(cell2.toString());
		result.append(cell3.toString());
		result.append(cell4.toString());
		result.append(Labels.getString(LabelIds.hint_wwing_onvalue));
		result.append(firstDigit);
		result.append('/');
		result.append(secondDigit);
		return result.toString();
	}
}
