/*
 * Immutable event carrying one string; OnClickAction sends it on the upgrade bus.
 */
package com.app.dialogs;

public final class TextEvent {
    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
