/*
 * Import state that carries a single int code.
 */
package com.a.a.importer;

public final class SdkEntry extends ImportState {

    public final int code;

    public SdkEntry(int i) {
        this.code = i;
    }
}
