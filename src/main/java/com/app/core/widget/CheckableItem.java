/*
 * A checkable item that also exposes an int id and accepts an internal change listener.
 */
package com.app.core.widget;

import android.widget.Checkable;

public interface CheckableItem extends Checkable {
    int getId();
    void setInternalOnCheckedChangeListener(CheckedChangeListener listener);
}
