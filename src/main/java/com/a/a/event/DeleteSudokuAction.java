/*
 * Immutable event holding an instance id and the id of the sudoku to delete.
 */
package com.a.a.event;

/**
 * Delete one sudoku.
 */
public final class DeleteSudokuAction {
    public final long instanceId;
    public final long sudokuId;

    public DeleteSudokuAction(long instanceId, long sudokuId) {
        this.instanceId = instanceId;
        this.sudokuId = sudokuId;
    }
}
