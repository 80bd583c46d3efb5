/*
 * Value object for the outcome of an import: a success flag, the imported folders and an optional
 * FolderImportException. Equality, hashing and toString cover all three fields, and folders must
 * be non-null.
 */
package com.a.a.importer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImportResult {

    public final boolean success;

    public final List folders;

    public final FolderImportException exception;

    public ImportResult(List list) {
        // The list-only constructor always means success with no exception.
        this(true, list, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportResult)) {
            return false;
        }
        ImportResult importResult = (ImportResult) obj;
        if (this.success != importResult.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folders, importResult.folders)) {
            return false;
        }
        // FolderImportException does not override equals, so two results with different exception
        // instances are unequal even when their messages match.
        if (!Intrinsics.areEqual(this.exception, importResult.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is (folders * 1 + success * 31) * 31 + exception, with 0 for a null exception. It
        // stays consistent with equals because it uses the same three fields.
        int hashCode = (this.folders.hashCode() + (Boolean.hashCode(this.success) * 31)) * 31;
        FolderImportException folderImportException = this.exception;
        return hashCode + (folderImportException == null ? 0 : folderImportException.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Result(success=");
        sb.append(this.success);
        sb.append(", folders=");
        sb.append(this.folders);
        sb.append(", exception=");
        sb.append(this.exception);
        sb.append(')');
        return sb.toString();
    }

    public ImportResult(boolean z, List list, FolderImportException folderImportException) {
        Intrinsics.checkNotNullParameter(list, "folders");
        this.success = z;
        this.folders = list;
        this.exception = folderImportException;
    }
}
