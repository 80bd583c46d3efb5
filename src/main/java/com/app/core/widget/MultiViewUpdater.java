/*
 * Applies one animator's current value to every view in a fixed array on each frame, with the
 * worker's kind choosing which property changes.
 */
package com.app.core.widget;

import android.animation.ValueAnimator;
import android.view.View;

public final class MultiViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MultiTaskWorker dispatcher;
    public final View[] views;

    public MultiViewUpdater(MultiTaskWorker properties, View... views) {
        this.dispatcher = properties;
        this.views = views;
    }

    public static MultiViewUpdater of(View... views) {
        // Kind 1 makes every view follow the animated value as translationY. Passing no views
        // gives an empty array, and updates then change nothing.
        return new MultiViewUpdater(new MultiTaskWorker(1), views);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        for (View view : this.views) {
            this.dispatcher.applyAnimatedValue(valueAnimator, view);
        }
    }
}
