package com.soltevik.app.datastore;

import com.google.api.client.util.store.MemoryDataStoreFactory;

/**
 * Holds one in-memory factory that every caller in the process shares.
 */
public abstract class DataStores {
    /** Shared in-memory data store factory instance. */
    public static final MemoryDataStoreFactory factory = (MemoryDataStoreFactory)new MemoryDataStoreFactory();
}
