/*
 * Saves one data type to a cloud provider when local changes are newer than the last save, then
 * folds in copies written by other clients. save lists the existing snapshots of that type and
 * writes a fresh one through the subclass's writeSnapshot. It then stamps the saved and loaded
 * times and deletes this client's older copies. When other clients' copies exist and an evictor
 * opens, it asks mergeInto to combine them and then prunes obsolete snapshots. The three PrefKey
 * fields name the timestamps in Prefs that gate and record each save.
 */
package com.a.a.sudokuevents;

import kotlin.jvm.internal.Intrinsics;

import com.app.core.serialization.ObjectWriter;
import com.app.core.util.ManagerContext;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.app.core.cloud.CloudProvider;
import kotlin.io.CloseableKt;
import com.app.core.services.ServiceLocator;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.a.a.sort.SnapshotEvictor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Saves one data type as a snapshot and merges snapshots written by other clients.
 */
public abstract class SnapshotSaver {
  public final Logger2 logger;
  public final String snapshotKey; // clientId
  public final Settings store; // prefs
  public final SnapshotType dataType;
  public final PrefKey lastSavedField;
  public final PrefKey lastLoadedField;
  public final PrefKey lastModifiedField;
  /**
   * Its b() is called only after a snapshot is written, never when save is skipped or fails.
   */
  public final com.a.a.L7.a journal;

  public SnapshotSaver(Logger2 logger, String snapshotKey, Settings store,
                 SnapshotType dataType,
                 PrefKey lastSaved, PrefKey lastLoaded, PrefKey lastModified,
                 com.a.a.L7.a projectedMessages) {
    this.logger = logger;
    this.snapshotKey = snapshotKey;
    this.store = store;
    this.dataType = dataType;
    this.lastSavedField = lastSaved;
    this.lastLoadedField = lastLoaded;
    this.lastModifiedField = lastModified;
    this.journal = projectedMessages;
  }

  public abstract boolean mergeInto(CloudProvider sourceStore, ArrayList sourceSnapshots);

