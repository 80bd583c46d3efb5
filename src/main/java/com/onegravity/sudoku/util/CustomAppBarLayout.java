/*
 * Lets a layout set the toolbar's title and navigation icon as attributes of this app bar.
 * readAttributes stores both values at construction, and onViewAdded applies them when a Toolbar
 * child with id ViewId.toolbar is added. The title is applied only when it was set, and the icon
 * only when it differs from the -1 sentinel.
 */
package com.onegravity.sudoku.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.app.resources.StyleableId;
import com.app.resources.ViewId;
import com.google.android.material.appbar.AppBarLayout;

public final class CustomAppBarLayout extends AppBarLayout {

    public String toolbarTitle;

    /**
     * -1 means no icon. The constructors set it before readAttributes, which writes the same -1
     * when the attribute is absent.
     */
    public int toolbarIcon;

    public CustomAppBarLayout(Context context) {
        super(context);
        this.toolbarIcon = -1;
        readAttributes(context, null);
    }

    public CustomAppBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.toolbarIcon = -1;
        readAttributes(context, attributeSet);
    }

    public CustomAppBarLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.toolbarIcon = -1;
        readAttributes(context, attributeSet);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // Both values are copied out before the TypedArray is recycled, since it must not be read
        // after recycle.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.CustomAppBarLayout, 0, 0);
        this.toolbarTitle = obtainStyledAttributes.getString(StyleableId.CustomAppBarLayout_toolbarTitle);
        this.toolbarIcon = obtainStyledAttributes.getResourceId(StyleableId.CustomAppBarLayout_toolbarIcon, -1);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.ViewGroup
    public final void onViewAdded(View view) {
        super.onViewAdded(view);
        // Children that are not a Toolbar, or Toolbars with any other id, are left unchanged.
        if ((view instanceof Toolbar) && view.getId() == ViewId.toolbar) {
            if (this.toolbarTitle != null) {
                ((Toolbar) view).setTitle(this.toolbarTitle);
            }
            if (this.toolbarIcon != -1) {
                ((Toolbar) view).setNavigationIcon(this.toolbarIcon);
            }
        }
    }
}
