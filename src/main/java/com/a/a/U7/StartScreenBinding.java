package com.a.a.U7;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.a.a.session.StartScreenPanel;

/**
 * Views of the start screen layout startscreen_with_toolbar: the root, the screen part below the
 * toolbar and the toolbar.
 */
public final class StartScreenBinding {
    public final LinearLayout root;
    public final StartScreenPanel startscreen;
    public final Toolbar toolbar;

    public StartScreenBinding(LinearLayout root, StartScreenPanel startscreen, Toolbar toolbar) {
        this.root = root;
        this.startscreen = startscreen;
        this.toolbar = toolbar;
    }
}
