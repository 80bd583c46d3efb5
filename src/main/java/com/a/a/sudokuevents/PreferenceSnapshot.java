/*
 * Supplies the settings and user-id variants of SnapshotSaver; which constructor runs decides the
 * variant and is recorded in mode. Mode 0 writes every synced preference as a count followed by
 * name and typed-value pairs, and merges with a SortComparator built from the client id. Mode 1
 * writes only the user id string and merges with SnapshotTimeComparator. The base class calls
 * writeSnapshot while saving and calls mergeInto when snapshots from other clients exist.
 */
package com.a.a.sudokuevents;

import kotlin.jvm.internal.Intrinsics;

import com.app.core.callbacks.SaveCallback;
import com.app.core.serialization.ObjectWriter;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.app.core.pin.PinPreferences;
import com.app.core.cloud.CloudProvider;
import com.app.core.services.ServiceLocator;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.snapshot.SnapshotType;
import com.a.a.sort.SnapshotTimeComparator;
import com.a.a.sort.SortComparator;
import com.onegravity.sudoku.cloudsync.UserId;
import com.soltevik.app.support.Bits;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Represents a preference snapshot. Allows for writing and cross device updates.
 */
public final class PreferenceSnapshot extends SnapshotSaver {
  /**
   * 0 means settings and 1 means user id; each switch below treats any value other than 0 as the
   * user-id case.
   */
  public final int mode;

  public final Object payload; // UserIdPreferences or SortComparator

  public PreferenceSnapshot(Logger2 logger, String clientId, Settings prefs, UserId userIdPrefs) {
    // The SaveCallback becomes the base-class journal, whose b() runs after each successful save.
    super(logger, clientId, prefs,
        SnapshotType.UserId, PrefKey.USERID_LAST_SAVED, PrefKey.USERID_LAST_LOADED, PrefKey.USERID_LAST_MODIFIED,
        new SaveCallback(2));
    this.mode = 1;
    this.payload = userIdPrefs;
  }

  public PreferenceSnapshot(Logger2 logger, String clientId, Settings prefs, PinPreferences pinPrefs) {
    super(logger, clientId, prefs,
        SnapshotType.Settings, PrefKey.SETTINGS_LAST_SAVED, PrefKey.SETTINGS_LAST_LOADED, PrefKey.SETTINGS_LAST_MODIFIED,
        new SenderAction(pinPrefs, 1));
    this.mode = 0;
    // The PinPreferences go only to the SenderAction passed up as the journal; the payload holds
    // the merge comparator instead.
    this.payload = new SortComparator(0, clientId);
  }

  @Override
  public final boolean mergeInto(CloudProvider sourceStore, ArrayList sourceSnapshots) {
    switch (mode) {
      case 0: {
        Intrinsics.checkNotNullParameter(sourceStore, "provider");
        // The result goes back to SnapshotSaver.save, where true causes the snapshot just written
        // to be deleted.
        return ServiceLocator.mergeSnapshots(logger, sourceStore, sourceSnapshots, snapshotKey, (SortComparator) payload);
      }
      default: {
        Intrinsics.checkNotNullParameter(sourceStore, "provider");
        SnapshotTimeComparator comparator = SnapshotTimeComparator.INSTANCE;
        return ServiceLocator.mergeSnapshots(logger, sourceStore, sourceSnapshots, snapshotKey, comparator);
      }
    }
  }

  @Override
  public final void writeSnapshot(ObjectWriter writer) throws IOException {
    switch (mode) {
      case 0: {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The synced-key count is computed once and cached in Prefs.pendingCount. A zero value
        // triggers a recount, so with no synced keys it recounts on every call and writes 0.
        if (Prefs.pendingCount == 0) {
          for (PrefKey key : PrefKey.values()) {
            if (key.synced) {
              Prefs.pendingCount += 1;
            }
          }
        }
        // number of keys written below
        writer.writeInt(Prefs.pendingCount);
        // Keys are visited with the same filter and enum order as the count, so the count matches
        // the pairs written and readers see them in declaration order.
        for (PrefKey key : PrefKey.values()) {
          if (key.synced) {
            // key
            writer.writeString(key.name());
            // value type
            switch (Bits.ordinalOf(key.valueType)) {
              case 0: {
                // boolean is prefs::getBoolean
                boolean value = Prefs.getBoolean(key);
                writer.writeBoolean(value);
                break;
              }
              case 1: {
                // int is prefs::getInt
                int value = Prefs.getInt(key);
                writer.writeInt(value);
                break;
              }
              case 2: {
                // long is prefs::getLong
                long value = Prefs.getLong(key);
                writer.writeLong(value);
                break;
              }
              case 3: {
                // string
                String value = Prefs.getString(key);
                writer.writeString(value);
                break;
              }
              case 4: {
                // string set
                Set set = Prefs.getStringSet(key) != null ? Prefs.getStringSet(key) : key.defaultStringSet;
                writer.writeInt(set.size());
                Iterator it = set.iterator();
                while (it.hasNext()) {
                  Object value = it.next();
                  writer.writeString((String)value);
                }
                break;
              }
              case 5: {
                // enum, written by name
                Enum value = Prefs.getEnum(key);
                // The constant is stored by name, so renaming a constant changes what is written.
                writer.writeString(value.name());
                break;
              }
            }
          }
        }
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast holds because only the UserId constructor sets mode to 1.
        UserId userIdPrefs = (UserId) payload;
        String userId = userIdPrefs.getUserId();
        writer.writeString(userId);
        return;
      }
    }
  }
}
