/*
 * Checked exception with a message; the one-argument constructor rejects a null message, while the
 * other ignores its int and skips that check.
 */
package com.a.a.importer;

import kotlin.jvm.internal.Intrinsics;

public final class FolderImportException extends Exception {
    public FolderImportException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    public FolderImportException(String str, int i) {
        super(str);
    }
}
