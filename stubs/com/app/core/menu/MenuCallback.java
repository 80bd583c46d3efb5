// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.menu;

public interface MenuCallback {
    default <R> R onMenuChanged(Object a0) { return null; }
}
