/*
 * Lists the four snapshot kinds; createFileName maps each by ordinal, so their order matters.
 */
package com.a.a.snapshot;

public enum SnapshotType {
    Lock,
    UserId,
    Games,
    Settings
}
