/*
 * After a layout pass, shows the new-menu hint as a popup placed relative to the anchor view. The
 * popup is stored in the shared handler's delegate, so the TouchHandler built with that handler
 * works on the same popup. Dismissing the popup marks the hint as shown. The listener removes
 * itself both at the end and when inflation fails, so later layout passes do not show the hint
 * again.
 */
package com.app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.a.a.cloudoperation.CompositeHandler;
import com.soltevik.app.screen.FullscreenController;
import com.app.resources.DrawableIds;
import com.app.resources.LayoutId;
import com.app.touch.TouchHandler;

public final class NewMenuHintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View anchor;
    public final CompositeHandler handler;

    public NewMenuHintLayoutListener(final CompositeHandler handler,
                                     final Activity activity,
                                     final View anchor) {
        this.handler = handler;
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        final Activity activity = this.activity;
        final View anchor = this.anchor;
        final CompositeHandler handler = this.handler;

        // inflate the layout of the popup window
        final View contentView;
        try {
            contentView = activity.getLayoutInflater().inflate(LayoutId.newmenu_overlay, null);
        } catch (Exception ignored) {
            // Removes itself even when inflation fails, so later layout passes do not retry.
            anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            return;
        }

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        int[] buttonLoc = new int[2];
        anchor.getLocationInWindow(buttonLoc);

        // The offsets are in dp, scaled by density. At density 2.0, with the anchor at window
        // position (900, 600) and 96 px tall, x = 900 - 420 - 20 = 460 and y = 600 - 370 - 20 + 96
        // = 306.
        final int popupX = Math.round((buttonLoc[0] - 210 * dm.density) - 10 * dm.density);
        final int popupY = Math.round((buttonLoc[1] - 185 * dm.density) - 10 * dm.density + anchor.getHeight());

        // The popup sizes itself to its content. It accepts touches inside and outside, but it is
        // not focusable, so it does not take key focus from the activity.
        handler.delegate = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((PopupWindow) handler.delegate).setTouchable(true);
        ((PopupWindow) handler.delegate).setOutsideTouchable(true);
        ((PopupWindow) handler.delegate).setFocusable(false);

        // Set the background drawable for the popup window
        final Resources res = activity.getResources();
        final Drawable bgDrawable = res.getDrawable(DrawableIds.newmenu_overlay_bg, activity.getTheme());
        ((PopupWindow) handler.delegate).setBackgroundDrawable(bgDrawable);

        ((PopupWindow) handler.delegate).setTouchInterceptor(new TouchHandler(2, handler));
        ((PopupWindow) handler.delegate).setOnDismissListener(new MenuHintDismissListener());

        // Show the popup window
        ((PopupWindow) handler.delegate).showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);

        // Removing the listener only after showing the popup keeps it from being shown again on
        // the next layout pass.
        anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

}
