/*
 * Describes a deduction over two or more linked cells. The inherited map holds, per cell, the
 * candidates being removed, while cellReasons maps each excluded value combination either to the
 * peer cell that ruled it out or to null. The finder builds the hint, and the display code then
 * reads its rating, label text and highlight maps, which change with the iteration. Equality and
 * hashing ignore the order of the cells, so hints that name the same cells in another order
 * compare equal.
 */
package com.a.a.hints;

import android.net.Uri;

import com.soltevik.model.Cell;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.a.a.game.StringUtils;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChainHint extends MappedStep implements ImageSource {

	private static final long serialVersionUID = -1902759468068179952L;
	public final Cell[] cells;
	public final Map cellReasons;
	public final boolean bonusFirst;
	public final boolean bonusSecond;

	public ChainHint(HashMap allowed, Cell[] cells, LinkedHashMap reason, boolean bonusFirst, boolean bonusSecond) {
		super(allowed);
		this.cells = cells;
		this.cellReasons = reason;
		this.bonusFirst = bonusFirst;
		this.bonusSecond = bonusSecond;
	}

	@Override
	public final Uri getUri() {
		return Labels.BIVALUE_CHAIN.uri;
	}

	@Override
	public final double getRating() {
		int size = cells.length;
		// Example: two cells with both bonus flags set rate 6.2 + 0.2 + 0.2 = 6.6. Four or more
		// cells start at 10.
		double ret = size == 2 ? 6.2 : size == 3 ? 7.5 : 10;
		if (bonusFirst) {
			ret += 0.2;
		}
		if (bonusSecond) {
			ret += 0.2;
		}
		return ret;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ChainHint)) {
			return false;
		}

		ChainHint kl = (ChainHint) obj;

		// Cells are compared as sets, so their order does not matter. hashCode XORs the cell
		// hashes to stay consistent with this.
		HashSet ownCells = new HashSet();
		for (Cell cell : cells) {
			ownCells.add(cell);
		}

		HashSet otherCells = new HashSet();
		for (Cell cell : kl.cells) {
			otherCells.add(cell);
		}

		if (!ownCells.equals(otherCells)) {
			return false;
		}

		return cellsByValue.equals(kl.cellsByValue);
	}

	@Override
	public final String getLabel(int iteration) {
		Cell[] peersArr = cells;
		int n = peersArr.length;
		String s = SudokuUtils.loadResourceText((n == 2 ? Labels.BIVALUE_CHAIN : Labels.MULTI_CHAIN)
				.getLabel(iteration));
		// The table covers sizes two through seven, and n selects entry n - 2. Any other size
		// would fall outside the array.
		String nth = Labels.text(new int[] { LabelIds.hint_pair, LabelIds.hint_triple, LabelIds.hint_quad,
				LabelIds.hint_set5, LabelIds.hint_set6, LabelIds.hint_set7 }[n - 2]);

		String and = Labels.text(LabelIds.and);
		String peers = SudokuUtils.joinCells(peersArr, StringUtils.concat(" ", and, " "));

		String oneReason;

		// Only the third iteration lists the reasoning. Other iterations pass an empty string to
		// the template.
		if (iteration == 3) {
			StringBuilder sb = new StringBuilder("<ul>");

			for (Iterator it = cellReasons.keySet().iterator(); it.hasNext();) {
				int[] cand = (int[]) it.next();

				Cell what = (Cell) cellReasons.get(cand);
				// Combinations that involve no removed candidate are left out of the list.
				if (!hasReasonedCandidate(cand)) {
					continue;
				}
				sb.append("<li>");

				for (int c = 0; c < cand.length; ++c) {

					String theAnd = Labels.text(LabelIds.and);

					// For a pair such as {3,7} this produces <b>3</b> and <b>7</b>. Longer arrays
					// get commas between their earlier values.
					if (c == cand.length - 1) {
						sb.append(" " + theAnd + " ");
					} else if (c > 0) {
						sb.append(", ");
					}

					sb.append("<b>");
					sb.append(Integer.toString(cand[c]));
					sb.append("</b>");
				}

				// A null reason, which the finder sets when the same value clashes in two mutually
				// visible cells, selects the first wording. Otherwise the text names the reasoning
				// peer.
				sb.append(" "
						+ (what == null ? Labels.text(LabelIds.hint_ase_reasoning1) : Labels.text(
								LabelIds.hint_ase_reasoning2, what.toString())));

				sb.append("</li>");
			}

			sb.append("</ul>");
			oneReason = sb.toString();
		} else {
			oneReason = "";
		}

		// The removal cells and the union of their removed digits fill the remaining template
		// slots.
		int variantSize = cellsByValue.size();

		Cell[] varCells = new Cell[variantSize];
		cellsByValue.keySet().toArray(varCells);

		String variantCells = SudokuUtils.joinCells(varCells, StringUtils.concat(" ", and, " "));

		BitSet thoseCands = new BitSet(10);
		for (Iterator it = cellsByValue.values().iterator(); it.hasNext();) {
			BitSet m = (BitSet) it.next();
			thoseCands.or(m);
		}

		// The last two arguments are plural suffixes, swapped so that one of them is empty when
		// exactly one cell loses candidates.
		return SudokuUtils.format(s, nth, peers, oneReason, variantCells, SudokuUtils.joinBits(thoseCands, ", "),
				variantSize == 1 ? "" : "s", variantSize == 1 ? "s" : "");
	}

	@Override
	public final String getName() {
		int n = cells.length;
		if (n == 2) {
			return Labels.BIVALUE_CHAIN.named(Labels.text(LabelIds.hint_pair));
		} else if (n == 3) {
			return Labels.MULTI_CHAIN.named(Labels.text(LabelIds.hint_triple));
		} else if (n == 4) {
			return Labels.MULTI_CHAIN.named(Labels.text(LabelIds.hint_quad));
		} else {
			return Labels.MULTI_CHAIN.named(Integer.valueOf(n));
		}
	}

	@Override
	public final int hashCode() {
		int r = cellsByValue.hashCode();
		for (int i = 0; i < cells.length; ++i) {
			r ^= cells[i].hashCode();
		}
		return r;
	}

	@Override
	public final Map getCandidateMap(int iteration) {
		// The inherited usedPairs map is shown only on the third iteration.
		return iteration == 3 ? usedPairs : null;
	}

	@Override
	public final Map getSpecialMap(int iteration, int maxIteration) {

		// Gathers every digit of each excluded combination that involves a removed candidate.
		BitSet reasoningCands = new BitSet(10);

		for (Iterator it = cellReasons.keySet().iterator(); it.hasNext();) {
			int[] cand = (int[]) it.next();

			if (hasReasonedCandidate(cand)) {
				for (int c = 0; c < cand.length; ++c) {
					reasoningCands.set(cand[c]);
				}
			}
		}

		HashMap allowedSpecials = new HashMap();

		for (Iterator it = cellReasons.values().iterator(); it.hasNext();) {
			Cell cell = (Cell) it.next();
			if (cell == null) {
				continue;
			}

			BitSet newAllowed = (BitSet) cell.candidates.clone();
			BitSet reasonsAndDeduced = (BitSet) reasoningCands.clone();
			reasonsAndDeduced.or(newAllowed);

			// A reasoning peer is highlighted only if all of its candidates are among those
			// digits, that is, if ORing its candidates in adds no bit. Example: the digits {3,5,7}
			// keep a peer holding {5,7} but drop one holding {5,8}.
			if (reasonsAndDeduced.cardinality() != reasoningCands.cardinality()) {
				continue;
			}

			allowedSpecials.put(cell, newAllowed);
		}

		// The map is built on every iteration but withheld on the first.
		return iteration == 1 ? null : allowedSpecials;
	}

	@Override
	public final Cell[] getBoards() {
		return cells;
	}

	@Override
	public final String toString() {
		return getName() + ": " + Cell.describe(cells);
	}

	/**
	 * Position i of the combination is matched against cells[i], so the array must not be longer
	 * than cells. Returns true as soon as any position's value is marked for removal in its cell.
	 */
	public final boolean hasReasonedCandidate(int[] cand) {
		for (int i = 0; i < cand.length; ++i) {
			Cell cell = (Cell) cells[i];
			int value = cand[i];

			if (cellsByValue.containsKey(cell) && ((BitSet) cellsByValue.get(cell)).get(value)) {
				return true;
			}
		}

		return false;
	}
}
