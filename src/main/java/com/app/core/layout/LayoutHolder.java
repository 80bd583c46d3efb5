package com.app.core.layout;

import android.widget.RelativeLayout;

/**
 * The root of the cloud sync connect screen (layout cloudsync_instructions), where its messages
 * show.
 */
public final class LayoutHolder {
    public final RelativeLayout layout;

    public LayoutHolder(RelativeLayout layout) {
        this.layout = layout;
    }
}
