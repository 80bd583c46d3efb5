/*
 * Closing removes every lock snapshot owned by the context's client from the provider's store,
 * after ordering the listing with the context's comparator.
 */
package com.a.a.sort;

import kotlin.collections.CollectionsKt;
import com.app.core.util.ManagerContext;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.cloud.CloudProvider;
import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.di.modules.Logger2;
import com.app.core.services.ServiceLocator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class SnapshotEvictor implements Closeable {
    /**
     * Supplies the store, the comparator and the client id used on close.
     */
    public final ManagerContext context;
    public final CloudProvider provider;

    public SnapshotEvictor(ManagerContext context, CloudProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    // Deletes the lock snapshots that belong to this client
    @Override
    public final void close() {
        ManagerContext context = this.context;
        Intrinsics.checkNotNullParameter(context, "this$0");
        CloudProvider provider = this.provider;
        Intrinsics.checkNotNullParameter(provider, "$provider");
        SnapshotType type = SnapshotType.Lock;
        Logger2 store = (Logger2) context.store;
        // Lists lock snapshots for this provider; the context's comparator must be an
        // OrderingComparator, or the cast throws.
        List sorted = CollectionsKt.sortedWith(ServiceLocator.listSnapshots(store, type, provider), (OrderingComparator) context.comparator);
        String clientId = (String) context.clientId;
        // Matches are collected first and deleted afterwards, in sorted order, so no deletion runs
        // while the listing is being scanned.
        ArrayList<SnapshotStorage> owned = new ArrayList<>();
        for (Object item : sorted) {
            SnapshotStorage snapshot = (SnapshotStorage) item;
            if (Intrinsics.areEqual(snapshot.metadata.clientId, clientId)) {
                owned.add(snapshot);
            }
        }
        // An empty listing, or one with no match, deletes nothing.
        for (SnapshotStorage snapshot : owned) {
            ServiceLocator.deleteSnapshot(store, snapshot);
        }
        SnapshotStorage first = (SnapshotStorage) CollectionsKt.firstOrNull(sorted);
        if (first != null) {
            Intrinsics.areEqual(first.metadata.clientId, clientId);
        }
    }
}
