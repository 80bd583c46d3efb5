package com.a.a.session;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Views of the start screen's button panel startscreen_main: help (titleView), play
 * (subtitleView), resume (hintView, also priceView) and settings (buttonView). The two trailing
 * constructor values are not kept.
 */
public final class MainScreenBinding {
    public final FrameLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView priceView;
    public final TextView buttonView;

    public MainScreenBinding(FrameLayout root, TextView titleView, TextView subtitleView, TextView hintView, TextView buttonView, int unusedSize, boolean unusedFlag) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.priceView = hintView;
        this.buttonView = buttonView;
    }
}
