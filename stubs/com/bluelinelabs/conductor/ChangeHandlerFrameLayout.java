package com.bluelinelabs.conductor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Conductor's ChangeHandlerFrameLayout (not on Maven Central): the frame a router shows its controllers in. */
public class ChangeHandlerFrameLayout extends FrameLayout {
    public ChangeHandlerFrameLayout(Context context) {
        super(context);
    }

    public ChangeHandlerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeHandlerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
