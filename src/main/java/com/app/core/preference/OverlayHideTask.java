package com.app.core.preference;

import android.view.View;
import android.widget.TextView;

import com.a.a.folder.ManageSudokuAdapter;

/**
 * One Runnable for several posted tasks; kind picks what run() does with owner. Kind 24 hides the
 * manage list's scroll overlay, which ManageSudokuAdapter posts after the last header change. The
 * other kinds (8, the daily app-set id task; 28, a bottom sheet settling) do nothing here.
 */
public final class OverlayHideTask implements Runnable {

    public final int kind;

    public final Object owner;

    public OverlayHideTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 24) {
            TextView overlay = ((ManageSudokuAdapter) owner).overlayText;
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }
}
