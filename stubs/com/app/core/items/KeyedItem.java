// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.items;

public class KeyedItem extends com.app.core.items.Item {
    public String key;
}
