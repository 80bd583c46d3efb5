/*
 * Computes one frame of a window-insets animation from a ValueAnimator update. It sets the
 * animation state's fraction, reads back its interpolated value, and builds insets where types in
 * typeMask move from startInsets toward targetInsets. Types outside the mask keep their target
 * values. The result is dispatched to the view together with that single state.
 */
package com.app.core.view;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.app.core.graphics.Bounds;

import java.util.Collections;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationState animation;
    public final WindowInsetsCompat targetInsets;
    public final WindowInsetsCompat startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(AnimationState animation, WindowInsetsCompat targetInsets, WindowInsetsCompat startInsets, int typeMask, View view) {
        this.animation = animation;
        this.targetInsets = targetInsets;
        this.startInsets = startInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        AnimationState state = this.animation;
        state.impl.setFraction(animatedFraction);
        float interpolated = state.impl.getInterpolated();
        PathInterpolator pathInterpolator = InsetsAnimationHelper.interpolator;
        int i2 = Build.VERSION.SDK_INT;
        WindowInsetsCompat target = this.targetInsets;
        InsetsBuilderBase builder;
        // API 30 and above use InsetsBuilderApi30, older versions InsetsBuilderBase; both are
        // seeded with targetInsets.
        if (i2 >= 30) {
            builder = new InsetsBuilderApi30(target);
        } else {
            builder = new InsetsBuilderBase(target);
        }
        // Visits the nine single-bit types from 1 to 256.
        for (int i3 = 1; i3 <= 256; i3 <<= 1) {
            if ((this.typeMask & i3) == 0) {
                builder.setInsets(i3, target.a.f(i3));
            } else {
                Bounds current = target.a.f(i3);
                Bounds start = this.startInsets.a.f(i3);
                // Each edge is the target minus the start-to-target distance scaled by 1 -
                // interpolated, with 0.5 added before truncating and the result clamped at 0. With
                // target left 100, start 40 and interpolated 0.25, the offset is (int)(45 + 0.5) =
                // 45, giving 55.
                float f = current.left - start.left;
                float f3 = 1.0f - interpolated;
                int i4 = (int) ((f * f3) + 0.5d);
                int i5 = (int) (((current.top - start.top) * f3) + 0.5d);
                int i6 = (int) (((current.right - start.right) * f3) + 0.5d);
                int i7 = (int) (((current.bottom - start.bottom) * f3) + 0.5d);
                int max = Math.max(0, current.left - i4);
                int max2 = Math.max(0, current.top - i5);
                int max3 = Math.max(0, current.right - i6);
                int max4 = Math.max(0, current.bottom - i7);
                // The target's own Bounds object is reused when no edge changed.
                if (!(max == current.left && max2 == current.top && max3 == current.right && max4 == current.bottom)) {
                    current = Bounds.of(max, max2, max3, max4);
                }
                builder.setInsets(i3, current);
            }
        }
        InsetsAnimationHelper.dispatch(this.view, builder.build(), Collections.singletonList(state));
    }
}
