package com.a.a.event;

import com.a.a.sudoku.Difficulty;

/**
 * Generate a sudoku of the given difficulty into a folder.
 */
public final class CopyFolderEvent {
    public final long instanceId;
    public final long folderId;
    public final Difficulty difficulty;

    public CopyFolderEvent(long instanceId, long folderId, Difficulty difficulty) {
        this.instanceId = instanceId;
        this.folderId = folderId;
        this.difficulty = difficulty;
    }
}
