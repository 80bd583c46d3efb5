/*
 * Import state that wraps one ImportResult.
 */
package com.a.a.importer;

public final class SdkResultWrapper extends ImportState {

    public final ImportResult result;

    public SdkResultWrapper(ImportResult importResult) {
        this.result = importResult;
    }
}
