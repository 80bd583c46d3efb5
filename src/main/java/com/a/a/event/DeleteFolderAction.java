package com.a.a.event;

/**
 * Delete a folder and its sudokus; the name is only shown in the result message.
 */
public final class DeleteFolderAction {
    public final String name;
    public final long instanceId;
    public final long folderId;

    public DeleteFolderAction(String name, long instanceId, long folderId) {
        this.name = name;
        this.instanceId = instanceId;
        this.folderId = folderId;
    }
}
