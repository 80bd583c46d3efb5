/*
 * Runs one of six Sudoku elimination searches over a Board. The int type given to the constructor
 * picks the search, and each result goes to a StepCollector. Each result is built around a map
 * from Cell to the BitSet of candidates it proposes to remove, and most branches add a result only
 * when hasEntries reports it removes something. The static helpers each serve single branches of
 * execute: findBugPair for type 1, findStrongLinks for type 2, extendChain and buildChainHint for
 * type 3, findLinkCandidate and buildSeenMap through findWWings for type 4, and findRectangles
 * with restrictCandidates for any other type. The long scans poll Thread.interrupted and throw
 * InterruptedException, so a caller can stop them between cells or combinations.
 */
package com.search.planner;

import com.soltevik.app.compare.PriorityComparator;
import com.soltevik.app.data.ChainContext;
import com.soltevik.app.planner.BaseNode;
import com.soltevik.app.planner.CandidateGroupNode;
import com.soltevik.app.planner.FixedCellNode;
import com.soltevik.app.planner.HiddenSubsetNode;
import com.soltevik.app.planner.NakedSubsetNode;
import com.soltevik.app.planner.PairExchangeNode;
import com.a.a.hints.DoubleLinkHint;
import com.soltevik.model.Block;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Column;
import com.soltevik.model.Row;
import com.soltevik.model.Unit;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.util.Combinations;
import com.soltevik.util.SudokuUtils;
import com.soltevik.wings.WWingHint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

/**
 * Holds no state beyond the final type, and execute builds all its working sets locally on each
 * call. getDescription and execute switch on the same values, and in both any type other than 0 to
 * 4 falls to the default branch.
 */
