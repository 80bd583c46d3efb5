/*
 * Finds fish patterns for one candidate value at a time and reports the resulting eliminations as
 * steps, in plain or finned form and for any base size. execute runs searchFish twice: first with
 * columns as base units and rows as cover units, then the other way round. searchFish walks every
 * group of size base-unit indices. For each value it gathers where that value can still go inside
 * each chosen base, and from that it derives the cover units those positions hit. A match becomes
 * a FishStep holding the pattern cells, the removals and the units as ordered by interleave, and
 * that step is handed to the collector.
 */
package com.a.a.fish;

import com.soltevik.util.BitSetIterator;
import com.soltevik.util.Combinations;
import com.soltevik.util.SudokuUtils;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Column;
import com.soltevik.model.Peers;
import com.soltevik.model.Row;
import com.soltevik.model.Unit;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FishStrategy implements ProgressTechnique {
    /**
     * Passed to interleave as the fin set for plain fish so that no cover unit is dropped. It is
     * shared by every instance, so it has to stay empty.
     */
    public static final BitSet emptySet = new BitSet();
    /**
     * Number of base units per pattern, and also the number of cover units a plain pattern must
     * hit. getDescription has labels for 2, 3 and 4.
     */
    public final int size;
    /**
     * Selects the finned branch inside searchFish instead of the plain one.
     */
    public final boolean finned;

    public FishStrategy(int size, boolean finned) {
        this.size = size;
        this.finned = finned;
    }

    /**
     * Columns as bases with rows as covers is searched first, then rows as bases with columns as
     * covers. Steps from both calls go to the same collector, and an exception from the first call
     * skips the second.
     */
    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        searchFish(board, Column.class, Row.class, collector);
        searchFish(board, Row.class, Column.class, collector);
    }

    /**
     * Any size other than 2, 3 or 4 falls back to the plain X-Wing label, whatever finned is.
     */
    @Override
    public String getDescription() {
        int strings = LabelIds.producer_xwing;
        if (size == 2) {
            strings = finned ? LabelIds.producer_finned_xwing : LabelIds.producer_xwing;
        } else if (size == 3) {
            strings = finned ? LabelIds.producer_finned_swordfish : LabelIds.producer_swordfish;
        } else if (size == 4) {
            strings = finned ? LabelIds.producer_finned_jellyfish : LabelIds.producer_jellyfish;
        }

        return Labels.getString(strings);
    }

    /**
     * For each group of size base units and each value, reads the positions of that value in each
     * base. Then either removes the value from the rest of the size cover units it hits, or treats
     * positions unique to one base as fins and removes it only from non-fin cover cells seen by
     * every fin. Position p inside a base unit is the index of the cover unit crossing it, and the
     * reverse also holds; every mask below relies on this.
     */
    public void searchFish(Board board, Class baseUnitClass, Class coverUnitClass, StepCollector collector) throws ContradictionException, InterruptedException {
        // Enumerates groups of size base-unit indices out of 9, each read through currentIndices
        // after advance.
        Combinations combinations = new Combinations(size, 9);
        // One candidate-position set per chosen base unit, allocated on first use and refilled for
        // every value and combination.
        BitSet[] orBitSet = new BitSet[size];
        // Built at the first fin and reset for later fins instead of being recreated.
        BitSetIterator bitSetIterator = null;
        // Number of cells already holding each value
        int[] counterCount = new int[10];
        // Counts are taken once per call by scanning all 81 cells, so they reflect the board at
        // the moment searchFish starts.
        for (int i = 1; i <= 9; ++i) {
            int count = 0;
            for (int row = 0; row < 9; ++row) {
                for (int col = 0; col < 9; ++col) {
                    if (board.cells[row][col].value == i) {
                        count++;
                    }
                }
            }
            counterCount[i] = count;
        }

        // Both arrays are indexed 0 to 8, matching the positions used in the masks.
        Unit[] baseUnits = board.getUnits(baseUnitClass);
        Unit[] coverUnits = board.getUnits(coverUnitClass);

        for (combinations.reset(); combinations.advance(); ) {
            // Thread.interrupted clears the flag before throwing, so a cancelled search stops at
            // the next combination.
            if (Thread.interrupted()) throw new InterruptedException();
            final int[] currentIndices = combinations.currentIndices();
            // Marks the chosen base indices. Because these equal positions inside any cover unit,
            // andNot with this mask drops cover cells that lie in the bases.
            BitSet indexMask = new BitSet(9);
            for (int currentIndex : currentIndices) {
                indexMask.set(currentIndex);
            }

            // Skip example: size 3 needs 9 - count to reach 6. A value placed 4 times leaves 5 and
            // is skipped, while one placed 3 times leaves 6 and is searched.
            for (int value = 1; value <= 9; ++value) {
                // Not enough possible places
                if (9 - counterCount[value] < size * 2) continue;

                for (int i = 0; i < size; ++i) {
                    if (orBitSet[i] == null) {
                        orBitSet[i] = new BitSet();
                    }
                    // Bit p in orBitSet[i] means the value is a candidate in base unit
                    // currentIndices[i] where it crosses cover unit p.
                    baseUnits[currentIndices[i]].fillCandidates(orBitSet[i], value);
                }
                // Cover indices hit by the chosen bases; a null result ends the search for this
                // value.
                BitSet commonCovers = SudokuUtils.unionAll(orBitSet, size, true);
                // A plain fish needs all the bases' candidates to fall in exactly size cover
                // units. For example, two columns with the value in rows {2,6} and {2,6} give
                // {2,6}, cardinality 2, which passes for size 2.
                if (!finned && (commonCovers == null || commonCovers.cardinality() != size)) continue;
                // Only the finned search enters here, so the else branch below runs only for plain
                // fish whose cover count already equals size.
                if (finned && commonCovers != null) {
                    for (int i = 0; i < size; ++i) {
                        // flower keeps the positions that occur in base i and in no other chosen
                        // base; these are the fin candidates.
                        BitSet flower = (BitSet) orBitSet[i].clone();
                        for (int j = 0; j < size; ++j) {
                            if (j == i) continue;
                            flower.andNot(orBitSet[j]);
                        }
                        // commonCoversSize is how many covers exceed size. Example with size 2 and
                        // covers {1,4,7}: the excess is 1. If base i has {1,7} and the other base
                        // has {1,4}, flower for i is {7}, cardinality 1, so position 7 of base i
                        // is taken as the fin.
                        int commonCoversSize = commonCovers.cardinality() - size;
                        // With exactly size covers the excess is 0 and an empty flower matches.
                        // coverPeers then stays empty, so the fin test below passes for every
                        // cell.
                        if (flower.cardinality() == commonCoversSize) {
                            // Holds one peer array per fin cell, and a removal cell must appear in
                            // all of them.
                            Set<int[]> coverPeers = new HashSet<>();
                            if (bitSetIterator == null) {
                                bitSetIterator = new BitSetIterator(flower);
                            } else {
                                bitSetIterator.reset(flower);
                            }
                            while (bitSetIterator.hasNext()) {
                                final int coverIndex = bitSetIterator.next();
                                // coverIndex is a position inside base i, so getCell resolves the
                                // actual fin cell.
                                Cell cell = baseUnits[currentIndices[i]].getCell(coverIndex);
                                final int col = cell.col;
                                coverPeers.add(Peers.getPeers(board)[Peers.cellIndex(col, cell.row)]);
                            }

                            for (int j = 0; j < size; ++j) {
                                BitSet coverFlower = (BitSet) orBitSet[j].clone();
                                for (int k = 0; k < size; ++k) {
                                    if (k == j) continue;
                                    coverFlower.andNot(orBitSet[k]);
                                }
                                if (coverFlower.cardinality() == 1 && !coverFlower.equals(flower)) {
                                    break;
                                }
                            }

                            // Reused for each non-fin cover unit. The positions left after andNot
                            // are cells of that cover unit outside the chosen bases.
                            BitSet cannotRemoveMask = new BitSet();
                            Map<Cell, BitSet> removals = null;
                            for (int j = 0; j < 9; ++j) {
                                // Only cover units in commonCovers that hold no fin are searched
                                // for removals.
                                if (commonCovers.get(j) && !flower.get(j)) {
                                    int coverUnitIndex = j;

                                    coverUnits[coverUnitIndex].fillCandidates(cannotRemoveMask, value);
                                    cannotRemoveMask.andNot(indexMask);
                                    if (!cannotRemoveMask.isEmpty()) {

                                        // Only a cell seen by every fin may lose the value
                                        nextCell:
                                        for (int candidate = 0; candidate < 9; ++candidate) {
                                            if (cannotRemoveMask.get(candidate)) {
                                                Cell cell = coverUnits[coverUnitIndex].getCell(candidate);
                                                final int col = cell.col;
                                                // cellIndex is looked up in each fin's peer array. A
                                                // hit moves on to the next array through nextPeers,
                                                // a miss in any array skips the cell through
                                                // nextCell, and only a cell found in every array
                                                // reaches the removal below.
                                                final int cellIndex = cell.row * 9 + col;
                                                nextPeers:
                                                for (int[] coverPeer : coverPeers) {
                                                    for (int cp : coverPeer) {
                                                        if (cp == cellIndex) continue nextPeers;
                                                    }
                                                    continue nextCell;
                                                }

                                                if (removals == null) {
                                                    removals = new HashMap<>();
                                                }
                                                // Each removal is the single value, so a cell met
                                                // again just gets the same set back.
                                                removals.put(cell, SudokuUtils.singletonBitSet(value));
                                            }
                                        }
                                    }
                                }
                            }

                            MappedStep step = null;
                            // A step is built only when at least one cell passed the fin test.
                            if (removals != null && !removals.isEmpty()) {
                                List<Cell> cells = new ArrayList<>();
                                Map<Cell, BitSet> patternMap = new HashMap<>();
                                Map<Cell, BitSet> patternCoverMap = new HashMap<>();
                                // Collects every candidate cell where a chosen base crosses a
                                // cover unit, base by base in index order. patternMap keeps only
                                // those outside fin covers.
                                for (int baseIndex = 0; baseIndex < 9; ++baseIndex) {
                                    if (!indexMask.get(baseIndex)) continue;
                                    for (int coverIndex = 0; coverIndex < 9; ++coverIndex) {
                                        if (!commonCovers.get(coverIndex)) continue;
                                        Unit coverUnit = coverUnits[coverIndex];
                                        Cell cell = coverUnit.getCell(baseIndex);
                                        if (!cell.candidates.get(value)) continue;
                                        cells.add(cell);
                                        if (!flower.get(coverIndex)) {
                                            patternMap.put(cell, SudokuUtils.singletonBitSet(value));
                                        }
                                        if (flower.get(coverIndex)) {
                                            patternCoverMap.put(cell, SudokuUtils.singletonBitSet(value));
                                        }
                                    }
                                }

                                Cell[] cellArray = new Cell[cells.size()];
                                cells.toArray(cellArray);

                                // flower is passed as the fin set, so fin cover units are left out
                                // of the unit list.
                                Unit[] units = interleave(baseUnits, indexMask, coverUnits, commonCovers,
                                        flower);

                                step = new FishStep(cellArray, value, patternMap, removals, units);
                            }

                            if (step != null && step.hasEntries()) {
                                collector.addStep(step);
                            }

                        }
                    }

                } else if (commonCovers != null) {

                    // Any cover cell holding the value outside the bases is removed. Example:
                    // columns {1,5} with the value only in rows {2,6}; if row 2 also has it at
                    // column 3, that cell loses it.
                    Map<Cell, BitSet> removals = new HashMap<>();
                    for (int coverIndex = 0; coverIndex < 9; ++coverIndex) {
                        if (!commonCovers.get(coverIndex)) continue;
                        // Positions of the value in this cover unit outside the base units
                        BitSet removable = coverUnits[coverIndex].candidatePositions(value);
                        removable.andNot(indexMask);
                        if (removable.isEmpty()) continue;
                        for (int position = 0; position < 9; ++position) {
                            if (removable.get(position)) {
                                removals.put(coverUnits[coverIndex].getCell(position), SudokuUtils.singletonBitSet(value));
                            }
                        }
                    }

                    MappedStep step;
                    if (removals.isEmpty()) {
                        step = null;
                    } else {
                        List<Cell> cells = new ArrayList<>();
                        Map<Cell, BitSet> patternMap = new HashMap<>();
                        // With no fins, every candidate cell at a base-cover crossing goes into
                        // both cells and patternMap.
                        for (int baseIndex = 0; baseIndex < 9; ++baseIndex) {
                            if (!indexMask.get(baseIndex)) continue;
                            for (int coverIndex = 0; coverIndex < 9; ++coverIndex) {
                                if (!commonCovers.get(coverIndex)) continue;
                                Cell cell = coverUnits[coverIndex].getCell(baseIndex);
                                if (!cell.candidates.get(value)) continue;
                                cells.add(cell);
                                patternMap.put(cell, SudokuUtils.singletonBitSet(value));
                            }
                        }

                        Cell[] cellArray = new Cell[cells.size()];
                        cells.toArray(cellArray);

                        // emptySet as the fin set keeps all size cover units in the list.
                        Unit[] units = interleave(baseUnits, indexMask, coverUnits, commonCovers,
                                emptySet);

                        step = new FishStep(cellArray, value, patternMap, removals, units);
                    }

                    if (step != null && step.hasEntries()) {
                        collector.addStep(step);
                    }
                }
            }
        }
    }

    /**
     * Picks the bases in baseUnitMask and the covers in coverUnitMask that are not in flowers,
     * both in index order, and alternates them as base, cover, base, cover.
     */
    public static Unit[] interleave(Unit[] baseUnits, BitSet baseUnitMask,
                                    Unit[] coverUnits, BitSet coverUnitMask, BitSet flowers) {
        List<Unit> baseUnitList = new ArrayList<>();
        List<Unit> coversUnitList = new ArrayList<>();
        for (int i = 0; i < 9; ++i) {
            if (baseUnitMask.get(i)) {
                baseUnitList.add(baseUnits[i]);
            }
            // Covers listed in flowers are dropped here, which is how fin covers are removed.
            if (coverUnitMask.get(i) && !flowers.get(i)) {
                coversUnitList.add(coverUnits[i]);
            }
        }

        // Base i goes to slot 2i and cover i to slot 2i+1. A cover list shorter than the base list
        // throws IndexOutOfBoundsException, and covers beyond the base count leave the trailing
        // slots null.
        Unit[] interleavedUnits = new Unit[baseUnitList.size() + coversUnitList.size()];
        for (int i = 0; i < baseUnitList.size(); ++i) {
            interleavedUnits[i * 2] = baseUnitList.get(i);
            interleavedUnits[i * 2 + 1] = coversUnitList.get(i);
        }
        return interleavedUnits;
    }
}
