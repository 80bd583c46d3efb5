package com.a.a.event;

/**
 * Store a new note for one sudoku.
 */
public final class EditNoteAction {
    public final String note;
    public final long instanceId;
    public final long sudokuId;

    public EditNoteAction(String note, long instanceId, long sudokuId) {
        this.note = note;
        this.instanceId = instanceId;
        this.sudokuId = sudokuId;
    }
}
