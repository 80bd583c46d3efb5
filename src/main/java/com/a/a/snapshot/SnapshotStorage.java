/*
 * Serves as the base for a snapshot store identified by its SnapshotMetadata. Subclasses supply
 * reset, openInputStream and saveSnapshot. The constructor wires SnapshotFactory instances in
 * modes 0, 1 and 2 into the writer, reader and streamCache holders. Stores compare and hash by
 * metadata name alone, so two stores for the same file name are equal even with different loggers.
 */
package com.a.a.snapshot;

import kotlin.jvm.internal.Intrinsics;
import com.di.modules.Logger2;
import com.a.a.z7.i;

import java.io.IOException;
import java.io.InputStream;

public abstract class SnapshotStorage {
    public final Logger2 logger;
    public final SnapshotMetadata metadata;
    public final i reader;
    public final i streamCache;
    public final i writer;

    public SnapshotStorage(Logger2 logger, SnapshotMetadata snapshotMetadata) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
        this.metadata = snapshotMetadata;
        SnapshotFactory snapshotFactory = new SnapshotFactory(this, 0);
        this.writer = new i(snapshotFactory);
        SnapshotFactory snapshotFactory2 = new SnapshotFactory(this, 1);
        this.reader = new i(snapshotFactory2);
        SnapshotFactory snapshotFactory3 = new SnapshotFactory(this, 2);
        this.streamCache = new i(snapshotFactory3);
    }

    @Override
    public final boolean equals(Object obj) {
        // Reads metadata.name on both sides, so metadata, which the constructor does not check,
        // must not be null.
        return (obj instanceof SnapshotStorage) && Intrinsics.areEqual(((SnapshotStorage) obj).metadata.name, this.metadata.name);
    }

    @Override
    public final int hashCode() {
        return this.metadata.name.hashCode();
    }

    public abstract void reset() throws IOException;

    public abstract InputStream openInputStream() throws IOException;

    public abstract void saveSnapshot(InputStream inputStream) throws IOException;
}
