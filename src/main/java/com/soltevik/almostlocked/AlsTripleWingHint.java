/*
 * Describes a step from three sets in which the middle one is joined to each outer set by a
 * different restricted candidate, and precomputes what a board view draws for it. The finder
 * passes the middle set as als2, so house2 and als2Cells belong to it. The constructor merges the
 * cells of all three sets and sorts each cell's candidates into three maps: candidates outside the
 * three named ones, whichever of the two restricted candidates the cell holds, and the eliminated
 * candidate. As in the pair step, the maps are handed out only for color scheme 3, the cell set
 * only for scheme 2, and null otherwise.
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

public final class AlsTripleWingHint extends MappedStep implements ImageSource {
	private static final long serialVersionUID = -3087062061987696929L;
	
	public final SortedSet als1Cells;
	public final SortedSet als2Cells;	
	public final SortedSet als3Cells;
	public final Unit house1;
	public final Unit house2;
	public final Unit house3;
	public final TreeSet cells = new TreeSet();
	public final HashMap cellCandidates = new HashMap(); // Map<Cell, BitSet>
	
	public final HashMap cellsWithOtherCandidates = new HashMap(); // Map<Cell, BitSet>
	public final HashMap cellsWithEndpointCandidates = new HashMap(); // Map<Cell, BitSet>
	public final HashMap cellsWithEliminatedCandidate = new HashMap(); // Map<Cell, BitSet>
	
	public final int restrictedCandidate1;
	public final int restrictedCandidate2;
	public final int eliminatedCandidate;
	public final Unit[] houses;

	public AlsTripleWingHint(
			AlmostLockedSet als1,
			AlmostLockedSet als2,
			AlmostLockedSet als3,
			int restrictedCandidate1, 
			int restrictedCandidate2,
			int eliminatedCandidate,
			TreeMap eliminations) {
		
		// The elimination map goes to MappedStep, and the finder drops the hint when hasEntries
		// reports it empty.
		super(eliminations);
		this.als1Cells = als1.cells;
		this.als2Cells = als2.cells;
		this.als3Cells = als3.cells;
		this.house1 = als1.unit;
		this.house2 = als2.unit;
		this.house3 = als3.unit;
		this.restrictedCandidate1 = restrictedCandidate1;
		this.restrictedCandidate2 = restrictedCandidate2;
		this.eliminatedCandidate = eliminatedCandidate;
		
		// find houses
		TreeSet parentHouses = new TreeSet();
		parentHouses.add(house1);
		parentHouses.add(house2);
		parentHouses.add(house3);
		// Units are sorted and deduplicated by the TreeSet, so two or three sets in one unit give
		// fewer regions.
		houses = (Unit[])parentHouses.toArray(new Unit[parentHouses.size()]);
		
		// The outer sets may share cells with each other, since only linked pairs are known to be
		// disjoint; the TreeSet keeps one copy of each cell.
		cells.addAll(als1Cells);
		cells.addAll(als2Cells);
		cells.addAll(als3Cells);
		
		// One single-bit set is shared by every entry of the eliminated-candidate map.
		BitSet zBitSet = SudokuUtils.singletonBitSet(eliminatedCandidate);
		// Holds both restricted candidates, so one AND gives the ones each cell holds.
		BitSet endpointCandidates = new BitSet();
		endpointCandidates.set(restrictedCandidate1);
		endpointCandidates.set(restrictedCandidate2);
		
		for (Iterator i = cells.iterator(); i.hasNext();) {
			Cell cell = (Cell)i.next();
			BitSet candidatesInCell = cell.candidates;
			// The cell's own BitSet is stored, not a copy.
			cellCandidates.put(cell, candidatesInCell);
			
			// Cloned so the cell's candidates are not changed; cells with nothing left after
			// clearing the three named candidates are not entered.
			BitSet otherCandidatesInCell = (BitSet)candidatesInCell.clone();
			otherCandidatesInCell.clear(restrictedCandidate1);
			otherCandidatesInCell.clear(restrictedCandidate2);
			otherCandidatesInCell.clear(eliminatedCandidate);
			if (!otherCandidatesInCell.isEmpty())
				cellsWithOtherCandidates.put(cell, otherCandidatesInCell);
			
			// For example, a cell with {2, 5, 8}, restricted candidates 5 and 9, gets {5} in this
			// map.
			BitSet endpointCandidatesInCell = (BitSet)candidatesInCell.clone();
			endpointCandidatesInCell.and(endpointCandidates);
			if (!endpointCandidatesInCell.isEmpty())
				cellsWithEndpointCandidates.put(cell, endpointCandidatesInCell);
			
			if (candidatesInCell.get(eliminatedCandidate)) {
				cellsWithEliminatedCandidate.put(cell, zBitSet);
			}
		}
	}

	@Override
	public String getLabel(int locale) {
		// Arguments must follow the template's placeholder order: three cell lists, three unit
		// names, then the two restricted candidates and the eliminated one.
		return SudokuUtils.format(
			SudokuUtils.loadResourceText(Labels.alsTripleTechnique.getTextResource(locale)),
			Cell.formatCells(als1Cells),
			Cell.formatCells(als2Cells),
			Cell.formatCells(als3Cells),
			house1.getName(),
			house2.getName(),
			house3.getName(),
			restrictedCandidate1, restrictedCandidate2, eliminatedCandidate);
	}

	@Override
	public double getRating() {
		// Rated above the pair step's 7.5.
		return 8.0;
	}

	@Override
	public Uri getUri() {
		return Labels.alsTripleTechnique.uri;
	}

	@Override
	public String getName() {
		return Labels.alsTripleTechnique.getName();
	}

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
		return colorScheme == 3 ? cellsWithEndpointCandidates : null;
	}
	
	@Override
	public Map getSpecialMap(int colorScheme, int locale) {
		return colorScheme == 3 ? cellsWithEliminatedCandidate : null;
	}

	@Override
	public String toString() {
		return getName() + ": "
				+ house1.getName() + "\n" + als1Cells.toString() + "\n"
				+ house2.getName() + "\n" + als2Cells.toString() + "\n"
				+ house3.getName() + "\n" + als3Cells.toString() + "\n"
				+ " on values " + restrictedCandidate1 + "/" + restrictedCandidate2 + "/" + eliminatedCandidate;
	}
}
