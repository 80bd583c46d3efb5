/*
 * Two-valued mode, REPLACE or MERGE, with no extra state.
 */
package com.a.a.sort;

public enum MergeMode {
    REPLACE,
    MERGE;

    private MergeMode() {}
}
