package com.a.a.event;

/**
 * Create a folder with the given name; instanceId names the list fragment whose dialog asked.
 */
public final class CreateFolderAction {
    public final long instanceId;
    public final String name;

    public CreateFolderAction(long instanceId, String name) {
        this.instanceId = instanceId;
        this.name = name;
    }
}
