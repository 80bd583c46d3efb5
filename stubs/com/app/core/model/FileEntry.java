// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.model;

public class FileEntry {
    public FileEntry(Object a0, Object a1) {
    }
}
