// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.menu;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onMenuItemSelected(MenuBase menuBase, MenuItem menuItem) { return false; }
    default void onMenuChanged(MenuBase menuBase) { }
    default boolean onNavigationItemSelected(MenuBase menuBase, MenuItem menuItem) { return false; }
    default void onMenuModeChange(MenuBase menuBase) { }
    default void onNavigationItemReselected(MenuBase menu) { }
}
