/*
 * Reads System.nanoTime, whose values are meaningful only as differences between two readings.
 */
package com.app.core.util;

public final class SystemTicker extends Ticker {
    @Override
    public final long read() {
        return System.nanoTime();
    }
}
