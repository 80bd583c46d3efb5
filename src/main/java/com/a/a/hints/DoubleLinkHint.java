/*
 * Holds a deduction built on two linked cells, the two units that join them and a group of peer
 * cells, and precomputes the candidate maps used to draw it. The constructor builds its candidate
 * sets from copies made at construction, so later changes to the cells' candidates do not alter
 * these sets. Display methods hand out different data by iteration. The first iteration shows only
 * the involved cells, and later ones add the two units, the strong peers' remaining candidates and
 * each linked cell's overlap with those peers.
 */
package com.a.a.hints;

import android.net.Uri;

import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class DoubleLinkHint extends MappedStep implements ImageSource {

	private static final long serialVersionUID = 7692531675311227123L;

	public final List cells;

	public final Cell firstCell;
	public final Cell secondCell;

	public final BitSet firstCandidates;
	public final BitSet secondCandidates;
	public final BitSet otherCandidates;

	/**
	 * Number of distinct digits among the peer cells. It is counted before the linked cells'
	 * digits are stripped from otherCandidates.
	 */
	public final int otherCount;

	public final HashMap singleMap;
	public final HashMap firstMap;
	public final HashMap secondMap;

	public final Unit firstLink;
	public final Unit secondLink;

	public final ArrayList allCells;

	/**
	 * Number of peer cells that report isStrong, counted in the constructor.
	 */
	public int singleCount;

	public DoubleLinkHint(Vector peers, Cell c1, Cell c2, Unit r1, Unit r2, HashMap exclusion) {
		super(exclusion);
		cells = peers;

		firstCell = c1;
		secondCell = c2;

		firstLink = r1;
		secondLink = r2;

		// allCells lists the peers first, then c1 and then c2.
		allCells = new ArrayList(peers);
		allCells.add(c1);
		allCells.add(c2);

		otherCandidates = new BitSet();
		for (Iterator it = peers.iterator(); it.hasNext();) {
			otherCandidates.or(((Cell) it.next()).candidates);
		}

		firstCandidates = (BitSet) c1.candidates.clone();
		secondCandidates = (BitSet) c2.candidates.clone();

		otherCount = otherCandidates.cardinality();

		otherCandidates.andNot(firstCandidates);
		otherCandidates.andNot(secondCandidates);

		firstMap = new HashMap();
		firstMap.put(c1, firstCandidates);

		secondMap = new HashMap();
		secondMap.put(c2, secondCandidates);

		singleMap = new HashMap();

		singleCount = 0;

		// Peers that are not strong get no entry in any map. Example: for a strong peer holding
		// {2,4,9}, with c1 holding {2,4} and c2 holding {4,6}, singleMap gets {9}, firstMap gets
		// {2,4} and secondMap gets {4}.
		cellm: for (Iterator it = peers.iterator(); it.hasNext();) {
			Cell single = (Cell) it.next();

			if (!single.isStrong()) {
				continue cellm;
			}

			++singleCount;

			BitSet candidates = (BitSet) single.candidates.clone();
			candidates.andNot(firstCandidates);
			candidates.andNot(secondCandidates);

			singleMap.put(single, candidates);

			BitSet firstAndSingle = (BitSet) single.candidates.clone();
			firstAndSingle.and(firstCandidates);

			// Empty overlaps are skipped, so only peers that share a digit with the linked cell
			// are drawn.
			if (!firstAndSingle.isEmpty()) {
				firstMap.put(single, firstAndSingle);
			}

			BitSet secondAndSingle = (BitSet) single.candidates.clone();
			secondAndSingle.and(secondCandidates);

			if (!secondAndSingle.isEmpty()) {
				secondMap.put(single, secondAndSingle);
			}
		}
	}

	@Override
	public final Uri getUri() {
		return Labels.DOUBLE_LINK.uri;
	}

	@Override
	public final double getRating() {
		return 5;
	}

	@Override
	public final Map getExtraMap(int iteration, int maxiteration) {
		return iteration == 1 ? null : singleMap;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DoubleLinkHint)) {
			return false;
		}

		DoubleLinkHint kl = (DoubleLinkHint) obj;

		// Equality requires the same peers in the same order, plus the same linked cells and
		// units. hashCode combines the same five fields.
		if (!cells.equals(kl.cells)) {
			return false;
		}

		if (!firstCell.equals(kl.firstCell)) {
			return false;
		}

		if (!secondCell.equals(kl.secondCell)) {
			return false;
		}

		if (!firstLink.equals(kl.firstLink)) {
			return false;
		}

		if (!secondLink.equals(kl.secondLink)) {
			return false;
		}

		return true;
	}

	@Override
	public final String getLabel(int iteration) {

		// Only the two lowest candidates of each linked cell go into the text. A cell with a
		// single candidate gives -1 as its second value.
		BitSet first = firstCandidates;
		int firstA = first.nextSetBit(0);
		int firstB = first.nextSetBit(firstA + 1);

		BitSet second = secondCandidates;
		int secondA = second.nextSetBit(0);
		int secondB = second.nextSetBit(secondA + 1);

		// Only the lowest remaining peer digit is shown, followed by a comma. If there is none, an
		// empty string is used.
		int others = otherCandidates.nextSetBit(0);
		String s2 = others == -1 ? "" : (others + ", ");

		return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.DOUBLE_LINK.getLabel(iteration)),
				Cell.describeAll(allCells), Cell.describe(firstCell), Cell.describe(secondCell), firstA, firstB,
				secondA, secondB, s2, firstLink.describe(), secondLink.describe(), otherCount, singleCount);
	}

	@Override
	public final String getName() {
		return Labels.DOUBLE_LINK.getName();
	}

	@Override
	public final int hashCode() {
		return cells.hashCode() ^ firstCell.hashCode() ^ secondCell.hashCode() ^ firstLink.hashCode()
				^ secondLink.hashCode();
	}

	@Override
	public final int getPriority() {
		return 3;
	}

	/**
	 * Iteration 1 shows only the involved cells through getCells. Later iterations show the units
	 * and the three candidate maps, and iteration 3 also shows the used pairs.
	 */
	@Override
	public final Unit[] getRegions(int iteration) {
		return iteration == 1 ? null : new Unit[] { firstLink, secondLink };
	}

	@Override
	public final Map getCandidateMap(int iteration) {
		return iteration == 3 ? usedPairs : null;
	}

	@Override
	public final Map getSpecialMap(int iteration, int maxiteration) {
		return iteration == 1 ? null : secondMap;
	}

	@Override
	public final Collection getCells(int iteration) {
		return iteration == 1 ? allCells : null;
	}

	@Override
	public final Map getLinkMap(int iteration, int maxiteration) {
		return iteration == 1 ? null : firstMap;
	}

	@Override
	public final String toString() {
		return getName() + ": " + firstLink.toString() + secondLink.toString();
	}
}
