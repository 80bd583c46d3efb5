/*
 * Finds almost locked sets, which are groups of k - 1 empty cells in one unit that together hold
 * exactly k candidates. It links disjoint pairs of these sets that share candidates and turns
 * those links into elimination steps. execute first gathers every such set from each unit, then
 * compares each pair of sets once. For each pair it records the common candidates and the
 * restricted ones, whose cells in the two sets all see each other. Pair steps use one restricted
 * candidate between two sets; triple steps chain two outer sets through a middle set with two
 * different restricted candidates, and collectEliminations supplies the target cells for both.
 */
package com.soltevik.almostlocked;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Peers;
import com.soltevik.model.Unit;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.util.Combinations;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class AlmostLockedSetFinder implements ProgressTechnique {
	/**
	 * Enables steps built from two sets joined by one restricted common candidate.
	 */
	public final boolean restrictedCommonEnabled;
	/**
	 * Enables steps built from two sets chained through a middle set.
	 */
	public final boolean chainEliminationEnabled;
	
	public AlmostLockedSetFinder(boolean restrictedCommon, boolean chainElimination) {
		restrictedCommonEnabled = restrictedCommon;
		chainEliminationEnabled = chainElimination;
	}
	
	@Override
	public String getDescription() {
		return Labels.getString(LabelIds.producer_almost_locked_set);
	}
	
	// Cells seen by all given cells that still hold the candidate.
	public static TreeMap collectEliminations(int excludeCandidate, Collection... alses) {
		// Each entry maps a cell to a one-bit set holding only the candidate, and all entries
		// share the same BitSet instance.
		TreeMap eliminations = new TreeMap();
		Set relatedCells = new LinkedHashSet();
		// The first cell found in any collection seeds the peer set, and every later cell, from
		// the same or another collection, narrows it by intersection; if every collection is empty
		// nothing is seeded and the map comes back empty.
		boolean firstALS = true;
		for (Collection als : alses) {
			for (Iterator i = als.iterator(); i.hasNext();) {
				Cell cell = (Cell)i.next();
				if (firstALS)
					relatedCells.addAll(cell.getRelatedCells());
				else
					relatedCells.retainAll(cell.getRelatedCells());
				firstALS = false;
			}
		}
		
		BitSet excludeCandidates = SudokuUtils.singletonBitSet(excludeCandidate);
		for (Iterator i = relatedCells.iterator(); i.hasNext();) {
			Cell cell = (Cell)i.next();
			if (cell.candidates.get(excludeCandidate))
				eliminations.put(cell, excludeCandidates);
		}
		
		return eliminations;
	}

	@Override
	public void execute(Board board, StepCollector stepCollector) throws ContradictionException,
			InterruptedException {
		// With both step kinds off there is nothing to report, so the whole search is skipped.
		if (!restrictedCommonEnabled && !chainEliminationEnabled)
			return;
		
		// Peers of each cell.
		CellSet[] cellSets = new CellSet[81];
		// cellSets[i] marks the peers of the cell at index row * 9 + column, the same index the
		// restricted check below looks up.
		for (int i = 0; i < 81; ++i) {
			CellSet cellSet = new CellSet();
			for (int cellIndex : Peers.getPeers(board)[i]) {
				cellSet.setBit(cellIndex);
			}
			cellSets[i] = cellSet;
		}

		// 1. Find the ALSs.
		TreeSet als = new TreeSet(); //AlmostLockedSets
        // Gives each set a unique id in order of discovery; step 2 uses these ids to visit each
        // pair only once.
        int alsSaveCounter = 0;
		{
			// These three holders are reused across units and combinations and cleared before each
			// use.
			BitSet candidates = new BitSet();
			ArrayList emptyCellsInUnit = new ArrayList();
			ArrayList cellsInAls = new ArrayList();
			
			// for each unit
			for (Class type : (List<Class>) board.getUnitTypes()) {
				for (Iterator j = Arrays.asList(board.getUnits(type)).iterator(); j.hasNext();) {
					if (Thread.interrupted())
						throw new InterruptedException();

					Unit unit = (Unit)j.next();
					emptyCellsInUnit.clear();
					for (Iterator k = unit.cells.iterator(); k.hasNext();) {
						Cell cell = (Cell)k.next();
						
						if (cell.isEmpty())
							emptyCellsInUnit.add(cell);
					}
					// Only empty cells can join a set, and k - 1 cells must be picked from these
					// n, so k runs from 2 up to n + 1, capped at 9.
					final int n = emptyCellsInUnit.size();
					// for each number k of candidates in an ALS of k - 1 cells
					for (int k = 2; k <= 9 && k <= n + 1; ++k) {
						if (Thread.interrupted())
							throw new InterruptedException();
						// for each combination of k - 1 cells within the empty cells
						Combinations combinations = new Combinations(k - 1, n);
						// With k = 3, for example, each pair of empty cells is tried, and a pair
						// whose combined candidates are {1, 4, 7} becomes a two-cell set with
						// three candidates; the indices point into emptyCellsInUnit.
						while (combinations.nextCombination()) {
							// collect the cells
							int[] cellIndices = combinations.currentIndices();
							cellsInAls.clear();
							candidates.clear();

							for (int cellIndex : cellIndices) {
								Cell cell = (Cell)emptyCellsInUnit.get(cellIndex);
								cellsInAls.add(cell);
								candidates.or(cell.candidates);
								// Once the union exceeds k it can only grow, so the remaining
								// cells are skipped and the cardinality test below rejects the
								// combination.
								if (candidates.cardinality() > k) // early termination
									break;
							}

							// check that k - 1 cells contain exactly k candidates
							if (candidates.cardinality() == k) {
								// The candidates are cloned and the cell list copied into a new
								// TreeSet because both holders are reused for the next
								// combination.
								als.add(new AlmostLockedSet(alsSaveCounter, k, new TreeSet(cellsInAls),
										(BitSet) candidates.clone(), unit));
								alsSaveCounter++;
							}
						}
					}
				}
			}
		}
		
		// 2. Find the links between the ALSs and their restricted common candidates.
		ArrayList links = new ArrayList();
		// Holds packed id pairs, since the nested loop meets every pair twice and each set once
		// with itself.
		HashSet alsIdPairsLookedAt = new HashSet();
		for (Iterator i1 = als.iterator(); i1.hasNext();) {
			AlmostLockedSet alsA = (AlmostLockedSet)i1.next();
			for (Iterator i2 = als.iterator(); i2.hasNext();) {
				if (Thread.interrupted())
					throw new InterruptedException();

				AlmostLockedSet alsB = (AlmostLockedSet)i2.next();
				int low = alsA.id < alsB.id ? alsA.id : alsB.id;
				int high = alsA.id >= alsB.id ? alsA.id : alsB.id;
				// Packs the ordered ids so A-B and B-A give the same key; ids stay distinct under
				// this packing while they are below 65536.
				int hash = (low << 16) + high;
				if (alsIdPairsLookedAt.contains(Integer.valueOf(hash)))
					continue;
				alsIdPairsLookedAt.add(hash);
				if (!alsA.candidates.intersects(alsB.candidates))
					continue; // no candidates in common -> no link.
				// A shared bit in the two cell sets means a shared cell, which rules out a link; a
				// set paired with itself is dropped here as well.
				if ((alsA.cellSet.lowBits & alsB.cellSet.lowBits) != 0 
						|| (alsA.cellSet.highBits & alsB.cellSet.highBits) != 0) {
					// overlap -> no link
				} else {
					AlsLink link = new AlsLink(alsA,alsB);
					if (link.commonCount < 1)
						continue;
					links.add(link);
					// Each link goes into the flat list used by pair steps and onto both sets, so
					// the triple search can walk the links from either end.
					if (alsA.links == null)
						alsA.links = new ArrayList();
					alsA.links.add(link);
					if (alsB.links == null)
						alsB.links = new ArrayList();
					alsB.links.add(link);
					candidateLoop:
					for (int restrictedCandidate = 1; restrictedCandidate <= 9; ++restrictedCandidate) {
						if (!link.commonCandidates.getBit(restrictedCandidate))
							continue;
						// A common candidate is restricted only if every cell holding it in A sees
						// every cell holding it in B; for example, 5 in r1c1 of A and 5 only in
						// r1c7 of B share row 1, so 5 is restricted.
						Collection cellsWithCandidateA = alsA.getCellsWithCandidate(Integer.valueOf(restrictedCandidate));
						Collection cellsWithCandidateB = alsB.getCellsWithCandidate(Integer.valueOf(restrictedCandidate));
						for (Iterator x = cellsWithCandidateA.iterator(); x.hasNext(); ) {
							Cell xCell = (Cell)x.next();
							final CellSet block_X = cellSets[xCell.row * 9 + xCell.column];
							for (Iterator y = cellsWithCandidateB.iterator(); y.hasNext(); ) {
								Cell yCell = (Cell)y.next();
								if (block_X.getBit(yCell.row * 9 + yCell.column) == false) {
									// X and Y do not see each other: the candidate is not restricted.
									continue candidateLoop;
								}
							}
						}
						// Testing the bit first keeps restrictedCount equal to the number of bits
						// set.
						if (!link.restrictedCommonCandidates.getBit(restrictedCandidate)) {
							link.restrictedCommonCandidates.setBit(restrictedCandidate);
							++link.restrictedCount;
						}
					}					
				}
			}
		}
		
		// 3. Construct Hints
		// ALS pairs linked by a restricted common candidate
		if (restrictedCommonEnabled) {
			for (Iterator i = links.iterator(); i.hasNext(); ) {
				if (Thread.interrupted())
					throw new InterruptedException();
				
				AlsLink link = (AlsLink)i.next();
				// The restricted candidate can be true in at most one of the two sets, so one set
				// stays locked on its other candidates; any other common candidate X must then
				// land in one of the two sets.
				if (link.restrictedCount > 0) {
					for (int restrictedCommonCandidateA = 1; restrictedCommonCandidateA <= 9; ++restrictedCommonCandidateA) {
						if (!link.restrictedCommonCandidates.getBit(restrictedCommonCandidateA))
							continue;
						for (int candidateX = 1; candidateX <= 9; ++candidateX) {
							if (candidateX == restrictedCommonCandidateA)
								continue;
							if (link.commonCandidates.getBit(candidateX)) {
								List cellsWithCandidateA = link.als1.getCellsWithCandidate(Integer.valueOf(candidateX));
								List cellsWithCandidateB = link.als2.getCellsWithCandidate(Integer.valueOf(candidateX));
								
								// X is removed from cells that see every X cell of both sets.
								TreeMap eliminatedCandidates = collectEliminations(
										candidateX, cellsWithCandidateA, cellsWithCandidateB);
								MappedStep step = new AlsPairHint(
										link,
										restrictedCommonCandidateA,
										candidateX,
										eliminatedCandidates);
								// Steps with an empty elimination map are not reported.
								if (step.hasEntries())
									stepCollector.add(step);
							}
						}
					}
				}
			}
		}
		
		// ALS triples linked through a middle ALS
		if (chainEliminationEnabled) {
			for (Iterator i = als.iterator(); i.hasNext();) {
				AlmostLockedSet source = (AlmostLockedSet)i.next();
				if (Thread.interrupted())
					throw new InterruptedException();
				
				// Each set with at least two links acts as the middle set, and each pair of its
				// restricted links names the two outer sets.
				final List sourceLinks = (source.links != null) ? source.links : AlmostLockedSet.NO_LINKS;
				int n = sourceLinks.size();
				
				if (n < 2)
					continue;
				for (int i1 = 0; i1 < n; ++i1) {
					AlsLink l1 = (AlsLink)sourceLinks.get(i1);
					if (l1.restrictedCount <= 0)
						continue;
					for (int i2 = i1 + 1; i2 < n; ++i2) {
						AlsLink l2 = (AlsLink)sourceLinks.get(i2);
						if (l2.restrictedCount <= 0)
							continue;
						
							for (int candidate1 = 1; candidate1 <= 9; ++candidate1) {
								if (!l1.restrictedCommonCandidates.getBit(candidate1))
									continue;
									for (int candidate2 = 1; candidate2 <= 9; ++candidate2) {
										if (candidate2 == candidate1)
											continue;
										// When both links also carry each other's candidate, a
										// pair with candidate2 below candidate1 repeats the
										// swapped order, so the next test skips it; equal
										// candidates were already skipped above.
										if (!l2.restrictedCommonCandidates.getBit(candidate2))
											continue;
										// skip a candidate pair already handled in the other order
										if (candidate2 <= candidate1 
												&& l1.restrictedCommonCandidates.getBit(candidate2)
												&& l2.restrictedCommonCandidates.getBit(candidate1))
											continue;

										AlmostLockedSet als1 = l1.getOtherAls(source);
										AlmostLockedSet als2 = l2.getOtherAls(source);
										
										if (Thread.interrupted())
											throw new InterruptedException();
										
										// The two restricted candidates are the ones excluded from
										// elimination below.
										BitSet restrictedCandidates = new BitSet(10);
										restrictedCandidates.set(candidate1);
										restrictedCandidates.set(candidate2);
										
										TreeSet removableCandidates = null;
										// Eliminations need a link between the two outer sets;
										// without one removableCandidates stays null and this
										// chain yields nothing.
										List r3 = als1.links;
										if (r3 == null)
											r3 = AlmostLockedSet.NO_LINKS;
										for (Iterator i3 = r3.iterator(); i3.hasNext(); ) {
											AlsLink x1 = (AlsLink)i3.next();
											
											// getOtherAls never returns null here, because x1
											// comes from als1's own links.
											if (x1.getOtherAls(als1) != als2)
												continue;
											for (int cx2 = 1; cx2 <= 9; ++cx2) {
												if (restrictedCandidates.get(cx2) || !x1.commonCandidates.getBit(cx2))
													continue;
												// candidate cx2 common to both outer ALSs is neither candidate1 nor candidate2
												if (removableCandidates == null)
													removableCandidates = new TreeSet();
												// The TreeSet drops repeats and visits the
												// candidates in ascending order.
												removableCandidates.add(Integer.valueOf(cx2));
											}
										}
										
										if (removableCandidates != null) 
											for (Iterator r_i = removableCandidates.iterator(); r_i.hasNext(); ) {
												int removableCandidate = ((Integer)r_i.next()).intValue();
												List removableCandidateCellsInALS1 = als1.getCellsWithCandidate(Integer.valueOf(removableCandidate));
												List removableCandidateCellsInALS2 = als2.getCellsWithCandidate(Integer.valueOf(removableCandidate));
												
												TreeMap eliminatedCandidates = collectEliminations(
														removableCandidate, removableCandidateCellsInALS1, removableCandidateCellsInALS2);
												// The middle set is passed second, so the hint's
												// als2 fields describe the middle set.
												AlsTripleWingHint hint = new AlsTripleWingHint(
														als1,
														source,
														als2,
														candidate1,
														candidate2,
														removableCandidate,
														eliminatedCandidates);
												if (hint.hasEntries())
													stepCollector.add(hint);
											}
									}
							}
					}
				}
			}
		}
	}
}
