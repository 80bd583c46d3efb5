package com.app.core.services;

import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.app.core.cloud.CloudProvider;
import com.di.modules.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Finding, deleting and merging the snapshot files of a cloud provider.
 */
public final class ServiceLocator {

    /**
     * The provider's snapshots of one type; empty when the listing fails (logged).
     */
    public static ArrayList listSnapshots(Logger2 logger, SnapshotType type, CloudProvider provider) {
        ArrayList result = new ArrayList();
        try {
            for (Object file : provider.listFiles()) {
                if (((SnapshotStorage) file).metadata.type == type) {
                    result.add(file);
                }
            }
        } catch (IOException e) {
            logger.logInfo("Could not list snapshots: " + e.getMessage());
        }
        return result;
    }

    /**
     * Deletes one snapshot file; a failure is logged only.
     */
    public static void deleteSnapshot(Logger2 logger, SnapshotStorage snapshot) {
        try {
            snapshot.reset();
            logger.logDebug("Deleted snapshot: " + snapshot.metadata.name);
        } catch (IOException e) {
            logger.logInfo("Could not delete snapshot " + snapshot.metadata.name + ": " + e.getMessage());
        }
    }

    /**
     * The snapshot first in comparator order wins. When it is another client's, its content is
     * copied into a new snapshot of this client and true is returned (the caller then drops the
     * one it just wrote); when it is this client's own, nothing changes and false is returned.
     */
    public static boolean mergeSnapshots(Logger2 logger, CloudProvider provider, ArrayList snapshots, String clientId, Comparator comparator) {
        if (snapshots.isEmpty()) {
            return false;
        }
        SnapshotStorage winner = (SnapshotStorage) Collections.min(snapshots, comparator);
        if (clientId.equals(winner.metadata.clientId)) {
            return false;
        }
        SnapshotStorage copy = provider.getFile(winner.metadata.type, clientId);
        if (copy == null) {
            return false;
        }
        try (InputStream input = winner.openInputStream()) {
            copy.saveSnapshot(input);
        } catch (IOException e) {
            logger.logInfo("Could not copy snapshot " + winner.metadata.name + ": " + e.getMessage());
            return false;
        }
        logger.logDebug("Merged snapshot " + winner.metadata.name + " into " + copy.metadata.name);
        return true;
    }
}
