package com.a.a.event;

/**
 * A folder was picked for a sudoku. changeType is the picker's request: 1 generate into the
 * folder, 2 create an empty sudoku there, 3 move sudokuId there, 4 copy sudokuId there.
 */
public final class SudokuChangedEvent {
    public final long instanceId;
    public final long folderId;
    public final long sudokuId;
    public final int changeType;

    public SudokuChangedEvent(long instanceId, long folderId, long sudokuId, int changeType) {
        this.instanceId = instanceId;
        this.folderId = folderId;
        this.sudokuId = sudokuId;
        this.changeType = changeType;
    }
}
