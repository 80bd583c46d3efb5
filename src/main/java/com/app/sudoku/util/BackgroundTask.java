/*
 * Runnable that picks its job by taskId. Id 0 starts background work on the io scheduler that is
 * retried after each failure, and any other id does no work.
 */
package com.app.sudoku.util;

import com.app.core.widget.MultiTaskWorker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final int taskId;

    public BackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // The worker built here does the work, while p and p2 below receive completion and
                // errors.
                Completable source = Completable.create(new MultiTaskWorker(9));
                Scheduler scheduler = Schedulers.io();
                // A failed sync is retried one second later on the scheduler.
                Completable retrying = source.retryWhen(errors -> errors.delay(1L, TimeUnit.SECONDS, scheduler));
                MultiTaskWorker p = new MultiTaskWorker(10);
                MultiTaskWorker p2 = new MultiTaskWorker(11);
                try {
                    // subscribe returns at once and the work runs on an io thread.
                    retrying.subscribeOn(scheduler).subscribe(p, p2);
                    return;
                } catch (NullPointerException e) {
                    // A NullPointerException from subscribe is passed on unchanged.
                    throw e;
                } catch (Throwable th) {
                    // Other errors go to Exceptions.throwIfFatal and RxJavaPlugins.onError, then
                    // leave as the cause of a NullPointerException so run() never throws a checked
                    // exception.
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                    NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }

            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a_2;
                return;
        }
    }
}
