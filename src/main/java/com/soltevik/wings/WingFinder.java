/*
 * Each cell holding exactly wingSize candidates is tried as a pivot. Its two-candidate peers that
 * share overlapSize digits with it are gathered, and each minPairs-sized combination of them is
 * tested. A combination qualifies when the wings share a digit and their candidates together span
 * unionSize digits. That digit is then removed from cells seeing every wing, and the removals are
 * packed into a WingHint for the collector.
 */
package com.soltevik.wings;

import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.util.Combinations;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Finds XY Wings and their generalisations.
 */
public final class WingFinder implements ProgressTechnique
{
	public final int wingSize;
	public final int minPairs;
	public final int unionSize;
	public final int overlapSize;

	/**
	 * Initialises a new WingFinder object.
	 * 
	 * @param wingSize the wing size to look for; values below 2 find nothing. A value of 2 means look for XY-Wings.
	 */
	public WingFinder(int wingSize)
	{
		this.wingSize = wingSize;
		// Size 2 gives minPairs 2, unionSize 3 and overlapSize 1; size 4 gives 3, 4 and 2, so a
		// WXYZ pivot needs three wings that each share two of its digits.
		minPairs = wingSize == 2 ? 2 : wingSize - 1;
		unionSize = wingSize == 2 ? 3 : wingSize;
		overlapSize = wingSize == 2 ? 1 : 2;
	}

	/**
	 * Finds all wings in the passed grid and writes results to the results collector.
	 */
	@Override public void execute(Board grid, StepCollector results) throws ContradictionException, InterruptedException
	{
		if (wingSize < 2) return;

		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
			{
				// Thread.interrupted clears the flag as it tests it, so the search stops between
				// cells and reports the interruption by exception.
				if (Thread.interrupted()) throw new InterruptedException();
				// the pivot cell must hold exactly wingSize candidates
				Cell wingCell = grid.cellAt(c, r);
				if (wingCell.candidates.cardinality() != wingSize) continue;

				ArrayList wingCandidates = new ArrayList();
				BitSet wingCandidateSet = wingCell.candidates;
				for (Iterator pi = wingCell.peers().iterator(); pi.hasNext();)
				{
					Cell wingCandidate = (Cell) pi.next();
					if (wingCandidate.candidates.cardinality() != 2) continue;
					// Cloned because and() changes its receiver; without the copy the peer's
					// candidates on the board would be cut down.
					BitSet wingCandidateCandidates = (BitSet) wingCandidate.candidates.clone();
					wingCandidateCandidates.and(wingCandidateSet);
					if (wingCandidateCandidates.cardinality() == overlapSize) wingCandidates.add(wingCandidate);
				}

				if (wingCandidates.size() >= minPairs)
				{
					for (Combinations combis = new Combinations(minPairs, wingCandidates.size()); combis.advance();)
					{
						int[] combination = combis.currentIndices();
						int candidate = -1;
						if (combination.length >= minPairs)
						{
							BitSet combinedBits = new BitSet();
							BitSet intersection = new BitSet();
							intersection.set(1,10); // digits 1 to 9

							for (int i = 0; i < combination.length; i++)
							{
								BitSet candidates = ((Cell) wingCandidates.get(combination[i])).candidates;
								combinedBits.or(candidates);
								intersection.and(candidates);
							}
							// Smallest digit common to all chosen wings, or -1 when they share
							// none. For an XYZ pivot {1,2,3} with wings {1,3} and {2,3}, the
							// intersection is {3} and the union {1,2,3} has size 3, so 3 is kept.
							candidate = intersection.nextSetBit(0);

							// For XY-Wings a common digit that the pivot also holds is rejected;
							// if that test does not reject, the union must still have exactly
							// unionSize digits.
							if (candidate > 0 && wingSize == 2 && wingCell.candidates.get(candidate)) candidate = -1;
							else if (combinedBits.cardinality() != unionSize) candidate = -1;
						}

						if (candidate > 0)
						{
							ArrayList wingCells = new ArrayList();
							for (int i = 0; i < combination.length; i++)
								wingCells.add(wingCandidates.get(combination[i]));

							HashMap pairs = new HashMap();
							// For XY-Wings the targets need only see the wings, so the set starts
							// from the first wing's peers; larger wings start from the pivot's
							// peers, so targets must see the pivot as well.
							Vector nextPeers = wingSize == 2 ? ((Cell) wingCells.get(0)).peers() : wingCell.peers();
							Set relevantCells = new LinkedHashSet(nextPeers);
							for (Iterator it = wingCells.iterator(); it.hasNext();)
							{
								Cell wingCellToBe = (Cell) it.next();
								relevantCells.retainAll(wingCellToBe.peers());
								relevantCells.remove(wingCellToBe);
							}
							for (Iterator it = relevantCells.iterator(); it.hasNext();)
							{
								Cell cell = (Cell) it.next();
								if (cell.candidates.get(candidate))
								{
									BitSet bits = SudokuUtils.singletonBitSet(candidate);
									pairs.put(cell, bits);
								}
							}
							// A hint is built only when some target still holds the digit, and it
							// is added only if hasEntries reports true.
							if (pairs.keySet().size() > 0)
							{
								MappedStep step = new WingHint(grid, pairs, wingSize, wingCell, wingCells, candidate, grid.isVariant(), grid.diagonal);
								if (step.hasEntries()) results.add(step);
							}
						}
					}
				}
			}
	}

	@Override public String getDescription()
	{
		int description;
		switch (wingSize)
		{
		case 3:
			description = LabelIds.producer_xyz_wings;
			break;
		case 4:
			description = LabelIds.producer_wxyz_wings;
			break;
		case 5:
			description = LabelIds.producer_vwxyz_wings;
			break;
		case 6:
			description = LabelIds.producer_uvwxyz_wings;
			break;
		case 7:
			description = LabelIds.producer_tuvwxyz_wings;
			break;
		case 8:
			description = LabelIds.producer_stuvwxyz_wings;
			break;
		case 9:
			description = LabelIds.producer_rstuvwxyz_wings;
			break;
		// Any size outside 3 to 9, including 2, falls back to the XY-Wing description.
		default:
			description = LabelIds.producer_xy_wings;
			break;
		}
		return Labels.getString(description);
	}
}
