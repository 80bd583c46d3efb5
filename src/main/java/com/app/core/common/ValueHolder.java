/*
 * Holds one public mutable value, null until assigned, with no behaviour.
 */
package com.app.core.common;

public final class ValueHolder {
    public Object value;
}
