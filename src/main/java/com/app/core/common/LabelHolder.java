/*
 * Mutable holder for a single String label, null until set.
 */
package com.app.core.common;

public final class LabelHolder {
    public String label;
}
