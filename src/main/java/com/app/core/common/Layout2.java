package com.app.core.common;

import android.view.View;

import com.app.resources.ViewId;

/**
 * The button bar of the cloud sync screens; button is its first (primary) button.
 */
public final class Layout2 {
    public final View root;
    public final Object button;
    public final Object secondaryButton;

    private Layout2(View root) {
        this.root = root;
        this.button = root.findViewById(ViewId.button1);
        this.secondaryButton = root.findViewById(ViewId.button2);
    }

    public static Layout2 bind(View view) {
        return new Layout2(view);
    }
}
