/*
 * Mutable holder for a single int count, starting at zero.
 */
package com.app.core.common;

public final class CounterHolder {
    public int count;
}
