/*
 * Holds the outcome of building or parsing a snapshot file name: whether it is valid, the
 * exception that rejected it if any, the name itself, its type, its client id and its creation
 * time. Equality, hashing and toString cover all six fields.
 */
package com.a.a.snapshot;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.game.StringUtils;

public final class SnapshotMetadata {
    public final String clientId;
    public final long creationTime;
    public final Exception exception;
    public final String name;
    public final SnapshotType type;
    public final boolean valid;

    public SnapshotMetadata(boolean z, Exception exc, String str, SnapshotType snapshotType, String str2, long j) {
        // Only name and clientId are checked for null; exception is null for valid entries, and
        // type is not checked.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "clientId");
        this.valid = z;
        this.exception = exc;
        this.name = str;
        this.type = snapshotType;
        this.clientId = str2;
        this.creationTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotMetadata)) {
            return false;
        }
        SnapshotMetadata snapshotMetadata = (SnapshotMetadata) obj;
        // Throwable does not override equals, so exceptions compare by identity. Two invalid
        // entries parsed from the same bad name are therefore unequal, because each parse creates
        // its own exception.
        return this.valid == snapshotMetadata.valid && Intrinsics.areEqual(this.exception, snapshotMetadata.exception) && Intrinsics.areEqual(this.name, snapshotMetadata.name) && this.type == snapshotMetadata.type && Intrinsics.areEqual(this.clientId, snapshotMetadata.clientId) && this.creationTime == snapshotMetadata.creationTime;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, with a null exception counting
        // as 0, so equal entries hash alike.
        int hashCode = Boolean.hashCode(this.valid);
        Exception exc = this.exception;
        return Long.hashCode(this.creationTime) + StringUtils.combineHash((this.type.hashCode() + StringUtils.combineHash(((hashCode * 31) + (exc == null ? 0 : exc.hashCode())) * 31, 31, this.name)) * 31, 31, this.clientId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SnapshotMetainfo(isValid=");
        sb.append(this.valid);
        sb.append(", exception=");
        sb.append(this.exception);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", creationTime=");
        sb.append(this.creationTime);
        sb.append(")");
        return sb.toString();
    }
}
