/*
 * Watches system UI visibility on a decor view and stores whether the bars are showing in the
 * owner's ready flag. When the owner is immersive, its UI is hidden, and the bars reappear, it
 * schedules a task three seconds later on the computation scheduler. A TaskDispatcher built from
 * the owner and decorView handles that task on the observeScheduler, and errors go to an
 * ActionWrapper on the owner.
 */
package com.soltevik.app.screen;

import android.view.View;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.app.core.platform2.ActionWrapper;
import com.app.tasks.TaskDispatcher;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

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
        // Bit 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION. For example, visibility 2 gives false,
        // while 0 or 4 gives true.
        boolean barsVisible = (visibility & 2) == 0;
        owner.getReady().set(barsVisible);
        // All three conditions must hold, so bars shown while not immersive, or while the UI is
        // not flagged hidden, schedule nothing.
        if (owner.getImmersive().get() && owner.getUiHidden().get() && barsVisible) {
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            Scheduler observeScheduler = com.a.a.a7.c.a();
            TaskDispatcher onComplete = new TaskDispatcher(7, owner, decorView);
            ActionWrapper onError = new ActionWrapper(19, owner);
            // Completes after a three second delay and delivers the result on observeScheduler
            try {
                Completable.complete().delay(3L, unit, scheduler).observeOn(observeScheduler).subscribe(onComplete, onError);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
        }
    }
}
