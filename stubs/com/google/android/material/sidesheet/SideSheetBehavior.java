package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/** Plain stand-in for material's SideSheetBehavior (not on Maven Central): o_2 = the sheet view, u = startSettling. */
public class SideSheetBehavior {
    public WeakReference o_2 = new WeakReference(null);

    public void u(View view, int state, boolean animate) {
    }
}