public final class HintProducer
    implements ProgressTechnique
{
    /**
     * Looks for a single value that the first two cells of cells share outside oneCand. For every
     * unit type in which both cells sit in one unit, it adds a BugPairHint whose entries leave
     * each cell only its own triVals values and that shared value. cells must hold at least two
     * elements, and triVals must have an entry for both of the first two cells, because andNot
     * reads them directly. Type 1 meets this because every cell it records gets a triaGroups set.
     */
    public static void findBugPair(StepCollector collector, ArrayList<Cell> cells, HashMap<Cell,BitSet> triVals, BitSet oneCand, Board board)
        throws ContradictionException
    {
        Cell cellA = cells.get(0);
        Cell cellB = cells.get(1);
        BitSet differing = new BitSet(10);
        differing.or(cellA.candidates);
        differing.and(cellB.candidates);
        // differing is the candidates both cells hold, less oneCand; the search goes on only when
        // exactly one value is left, which becomes differentEntry.
        differing.andNot(oneCand);
        if (differing.cardinality() != 1) {
            return;
        }
        // Each unit type is tried on its own, so two cells that share both a row and a block yield
        // one hint per shared unit.
        for (Class<?> unitType : board.getUnitTypes()) {
            Unit commonUnit = null;
            for (Cell cell : cells) {
                Unit couldBeCommon = board.getUnitOf(unitType, cell);
                // A cell with no unit of this type is passed over rather than ending the search,
                // so commonUnit is decided by the cells that do have one; if neither has one, it
                // stays null and no hint is added for this type.
                if (couldBeCommon == null) {
                    continue;
                }
                if (commonUnit == null) {
                    commonUnit = couldBeCommon;
                } else if (!commonUnit.equals(couldBeCommon)) {
                    commonUnit = null;
                    break;
                }
            }
            if (commonUnit != null) {
                // Example: cellA {2,5,7} with triVals {7}, cellB {5,7,8} with triVals {8} and
                // oneCand {7,8} give differing {5}. The entries then remove {2} from cellA and {7}
                // from cellB, the candidates each cell holds beyond its own triVals and the shared
                // value 5.
                int differentEntry = differing.nextSetBit(0);
                HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                // The candidates are cloned so that andNot and clear work on a copy and leave the
                // cell's live candidate set as it was.
                BitSet candidates = (BitSet) cellA.candidates.clone();
                candidates.andNot(triVals.get(cellA));
                candidates.clear(differentEntry);
                entries.put(cellA, candidates);
                candidates = (BitSet) cellB.candidates.clone();
                candidates.andNot(triVals.get(cellB));
                candidates.clear(differentEntry);
                entries.put(cellB, candidates);
                collector.add(new BugPairHint(entries, cellA, cellB, triVals, oneCand, differentEntry, commonUnit));
            }
        }
    }


    /**
     * Depth-first search from cell for closed loops of cells that all hold both vA and vB, where
     * no two consecutive steps go through units of the same type. Every loop of at least four
     * cells that gets back to its first cell is copied into listOut. chain is the current path: it
     * grows on entry and shrinks on exit, so it comes back to the caller unchanged. extendable
     * limits how many cells with more than two candidates the path may take, and rsNotVab collects
     * the candidates other than vA and vB seen on the path so far.
     */
    public static void extendChain(Board board, Cell cell, int vA, int vB, ArrayList<Cell> chain,
                                   int extendable, BitSet rsNotVab, Class<?> prevType,
                                   ArrayList<List> listOut) {
        chain.add(cell);
        for (Class<?> type : board.getUnitTypes()) {
            // Skipping the unit type just used stops two consecutive steps from going through
            // units of the same type; prevType is null on the first call, so every unit type is
            // tried from the start cell.
            if (type.equals(prevType)) {
                continue;
            }
            Unit unit = board.getUnitOf(type, cell);
            if (unit == null) {
                continue;
            }
            for (Cell neighbor : (Vector<Cell>) unit.cells) {
                // Reaching the first cell again after at least four cells closes a loop. This
                // check comes before the contains test because the first cell is in chain and
                // would otherwise be skipped. The same loop can be found more than once, for
                // instance walked in the opposite direction, so callers must expect repeats.
                if (chain.size() >= 4 && chain.get(0).equals(neighbor)) {
                    // A copy is stored because chain keeps changing as the search goes on and
                    // backs out.
                    listOut.add(new ArrayList<Cell>(chain));
                    continue;
                }
                if (chain.contains(neighbor)) {
                    continue;
                }
                BitSet cand = neighbor.candidates;
                // Every cell of a loop must hold both values; the extra candidates it may hold
                // besides them are tracked below.
                if (!cand.get(vA) || !cand.get(vB)) {
                    continue;
                }
                // The extras set is copied for each neighbour, so that one neighbour's additions
                // reach neither the next neighbour nor the caller. Null on the first call means no
                // extras yet.
                BitSet rsNotVabOut = rsNotVab == null ? new BitSet()
                    : (BitSet) rsNotVab.clone();
                rsNotVabOut.or(cand);
                rsNotVabOut.clear(vA);
                rsNotVabOut.clear(vB);
                int numberOfCands = cand.cardinality();
                // A neighbour is taken if it holds only the two values, or if the extras on the
                // path including it come to exactly one value, or if extendable is still above
                // zero. Example with extendable 2: a neighbour {vA,vB,3,7} passes on the budget
                // and leaves 1. A next one {vA,vB,3} passes and leaves 0. A third {vA,vB,8} makes
                // the extras {3,7,8} and is cut off. A path made only of {vA,vB,3} cells keeps
                // passing, because its extras stay the single value 3.
                if (numberOfCands != 2 && rsNotVabOut.cardinality() != 1 &&
                    extendable <= 0) {
                    continue;
                }
                // Only cells with more than two candidates use up the budget, and the count can
                // drop below zero when cells pass through the single-extra rule.
                int extendableOut = numberOfCands > 2 ? extendable - 1
                    : extendable;
                extendChain(board, neighbor, vA, vB, chain, extendableOut,
                            rsNotVabOut, type, listOut);
            }
        }
        // Removing the cell on the way out restores chain for the caller's next neighbour; both
        // the contains check and the loop copies depend on chain holding exactly the current path.
        chain.remove(chain.size() - 1);
    }


    /**
     * Builds a CandidateGroupNode for a loop whose cells in fourCells add one value beyond valA
     * and valB between them. That value is removed from every cell outside fourCells that is a
     * peer of all of them. fourCells may hold any number of cells from two upward, as type 3
     * passes lists of two and of more than two. The first cell must hold a candidate other than
     * valA and valB.
     */
    public static CandidateGroupNode buildChainHint(List chainList,
                                           ArrayList<Cell> fourCells, int valA,
                                           int valB) {
        BitSet rsNotVab = (BitSet) fourCells.get(0).candidates.clone();
        rsNotVab.clear(valA);
        rsNotVab.clear(valB);
        // theValue is taken from the first cell alone. Type 3 has checked that the extra values of
        // all the cells come to this one value, and each cell in the list has at least one extra,
        // so any cell would give the same value.
        int theValue = rsNotVab.nextSetBit(0);
        HashMap<Cell,BitSet> eliminations = new HashMap<Cell,BitSet>();
        Set<Cell> commonNeighbors = null;
        // commonNeighbors starts as the first cell's peers and is cut down by each later cell's
        // peers, so it ends as the cells that see all of them.
        for (Cell cell : fourCells) {
            if (commonNeighbors == null)
                commonNeighbors = new LinkedHashSet<Cell>(cell.peers());
            else
                commonNeighbors.retainAll(cell.peers());
        }
        // The loop cells themselves are skipped, and only peers that still hold theValue get an
        // entry.
        for (Cell n : commonNeighbors) {
            if (!fourCells.contains(n)) {
                BitSet cand = n.candidates;
                if (cand.get(theValue))
                    eliminations.put(n, SudokuUtils.singletonBitSet(theValue));
            }
        }
        Cell[] fourCellsArray = new Cell[fourCells.size()];
        fourCells.toArray(fourCellsArray);
        Cell c0 = fourCells.get(0);
        Cell c1 = fourCells.get(1);
        // diag is true when the first two cells share neither row nor column. Example: cells at
        // column 1 row 1 and column 4 row 4 give true; cells at column 1 row 1 and column 1 row 4
        // give false.
        boolean diag = c0.col != c1.col && c0.row != c1.row;
        return new CandidateGroupNode(chainList, valA, valB, eliminations, fourCellsArray,
                             theValue, diag);
    }


    /**
     * Returns a two-slot array for the units that contain both center and peer. Slot 0 is such a
     * unit where countCandidate reports valA exactly twice, and slot 1 one where it reports valB
     * exactly twice. A slot stays null if no shared unit qualifies, and when several do, the last
     * one in getUnitsContaining order is kept. In type 2 both cells hold both values, so a value
     * counted twice in the unit has no other place there.
     */
    public static Unit[] findStrongLinks(int valA, int valB, Cell center,
            Cell peer) {
        Unit[] result = new Unit[2];
        for (Unit unit : center.board.getUnitsContaining(center))
            if (0 <= unit.indexOf(peer)) {
                if (2 == unit.countCandidate(valA))
                    result[0] = unit;
                if (2 == unit.countCandidate(valB))
                    result[1] = unit;
            }
        return result;
    }


    /**
     * Searches the peers of cell that hold confirmingValue for one, cell3, lying in a unit where
     * the value has exactly two places, the other place being a cell that cell2 sees. The first
     * such find is returned as a ChainContext with cell3, the other cell and the unit, so one
     * place of the value is seen by cell and the other by cell2. null means no peer of cell
     * qualifies.
     */
    public static ChainContext findLinkCandidate(
        Board board, Cell cell, Cell cell2, int confirmingValue) {
        BitSet bitSet = new BitSet(10);
        for (Cell cell3 : cell.peers())
            if (cell3.candidates.get(confirmingValue))
                for (Unit unit : board.getUnitsContaining(cell3)) {
                    // After fillCandidates, bitSet is read as the positions in unit of cells
                    // holding confirmingValue; two set bits mean the value has exactly two places
                    // in that unit.
                    unit.fillCandidates(bitSet, confirmingValue);
                    if (2 == bitSet.cardinality()) {
                        // One of the two positions is cell3 itself, so the other one is picked.
                        // Example: positions {2,7} with cell3 at position 2 give theOtherCell 2
                        // and i 7; getCell(2) equals cell3, so cell5 becomes getCell(7).
                        int theOtherCell = bitSet.nextSetBit(0);
                        int i = bitSet.nextSetBit(theOtherCell + 1);
                        Cell cell5 = unit.getCell(theOtherCell);
                        if (cell5.equals(cell3))
                            cell5 = unit.getCell(i);
                        if (cell2.sees(cell5)) {
                            ChainContext context = new ChainContext(4, false);
                            context.firstCell = cell3;
                            context.secondCell = cell5;
                            context.commonUnit = unit;
                            return context;
                        }
                    }
                }
        return null;
    }


    /**
     * Scans each block against each unit of the direction type (Column or Row in execute) that
     * shares cells with it, and adds a DoubleLinkHint for each qualifying pair of bivalue cells
     * that removes something. The shared cells must be 2 open cells holding 4 values in all, or 3
     * open cells holding 5. One bivalue cell comes from the block outside the line and one from
     * the line outside the block. Each must hold two of those values, and the two cells share
     * none.
     */
    public static void findRectangles(Board board, Class direction,
                                      StepCollector collector)
        throws ContradictionException, InterruptedException {
        for (Unit boxUnit : board.getUnits(Block.class))
            for (Unit unit : board.getUnits(direction)) {
                // Checked once per block and line pair, so an interrupt stops the scan within one
                // pair's work.
                if (Thread.interrupted())
                    throw new InterruptedException();
                if (!boxUnit.sharesCellWith(unit))
                    continue;
                // The block's cell list is cloned before retainAll so the block itself keeps all
                // its cells; cellsBoth ends as the cells the block and line share.
                Vector<Cell> cellsBoth = (Vector<Cell>) boxUnit.cells.clone();
                cellsBoth.retainAll(unit.cells);
                BitSet candsBoth = new BitSet();
                candsBoth.clear();
                int numberOfMiddleCells = 0;
                Iterator<Cell> containedItr = cellsBoth.iterator();
                // Only active cells in the overlap are counted, and their candidates are pooled
                // into candsBoth; solved cells in the overlap add neither.
                while (containedItr.hasNext()) {
                    Cell cell = containedItr.next();
                    if (!cell.isActive())
                        continue;
                    ++numberOfMiddleCells;
                    candsBoth.or(cell.candidates);
                }
                // Passes only for 2 active shared cells with 4 values or 3 with 5, so the shared
                // cells always hold two values more than there are cells. Example: shared cells
                // {1,4} and {2,3,4} are 2 cells with 4 values and pass; {1,2} and {1,3} give 3
                // values and are skipped.
                if ((2 != numberOfMiddleCells ||
                     4 != candsBoth.cardinality()) &&
                    (3 != numberOfMiddleCells ||
                     5 != candsBoth.cardinality()))
                    continue;
                Vector<Cell> cellsBox = boxUnit.cells;
                Vector<Cell> cellsDir = unit.cells;
                // cellsBoxOnly_ and cellsDirOnly_ are copies that leave out the shared cells: the
                // rest of the block and the rest of the line.
                List<Cell> cellsBoxOnly_ = (List) cellsBox.clone();
                cellsBoxOnly_.removeAll(cellsDir);
                List<Cell> cellsDirOnly_ = (List) unit.cells.clone();
                cellsDirOnly_.removeAll(cellsBox);
                for (Cell cell0 : cellsBoxOnly_) {
                    if (!cell0.isActive())
                        continue;
                    // cell0 must hold exactly two candidates, both among the values of the shared
                    // cells; the clone lets and() narrow a copy without touching the cell.
                    BitSet candsBox0 = (BitSet) cell0.candidates.clone();
                    if (2 != candsBox0.cardinality())
                        continue;
                    candsBox0.and(candsBoth);
                    if (2 != candsBox0.cardinality())
                        continue;
                    for (Cell cell1 : cellsDirOnly_) {
                        if (!cell1.isActive())
                            continue;
                        BitSet candsDir1 =
                            (BitSet) cell1.candidates.clone();
                        if (2 != candsDir1.cardinality())
                            continue;
                        // Skipping cell1 when it shares a value with cell0 means the two cells
                        // take four distinct values of candsBoth between them.
                        if (candsDir1.intersects(candsBox0))
                            continue;
                        candsDir1.and(candsBoth);
                        if (2 != candsDir1.cardinality())
                            continue;
                        // rs_not_cands0 starts as candsBoth without cell1's values and is the
                        // removal set for the block side; cell0 itself is left out through the
                        // exclude argument of restrictCandidates. Example: candsBoth {1,2,3,4,5},
                        // cell0 {1,2} and cell1 {3,4} make the block side remove {1,2,5}.
                        BitSet rs_not_cands0 = (BitSet) candsBoth.clone();
                        rs_not_cands0.andNot(candsDir1);
                        HashMap<Cell,BitSet> entriesBox =
                            restrictCandidates(cellsBoxOnly_, rs_not_cands0, cell0);
                        // The set is then reshaped into candsBoth without cell0's values: taking
                        // out candsBox0 and adding back candsDir1 gives exactly this, because the
                        // two pairs are disjoint and both lie in candsBoth. With the example above
                        // the line side removes {3,4,5}. restrictCandidates copies what it keeps,
                        // so reusing the set does not change the block-side entries.
                        rs_not_cands0.andNot(candsBox0);
                        rs_not_cands0.or(candsDir1);
                        // The two cell lists share no cell, so putAll adds the line-side entries
                        // without overwriting block-side ones.
                        entriesBox.putAll(
                            restrictCandidates(cellsDirOnly_, rs_not_cands0, cell1));
                        MappedStep hint = new DoubleLinkHint
                            (cellsBoth, cell0, cell1, boxUnit, unit,
                             entriesBox);
                        // A pair can still produce no removals when no other cell holds any of the
                        // values, and such a hint is dropped.
                        if (hint.hasEntries())
                            collector.add(hint);
                    }
                }
            }
    }


    /**
     * Groups every cell with exactly two candidates by its value pair. For each pair of such cells
     * that do not see each other, it tries to join them through each of their two values with
     * findLinkCandidate. When the join through one value succeeds, a WWingHint removes the other
     * value from every cell that sees both pair cells, and it is added if that removes anything.
     * The grid size of 9 by 9 is fixed in the loops.
     */
    private final void findWWings(Board board, StepCollector collector)
        throws ContradictionException, InterruptedException {
        HashMap<String,ArrayList<Cell>> biVals =
            new HashMap<String,ArrayList<Cell>>();
        for (int row = 0; row < 9; ++row) {
            if (Thread.interrupted())
                throw new InterruptedException();
            for (int col = 0; col < 9; ++col) {
                Cell cell = board.cellAt(col, row);
                BitSet candidates = cell.candidates;
                int cardinality = candidates.cardinality();
                if (2 != cardinality)
                    continue;
                int firstValue = candidates.nextSetBit(0);
                int theOtherValue = candidates.nextSetBit(firstValue + 1);
                // The key is the two values in ascending order written as digits, for example 37
                // for candidates {3,7}; this depends on values being single digits, as they are
                // read back one character each below.
                String vs = Integer.toString(firstValue) +
                    Integer.toString(theOtherValue);
                ArrayList<Cell> list = biVals.get(vs);
                if (null == list)
                    list = new ArrayList<Cell>();
                list.add(cell);
                biVals.put(vs, list);
            }
        }
        for (String vals : biVals.keySet()) {
            ArrayList<Cell> list = biVals.get(vals);
            // A value pair held by fewer than two cells gives nothing to join.
            if (list.size() < 2)
                continue;
            // The two digits of the key are turned back into values, so value0 is the smaller one.
            int value0 = Character.digit(vals.charAt(0), 10);
            int value1 = Character.digit(vals.charAt(1), 10);
            // Combinations supplies the pairs of list positions to try, and each pair names two
            // cells with the same two candidates.
            Combinations combos = new Combinations(2, list.size());
            while (combos.advance()) {
                if (Thread.interrupted())
                    throw new InterruptedException();
                int[] indices = combos.currentIndices();
                Cell cell0 = list.get(indices[0]);
                Cell cell1 = list.get(indices[1]);
                // Cells that see each other are not joined.
                if (cell0.sees(cell1))
                    continue;
                // First join: value1 links the two cells, so value0 is removed from the cells
                // seeing both. Example: two {4,8} cells give value0 4 and value1 8. Suppose a peer
                // of cell0 holding 8 is one of only two places for 8 in a unit, and the other
                // place sees cell1. Then 4 is removed from the cells that see both pair cells.
                ChainContext context = findLinkCandidate
                    (board, cell0, cell1, value1);
                if (context != null) {
                    Cell o0 = (Cell) context.firstCell;
                    Cell o1 = (Cell) context.secondCell;
                    Unit unit = (Unit) context.commonUnit;
                    MappedStep hint = new WWingHint
                        (cell0, o0, o1, cell1, value0, value1, unit,
                         buildSeenMap(cell0, cell1, value0));
                    if (hint.hasEntries())
                        collector.add(hint);
                }
                // Second join with the roles swapped: value0 links and value1 is removed, so one
                // cell pair can yield two hints.
                context = findLinkCandidate(board, cell0, cell1, value0);
                if (context != null) {
                    Cell o0 = (Cell) context.firstCell;
                    Cell o1 = (Cell) context.secondCell;
                    Unit unit = (Unit) context.commonUnit;
                    MappedStep hint = new WWingHint
                        (cell0, o0, o1, cell1, value1, value0, unit,
                         buildSeenMap(cell0, cell1, value1));
                    if (hint.hasEntries())
                        collector.add(hint);
                }
            }
        }
    }


    /**
     * Returns, for each cell of peers other than exclude, the candidates it shares with
     * rs_not_cands, leaving out cells that share none. Each stored set is a fresh clone, so later
     * changes to rs_not_cands, such as those findRectangles makes, do not reach the returned map.
     */
    public static HashMap restrictCandidates( List<Cell> peers,
                                              BitSet rs_not_cands, Cell exclude ) {
        HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
        for (Cell cell : peers) {
            if (exclude.equals(cell)) {
                continue;
            }
            BitSet candidates = (BitSet) cell.candidates.clone();
            candidates.and(rs_not_cands);
            int cardinality = candidates.cardinality();
            if (cardinality > 0) {
                entries.put(cell, candidates);
            }
        }
        return entries;
    }


    /**
     * Maps each cell that is a peer of both firstCell and secondCell and still holds value to a
     * set holding only that value; findWWings passes this map as the removals of a WWingHint.
     */
    public static HashMap buildSeenMap(Cell firstCell, Cell secondCell, int value) {
        HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
        Set<Cell> seen = new LinkedHashSet<Cell>
            (firstCell.peers());
        seen.retainAll(secondCell.peers());
        for (Cell seenCell : seen) {
            BitSet cand = seenCell.candidates;
            if (cand.get(value)) {
                entries.put(seenCell, SudokuUtils.singletonBitSet(value));
            }
        }
        return entries;
    }


    /**
     * Selects the search run by execute and the label returned by getDescription: 0 to 4 each have
     * their own branch, and any other value runs the block-line search of findRectangles.
     */
    public final int type;


    /**
     * Any int is accepted here; values outside 0 to 4 are not rejected but take the default branch
     * in both switches.
     */
    public HintProducer(int type0) {
        type = type0;
    }


    /**
     * Maps type to a label id and returns Labels.getText for it; the default case covers every
     * type above 4 or below 0.
     */
    @Override
    public final String getDescription() {
        switch (type) {
        case 0:
            return Labels.getText(LabelIds.producer_avoidable_rectangles);
        case 1:
            return Labels.getText(LabelIds.producer_bugs);
        case 2:
            return Labels.getText(LabelIds.producer_hidden_unique_rectangles);
        case 3:
            return Labels.getText(LabelIds.producer_uniqueness_tests);
        case 4:
            return Labels.getText(LabelIds.producer_w_wings);
        default:
            return Labels.getText(LabelIds.producer_sue_de_coq);
        }
    }


    /**
     * Runs the search picked by type and feeds its results to collector. Types 0 and 2 do nothing
     * when board.isVariant() is true. Every branch polls Thread.interrupted somewhere in its scan
     * and may throw InterruptedException.
     */
    @Override
    public final void execute( Board board, StepCollector collector )
        throws ContradictionException, InterruptedException {
        switch (type) {
        case 0:
            // Type 0 pivots on each active cell with at least two candidates and on each of its
            // values. It looks for a rectangle with cell0 as one corner and, as the diagonal
            // corner cell1, a cell solved with that same value and not given. The two other
            // corners decide which of two cases applies: both solved, or one solved and one open.
            if (!board.isVariant())
                for (int row = 0; row < 9; ++row)
                    for (int col = 0; col < 9; ++col) { // Loop pivot cells
                        Cell cell0 = board.cellAt(col, row);
                        BitSet candidates0 = cell0.candidates;
                        if (!cell0.isActive() || candidates0.cardinality() < 2)
                            continue;
                        int from = 0;
                        // Loop the candidates of the pivot cell
                        while (from >= 0 && from <= Integer.MAX_VALUE) {
                            int next = candidates0.nextSetBit(from);
                            if (next < 0 || next > Integer.MAX_VALUE)
                                break;
                            int value = candidates0.nextSetBit(from);
                            if (value < 0)
                                throw new NoSuchElementException();
                            from = value + 1;
                            int block0Index = ((Block) board.getUnitOf(Block.class, cell0)).index;
                            int block0Col = cell0.col;
                            // firstBlockCol and firstBlockRow round the pivot's column and row
                            // down to a multiple of 3, the start of its block. Example: column 7
                            // gives columns 6 to 8, and row 4 gives rows 3 to 5.
                            int firstBlockCol = block0Col / 3 * 3;
                            int lastBlockCol = firstBlockCol + 2;
                            int block0Row = cell0.row;
                            int firstBlockRow = block0Row / 3 * 3;
                            int lastBlockRow = firstBlockRow + 2;
                            for (int r = 0; r < 9; ++r)
                                for (int c = 0; c < 9; ++c) {
                                    if (Thread.interrupted())
                                        throw new InterruptedException();
                                    // Keeps only cells that share the pivot's block rows or block
                                    // columns. With the pivot at row 4 column 7, a cell at row 0
                                    // column 2 is skipped and one at row 1 column 8 is kept.
                                    if ((r < firstBlockRow || r > lastBlockRow) &&
                                        (c < firstBlockCol || c > lastBlockCol)) {
                                        continue; // only handle cells in the pivot's block band
                                    }
                                    Cell cell1 = board.cellAt(c, r);
                                    Block block1 =
                                        (Block) board.getUnitOf(Block.class, cell1);
                                    int value1 = cell1.value;
                                    int block1Index = block1.index;
                                    // Besides being solved with value and not given, cell1 must
                                    // lie in another block and share neither row nor column with
                                    // the pivot, so the four corners form a real rectangle.
                                    if (cell1.isActive() || cell1.given || value1 != value ||
                                        block1Index == block0Index ||
                                        r == block0Row || c == block0Col) {
                                        continue; // diagonal must be solved with this value
                                    }
                                    // cellAt takes the column first: cellL0 is in the pivot's
                                    // column and cell1's row, and cellL1 is in cell1's column and
                                    // the pivot's row.
                                    Cell cellL0 = board.cellAt(block0Col, r);
                                    Cell cellL1 = board.cellAt(c, block0Row);
                                    int blockL0Index =
                                        ((Block) board.getUnitOf(Block.class, cellL0)).index;
                                    int blockL1Index =
                                        ((Block) board.getUnitOf(Block.class, cellL1)).index;
                                    // Example: a pivot at row 4 column 7 and cell1 at row 1 column
                                    // 8 put cellL0 at row 1 column 7, in cell1's block, and cellL1
                                    // at row 4 column 8, in the pivot's block, so the first
                                    // alternative holds.
                                    if (! (block1Index == blockL0Index &&
                                            blockL1Index == block0Index) &&
                                        ! (block1Index == blockL1Index &&
                                            blockL0Index == block0Index)) {
                                        continue; // corners must span exactly two blocks
                                    }
                                    MappedStep rectangle;
                                    // Both other corners solved: the pivot loses value when those
                                    // corners hold the same value, neither is given, and the pivot
                                    // does not hold that value itself. Placing value in the pivot
                                    // would then complete a rectangle of two values on solved,
                                    // non-given cells across two blocks.
                                    if (!cellL0.isActive() && !cellL1.isActive()) {
                                        int valueL0 = cellL0.value;
                                        int valueL1 = cellL1.value;
                                        if (!cellL0.isActive() && !cellL0.given &&
                                            !cellL1.isActive() && !cellL1.given &&
                                            valueL0 == valueL1 &&
                                            !cell0.candidates.get(valueL0)) {
                                            // Example: cell1 solved as 3, both other corners
                                            // solved as 7 and a pivot with {3,5} give an entry
                                            // removing 3 from the pivot.
                                            HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                                            entries.put(cell0, SudokuUtils.singletonBitSet(value));
                                            List cells = Arrays.asList(new Cell[] { cell1, cellL0, cellL1, cell0 });
                                            rectangle = new AvoidableRectangle
                                                (cells, value, valueL0, entries);
                                            if (!rectangle.hasEntries())
                                                rectangle = null;
                                        } else {
                                            rectangle = null;
                                        }
                                    } else {
                                        // Make cellL0 the solved corner and cellL1 the open one
                                        if (cellL0.isActive()) {
                                            Cell swap = cellL1;
                                            cellL1 = cellL0;
                                            cellL0 = swap;
                                        }
                                        // When both corners are open, the swap leaves cellL0 open
                                        // and the check below rejects the rectangle.
                                        BitSet pivotCands = cell0.candidates;
                                        // otherValue is the pivot candidate besides value.
                                        // Example: for a pivot {2,6} with value 2, nextSetBit(0)
                                        // finds 2, which matches value, so nextSetBit(3) gives 6;
                                        // with value 6 the first lookup gives 2 straight away.
                                        int otherValue = pivotCands.nextSetBit(0);
                                        if (otherValue == value)
                                            otherValue = pivotCands.nextSetBit(from);
                                        int solvedValue = cellL0.value;
                                        BitSet openCands = cellL1.candidates;
                                        // Needs a bivalue pivot lacking the solved corner's value,
                                        // a solved, non-given cellL0, and an open bivalue cellL1
                                        // holding the solved value and otherValue. The pivot
                                        // taking value together with cellL1 taking solvedValue
                                        // would complete such a rectangle. So one of the two cells
                                        // holds otherValue, and that value is removed from every
                                        // cell seeing both.
                                        if (pivotCands.cardinality() == 2 &&
                                            !cellL0.isActive() && !cellL0.given &&
                                            !pivotCands.get(solvedValue) &&
                                            cellL1.isActive() && openCands.cardinality() == 2 &&
                                            openCands.get(solvedValue) && openCands.get(otherValue)) {
                                            HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                                            // The cells seeing both the pivot and the open corner
                                            // are the intersection of their peer sets.
                                            Set<Cell> seen = new LinkedHashSet<Cell>(cell0.peers());
                                            seen.retainAll(cellL1.peers());
                                            BitSet removed = SudokuUtils.singletonBitSet(otherValue);
                                            for (Cell seenCell : seen) {
                                                if (seenCell.candidates.get(otherValue))
                                                    entries.put(seenCell, removed);
                                            }
                                            List cells = Arrays.asList(new Cell[] { cell1, cellL0, cellL1, cell0 });
                                            rectangle = new AvoidableRectangle
                                                (cells, value, solvedValue, otherValue, entries);
                                            if (!rectangle.hasEntries())
                                                rectangle = null;
                                        } else {
                                            rectangle = null;
                                        }
                                    }
                                    if (rectangle != null && rectangle.hasEntries())
                                        collector.add(rectangle);
                                }
                        }
                    }
            break;

        case 1: {
            // Type 1 clears odd values only on reducedBoard, which is filled from board. Its
            // checks and entries read the cells of board, except for the second pass, which reads
            // reducedBoard.
            final Board reducedBoard = new Board(board);
            board.copyTo(reducedBoard);
            ArrayList<Cell> specialCells = new ArrayList<Cell>();
            HashMap<Cell,BitSet> triaGroups = new HashMap<Cell,BitSet>();
            BitSet iceberg = new BitSet(10);
            BitSet temp = new BitSet(10);
            Set<Cell> oneCellNeighbors = null;
            // First pass, over every unit and every value: if the value has neither zero nor two
            // places in the unit, and exactly one of those places is a cell with three or more
            // candidates, that cell is recorded with the value as an odd value. specialCells lists
            // the recorded cells once each, and triaGroups gives each recorded cell its odd
            // values. iceberg is the union of all odd values, and oneCellNeighbors holds the cells
            // that see every recorded cell, other than the recorded cells themselves.
            for (Class<?> type : board.getUnitTypes()) {
                Unit[] units = board.getUnits(type);
                for (int ui = 0; ui < units.length; ++ui) {
                    Unit unit = units[ui];
                    for (int value = 1; value <= 9; ++value) {
                        if (Thread.interrupted())
                            throw new InterruptedException();
                        // temp is reused for every unit and value and read as positions in unit,
                        // which getCell turns back into cells below.
                        unit.fillCandidates(temp, value);
                        int cardinality = temp.cardinality(); // I.e. count of open cells with this candidate in this unit
                        if (cardinality == 0 || cardinality == 2) {
                            continue;
                        }
                        // oddCells gathers the places of the value whose cell has at least three
                        // candidates. Example: value 6 placed in three cells of a row, two bivalue
                        // and one {3,6,8}, leaves oddCells with the {3,6,8} cell alone, which is
                        // then recorded with 6.
                        ArrayList<Cell> oddCells = new ArrayList<Cell>();
                        int ci = temp.nextSetBit( 0 );
                        while (ci >= 0) {
                            Cell cell = unit.getCell(ci);
                            if (cell.candidates.cardinality() >= 3)
                                oddCells.add(cell);
                            ci = temp.nextSetBit( ci + 1 );
                        }
                        if (oddCells.size() == 1) {
                            Cell cell = oddCells.get(0);
                            if (!specialCells.contains(cell))
                                specialCells.add(cell);
                            if (!triaGroups.containsKey(cell))
                                triaGroups.put(cell, new BitSet(10));
                            // A cell may be recorded for several values and through several unit
                            // types; the contains checks, the BitSet and the clear make a repeat
                            // have no further effect.
                            triaGroups.get(cell).set(value);
                            iceberg.set(value);
                            // Clearing the odd value on the copy leaves the cell with the
                            // candidates that the second pass checks.
                            reducedBoard.cellAt(cell.col, cell.row).clear(value);
                            // oneCellNeighbors starts as the first recorded cell's peers and is
                            // narrowed by each later recording, so it can only shrink.
                            if (oneCellNeighbors == null)
                                oneCellNeighbors =
                                    new LinkedHashSet<Cell>(cell.peers());
                            else
                                oneCellNeighbors.retainAll(cell.peers());
                            oneCellNeighbors.removeAll(specialCells);
                            // Once there are two or more recorded cells, two or more odd values
                            // and no common neighbour, none of the endings below can apply.
                            // specialCells and iceberg only grow and oneCellNeighbors only
                            // shrinks, so the search stops early.
                            if (specialCells.size() > 1 &&
                                iceberg.cardinality() > 1 &&
                                oneCellNeighbors.isEmpty())
                                return;
                        }
                        // A value with one place, or three or more places, none of them a cell
                        // with three or more candidates, ends the search with nothing added. With
                        // two or more such places, nothing is recorded and the scan moves on.
                        if (oddCells.isEmpty())
                            return;
                    }
                }
            }
            // Second pass: after the clearing, every cell of reducedBoard with value 0 must have
            // exactly two candidates left; a cell with any other count stops the search.
            for (int row = 0; row < 9; ++row)
                for (int col = 0; col < 9; ++col) {
                    Cell cell = reducedBoard.cellAt(col, row);
                    if (cell.value == 0 &&
                        cell.candidates.cardinality() != 2)
                        return;
                }
            // Without the odd values every unit must hold each candidate exactly twice
            for (Class<?> type : reducedBoard.getUnitTypes()) {
                for (Unit unit : reducedBoard.getUnits(type)) {
                    for (int value = 1; value <= 9; ++value) {
                        unit.fillCandidates(temp, value);
                        int cardinality = temp.cardinality();
                        if (cardinality == 0 || cardinality == 2) {
                            continue;
                        }
                        return;
                    }
                }
            }
            // A single recorded cell gets a BugValueHint removing all its candidates except the
            // odd values. Example: a cell {2,5,8} with odd value 8 loses {2,5}, leaving 8.
            if (specialCells.size() == 1) {
                Cell cell = specialCells.get(0);
                HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                BitSet cellIceberg = (BitSet) cell.candidates.clone();
                cellIceberg.andNot(iceberg);
                entries.put(cell, cellIceberg);
                collector.add(new BugValueHint
                              (entries, cell, iceberg));
            } else if (1 == iceberg.cardinality()) {
                int value = iceberg.nextSetBit(0);
                if (oneCellNeighbors != null && !oneCellNeighbors.isEmpty()) {
                    HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                    for (Cell cell : oneCellNeighbors) {
                        if (cell.candidates.get(value))
                            entries.put(cell, SudokuUtils.singletonBitSet(value));
                    }
                    if (!entries.isEmpty()) {
                        Cell[] cellsTriplet = new Cell[specialCells.size()];
                        specialCells.toArray(cellsTriplet);
                        collector.add(new BugSingleHint(entries, cellsTriplet, value));
                    }
                }
                if (specialCells.size() == 2)
                    findBugPair(collector, specialCells, triaGroups, iceberg, board);
            } else if (oneCellNeighbors != null && !oneCellNeighbors.isEmpty()) {
                // Several odd values with a common neighbour left: findBugPair is tried for two
                // recorded cells. Then each unit type whose unit holds every recorded cell is
                // searched for a locked set.
                if (specialCells.size() == 2)
                    findBugPair(collector, specialCells, triaGroups, iceberg, board);
                // commonUnit ends null if the recorded cells lie in different units of this type,
                // or if none lies in one, and the type is then skipped.
                for (Class<?> type : board.getUnitTypes()) {
                    Unit commonUnit = null;
                    for (Cell cell : specialCells) {
                        Unit couldBeCommon = board.getUnitOf(type, cell);
                        if (couldBeCommon == null) {
                            continue;
                        }
                        if (commonUnit == null) {
                            commonUnit = couldBeCommon;
                        } else if (!commonUnit.equals(couldBeCommon)) {
                            commonUnit = null;
                            break;
                        }
                    }
                    if (commonUnit == null) {
                        continue;
                    }
                    // Only the common neighbours inside commonUnit take part in the set search.
                    ArrayList<Cell> oneCellNeighborsInUnit = new ArrayList<Cell>();
                    for (Cell cell : oneCellNeighbors) {
                        Unit couldBeCommon =
                            board.getUnitOf(type, cell);
                        if (couldBeCommon == null ||
                            !couldBeCommon.equals(commonUnit))
                            continue;
                        oneCellNeighborsInUnit.add(cell);
                    }
                    // n - 1 neighbour cells of the common unit which, together
                    // with the odd values, hold exactly n candidates.
                    for (int numberOfCells = 2;
                         numberOfCells <= 6;
                         ++numberOfCells) {
                        // At least numberOfCells neighbours are needed, since numberOfCells - 1
                        // form the set and at least one more must remain to lose candidates.
                        // Example: with 3 neighbours in the unit, sizes 2 and 3 are tried, picking
                        // 1 and then 2 of them.
                        if (oneCellNeighborsInUnit.size() <
                            numberOfCells)
                            continue;
                        Combinations combos =
                            new Combinations(numberOfCells - 1,
                                             oneCellNeighborsInUnit.size());
                        while (combos.advance()) {
                            // rs holds the chosen cells' candidate sets plus iceberg in its last
                            // slot, while union pools only the chosen cells.
                            BitSet[] rs = new BitSet[numberOfCells];
                            Cell[] cells = new Cell[numberOfCells - 1];
                            BitSet union = new BitSet(10);
                            int[] indices = combos.currentIndices();
                            for (int i = 0; i < indices.length; ++i) {
                                int j = indices[i];
                                cells[i] = oneCellNeighborsInUnit.get(j);
                                rs[i] = cells[i].candidates;
                                union.or(rs[i]);
                            }
                            rs[rs.length - 1] = iceberg;
                            // The chosen cells must hold exactly numberOfCells values between
                            // them, one more than their count.
                            if (union.cardinality() != numberOfCells)
                                continue;
                            // SudokuUtils.unionAll is applied to all of rs including iceberg. A
                            // null result rejects the selection; otherwise its values are what the
                            // other neighbours in the unit lose.
                            BitSet intersection =
                                SudokuUtils.unionAll( rs, rs.length, false );
                            if (intersection == null)
                                continue;
                            // eliminatees is the unit's common neighbours other than the chosen
                            // cells, with the recorded cells taken out again as well.
                            HashSet<Cell> eliminatees = new HashSet<Cell>
                                (oneCellNeighborsInUnit);
                            for (int i = 0; i < cells.length; ++i)
                                eliminatees.remove(cells[i]);
                            eliminatees.removeAll(specialCells);
                            if (eliminatees.isEmpty())
                                continue;
                            HashMap<Cell,BitSet> entries =
                                new HashMap<Cell,BitSet>();
                            // Each remaining neighbour loses the values of intersection it holds;
                            // one holding none gets no entry.
                            for (Cell cell : eliminatees) {
                                BitSet cand = (BitSet) cell.candidates.clone();
                                cand.and(intersection);
                                if (cand.isEmpty())
                                    continue;
                                entries.put(cell, cand);
                            }
                            // A BugMultiHint is added only when some neighbour loses a value.
                            if (!entries.isEmpty()) {
                                Cell[] cellsNotRs =
                                    new Cell[specialCells.size()];
                                specialCells.toArray(cellsNotRs);
                                collector.add(new BugMultiHint
                                              (entries, cellsNotRs, cells, triaGroups,
                                               iceberg, intersection, commonUnit));
                            }
                        }
                    }
                }
            }
            break;
        }

        case 2:
            // Type 2 pivots on each active bivalue cell and looks for a diagonal corner cell1 in
            // another block, sharing the pivot's block rows or block columns and holding both
            // pivot values. The two other corners must also be open and hold both values plus at
            // least one more.
            if (!board.isVariant())
                for (int row = 0; row < 9; ++row)
                    for (int col = 0; col < 9; ++col) { // Loop pivot cells
                        Cell cell0 = board.cellAt(col, row);
                        BitSet candidates0 = cell0.candidates;
                        if (!cell0.isActive() || 2 != candidates0.cardinality())
                            continue;
                        BitSet candidates = cell0.candidates;
                        // unit0Value0 is the smaller pivot value and unit0Value1 the larger.
                        int unit0Value0 = candidates.nextSetBit(0);
                        int unit0Value1 = candidates.nextSetBit(unit0Value0 + 1);
                        Block block0 = (Block) board.getUnitOf(Block.class, cell0);
                        int block0Index = block0.index;
                        int block0Col = cell0.col;
                        int firstBlockCol = block0Col / 3 * 3;
                        int lastBlockCol = firstBlockCol + 2;
                        int block0Row = cell0.row;
                        int firstBlockRow = block0Row / 3 * 3;
                        int lastBlockRow = firstBlockRow + 2;
                        for (int r = 0; r < 9; ++r)
                            for (int c = 0; c < 9; ++c) { // Loop diagonals
                                if (Thread.interrupted())
                                    throw new InterruptedException();
                                if ((r < firstBlockRow || r > lastBlockRow) &&
                                    (c < firstBlockCol || c > lastBlockCol)) {
                                    continue; // only handle cells in the pivot's block band
                                }
                                Cell cell1 = board.cellAt(c, r);
                                BitSet candidates1 = cell1.candidates;
                                Block block1 =
                                    (Block) board.getUnitOf(Block.class, cell1);
                                int block1Index = block1.index;
                                if (!cell1.isActive() || !candidates1.get(unit0Value0) ||
                                    !candidates1.get(unit0Value1) || block1Index == block0Index ||
                                    r == block0Row || c == block0Col) {
                                    continue; // diagonal must hold both values in another block
                                }
                                MappedStep rectangle = null;
                                // The corners are named the other way round from type 0: cellL0 is
                                // in cell1's column and the pivot's row, and cellL1 is in the
                                // pivot's column and cell1's row.
                                Cell cellL0 = board.cellAt(c, block0Row);
                                Cell cellL1 = board.cellAt(block0Col, r);
                                Block blockL0 =
                                    (Block) board.getUnitOf(Block.class, cellL0);
                                int block0Index0 = blockL0.index;
                                Block blockL1 =
                                    (Block) board.getUnitOf(Block.class, cellL1);
                                int block0Index1 = blockL1.index;
                                // Either cellL0 lies in the pivot's block and cellL1 in cell1's,
                                // or the reverse.
                                if (! (block0Index == block0Index0 &&
                                        block0Index1 == block1Index) &&
                                    ! (block0Index == block0Index1 &&
                                        block0Index0 == block1Index)) {
                                    continue; // corners must span exactly two blocks
                                }
                                if (cellL0.isActive() && cellL1.isActive()) {
                                    BitSet candidatesL0 = cellL0.candidates;
                                    BitSet candidatesL1 = cellL1.candidates;
                                    // Both open corners must hold both values plus at least one
                                    // more; a corner with only the two values does not qualify.
                                    if (candidatesL0.get(unit0Value0) &&
                                        candidatesL0.get(unit0Value1) &&
                                        candidatesL0.cardinality() > 2 &&
                                        candidatesL1.get(unit0Value0) &&
                                        candidatesL1.get(unit0Value1) &&
                                        candidatesL1.cardinality() > 2) {
                                        // links covers the units shared by cellL0 and cell1, and
                                        // links_other the units shared by cellL1 and cell1; in
                                        // each, a slot is set when its value has just two places
                                        // in such a unit.
                                        Unit[] links =
                                            findStrongLinks(unit0Value0, unit0Value1,
                                                            cellL0, cell1);
                                        Unit[] links_other =
                                            findStrongLinks(unit0Value0, unit0Value1,
                                                            cellL1, cell1);
                                        // If the smaller value has two places in both shared
                                        // units, a HiddenRectangle is built with it first;
                                        // otherwise the larger value is tried the same way with
                                        // the value order swapped. The cell order is pivot,
                                        // cellL0, cellL1, cell1.
                                        if (null != links[0] && null != links_other[0]) {
                                            List fourCells = Arrays.asList
                                                (new Cell[] { cell0, cellL0, cellL1, cell1 });
                                            rectangle = new HiddenRectangle
                                                (fourCells, unit0Value0, unit0Value1,
                                                 links[0], links_other[0]);
                                        } else if (null != links[1] &&
                                                   null != links_other[1]) {
                                            List fourCells = Arrays.asList
                                                (new Cell[] { cell0, cellL0, cellL1, cell1 });
                                            rectangle = new HiddenRectangle
                                                (fourCells, unit0Value1, unit0Value0,
                                                 links[1], links_other[1]);
                                        }
                                    }
                                }
                                // A missing rectangle, or one that removes nothing, is skipped.
                                if (null == rectangle || !rectangle.hasEntries()) {
                                    continue;
                                }
                                collector.add(rectangle);
                            }
                    }
            break;

        case 3: {
            // Type 3 gathers all its results in handles0 first, dropping duplicates through
            // contains, which compares nodes with equals, and adds them to collector only after
            // sorting.
            ArrayList<BaseNode> handles0 = new ArrayList<BaseNode>();
            for (int row = 0; row < 9; ++row)
                for (int col = 0; col < 9; ++col) { // Loop pivot cells
                    if (Thread.interrupted())
                        throw new InterruptedException();
                    Cell start = board.cellAt(col, row);
                    BitSet cand = start.candidates;
                    // Only cells with exactly two candidates start loops, and their two values
                    // become the loop's v0 and v1.
                    if (2 != cand.cardinality())
                        continue;
                    int v0 = cand.nextSetBit(0);
                    int v1 = cand.nextSetBit(v0+1);
                    ArrayList<Cell> chain = new ArrayList<Cell>();
                    ArrayList<List> listOut = new ArrayList<List>();
                    // extendChain starts with an empty path, a budget of 2 cells with extra
                    // candidates, no extras and no previous unit type.
                    extendChain(board, start, v0, v1, chain, 2, null, null, listOut);
                    // Each loop is checked on its own; the label lets the unit check jump straight
                    // to the next loop.
                    chain_loop:
                    for (List chainList : listOut) {
                        if (Thread.interrupted())
                            throw new InterruptedException();
                        HashSet<Unit> units0 = new HashSet<Unit>();
                        HashSet<Unit> units1 = new HashSet<Unit>();
                        boolean deadly = false;
                        boolean odd = false;
                        // Alternate cells must cover the same units, each unit only once per side
                        for (Object o : chainList) {
                            // Cells alternate between the even side, which fills units0, and the
                            // odd side, which fills units1; meeting a unit twice on one side
                            // rejects the loop.
                            Cell cell = (Cell) o;
                            for (Class<?> type : board.getUnitTypes()) {
                                Unit unit = board.getUnitOf(type, cell);
                                if (unit == null) {
                                    continue;
                                }
                                if (odd) {
                                    if (units1.contains(unit))
                                        continue chain_loop;
                                    units1.add(unit);
                                } else {
                                    if (units0.contains(unit))
                                        continue chain_loop;
                                    units0.add(unit);
                                }
                            }
                            odd = ! odd;
                        }
                        // The loop goes on only when both sides cover exactly the same units.
                        // Example: cells at row 1 column 1, row 1 column 5, row 2 column 5 and row
                        // 2 column 1, in that order, put rows 1 and 2, columns 1 and 5 and the
                        // same two blocks on each side. With the second row at 4 instead, the
                        // blocks differ between the sides and the loop is rejected.
                        deadly = units0.equals(units1);
                        if (!deadly)
                            continue;
                        // The cells holding more than two candidates decide which ending applies
                        // below.
                        ArrayList<Cell> cells_RedundantMinus = new ArrayList<Cell>(2);
                        for (Object o : chainList) {
                            Cell cell = (Cell) o;
                            if (cell.candidates.cardinality() > 2)
                                cells_RedundantMinus.add(cell);
                        }

                        // One such cell: it loses both v0 and v1 through a FixedCellNode, since
                        // the loop's other cells hold only those two values.
                        if (1 == cells_RedundantMinus.size()) {
                            Cell theExcept = cells_RedundantMinus.get(0);
                            HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                            BitSet candidates = new BitSet(10);
                            candidates.set(v0);
                            candidates.set(v1);
                            entries.put(theExcept, candidates);
                            BaseNode handle = new FixedCellNode
                                (chainList, v0, v1, entries, theExcept);
                            if (!handles0.contains(handle) && handle.hasEntries())
                                handles0.add(handle);
                            continue;
                        } else if (cells_RedundantMinus.size() > 2) {
                            // v_others pools the extra values of all these cells without v0 and
                            // v1.
                            BitSet v_others = new BitSet(10);
                            for (Cell cell : cells_RedundantMinus)
                                v_others.or(cell.candidates);
                            v_others.clear(v0);
                            v_others.clear(v1);
                            // Several extra values spread over more than two cells give nothing
                            // here.
                            if (1 != v_others.cardinality())
                                continue;
                            // With more than two extra cells that add only one value between
                            // them, buildChainHint removes it from cells that see all of them.
                            BaseNode handle = buildChainHint(chainList, cells_RedundantMinus,
                                                                   v0, v1);
                            if (!handles0.contains(handle) && handle.hasEntries())
                                handles0.add(handle);
                            continue;
                        } else if (cells_RedundantMinus.size() != 2) {
                            // No cell with extra candidates leaves nothing to remove, so the loop
                            // is passed over.
                            continue;
                        }
                        // Exactly two cells with extras, cell0 and cell1, are handled by three
                        // searches: a single shared extra value, locked sets in a unit the two
                        // cells share, and a shared unit where one base value has no other place.
                        Cell cell0 = cells_RedundantMinus.get(0);
                        Cell cell1 = cells_RedundantMinus.get(1);
                        BitSet values_others = (BitSet) cell0.candidates.clone();
                        values_others.or(cell1.candidates);
                        values_others.clear(v0);
                        values_others.clear(v1);
                        BaseNode testD = null;

                        // One extra value between both cells: it is removed from the cells seeing
                        // both, as in the case of more than two.
                        if (1 == values_others.cardinality()) {
                            BaseNode handle = buildChainHint(chainList, cells_RedundantMinus,
                                                                   v0, v1);
                            if (!handles0.contains(handle) && handle.hasEntries())
                                handles0.add(handle);
                        } else if (values_others.cardinality() >= 2) {
                            // Two or more extra values: for each unit type where cell0 and cell1
                            // share a unit, sets of nv cells or of nv values are sought, for nv
                            // from the number of extras up to 7. Results are gathered in handles1
                            // before being merged.
                            ArrayList<BaseNode> handles1 = new ArrayList<BaseNode>();
                            BitSet values_others1 = (BitSet) cell0.candidates.clone();
                            values_others1.or(cell1.candidates);
                            values_others1.clear(v0);
                            values_others1.clear(v1);
                            int nv_others1 = values_others1.cardinality();
                            // Example: cell0 {2,4,5} and cell1 {2,5,9} with v0 2 and v1 5 give
                            // extras {4,9}, so nv runs from 2 to 7.
                            for (int nv = nv_others1; nv <= 7; ++nv) {
                                // cmCe supplies nv positions out of the unit's 9 and is reset for
                                // each unit type.
                                Combinations cmCe = new Combinations(nv, 9);
                                for (Class<?> type : board.getUnitTypes()) {
                                    // For each unit shared by both extra cells
                                    Unit unit0 = board.getUnitOf(type, cell0);
                                    Unit unit1 = board.getUnitOf(type, cell1);
                                    if (null == unit0 || null == unit1 || !unit0.equals(unit1))
                                        continue;
                                    // necessary is twice nv; the naked search below runs when the
                                    // unit's countEmpty reaches it, and the hidden search only
                                    // when countEmpty exceeds it.
                                    int unitCardinality = unit0.countEmpty();
                                    int necessary = nv * 2;
                                    int index0 = unit0.indexOf(cell0);
                                    int index1 = unit0.indexOf(cell1);
                                    // Locked set built from cell0 and other cells of the unit
                                    if (necessary <= unitCardinality) {
                                        cmCe.reset();
                                        while (cmCe.advance()) {
                                            int[] indices = cmCe.currentIndices();
                                            boolean go_redundant_process = false;
                                            // A selection is used only if it contains cell0's
                                            // position and not cell1's: meeting index1 at any
                                            // point ends with false. cell0 then stands in the set
                                            // for both cells, carrying their pooled extras.
                                            for (int i = 0; i < indices.length; ++i) {
                                                int indii = indices[i];
                                                if (indii == index0)
                                                    go_redundant_process = true;
                                                else if (indii == index1) {
                                                    go_redundant_process = false;
                                                    break;
                                                }
                                            }
                                            if (!go_redundant_process)
                                                continue;
                                            // redundants fills cell0's slot with the extras and
                                            // every other slot with a chosen cell's candidates;
                                            // since index0 appears once, exactly nv - 1 cells fill
                                            // otherCellsInList.
                                            BitSet[] redundants = new BitSet[nv];
                                            // unionCands starts as the extras held by both cells
                                            // and adds every other chosen cell's candidates; it
                                            // must end with exactly nv values. Example: extras
                                            // {4,9}, held one each by cell0 and cell1, start it
                                            // empty, and one other chosen cell {4,9} makes it
                                            // {4,9}, two values for nv 2.
                                            BitSet unionCands = (BitSet) values_others1.clone();
                                            unionCands.and(cell0.candidates);
                                            unionCands.and(cell1.candidates);
                                            Cell[] otherCellsInList = new Cell[nv - 1];
                                            for (int i = 0, l = 0; i < indices.length; ++i) {
                                                int indii = indices[i];
                                                if (indii == index0) {
                                                    redundants[i] = values_others1;
                                                    continue;
                                                }
                                                Cell cell = unit0.getCell(indii);
                                                redundants[i] = cell.candidates;
                                                unionCands.or(redundants[i]);
                                                otherCellsInList[l] = cell;
                                                ++l;
                                            }
                                            if (unionCands.cardinality() != nv)
                                                continue;
                                            // SudokuUtils.unionAll over the nv sets rejects the
                                            // selection when it returns null; otherwise its values
                                            // are the ones removed from the rest of the unit.
                                            BitSet lockedValues = SudokuUtils.unionAll(redundants, nv, false);
                                            if (null == lockedValues)
                                                continue;
                                            // The extras and the locked values are written out as
                                            // ascending int arrays for the NakedSubsetNode.
                                            int[] values_others_all_array = new int[values_others1.cardinality()];
                                            int iii = 0;
                                            for (int nnn = 1; nnn <= 9; ++nnn)
                                                if (values_others1.get(nnn))
                                                    values_others_all_array[iii++] = nnn;
                                            int[] values_others_array = new int[lockedValues.cardinality()];
                                            iii = 0;
                                            for (int nnn = 1; nnn <= 9; ++nnn)
                                                if (lockedValues.get(nnn))
                                                    values_others_array[iii++] = nnn;
                                            // Every unit cell outside the chosen ones and the two
                                            // extra cells loses the locked values it holds; a cell
                                            // holding none gets no entry.
                                            HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                                            for (int in = 0; in < 9; ++in) {
                                                Cell cell = unit0.getCell(in);
                                                if (Arrays.asList(otherCellsInList).contains(cell))
                                                    continue;
                                                if (cell0.equals(cell) || cell1.equals(cell))
                                                    continue;
                                                BitSet entryCandidates = new BitSet(10);
                                                for (int nnn = 1; nnn <= 9; ++nnn)
                                                    if (lockedValues.get(nnn) && cell.candidates.get(nnn))
                                                        entryCandidates.set(nnn);
                                                if (entryCandidates.isEmpty())
                                                    continue;
                                                entries.put(cell, entryCandidates);
                                            }
                                            BaseNode activeRedundants = new NakedSubsetNode
                                                (chainList, v0, v1, entries, cell0, cell1,
                                                 values_others_all_array, unit0, otherCellsInList,
                                                 values_others_array);
                                            if (activeRedundants.hasEntries())
                                                handles1.add(activeRedundants);
                                        }
                                    }
                                    // Hidden locked set of values including both base values
                                    if (necessary < unitCardinality) {
                                        // The values outside v0, v1 and the extras are listed, 7
                                        // minus the extra count of them. Example: v0 2, v1 5 and
                                        // extras {4,9} leave {1,3,6,7,8}.
                                        int nv_cubic_1 = 7 - values_others1.cardinality();
                                        int[] values_others1_array = new int[nv_cubic_1];
                                        for (int val_array_index = 0, val_cubic_1 = 1;
                                             val_cubic_1 <= 9; ++val_cubic_1)
                                            if (val_cubic_1 != v0 && val_cubic_1 != v1 && !values_others1.get(val_cubic_1))
                                                values_others1_array[val_array_index++] = val_cubic_1;
                                        // nv - 2 of those values join v0 and v1 to make nv locked
                                        // values, so the search runs only when enough such values
                                        // exist.
                                        int nv_other = nv - 2;
                                        if (nv_other <= nv_cubic_1) {
                                            Combinations cmOth = new Combinations(nv_other, nv_cubic_1);
                                            while (cmOth.advance()) {
                                                int[] indices = cmOth.currentIndices();
                                                // lockedArray holds the chosen values first, then v0
                                                // and v1 in its last two slots.
                                                int[] lockedArray = new int[nv];
                                                for (int i = 0; i < indices.length; ++i) {
                                                    lockedArray[i] = values_others1_array[indices[i]];
                                                }
                                                lockedArray[nv_other] = v0;
                                                lockedArray[nv - 1] = v1;
                                                BitSet[] actrdts = new BitSet[nv];
                                                for (int i = 0; i < nv; ++i) {
                                                    int value = lockedArray[i];
                                                    // For each locked value, actrdts gets the mask
                                                    // candidateMask returns, read as unit positions,
                                                    // with cell1's position cleared; cell1 is thus left
                                                    // out of the hidden set while cell0 can count in it.
                                                    actrdts[i] = unit0.candidateMask(value);
                                                    actrdts[i].clear(index1);
                                                }
                                                BitSet cellindices = new BitSet();
                                                // The positions of all locked values must together
                                                // be exactly nv cells, and a value with no position
                                                // left rejects the selection. Example: values
                                                // {1,2,5} found only at positions 0, 3 and cell0's
                                                // position form such a set.
                                                for (int i = 0; i < nv; ++i) {
                                                    BitSet actrdt = actrdts[i];
                                                    cellindices.or(actrdt);
                                                    if (0 == actrdt.cardinality()) {
                                                        cellindices = null;
                                                        break;
                                                    }
                                                }
                                                if (null == cellindices ||
                                                    cellindices.cardinality() != nv) {
                                                    continue;
                                                }
                                                BitSet lockedValues = new BitSet(10);
                                                for (int i = 0; i < nv; ++i) {
                                                    lockedValues.set(lockedArray[i]);
                                                }
                                                int[] values_all_array = new int[values_others1.cardinality()];
                                                for (int i = 0, k = 0; i < 9; ++i) {
                                                    if (values_others1.get(i + 1))
                                                        values_all_array[k++] = i + 1;
                                                }
                                                // cell0 and cell1 are taken out of the set's
                                                // positions before the entries are built, so they
                                                // lose nothing here; cell1's position was already
                                                // cleared.
                                                cellindices.clear(unit0.indexOf(cell0));
                                                cellindices.clear(unit0.indexOf(cell1));
                                                HashMap<Cell,BitSet> entries = new HashMap<Cell,BitSet>();
                                                // Each other cell of the set loses every candidate
                                                // outside the locked values.
                                                for (int j0 = 0; j0 < 9; ++j0) {
                                                    if (!cellindices.get(j0))
                                                        continue;
                                                    Cell cell = unit0.getCell(j0);
                                                    if (cell.equals(cell0) || cell.equals(cell1))
                                                        continue;
                                                    BitSet entryCandidates = new BitSet(10);
                                                    for (int i = 1; i <= 9; ++i) {
                                                        if (lockedValues.get(i))
                                                            continue;
                                                        if (cell.candidates.get(i))
                                                            entryCandidates.set(i);
                                                    }
                                                    if (entryCandidates.isEmpty())
                                                        continue;
                                                    entries.put(cell, entryCandidates);
                                                }
                                                // indices_array lists the positions left in the set
                                                // after cell0's was removed.
                                                int[] indices_array = new int[cellindices.cardinality()];
                                                for (int i = 0, k = 0; i < 9; ++i) {
                                                    if (cellindices.get(i))
                                                        indices_array[k++] = i;
                                                }

                                                BaseNode handles2 = new HiddenSubsetNode
                                                    (chainList, v0, v1, entries, cell0, cell1,
                                                     values_all_array, lockedValues, unit0,
                                                     indices_array);
                                                if (handles2.hasEntries())
                                                    handles1.add(handles2);
                                            }
                                        }
                                    }
                                }
                            }
                            // handles1 results join handles0 unless an equal node is already there
                            // or they remove nothing.
                            for (BaseNode mstep1 : handles1) {
                                if (!handles0.contains(mstep1) &&
                                    mstep1.hasEntries()) {
                                    handles0.add(mstep1);
                                }
                            }
                        }

                        // A shared unit where one base value only appears in the two extra cells
                        Unit unitNoV0 = null;
                        Unit unitNoV1 = null;
                        // For each unit type where cell0 and cell1 share a unit, the other cells
                        // are checked for v0 and v1; when several types qualify, a later one
                        // overrides an earlier one.
                        for (Class<?> type : board.getUnitTypes()) {
                            Unit unit = board.getUnitOf(type, cell0);
                            if (unit == null)
                                continue;
                            Unit unitOther = board.getUnitOf(type, cell1);
                            if (unitOther == null || !unit.equals(unitOther))
                                continue;
                            boolean hasV0 = false;
                            boolean hasV1 = false;
                            for (int i = 0; i < 9; ++i) {
                                Cell cell = unit.getCell(i);
                                if (!cell.equals(cell0) && !cell.equals(cell1)) {
                                    if (cell.candidates.get(v0))
                                        hasV0 = true;
                                    if (cell.candidates.get(v1))
                                        hasV1 = true;
                                }
                            }
                            // unitNoV0 is a shared unit where v0 has no place but cell0 and cell1,
                            // and unitNoV1 is the same for v1.
                            if (!hasV0)
                                unitNoV0 = unit;
                            if (!hasV1)
                                unitNoV1 = unit;
                        }
                        HashMap<Cell,BitSet> entriesD = new HashMap<Cell,BitSet>();
                        int lockedValue;
                        int freeValue;
                        Unit lockUnit;
                        // A unit where v0 has no other place leads to removing v1 from both cells,
                        // kept in a PairExchangeNode with v0 as lockedValue. Failing that, a unit
                        // without other places for v1 removes v0 instead. v0 is preferred when
                        // both apply.
                        if (unitNoV0 != null) {
                            entriesD.put(cell0, SudokuUtils.singletonBitSet(v1));
                            entriesD.put(cell1, SudokuUtils.singletonBitSet(v1));
                            lockUnit = unitNoV0;
                            lockedValue = v0;
                            freeValue = v1;
                        } else if (unitNoV1 != null) {
                            entriesD.put(cell0, SudokuUtils.singletonBitSet(v0));
                            entriesD.put(cell1, SudokuUtils.singletonBitSet(v0));
                            lockUnit = unitNoV1;
                            freeValue = v0;
                            lockedValue = v1;
                        } else {
                            // Without such a unit these values go unused, because testD stays
                            // null.
                            lockedValue = -1;
                            freeValue = -1;
                            lockUnit = null;
                        }
                        if (lockUnit != null)
                            testD = new PairExchangeNode
                                (chainList, lockedValue, freeValue, entriesD, cell0, cell1, lockUnit);
                        if (testD != null && !handles0.contains(testD) && testD.hasEntries())
                            handles0.add(testD);
                    }
                }
            // handles0 is ordered by PriorityComparator(2) before any result reaches collector, so
            // the order of addition follows that comparator and not the board scan.
            Collections.sort(handles0, new PriorityComparator(2));
            for (BaseNode mstep : handles0) {
                collector.add(mstep);
            }
            break;
        }

        // Type 4 delegates to findWWings.
        case 4:
            findWWings(board, collector);
            break;

        // Any other type runs findRectangles with columns first and rows second, pairing each
        // block with each line of that kind.
        default:
            findRectangles(board, Column.class, collector);
            findRectangles(board, Row.class, collector);
            break;
        }
    }
}
