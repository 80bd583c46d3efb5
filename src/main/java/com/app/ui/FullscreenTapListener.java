/*
 * Hides the system UI when a single tap lifts, but only if the context is an Activity; for other
 * contexts the tap has no effect. Either way the tap is reported as consumed.
 */
package com.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public final class FullscreenTapListener extends GestureDetector.SimpleOnGestureListener {
    public final Context context;
    public final DeviceInfo deviceInfo;

    public FullscreenTapListener(final Context context) {
        this.context = context;
        this.deviceInfo = SudokuApplicationBase.getScreenTools();
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        if (context instanceof Activity) {
            final Activity activity = (Activity)context;
            // The cast assumes the object returned by getScreenTools implements
            // FullscreenController; otherwise a tap throws ClassCastException.
            final FullscreenController controller = (FullscreenController)this.deviceInfo;
            controller.hideSystemUi(activity);
        }
        return true;
    }

}
