/*
 * Menu whose sub-menus are NestedSubMenu objects tied both to this menu and to the entry that
 * opens them.
 */
package com.app.core.widget;

import android.content.Context;
import android.view.SubMenu;

import com.app.core.menu.MenuBase;
import com.app.core.menu.MenuEntry;
import com.app.core.menu.SubMenuBase;

public final class SubMenuBuilder extends MenuBase {
    public SubMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
        // The entry is added first so the new sub-menu can reference it, hang off it and copy its
        // title as the header.
        MenuEntry item = addInternal(i, i2, i3, charSequence);
        SubMenuBase subMenu = new NestedSubMenu(this.context, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }
}
