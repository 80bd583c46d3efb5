/*
 * Mutable holder for a single String, null until assigned.
 */
package com.app.core.common;

public final class TextHolder {
    public String text;
}
