package com.app.core.util;

import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.a.a.sort.OrderingComparator;
import com.a.a.sort.SnapshotEvictor;
import com.app.core.cloud.CloudProvider;
import com.app.core.services.ServiceLocator;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.onegravity.sudoku.cloudsync.UserId;
import com.soltevik.app.providers.TechniqueListProvider;
import com.soltevik.model.Board;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * What TaskProvider.getTask hands out. In the container role the payload is the started
 * container's scope registry (a com.app.core.injection.KoinContext). In the cloud roles it holds
 * the logger and user-id store the user-id loader works with (first, second), or the logger,
 * lock order and client id of a snapshot save (store, comparator, clientId).
 */
public class ManagerContext {
    public Object payload;
    public Object first;
    public Object second;
    public Object store;
    public Object comparator;
    public Object clientId;

    /** In the hint role: the grid the singles run on, the solution, and the singles (built on first use). */
    public Board grid;
    public Board solution;
    public kotlin.Lazy techniques;

    public ManagerContext(Object payload) {
        this.payload = payload;
    }

    public ManagerContext(Board grid, Board solution) {
        this.grid = grid;
        this.solution = solution;
        this.techniques = kotlin.LazyKt.lazy(new TechniqueListProvider(1));
    }

    public ManagerContext(Logger2 logger, Settings settings, UserId userStore, int kind, boolean unused) {
        this.first = logger;
        this.second = userStore;
    }

    public ManagerContext(Logger2 logger, String clientId) {
        this.store = logger;
        this.comparator = new OrderingComparator(0);
        this.clientId = clientId;
    }

    /**
     * Takes the provider's merge lock: writes a lock snapshot for this client and holds the lock
     * when that is the oldest lock there. The returned evictor's close() gives the lock back. Null
     * when another client holds it (our lock is then removed again) or the lock can't be written.
     */
    public final SnapshotEvictor openEvictor(CloudProvider provider) {
        Logger2 logger = (Logger2) this.store;
        SnapshotStorage lock = provider.getFile(SnapshotType.Lock, (String) this.clientId);
        if (lock == null) {
            return null;
        }
        try {
            lock.saveSnapshot(new ByteArrayInputStream(new byte[0]));
        } catch (IOException e) {
            logger.logInfo("Could not write lock: " + e.getMessage());
            return null;
        }
        List locks = CollectionsKt.sortedWith(ServiceLocator.listSnapshots(logger, SnapshotType.Lock, provider), (OrderingComparator) this.comparator);
        SnapshotStorage oldest = (SnapshotStorage) CollectionsKt.firstOrNull(locks);
        if (oldest != null && this.clientId.equals(oldest.metadata.clientId)) {
            return new SnapshotEvictor(this, provider);
        }
        logger.logDebug("Snapshots are locked by another client");
        ServiceLocator.deleteSnapshot(logger, lock);
        return null;
    }
}
