package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/** Plain stand-in for material's SideSheetBehavior (not on Maven Central): o_2 = the sheet view, u = startSettling. */
public class SideSheetBehavior<V extends View> {
    public WeakReference o_2 = new WeakReference(null);
    /** drag helper, state, and the sizes ActionWrapper reads (parent width, child width, inner margin) */
    public com.a.a.drag.DragHelper i;
    public int h, m_2, l_2, n;

    /** setStateInternal */
    public void s(int state) {
    }

    public void u(View view, int state, boolean animate) {
    }
}
