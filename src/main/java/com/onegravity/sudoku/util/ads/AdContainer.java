/*
 * Frame layout whose gone attribute keeps it hidden. When the attribute is set, readAttributes
 * hides the container at construction, and the setVisibility override turns every later visibility
 * request into GONE (8). Without the attribute it passes visibility through unchanged.
 */
package com.onegravity.sudoku.util.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.resources.StyleableId;

public final class AdContainer extends FrameLayout {

    public boolean isGone;

    public AdContainer(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AdContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public AdContainer(Context context, AttributeSet attributeSet, int i3) {
        super(context, attributeSet, i3);
        readAttributes(context, attributeSet);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.AdContainer, 0, 0);
        this.isGone = obtainStyledAttributes.getBoolean(StyleableId.AdContainer_gone, false);
        // Passes the current visibility back through the override, so a gone container is hidden
        // as soon as it is constructed.
        setVisibility(this.isGone ? 8 : getVisibility());
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.View
    public void setVisibility(int i3) {
        // For example, setVisibility(VISIBLE) on a container with gone set to true still passes 8
        // to the superclass.
        super.setVisibility(this.isGone ? 8 : i3);
    }
}
