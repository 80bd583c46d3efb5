/*
 * Defines a source of long readings through read, with SYSTEM as one shared SystemTicker created
 * when the class is initialized.
 */
package com.app.core.util;

public abstract class Ticker {
    public static final SystemTicker SYSTEM;

    static {
        SystemTicker ticker = new SystemTicker();
        SYSTEM = ticker;
    }

    public abstract long read();
}
