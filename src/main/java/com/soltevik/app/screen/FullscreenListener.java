package com.soltevik.app.screen;

import android.view.View;

import com.a.a.V4.l0;
import com.app.core.platform2.ActionWrapper;
import com.app.tasks.TaskDispatcher;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Watches system UI visibility and hides the bars again three seconds after they reappear in
 * immersive mode.
 */
public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final FullscreenController owner;
    public final View decorView;

    public  FullscreenListener(FullscreenController owner, View decorView) {

        this.owner = owner;
        this.decorView = decorView;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        FullscreenController owner = this.owner;
         View decorView = this.decorView;
        // Bit 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION. When it is clear, the navigation bar is
        // showing.
        boolean barsVisible = (visibility & 2) == 0;
        // ready follows the bar state on every callback, even when no re-hide is scheduled.
        owner.ready.set(barsVisible);
        // A delayed re-hide is scheduled only when immersive and uiHidden are both set and the
        // bars have just become visible.
        if (owner.immersive.get() && owner.uiHidden.get() && barsVisible) {
            TimeUnit unit = TimeUnit.SECONDS;
            com.a.a.o7.e scheduler = com.a.a.v7.e.b_2;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            com.a.a.b7.k observeScheduler = com.a.a.a7.c.a();
            TaskDispatcher onComplete = new TaskDispatcher(7, owner, decorView);
            ActionWrapper onError = new ActionWrapper(19, owner);
            com.a.a.h7.d observer = new com.a.a.h7.d(onError, onComplete);
            Objects.requireNonNull(observer, "observer is null");
            // Completes after a three second delay and delivers the result on observeScheduler
            try {
                com.a.a.i7.e observeOnObserver = new com.a.a.i7.e(observer, observeScheduler);
                Objects.requireNonNull(observeOnObserver, "observer is null");
                try {
                    com.a.a.b7.b delayObserver = new com.a.a.i7.c(observeOnObserver, 3L, unit, scheduler, false);
                    Objects.requireNonNull(delayObserver, "observer is null");
                    try {
                        com.a.a.i7.a disposable = new com.a.a.i7.a(delayObserver);
                        delayObserver.b(disposable);
                        try {
                            // A failure while starting is passed to disposable.b instead of being
                            // thrown.
                            disposable.a();
                        } catch (Throwable e) {
                            com.a.a.p1.f.u(e);
                            disposable.b(e);
                        }
                    } catch (NullPointerException e) {
                        // A NullPointerException passes through unchanged. Any other failure is
                        // reported and rethrown as a NullPointerException with the original as its
                        // cause.
                        throw e;
                    } catch (Throwable e) {
                        com.a.a.p1.f.u(e);
                        l0.o(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    com.a.a.p1.f.u(e);
                    l0.o(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                com.a.a.p1.f.u(e);
                l0.o(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
        }
    }
}