  public final boolean save(CloudProvider targetStore) {
    logger.logDebug("***** Saving " + this.dataType.name());
    
    // The debug line above is logged even when the provider is null and nothing is saved.
    if (targetStore == null) return false;
    // lastSave vs lastModify check
    long lastSaved = Prefs.getLong(lastSavedField);
    // Writes only when something changed after the last save: with lastSaved 100 and lastModified
    // 150 it writes, but with 150 and 150 it returns false.
    if (lastSaved < Prefs.getLong(lastModifiedField)) {
      try {
        // snapshots already stored under this client's key, deleted once the new one is written
        ArrayList<SnapshotStorage> existingSnapshots = ServiceLocator.listSnapshots(logger, this.dataType, targetStore);
        ArrayList<SnapshotStorage> removed = new ArrayList<>();
        // The list is taken before the new snapshot exists, so the new one never lands in it and
        // survives the deletions below.
        for (SnapshotStorage snapshot : existingSnapshots) {
          String clientId = snapshot.metadata.clientId;
          if (Intrinsics.areEqual(this.snapshotKey, clientId)) {
            removed.add(snapshot);
          }
        }
        // re-write local snapshot
        SnapshotStorage updatedSnapshot = targetStore.getFile(this.dataType, this.snapshotKey);
        if (updatedSnapshot != null) {
          SnapshotMetadata snapshotMetadata = updatedSnapshot.metadata;
          // The writer must be closed whether or not writeSnapshot throws.
          ObjectWriter writer = (ObjectWriter) updatedSnapshot.reader.getValue();
          try {
            writeSnapshot(writer);
          } catch (Throwable error) {
            try {
              throw error;
            } catch (Throwable rethrown) {
              // The writer is closed with the original error attached, and the error then
              // propagates; an IOException reaches the handler at the end and save returns false.
              CloseableKt.closeFinally(writer, error);
              throw rethrown;
            }
          }
          CloseableKt.closeFinally(writer, null);
          // update last write on snapshot

          long creationTime = snapshotMetadata.creationTime;
          this.logger.logDebug("Created snapshot: " + snapshotMetadata.name);
          // Both saved and loaded times take the snapshot's creation time, so this client counts
          // as up to date with its own write.
          Prefs.putLong(this.lastSavedField, creationTime, false);
          Prefs.putLong(this.lastLoadedField, creationTime, true);


          // Older copies are removed only after the new snapshot is written and stamped, so a
          // write failure leaves them in place.
          Iterator<SnapshotStorage> it = removed.iterator();
          while (it.hasNext()) {
            ServiceLocator.deleteSnapshot(this.logger, it.next());
          }
          // check if merge is needed
          SnapshotEvictor snapshotEvictor = new ManagerContext(this.logger, this.snapshotKey).openEvictor(targetStore);
          // A null evictor skips merging, and save still returns true.
          if (snapshotEvictor != null) {
            try {
              // Listing again picks up the new snapshot and anything other clients wrote since;
              // the full list, this client's copies included, is what mergeInto receives.
              ArrayList latestSnapshots = ServiceLocator.listSnapshots(this.logger, this.dataType, targetStore);
              ArrayList otherClientSnapshots = new ArrayList();
              for (Object item : latestSnapshots) {
                SnapshotStorage snapshot = (SnapshotStorage) item;
                if (!this.snapshotKey.equals(snapshot.metadata.clientId)) {
                  otherClientSnapshots.add(item);
                }
              }
              // With no other client's snapshot there is nothing to merge.
              if (!otherClientSnapshots.isEmpty()) {
                try {
                  this.logger.logDebug("Merging " + this.dataType.name());
                  boolean shouldUpdate = mergeInto(targetStore, latestSnapshots);
                  if (shouldUpdate) {
                    // A true merge result deletes the snapshot just written.
                    ServiceLocator.deleteSnapshot(this.logger, updatedSnapshot);
                  }
                  // Every snapshot whose name differs from the new one is deleted, whichever client
                  // wrote it, unless a games or user-id merge failed (false). For settings, false
                  // means this client's new snapshot won over the others.
                  ArrayList obsoleteSnapshots = new ArrayList();
                  for (Object item : latestSnapshots) {
                    SnapshotStorage other = (SnapshotStorage) item;
                    if ((shouldUpdate || this.dataType == SnapshotType.Settings) && !Intrinsics.areEqual(other.metadata.name, snapshotMetadata.name)) {
                      obsoleteSnapshots.add(item);
                    }
                  }
                  Iterator obsoleteIterator = obsoleteSnapshots.iterator();
                  while (obsoleteIterator.hasNext()) {
                    Object item = obsoleteIterator.next();
                    ServiceLocator.deleteSnapshot(this.logger, (SnapshotStorage) item);
                  }
                } catch (Exception e) {
                  Logger2 logger = this.logger;
                  // Merge failures are only logged; the snapshot has already been written, so save
                  // still returns true.
                  logger.logWarning("Could not merge snapshots ", e);
                }
              }
            } catch (Throwable error) {
              try {
                throw error;
              } catch (Throwable rethrown) {
                // The evictor gets the same close-then-rethrow handling as the writer.
                CloseableKt.closeFinally(snapshotEvictor, error);
                throw rethrown;
              }
            }
            CloseableKt.closeFinally(snapshotEvictor, null);
          }
          // Runs once per written snapshot, whether the merge happened, was skipped or failed.
          this.journal.b();
          return true;
        }
        // A provider that returns no file counts as a write failure, so the handler below logs it
        // and save returns false.
        throw new IOException("Could not create snapshot");
      } catch (IOException writeError) {
        String message = writeError.getMessage();
        this.logger.logInfo("Could not write snapshot: " + message);
      }
    }
    return false;
  }

  public abstract void writeSnapshot(ObjectWriter writer) throws IOException;
}
