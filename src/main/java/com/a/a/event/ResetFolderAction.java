package com.a.a.event;

/**
 * Reset every started or solved sudoku of a folder.
 */
public final class ResetFolderAction {
    public final long instanceId;
    public final long folderId;

    public ResetFolderAction(long instanceId, long folderId) {
        this.instanceId = instanceId;
        this.folderId = folderId;
    }
}
