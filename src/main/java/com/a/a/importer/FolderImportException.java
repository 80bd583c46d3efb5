package com.a.a.importer;

public final class FolderImportException extends Exception {
    public FolderImportException(String str) {
        super(str);
        com.a.a.M7.h.e(str, "message");
    }

    /**
     * Skips the null check on the message; the int argument is ignored.
     */
    public FolderImportException(String str, int i) {
        super(str);
    }
}
