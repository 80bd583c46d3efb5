package com.app.core.widget;

import android.view.View;
import android.view.ViewGroup;

/** Plain stand-in for material's NavigationMenuPresenter (not on Maven Central): only the fields the app's layout callback reads. */
public class InsetsHelper {
    public boolean topInsetApplied;
    public ViewGroup container;
    public int insetHeight;
    public View headerView;
}
