/*
 * Packs an action selector and two untyped arguments so that one Runnable class can carry many
 * unrelated small jobs to a handler, executor or thread. run switches on the selector and casts
 * each argument to the type that case expects, so the pair must match the selector or a
 * ClassCastException is thrown only when the job runs. The cases include swapping an activity's
 * root controller, guarded activity hand-offs, provider updates, thread setup, completing results,
 * dismissing a dialog, finishing a job, forcing an event upload and showing a date-format error.
 */
package com.app.tasks;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.app.core.callbacks.ResultListener;
import com.app.core.concurrent.CompletionSource;
import com.app.core.concurrent.ThreadConfig;
import com.app.core.dates.DateUtils;
import com.app.core.events.SendPriority;
import com.app.core.executor.QueuedExecutor;
import com.app.core.font.ResultCallbacks;
import com.app.sudoku.util.AppUtils;
import com.a.a.m5.ResultCallback;
import com.a.a.m5.Supplier;
import com.app.core.lang.ParameterChecks;
import com.app.core.layout.LayoutInfo;
import com.app.core.layout.LayoutInfoListener;
import com.app.core.material.MaterialStrings;
import com.di.modules.Logger2;
import com.app.core.producers.ResultProducer;
import com.app.core.profile.MainHandlers;
import com.app.core.profile.ProfileRunnable;
import com.app.core.reports.ReportSender;
import com.app.resources.AnimationIds;
import com.app.core.widget.SudokuSolver;
import com.app.core.transport.EventTransport;
import com.app.core.transport.SendTarget;
import com.app.core.transport.TransportEngine;
import com.a.a.resources.MultiTypeHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.datepicker.g;
import com.google.android.material.textfield.TextInputLayout;
import com.onegravity.sudoku.util.BaseActivity;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small actions, chosen by {@code className}, with two object arguments.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 to 15 each have their own case and any other value falls
     * through to the default date-format error branch.
     */
    public final int className;

    /**
     * Both arguments are held as Object and cast in run to what the chosen case needs; in cases 8
     * and 14 the second one is a Runnable run after setup.
     */
    public final Object argument1;

    public final Object argument2;

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.className = i;
        this.argument1 = obj;
        this.argument2 = obj2;
    }

    @Override
    public final void run() {
        // Only case 4 assigns this, and only from a non-null Intent; it is declared here because
        // all switch cases share one scope.
        ComponentName componentName = null;
        switch (this.className) {
            case 0:
                BaseActivityKt baseActivity = (BaseActivityKt) this.argument1;
                ParameterChecks.checkNotNullParameter(baseActivity, "$activity");
                DbInitFragment dbInitFragment = (DbInitFragment) this.argument2;
                ParameterChecks.checkNotNullParameter(dbInitFragment, "$controller");
                baseActivity.setRootController(dbInitFragment, true);
                return;

            case 1:
                BaseActivityKt migrateActivity = (BaseActivityKt) this.argument1;
                ParameterChecks.checkNotNullParameter(migrateActivity, "$activity");
                DbMigrateFragment dbMigrateFragment = (DbMigrateFragment) this.argument2;
                ParameterChecks.checkNotNullParameter(dbMigrateFragment, "$controller");
                migrateActivity.setRootController(dbMigrateFragment, true);
                return;
            // Calling getClass() on the first argument dereferences it, so a null there throws
            // NullPointerException before anything is posted.
            case 2:
                ((ProfileInstallerInitializer) this.argument1).getClass();
                Handler handler = MainHandlers.create(Looper.getMainLooper());
                // max is always 1000, so nextInt yields 0 to 999 and the delay lands between 5000
                // and 5999 ms; a draw of 420 posts the ProfileRunnable 5420 ms later on the main
                // looper.
                int max = Math.max(1000, 1);
                handler.postDelayed(new ProfileRunnable((Context) this.argument2, 0), new Random().nextInt(max) + 5000);
                return;
            case 3:
                BaseActivity baseActivity2 = (BaseActivity) this.argument1;
                Intent intent2 = (Intent) this.argument2;
                // The check-and-set of initialized runs under the activity's monitor, so when two
                // of these race only one gets through; the hand-off is also skipped while the
                // activity is not resumed. startActivity, the transition and finish run outside
                // the lock.
                synchronized (baseActivity2) {
                    if ((baseActivity2.initialized || !baseActivity2.resumed)) {
                        return;
                    }
                    baseActivity2.initialized = true;
                }
                baseActivity2.startActivity(intent2);
                AppUtils.overrideTransition(baseActivity2, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
                baseActivity2.finish();
                return;

            case 4:
                BaseActivityKt baseActivity3 = (BaseActivityKt) this.argument1;
                Intent intent3 = (Intent) this.argument2;
                ParameterChecks.checkNotNullParameter(baseActivity3, "this$0");
                // Same guard as case 3 but on the ready flag; a null Intent leaves componentName
                // null when the restart intent is built.
                synchronized (baseActivity3) {
                    if ((baseActivity3.ready || !baseActivity3.resumed)) {
                        return;
                    }
                    baseActivity3.ready = true;
                }
                if (intent3 != null) {
                    componentName = intent3.getComponent();
                }
                // makeRestartActivityTask builds an intent that relaunches the component as the
                // root of a cleared task.
                baseActivity3.startActivity(Intent.makeRestartActivityTask(componentName));
                return;
            case 5:
                ((ResultCallbacks) this.argument1).onLoaded((Typeface) this.argument2);
                return;
            case 6:
                DeferredProvider deferredProvider = (DeferredProvider) this.argument1;
                Supplier supplier = (Supplier) this.argument2;
                // A delegate other than the UNINITIALIZED sentinel means a supplier was already
                // provided, so a second call throws IllegalStateException.
                if (deferredProvider.delegate != DeferredProvider.UNINITIALIZED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                ResultCallback callback;
                // The pending listeners are taken and the supplier installed together under the
                // provider's lock; the callback then runs outside the lock with the new supplier.
                synchronized (deferredProvider) {
                    callback = deferredProvider.listeners;
                    deferredProvider.listeners = null;
                    deferredProvider.delegate = supplier;
                }
                callback.deliver(supplier);
                return;
            case 7:
                SetProvider setProvider = (SetProvider) this.argument1;
                Supplier supplier2 = (Supplier) this.argument2;
                // While values is still null the supplier is queued in pendingProviders; once
                // values exists the supplier is resolved at once with get(), inside the lock.
                synchronized (setProvider) {
                    if (setProvider.values == null) {
                        setProvider.pendingProviders.add(supplier2);
                    } else {
                        setProvider.values.add(supplier2.get());
                    }
                }
                return;
            case 8:
                ThreadConfig threadConfig = (ThreadConfig) this.argument1;
                // Priority and the optional StrictMode policy apply to the thread executing this
                // runnable, are set before the second argument runs, and are not reset afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument2).run();
                return;
            case 9:
                Callable callable = (Callable) this.argument1;
                MultiTypeHolder holder = (MultiTypeHolder) this.argument2;
                // An Exception from call() goes to setError instead of escaping to the executing
                // thread.
                try {
                    ((CompletionSource) holder.target).setResult(callable.call());
                } catch (Exception e) {
                    ((CompletionSource) holder.target).setError(e);
                }
                return;
            case 10:
                SudokuSolver sudokuSolver = (SudokuSolver) this.argument2;
                ParameterChecks.checkNotNullParameter(sudokuSolver, "this$0");
                Dialog dialog = (Dialog) this.argument1;
                // A null dialog is skipped; if dismiss throws, the exception is logged with its
                // message, or an empty string when that is null, and is not rethrown.
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e2) {
                        String message = e2.getMessage();
                        Logger2 logger2 = (Logger2) sudokuSolver.selection;
                        if (message == null) {
                            message = "";
                        }
                        logger2.getClass();

                        Logger2.logException(message, e2);
                    }
                }
                return;
            // jobFinished is called with false for the reschedule flag, so JobScheduler does not
            // retry this job.
            case 11:
                ((JobInfoSchedulerService) this.argument1).jobFinished((JobParameters) this.argument2, false);
                return;
            case 12:
                ReportSender reportSender = (ReportSender) this.argument1;
                reportSender.getClass();
                // The try covers only the upload, so an Exception from it is dropped and the latch
                // below is still counted down, releasing whoever awaits it.
                try {
                    EventTransport transport = reportSender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // transport is declared as EventTransport, so this test is true only when it
                    // is null; the warning is then written if the tag is loggable at level 5,
                    // which is Log.WARN.
                    if (!(transport instanceof EventTransport)) {
                        String tag = "TRuntime." + "ForcedSender";

                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    } else {
                        SendTarget target = transport.baseTarget.withPriority(priority);
                        TransportEngine.getInstance().uploader.upload(target, 1);
                    }
                } catch (Exception e3) {
                }
                ((CountDownLatch) this.argument2).countDown();
                return;
            case 13:
                LayoutInfoListener layoutInfoListener = (LayoutInfoListener) this.argument1;
                ParameterChecks.checkNotNullParameter(layoutInfoListener, "this$0");
                LayoutInfo layoutInfo = (LayoutInfo) this.argument2;
                ParameterChecks.checkNotNullParameter(layoutInfo, "$newLayoutInfo");
                layoutInfoListener.consumer.accept(layoutInfo);
                return;
            case 14:
                Runnable runnable = (Runnable) this.argument2;
                QueuedExecutor executor = (QueuedExecutor) this.argument1;
                executor.getClass();
                try {

                    runnable.run();
                    return;
                } finally {

                    // scheduleNext sits in finally, so the executor moves on to its next queued
                    // task even when this one throws.
                    executor.scheduleNext();
                }
            case 15:
                ResultListener resultListener = (ResultListener) this.argument2;
                ResultProducer producer = (ResultProducer) this.argument1;
                producer.getClass();
                try {
                    // An Exception from produce() or from onResult itself is passed to onError.
                    resultListener.onResult(producer.produce());
                    return;
                } catch (Exception e4) {
                    resultListener.onError(e4);
                    return;
                }
            default:
                // Builds a three-line error for the text field: the invalid-format message, the
                // expected pattern from the second argument, and an example built from today's
                // date.
                g watcher = (g) this.argument1;
                Object[] objArr = new Object[1];
                TextInputLayout textInputLayout = watcher.k_2;
                Context context = textInputLayout.getContext();
                String string = context.getString(MaterialStrings.mtrl_picker_invalid_format);
                String str = (String) this.argument2;
                // Spaces become non-breaking spaces so the line cannot wrap inside the pattern;
                // "MM dd yyyy" stays on one line.
                String format = String.format(context.getString(MaterialStrings.mtrl_picker_invalid_format_use), str.replace(' ', '\u00a0'));
                String exampleFormat = context.getString(MaterialStrings.mtrl_picker_invalid_format_example);
                // The example date is today's, with spaces replaced the same way.
                objArr[0] = watcher.l.format(new Date(DateUtils.todayCalendar().getTimeInMillis())).replace(' ', '\u00a0');
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(exampleFormat, objArr));
                watcher.a();
                return;
        }
    }
}
