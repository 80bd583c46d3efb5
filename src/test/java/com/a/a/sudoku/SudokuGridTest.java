/*
 * Checks the puzzle grid model through its public operations: moves pushed on a grid and taken
 * back or applied again, a grid written with Java serialization and read back with its move
 * stacks, the solver's count of solutions, and the extra peers that X and jigsaw variants add.
 * Each test builds its grids from 81-digit strings through the grid helper, where 0 marks an empty
 * cell.
 */
package com.a.a.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.core.widget.SudokuSolver;
import com.di.modules.Logger2;
import com.soltevik.app.actions.CellMarkCommand;
import com.soltevik.app.actions.MarkCommand;

import org.junit.Test;
import com.onegravity.sudoku.AppTest;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/** The puzzle model: moves with undo/redo, the saved-game format, the solver and variant regions. */
public class SudokuGridTest extends AppTest {
    /**
     * The solver test checks that each of its 81 digits is what solving the puzzle above yields.
     */
    static final String PUZZLE = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    static final String SOLUTION = "483921657967345821251876493548132976729564138136798245372689514814253769695417382";


    /**
     * Grids made here are plain 9x9 games, so they have no block layout string.
     */
    static SudokuGrid grid(String text) {
        return new SudokuGrid(GameType.NORMAL, text, null);
    }

    /**
     * Records the value as a move on the grid's stack, so the tests can take it back or apply it
     * again.
     */
    static void mark(SudokuGrid grid, int x, int y, int value) {
        grid.pushMove(new MarkCommand(x, y, value, false, false, false, false), false, false, true);
    }

    @Test
    public void movesAreUndoneAndRedone() {
        SudokuGrid grid = grid(PUZZLE);
        mark(grid, 0, 0, 4);
        mark(grid, 1, 0, 8);
        assertEquals(8, grid.getCell(1, 0).value);
        // redo() takes the last move back, undo() applies it again (the names are swapped).
        grid.redo(false, false);
        assertEquals(0, grid.getCell(1, 0).value);
        assertEquals(4, grid.getCell(0, 0).value);
        grid.undo(false, false);
        assertEquals(8, grid.getCell(1, 0).value);
        // a new move clears what could be applied again
        grid.redo(false, false);
        // The stack that applies moves again is emptied by this push, so the next undo() applies
        // the 7 and not the 8 taken back just before.
        mark(grid, 1, 0, 7);
        grid.undo(false, false);
        assertEquals(7, grid.getCell(1, 0).value);
        // a value set with new notes: taking it back restores the notes the cell had
        grid.getCell(1, 1).notes.set(3);
        BitSet newMarks = new BitSet();
        newMarks.set(1);
        // Notes are set straight on the cell and not as a move, so taking back the value has to
        // restore them from what the move itself kept.
        grid.addMove(1, 1, false, true, 6, false, true, newMarks, false, false);
        grid.redo(false, false);
        assertEquals(0, grid.getCell(1, 1).value);
        assertEquals("{3}", grid.getCell(1, 1).notes.toString());
    }

    @Test
    public void aSavedGameKeepsItsStacks() throws Exception {
        SudokuGrid grid = grid(PUZZLE);
        // pencil marks 9, then 4, on a cell: the saved undo of the 4 keeps the 9
        grid.pushMove(new CellMarkCommand(1, 1, 9), false, false, true);
        grid.pushMove(new CellMarkCommand(1, 1, 4), false, false, true);
        mark(grid, 0, 0, 4);
        mark(grid, 1, 0, 8);
        // Taking back the 8 before saving leaves it only on the stack that applies moves again, so
        // both stacks must survive the round trip.
        grid.redo(false, false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        grid.save(out);
        out.close();
        // The grid is read back from the bytes that save() wrote, with the game type passed again.
        SudokuGrid loaded = new SudokuGrid(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())), false, GameType.NORMAL);
        assertEquals(grid, loaded);
        assertEquals(4, loaded.getCell(0, 0).value);
        // PUZZLE has 3 at index 2, which is cell (2, 0), so it must load as a given.
        assertTrue(loaded.getCell(2, 0).given);
        loaded.undo(false, false);
        assertEquals(8, loaded.getCell(1, 0).value);
        loaded.redo(false, false);
        // Two take-backs here undo the 8 applied again just above, then the 4 on (0, 0).
        loaded.redo(false, false);
        assertEquals(0, loaded.getCell(0, 0).value);
        // The third take-back removes the pencil 4, leaving the 9 that was marked before it.
        loaded.redo(false, false);
        assertEquals("{9}", loaded.getCell(1, 1).notes.toString());
    }

    static int solve(SudokuGrid grid) {
        return new SudokuSolver(RuntimeEnvironment.getApplication(), new Logger2(), grid, false).solve(false);
    }

    @Test
    public void theSolverTellsOneSeveralOrNoSolutions() {
        SudokuGrid one = grid(PUZZLE);
        assertEquals(1, solve(one));
        assertTrue(one.hasSolution);
        for (int i = 0; i < 81; i++) {
            assertEquals(SOLUTION.charAt(i) - '0', one.solution[i]);
        }
        // Emptying the first row of PUZZLE leaves a grid that the solver reports as 2.
        assertEquals(2, solve(grid("000000000" + PUZZLE.substring(9))));
        // PUZZLE already starts 003, so this string puts three 3s in the first row and no solution
        // exists.
        assertEquals(0, solve(grid("33" + PUZZLE.substring(2))));
    }

    @Test
    public void variantRegionsAddPeers() {
        String empty = "000000000000000000000000000000000000000000000000000000000000000000000000000000000";
        SudokuGrid normal = grid("5" + empty.substring(1));
        SudokuGrid x = new SudokuGrid(GameType.NORMAL_X, "5" + empty.substring(1), null);
        // In the plain game (8, 8) shares no row, column or block with the 5 at (0, 0).
        assertTrue(normal.canPlace(8, 8, 5));
        assertFalse(x.canPlace(8, 8, 5));
        // (8, 7) lies off the main diagonal, so the X variant still allows a 5 there.
        assertTrue(x.canPlace(8, 7, 5));
        // a jigsaw layout keeps the diagonals of its X variant after the plain variant was seen
        StringBuilder blocks = new StringBuilder();
        // Each cell gets the number of its regular 3x3 block: i = 40 (row 4, column 4) gives 40 /
        // 27 * 3 = 3, plus 40 % 9 / 3 = 1, plus 1, so block 5.
        for (int i = 0; i < 81; i++) blocks.append(i / 27 * 3 + i % 9 / 3 + 1);
        assertTrue(new SudokuGrid(GameType.JIGSAW, "5" + empty.substring(1), blocks.toString()).canPlace(8, 8, 5));
        // The same layout as JIGSAW_X must add the diagonal again, so the 5 at (0, 0) now blocks
        // (8, 8).
        assertFalse(new SudokuGrid(GameType.JIGSAW_X, "5" + empty.substring(1), blocks.toString()).canPlace(8, 8, 5));
    }
}
