package com.app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.a.a.cloudoperation.CompositeHandler;

/**
 * Touch interceptor of the new-menu hint popup (kind 2): any touch closes the popup kept in the
 * handler's delegate.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final CompositeHandler handler;

    public TouchHandler(int kind, CompositeHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ((PopupWindow) this.handler.delegate).dismiss();
        return true;
    }
}
