/*
 * Gesture detector that reports gestures to a FullscreenTapListener, so a single tap hides the
 * system UI when the context is an Activity.
 */
package com.app.ui;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureDetector2 extends GestureDetector {

    public GestureDetector2(final Context context) {
        super(context, new FullscreenTapListener(context));
    }

}
