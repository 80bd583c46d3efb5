/*
 * Turns each animation frame into either alpha changes on two views or one step of a cross-fade.
 * The constructor used fixes the mode and decides what the shared state field holds.
 */
package com.app.core.widget;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.app.core.transition.CrossFadeTransition;

public final class ViewFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View first;
    public final View second;
    /**
     * Holds a two-element alpha array in kind 0 and the CrossFadeTransition in kind 1;
     * onAnimationUpdate casts it according to kind.
     */
    public final Object state;

    public ViewFadeListener(ActionMenuView firstMenuView, ActionMenuView secondMenuView) {
        this.kind = 0;
        this.first = firstMenuView;
        this.second = secondMenuView;
        // The array is allocated once and refilled on every frame, so updates do not allocate.
        this.state = new float[2];
    }

    public ViewFadeListener(CrossFadeTransition fragmentTransitionSupport, View view, View otherView) {
        this.kind = 1;
        this.state = fragmentTransitionSupport;
        this.first = view;
        this.second = otherView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float[] alphas = (float[]) this.state;
                // WindowUtils.fillAlphas writes both alphas from the animated value, which must be
                // a Float. Either view may be null and is then skipped.
                WindowUtils.fillAlphas(floatValue, alphas);
                View firstView = this.first;
                if (firstView != null) {
                    firstView.setAlpha(alphas[0]);
                }
                View secondView = this.second;
                if (secondView != null) {
                    secondView.setAlpha(alphas[1]);
                    break;
                }
                break;
            default:
                // This mode uses the animated fraction, the progress through the animation, rather
                // than the animated value, and hands both views to the transition.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                CrossFadeTransition fragmentTransitionSupport = (CrossFadeTransition) this.state;
                View startView = this.first;
                View endView = this.second;
                fragmentTransitionSupport.update(startView, endView, animatedFraction);
                break;
        }
    }
}
