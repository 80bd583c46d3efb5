/*
 * Comparator whose ordering rule is fixed by an integer kind chosen at construction. The rules
 * cover snapshots by creation time then name; byte arrays by length then content; files by
 * modification time, name or name prefix; keyed items by key; and otherwise Criterion objects by
 * score, rank and index. Each kind casts both arguments, so the elements must match the kind.
 */
package com.a.a.sort;

import com.app.core.files.FileNames;
import com.app.core.items.Item;
import com.app.core.items.KeyedItem;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;

import java.io.File;
import java.util.Comparator;

// Several comparators in one class, selected by kind
public final class OrderingComparator implements Comparator {
    /**
     * Values 0 to 5 each pick a specific rule; any other value uses the Criterion rule.
     */
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Oldest first; equal times fall back to name order.
            case 0: {
                SnapshotStorage lock1 = (SnapshotStorage) obj;
                SnapshotStorage lock2 = (SnapshotStorage) obj2;
                Intrinsics.checkNotNullParameter(lock1, "lock1");
                Intrinsics.checkNotNullParameter(lock2, "lock2");
                SnapshotMetadata metadata1 = lock1.metadata;
                long time1 = metadata1.creationTime;
                SnapshotMetadata metadata2 = lock2.metadata;
                long time2 = metadata2.creationTime;
                int result;
                if (time1 < time2) {
                    result = -1;
                } else if (time1 == time2) {
                    result = 0;
                } else {
                    result = 1;
                }
                if (result == 0) {
                    return metadata1.name.compareTo(metadata2.name);
                }
                return result;
            }
            // Shorter arrays sort first. Equal lengths compare signed bytes at the first
            // difference: {1,2} against {1,5} gives -3, and {1} against {1,2,3} gives -2.
            case 1: {
                byte[] bytes1 = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;
                int result;
                if (bytes1.length == bytes2.length) {
                    result = 0;
                    for (int i = 0; i < bytes1.length; i++) {
                        byte b1 = bytes1[i];
                        byte b2 = bytes2[i];
                        if (b1 != b2) {
                            return b1 - b2;
                        }
                    }
                    return result;
                }
                result = bytes1.length - bytes2.length;
                return result;
            }
            // The arguments are swapped, so the most recently modified file comes first.
            case 2:
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 3:
                return ((KeyedItem) ((Item) obj)).key.compareTo(((KeyedItem) ((Item) obj2)).key);
            // Names sort in reverse alphabetical order.
            case 4:
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            // Only the first prefixLength characters count; a shorter name makes substring throw.
            case 5: {
                File file1 = (File) obj;
                File file2 = (File) obj2;
                String name = file1.getName();
                int prefixLength = FileNames.prefixLength;
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
            }
            // Lower score first, then lower rank, then lower index. A NaN score passes neither
            // test and so goes to the rank tie-break.
            default: {
                Criterion criterion = (Criterion) obj;
                Criterion criterion2 = (Criterion) obj2;
                double score = criterion.getScore();
                double score2 = criterion2.getScore();
                int result;
                if (score < score2) {
                    result = -1;
                } else if (score > score2) {
                    result = 1;
                } else {
                    int rank = criterion.getRank();
                    int rank2 = criterion2.getRank();
                    if (rank == rank2) {
                        result = criterion.getIndex() - criterion2.getIndex();
                    } else {
                        result = rank - rank2;
                    }
                }
                return result;
            }
        }
    }
}
