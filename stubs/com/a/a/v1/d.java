package com.a.a.v1;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for Conductor's SimpleSwapChangeHandler under its shrunk name v1.d (not on Maven Central): swaps the views at once. */
public class d {
    public void performChange(ViewGroup container, View from, View to) {
        if (from != null && from != to) {
            container.removeView(from);
        }
        if (to != null && to.getParent() == null) {
            container.addView(to);
        }
    }
}
