/*
 * ViewHolder subclass that only forwards its item view to the base constructor.
 */
package com.app.core.widget;

import android.view.View;

public final class ItemViewHolder extends ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
