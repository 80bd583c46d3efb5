/*
 * Decides whether the first cloud snapshot of its type, after sorting with the comparator, is
 * newer than the creation time stored under lastLoadedField, and if so reads it. Kind 0 reads a
 * game snapshot and merges it by the given strategy; any other kind reads settings records into
 * Prefs. The stored time moves forward only after a complete read and close.
 */
package com.a.a.load;

import com.a.a.backup.SnapshotData;
import com.a.a.cloudoperation.Labeled;
import com.a.a.cloudoperation.OperationStatuses;
import com.a.a.core.CoreFunctions;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.a.a.sort.MergeMode;
import com.a.a.sort.SortComparator;
import com.app.core.cloud.CloudProvider;
import com.app.core.services.ServiceLocator;
import com.app.io.LoggingObjectInputStream;
import com.di.modules.Logger2;
import com.di.modules.Settings;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.ObservableEmitter;
import kotlin.collections.CollectionsKt;

/**
 * Loads the newest snapshot of one type (kind 0 games, 1 settings) from the cloud into this
 * client, when it is newer than the last one loaded.
 */
public final class SnapshotLoader {
   public final Logger2 logger;
   public final String clientId;
   public final Settings settings;
   public final SnapshotType type;
   /**
    * Pref holding the creation time of the last snapshot loaded; load compares against it and
    * overwrites it after success.
    */
   public final PrefKey lastLoadedField;
   public final SortComparator comparator;
   /**
    * 0 reads a game snapshot; every other value reads settings records.
    */
   public final int kind;

   public SnapshotLoader(Logger2 logger, String clientId, Settings settings, SnapshotType type, PrefKey lastLoaded, SortComparator comparator, int kind) {
      this.logger = logger;
      this.clientId = clientId;
      this.settings = settings;
      this.type = type;
      this.lastLoadedField = lastLoaded;
      this.comparator = comparator;
      this.kind = kind;
   }

   /**
    * Emits IDLE when there is nothing newer to load, else STARTED and then FINISHED or FAILED.
    */
   public final void load(CloudProvider provider, MergeMode strategy, ObservableEmitter emitter) {
      // Only the first element after sorting is considered, so the comparator must put the wanted
      // snapshot first; an exception from the listing is not caught here and reaches the caller.
      List snapshots = CollectionsKt.sortedWith(ServiceLocator.listSnapshots(logger, type, provider), comparator);
      SnapshotStorage newest = (SnapshotStorage) CollectionsKt.firstOrNull(snapshots);
      // Equal times count as already loaded: a snapshot created at 1000 with 1000 stored gives
      // IDLE, and an empty list gives null and also IDLE.
      if (newest == null || newest.metadata.creationTime <= Prefs.getLong(lastLoadedField)) {
         emitter.onNext(OperationStatuses.IDLE);
         emitter.onComplete();
         return;
      }
      emitter.onNext(OperationStatuses.STARTED);
      Labeled result;
      try {
         LoggingObjectInputStream input = (LoggingObjectInputStream) newest.streamCache.getValue();
         try {
            if (kind == 0) {
               SnapshotData data = CoreFunctions.readSnapshot(input);
               data.applyStrategy(strategy);
            } else {
               readSettings(input);
            }
         } finally {
            // Closed in finally so a read that throws still releases the stream before the catch
            // below turns it into FAILED.
            input.close();
         }
         // Written only after the whole read succeeded, so a failed load keeps the old time and
         // the same snapshot is tried again on the next call.
         Prefs.putLong(lastLoadedField, newest.metadata.creationTime, true);
         logger.logDebug("Loaded snapshot:   " + newest.metadata.name);
         result = OperationStatuses.FINISHED;
      } catch (Exception e) {
         Logger2.logException("Snapshot could not be loaded: " + newest.metadata.name, e);
         result = OperationStatuses.FAILED;
      }
      emitter.onNext(result);
      emitter.onComplete();
   }

   /**
    * The records PreferenceSnapshot.writeSnapshot writes: a count, then name and typed value of
    * each synced key. Keys this version doesn't know stop the read, as their value can't be
    * skipped.
    */
   private void readSettings(LoggingObjectInputStream input) throws IOException {
      // Number of key records that follow; zero writes nothing but still reaches the commit.
      int count = input.readInt();
      for (int i = 0; i < count; i++) {
         PrefKey key = PrefKey.valueOf(input.readString());
         // valueType counts from 1, so minus one gives 0 for boolean up to 5 for enum: STRING_SET,
         // code 5, lands on case 4, and ENUM, code 6, on default.
         switch (key.valueType - 1) {
            case 0:
               Prefs.putBoolean(key, input.readBoolean(), false);
               break;
            case 1:
               Prefs.putInt(key, input.readInt(), false);
               break;
            case 2:
               Prefs.putLong(key, input.readLong(), false);
               break;
            case 3:
               Prefs.putString(key, input.readString(), false);
               break;
            case 4: {
               Set<String> set = new HashSet<>();
               // A set arrives as its size followed by that many strings; duplicates collapse in
               // the HashSet.
               for (int n = input.readInt(); n > 0; n--) {
                  set.add(input.readString());
               }
               Prefs.putStringSet(key, set, false);
               break;
            }
            default:
               // The string is a constant name in key.enumClass; a name that class lacks throws
               // and the load reports FAILED.
               Prefs.putEnum(key, Enum.valueOf(key.enumClass, input.readString()), false);
         }
      }
      // One commit after all puts; a record that throws midway skips it.
      Prefs.commit(false);
   }
}
