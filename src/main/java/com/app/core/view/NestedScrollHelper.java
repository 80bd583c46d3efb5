/*
 * Static helpers that pass each nested scroll or fling event straight to the matching method of
 * the given ViewParent and return its result unchanged. They keep no state, so calls can come in
 * any order the caller's nested scrolling protocol needs.
 */
package com.app.core.view;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {

    public static boolean nestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static boolean nestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    /**
     * The parent writes into iArr how much of the x and y distance it consumed, and the caller
     * reads that back after the call.
     */
    public static void nestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    public static void nestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    public static void nestedScrollAccepted(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    public static boolean startNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }
}
