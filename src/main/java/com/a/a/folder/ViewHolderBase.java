/*
 * Row state for holders: unselected, enabled, item id -1 by default.
 */
package com.a.a.folder;

public abstract class ViewHolderBase {
    public boolean selected = false;
    public boolean enabled = true;
    public long itemId = -1;
}
