/*
 * Touch listener that has a dialog react to touches landing outside its content area. It rebuilds
 * the content rectangle by offsetting the content view's position with the left and top of the
 * bounds given at construction. Touches inside are left unhandled, while touches outside are
 * copied, rewritten according to platform version, and handed to the dialog's onTouchEvent.
 */
package com.telmevio.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    private final int prePieSlop;

    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        left = bounds.left;
        top = bounds.top;

        // Read once here and used only to place the rewritten event before P.
        prePieSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View dialogContent = v.findViewById(android.R.id.content);
        // With bounds at (100, 200) and content at (0, 0) sized 300 by 400, the rectangle runs
        // from (100, 200) to (400, 600), so a touch at (50, 250) counts as outside.
        RectF dialogRect = new RectF(left + dialogContent.getLeft(),
                top + dialogContent.getTop(),
                left + dialogContent.getLeft() + dialogContent.getWidth(),
                top + dialogContent.getTop() + dialogContent.getHeight());
        if (dialogRect.contains(event.getX(), event.getY())) {
            // Returning false leaves inside touches to the normal view handling.
            return false;
        } else {
            // Forward touches outside the dialog content as ACTION_OUTSIDE
            MotionEvent inside = MotionEvent.obtain(event);
            // From P on, only a release becomes ACTION_OUTSIDE; other actions keep theirs.
            if (event.getAction() == MotionEvent.ACTION_UP) inside.setAction(MotionEvent.ACTION_OUTSIDE);
            // Before P the dialog only cancels on a down event beyond the window slop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                inside.setAction(MotionEvent.ACTION_DOWN);
                // Before P this overrides any ACTION_OUTSIDE set above; with a slop of 16 the
                // point becomes (-17, -17), one pixel past the slop on both axes.
                inside.setLocation(-prePieSlop - 1, -prePieSlop - 1);
            }
            // Runs for every outside touch, not only for a release.
            v.performClick();
            // Whether the touch is consumed depends entirely on what the dialog returns.
            return dialog.onTouchEvent(inside);
        }
    }
}
