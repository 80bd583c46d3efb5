package com.google.android.material.bottomsheet;

/** Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (not on Maven Central): only the state. */
public class BottomSheetBehavior<V> {
    private int state = 4;
    /** the sheet view (SheetSettleTask) */
    public java.lang.ref.WeakReference U;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
