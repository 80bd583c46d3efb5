package com.a.a.session;

import android.widget.FrameLayout;

/**
 * Views of the start screen part below the toolbar: its root, the button panel and the two
 * optional containers (null when the layout has none).
 */
public final class StartScreenPanel {
    public final FrameLayout root;
    public final MainScreenBinding startscreenMain;
    public final FrameLayout container1;
    public final FrameLayout container2;

    public StartScreenPanel(FrameLayout root, MainScreenBinding startscreenMain, FrameLayout container1, FrameLayout container2) {
        this.root = root;
        this.startscreenMain = startscreenMain;
        this.container1 = container1;
        this.container2 = container2;
    }
}
