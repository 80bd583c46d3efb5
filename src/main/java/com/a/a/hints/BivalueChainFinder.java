/*
 * Finds pairs of cells whose possible value combinations are limited by bivalue cells that both
 * can see, and reports each candidate that fits no remaining combination as a ChainHint. A first
 * scan of the 9x9 board collects every cell that has at least two candidates, at least one bivalue
 * peer and no single-candidate peer, and stores its list of bivalue peers. Each pair of collected
 * cells is then tested: its candidate pairs are split into allowed and excluded ones, and a
 * candidate that is in no allowed pair is marked for removal. Both loops check for interruption,
 * so a long search can be cancelled.
 */
package com.a.a.hints;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.app.solver.StepFinder;
import com.soltevik.util.Combinations;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BivalueChainFinder extends StepFinder {

	@Override
	public final void collectHints(Board board, StepCollector collector) throws ContradictionException,
			InterruptedException {

		List bivalueCells = new ArrayList();
		Map bivaluePeersByCell = new LinkedHashMap();

		for (int y = 0; y < 9; ++y) {
			for (int x = 0; x < 9; ++x) {

				if (Thread.interrupted()) {
					throw new InterruptedException();
				}

				Cell cell = board.cellAt(x, y);
				// Cells with zero or one candidate cannot be one end of a pair.
				if (cell.candidates.cardinality() < 2) {
					continue;
				}

				boolean bad = false;
				List bivalueNeighbours = new ArrayList();

				for (Iterator it = cell.getPeers().iterator(); it.hasNext();) {
					Cell neighb = (Cell) it.next();

					int neighbSize = neighb.candidates.cardinality();

					// A single-candidate peer rejects this cell entirely, not just that peer.
					if (neighbSize == 1) {
						bad = true;
						break;
					}

					if (neighbSize != 2) {
						continue;
					}

					bivalueNeighbours.add(neighb);
				}

				if (bad || bivalueNeighbours.isEmpty()) {
					continue;
				}

				bivalueCells.add(cell);
				bivaluePeersByCell.put(cell, bivalueNeighbours);
			}
		}

		// A pair needs at least two qualifying cells. The finder also stops if the list and map
		// sizes differ, because combinator indices address the list while the peers come from the
		// map.
		if (bivaluePeersByCell.size() < 2 || bivalueCells.size() != bivaluePeersByCell.size()) {
			return;
		}

		Combinations combinator = new Combinations(2, bivaluePeersByCell.size());

		Set commonBivaluePeers = new LinkedHashSet();

		while (combinator.advance()) {

			if (Thread.interrupted()) {
				throw new InterruptedException();
			}

			int cellIndices[] = combinator.currentIndices();

			Cell cA = (Cell) bivalueCells.get(cellIndices[0]);
			Cell cB = (Cell) bivalueCells.get(cellIndices[1]);

			commonBivaluePeers.clear();

			List currentPeers = (List) bivaluePeersByCell.get(cA);
			if (currentPeers != null) {
				commonBivaluePeers.addAll(currentPeers);
			}

			currentPeers = (List) bivaluePeersByCell.get(cB);
			if (currentPeers != null) {
				commonBivaluePeers.retainAll(currentPeers);
			}

			// With fewer than two shared bivalue peers this pair of cells cannot rule out any
			// combination, so it is skipped.
			if (commonBivaluePeers.size() < 2) {
				continue;
			}

			List allowedAB = new ArrayList();
			Map excludedAB = new LinkedHashMap();

			for (int a = cA.candidates.nextSetBit(0); a >= 0; a = cA.candidates.nextSetBit(a + 1)) {
				for (int b = cB.candidates.nextSetBit(0); b >= 0; b = cB.candidates.nextSetBit(b + 1)) {

					// Equal digits are ruled out only when the two cells see each other. Such an
					// exclusion keeps a null reason.
					boolean isCompatible = (a != b) || (!cA.getPeers().contains(cB));

					Cell reason = null;

					if (isCompatible) {

						// a common bivalue peer holding only a and b rules the pair out
						for (Iterator it = commonBivaluePeers.iterator(); it.hasNext();) {
							Cell peer = (Cell) it.next();
							BitSet candidates = peer.candidates;
							boolean onlyAB = true;
							// Example: with a=5 and b=7, a peer holding {5,7} passes this scan, so
							// (5,7) is excluded with that peer as its reason. A peer holding {5,8}
							// stops at 8.
							for (int c = candidates.nextSetBit(0); c >= 0; c = candidates.nextSetBit(c + 1)) {
								if (c != a && c != b) {
									onlyAB = false;
									break;
								}
							}
							if (onlyAB) {
								isCompatible = false;
								reason = peer;
								break;
							}
						}
					}

					if (isCompatible) {
						// Pairs are stored as {value in cA, value in cB}.
						// ChainHint.hasReasonedCandidate relies on this order to match positions
						// to cells.
						allowedAB.add(new int[] { a, b });
					} else {
						excludedAB.put(new int[] { a, b }, reason);
					}
				}
			}

			Map allCandsFirst2 = new HashMap();

			// For i = 0 each candidate of cA is checked against position 0 of the allowed pairs,
			// and for i = 1 each candidate of cB against position 1. Example: if the only allowed
			// pairs are (3,7) and (5,7), cB's candidate 3 is in none of them and is recorded for
			// cB.
			for (int i = 0; i < 2; ++i) {
				Cell board2d = i == 0 ? cA : cB;
				for (int a = board2d.candidates.nextSetBit(0); a >= 0; a = board2d.candidates.nextSetBit(a + 1)) {
					boolean relevant = false;

					for (Iterator it = allowedAB.iterator(); it.hasNext();) {
						int[] cand = (int[]) it.next();
						if (cand[i] == a) {
							relevant = true;
							break;
						}
					}

					// only candidates that take part in no allowed pair are removed
					if (relevant) {
						continue;
					}

					if (allCandsFirst2.containsKey(board2d)) {
						((BitSet) allCandsFirst2.get(board2d)).set(a);
					} else {
						allCandsFirst2.put(board2d, SudokuUtils.singletonBitSet(a));
					}
				}
			}

			// The variant and diagonal flags become the hint's two rating bonuses.
			ChainHint step = new ChainHint((HashMap) allCandsFirst2, new Cell[] { cA, cB }, (LinkedHashMap) excludedAB,
					board.isVariant(), board.diagonal);

			// A hint is added only when it reports entries, so a pair of cells with nothing to
			// remove produces no step.
			if (step.hasEntries()) {
				collector.add(step);
			}
		}
	}

	public BivalueChainFinder(int id, int level) {
		super(id, level);
	}
}
