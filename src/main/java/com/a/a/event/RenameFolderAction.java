package com.a.a.event;

/**
 * Give a folder a new name; instanceId names the list fragment whose dialog asked.
 */
public final class RenameFolderAction {
    public final String name;
    public final long instanceId;
    public final long folderId;

    public RenameFolderAction(String name, long instanceId, long folderId) {
        this.name = name;
        this.instanceId = instanceId;
        this.folderId = folderId;
    }
}
