/*
 * Describes a step built from two sets joined by one restricted candidate, and precomputes what a
 * board view draws for it. The constructor collects both sets' cells and units, then sorts each
 * cell's candidates into three maps: candidates other than the two named ones, the restricted
 * candidate, and the eliminated candidate. The getters hand these maps out only for color scheme 3
 * and the cell set only for scheme 2; any other scheme gets null. getLabel fills a localized
 * template from the same fields.
 */
package com.soltevik.almostlocked;

import android.net.Uri;

import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class AlsPairHint extends MappedStep implements ImageSource {
	private static final long serialVersionUID = -3087062061987696929L;
	
	public final SortedSet als1Cells;
	public final SortedSet als2Cells;
	public final Unit house1;
	public final Unit house2;
	public final TreeSet cells = new TreeSet();
	public final HashMap cellCandidates = new HashMap(); // Map<Cell, BitSet>
	
	public final HashMap cellsWithOtherCandidates = new HashMap(); // Map<Cell, BitSet>
	public final HashMap cellsWithCandidate1 = new HashMap(); // Map<Cell, BitSet>
	public final HashMap cellsWithCandidate2 = new HashMap(); // Map<Cell, BitSet>
	
	public final int restrictedCandidate;
	public final int eliminatedCandidate;
	public final Unit[] houses;

	public AlsPairHint(
			AlsLink l,
			int restrictedCandidate, 
			int eliminatedCandidate,
			TreeMap eliminations) {
		// The elimination map built by collectEliminations goes to MappedStep, whose hasEntries
		// decides whether the finder reports the step.
		super(eliminations);
		AlmostLockedSet als1 = l.als1;
		this.als1Cells = als1.cells;
		AlmostLockedSet als2 = l.als2;
		this.als2Cells = als2.cells;
		this.house1 = als1.unit;
		this.house2 = als2.unit;
		this.restrictedCandidate = restrictedCandidate;
		this.eliminatedCandidate = eliminatedCandidate;
		
		// find houses
		TreeSet parentHouses = new TreeSet();
		parentHouses.add(house1);
		parentHouses.add(house2);
		// The TreeSet keeps the units sorted and leaves one entry when both sets lie in the same
		// unit.
		houses = (Unit[]) parentHouses.toArray(new Unit[0]);
		
		// The finder links only sets with no shared cell, so this union holds every cell of both
		// sets.
		cells.addAll(als1.cells);
		cells.addAll(als2.cells);
		
		// Single-bit sets shared by every entry of the restricted and the eliminated maps.
		BitSet v1BitSet = SudokuUtils.singletonBitSet(restrictedCandidate);
		BitSet v2BitSet = SudokuUtils.singletonBitSet(eliminatedCandidate);
		
		for (Iterator i = cells.iterator(); i.hasNext();) {
			Cell cell = (Cell)i.next();
			BitSet candidatesInCell = cell.candidates;
			// The map keeps the cell's own candidate BitSet, not a copy.
			cellCandidates.put(cell, candidatesInCell);
			
			// Cloned so that clearing the two named candidates leaves the cell intact; a cell left
			// with no other candidates is not entered.
			BitSet otherCandidatesInCell = (BitSet)candidatesInCell.clone();
			otherCandidatesInCell.clear(restrictedCandidate);
			otherCandidatesInCell.clear(eliminatedCandidate);
			if (!otherCandidatesInCell.isEmpty())
				cellsWithOtherCandidates.put(cell, otherCandidatesInCell);
			
			if (candidatesInCell.get(restrictedCandidate)) {
				cellsWithCandidate1.put(cell, v1BitSet);
			}
			if (candidatesInCell.get(eliminatedCandidate)) {
				cellsWithCandidate2.put(cell, v2BitSet);
			}
		}
	}

	@Override
	public String getLabel(int locale) {
		// Arguments must follow the template's placeholder order: two cell lists, two unit names,
		// then the restricted candidate and the eliminated candidate.
		return SudokuUtils.format(
			SudokuUtils.loadResourceText(Labels.alsPairTechnique.getTextResource(locale)),
			Cell.formatCells(als1Cells),
			Cell.formatCells(als2Cells),
			house1.getName(),
			house2.getName(),
			restrictedCandidate, eliminatedCandidate);
	}

	@Override
	public double getRating() {
		// Rated below the triple step, which returns 8.0.
		return 7.5;
	}

	@Override
	public Uri getUri() {
		return Labels.alsPairTechnique.uri;
	}

	@Override
	public String getName() {
		return Labels.alsPairTechnique.getName();
	}

	/**
	 * This is the scheme for which the three candidate maps are returned.
	 */
	public int getColorScheme() {
		return 3;
	}

	@Override
	public Unit[] getRegions(int locale) {
		return houses;
	}

	@Override
	public Map getCandidateMap(int colorScheme) {
		return colorScheme == 3 ? usedPairs : null;
	}

	@Override
	public Collection getCells(int colorScheme) {
		return colorScheme == 2 ? cells : null;
	}

	@Override
	public Map getExtraMap(int colorScheme, int locale) {
		return colorScheme == 3 ? cellsWithOtherCandidates : null;
	}

	@Override
	public Map getLinkMap(int colorScheme, int locale) {
		return colorScheme == 3 ? cellsWithCandidate1 : null;
	}
	
	@Override
	public Map getSpecialMap(int colorScheme, int locale) {
		return colorScheme == 3 ? cellsWithCandidate2 : null;
	}

	@Override
	public String toString() {
		return getName() + ": "
			+ house1.getName() + "\n" + als1Cells.toString() + "\n" 
			+ house2.getName() + "\n" + als2Cells.toString() + "\n"
			+ " on values " + restrictedCandidate + "/" + eliminatedCandidate ;
	}
}
