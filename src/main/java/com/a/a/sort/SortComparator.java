/*
 * Comparator whose rule and extra argument are chosen by kind. Snapshots sort newest first, with
 * the given client's entries winning ties; integer indexes into a SelectionState array sort by
 * cell count; otherwise Material buttons sort by two boolean states and then their position in a
 * toggle group. The arg field must match the kind, because it is cast without checks.
 */
package com.a.a.sort;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;
import com.a.a.sudoku.SelectionState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

// Several comparators in one class, selected by kind
public final class SortComparator implements Comparator {
    public final int kind;
    /**
     * Holds a client id string, a SelectionState array, or a toggle group, depending on kind.
     */
    public final Object arg;

    public SortComparator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SnapshotStorage snapshot1 = (SnapshotStorage) obj;
                SnapshotStorage snapshot2 = (SnapshotStorage) obj2;
                Intrinsics.checkNotNullParameter(snapshot1, "snapshot1");
                Intrinsics.checkNotNullParameter(snapshot2, "snapshot2");
                // Both arguments' client ids are read for the tie-break.
                SnapshotMetadata metadata = snapshot1.metadata;
                long time1 = metadata.creationTime;
                long time2 = snapshot2.metadata.creationTime;
                // Newest first; on equal times, entries of the given client come first
                if (time1 != time2) {
                    return Long.compare(time2, time1);
                }
                // With equal times and only snapshot2 owned, compare returns 1, which places
                // snapshot2 first.
                boolean own1 = Intrinsics.areEqual((String) this.arg, metadata.clientId);
                boolean own2 = Intrinsics.areEqual((String) this.arg, snapshot2.metadata.clientId);
                return Boolean.compare(own2, own1);
            }
            // Indexes with more cells sort first; for example, sizes 3 and 5 give 2, so the size-5
            // index leads.
            case 1: {
                Integer index1 = (Integer) obj;
                Integer index2 = (Integer) obj2;
                int first = index1;
                SelectionState[] states = (SelectionState[]) this.arg;
                int size = states[first].cells.size();
                return states[index2.intValue()].cells.size() - size;
            }
            // Buttons with y false sort before those with y true, then unpressed before pressed,
            // then by child order in the group.
            default: {
                MaterialButton button1 = (MaterialButton) obj;
                MaterialButton button2 = (MaterialButton) obj2;
                int compareTo = Boolean.valueOf(button1.y).compareTo(Boolean.valueOf(button2.y));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button1.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (compareTo == 0) {
                        ViewGroup group = (MaterialButtonToggleGroup) this.arg;
                        compareTo = Integer.valueOf(group.indexOfChild(button1))
                                .compareTo(Integer.valueOf(group.indexOfChild(button2)));
                    }
                }
                return compareTo;
            }
        }
    }
}
