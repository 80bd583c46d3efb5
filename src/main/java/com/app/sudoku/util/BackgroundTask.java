package com.app.sudoku.util;

import com.app.sudoku.common.TimeFormatter;
import com.app.sudoku.completable.ChainedCompletable;
import com.app.sudoku.completable.SourceCompletable;
import com.app.sudoku.completable.SubscribeTask;
import com.app.sudoku.disposables.Disposable;
import com.app.sudoku.disposal.DisposableSlot;
import com.app.sudoku.disposal.DisposedState;
import com.app.sudoku.hooks.ErrorHooks;
import com.app.sudoku.observers.CallbackObserver;
import com.app.sudoku.operators.RetryingCompletable;
import com.app.sudoku.reactive.TaskObserver;
import com.app.sudoku.reactive.WorkScheduler;
import com.app.sudoku.retry.RetryConfig;
import com.app.sudoku.schedulers.SchedulerPool;
import com.app.core.widget.MultiTaskWorker;
import com.app.sudoku.time.TimeSpec;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Runs the work chosen by taskId: 0 subscribes a retrying completable on the background scheduler.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;

    public BackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SourceCompletable source = new SourceCompletable(0, new MultiTaskWorker(9));
                WorkScheduler scheduler = SchedulerPool.background;
                RetryConfig retryConfig = new RetryConfig(new TimeSpec(TimeUnit.SECONDS), scheduler);
                ChainedCompletable chained = new ChainedCompletable(source);
                RetryingCompletable retrying = new RetryingCompletable(chained, retryConfig);
                SourceCompletable retryingSource = new SourceCompletable(1, retrying);
                MultiTaskWorker p = new MultiTaskWorker(10);
                MultiTaskWorker p2 = new MultiTaskWorker(11);
                TaskObserver observer = new CallbackObserver(p2, p);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    SubscribeTask task = new SubscribeTask(observer, retryingSource);
                    // The observer receives the task before it is scheduled, so it holds the task
                    // from the start.
                    observer.onSubscribe(task);
                    Disposable disposable = scheduler.schedule(task);
                    DisposableSlot slot = task.disposableSlot;
                    // Fails with NullPointerException if the slot is null.
                    slot.getClass();
                    // The scheduler's handle is kept in the task's slot.
                    DisposedState.replace(slot, disposable);
                    return;
                } catch (NullPointerException e) {
                    // NullPointerExceptions are rethrown unchanged.
                    throw e;
                } catch (Throwable th) {
                    // Other errors go to TimeFormatter.throwIfFatal and ErrorHooks.onError, then
                    // leave as the cause of a NullPointerException so run() never throws a checked
                    // exception.
                    TimeFormatter.throwIfFatal(th);
                    ErrorHooks.onError(th);
                    NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }

            // Any other taskId does no scheduling.
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a_2;
                return;
        }
    }
}
