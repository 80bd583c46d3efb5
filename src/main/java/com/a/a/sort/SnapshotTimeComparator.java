/*
 * Shared stateless comparator that orders snapshots oldest first, with equal creation times
 * ordered by name.
 */
package com.a.a.sort;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;

import java.util.Comparator;

public final class SnapshotTimeComparator implements Comparator {
    public static final SnapshotTimeComparator INSTANCE = new SnapshotTimeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        SnapshotStorage snapshot1 = (SnapshotStorage) obj;
        SnapshotStorage snapshot2 = (SnapshotStorage) obj2;
        // Null snapshots are rejected with an exception before any field is read.
        Intrinsics.checkNotNullParameter(snapshot1, "snapshot1");
        Intrinsics.checkNotNullParameter(snapshot2, "snapshot2");
        SnapshotMetadata metadata1 = snapshot1.metadata;
        long time1 = metadata1.creationTime;
        SnapshotMetadata metadata2 = snapshot2.metadata;
        long time2 = metadata2.creationTime;
        // For example, times 5 and 9 give -1; with equal times the names decide, so "a" precedes
        // "b".
        if (time1 < time2) {
            return -1;
        }
        return time2 < time1 ? 1 : metadata1.name.compareTo(metadata2.name);
    }
}
