/*
 * Carries an action selector, one object and one int so a small job can be posted as a Runnable;
 * run casts the object to the type its case needs. The cases update the database-init progress
 * bar, report a failed load with the int, advance a repeating clock tick, show a dialog built from
 * the activity and int, or pass the int on with a side sheet's view.
 */
package com.app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.app.core.font.ResultCallbacks;
import com.app.core.lang.ParameterChecks;
import com.app.core.services.checks.PermissionChecker;
import com.a.a.resources.MultiTypeHolder;
import com.app.ui.ClockTicker;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs one of several small actions, chosen by {@code className}, with an int argument.
 */
public final class DispatchRunnable implements Runnable {

    public final int className;

    public final Object argument1;

    public final int argument2;

    /**
     * Takes the int first and the selector second, storing them in argument2 and className
     * respectively.
     */
    public DispatchRunnable(int i, int i2, Object obj) {
        this.className = i2;
        this.argument1 = obj;
        this.argument2 = i;
    }

    /**
     * Action 18: one tick of the play screen's clock (argument: the ClockTicker).
     */
    public DispatchRunnable(int i, Object obj) {
        // Passes 0 as the int and i as the selector, so this form suits cases that ignore
        // argument2.
        this(0, i, obj);
    }

    @Override
    public final void run() {
        int i;
        switch (this.className) {
            case 0:
                i = this.argument2;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.argument1;
                ParameterChecks.checkNotNullParameter(multiTypeHolder, "this$0");
                // Either dialog level can still be null, since the fragment sets it in
                // onViewCreated and the dialog sets its ProgressDialog only with a host context;
                // any Throwable is swallowed so a late update cannot fail the posting thread.
                try {
                        DbInitProgressDialog dialog = ((DbInitFragment) multiTypeHolder.target).progressDialog;
                        if (dialog != null) {
                            ProgressDialog dialog2 = dialog.progressDialog;
                            if (dialog2 != null) {
                                dialog2.setProgress(i);
                            }
                        }
                } catch (Throwable th) {
                }
                break;
            case 1:
                ((ResultCallbacks) this.argument1).onLoadFailed(this.argument2);
                return;
            case 18:
                ClockTicker ticker = (ClockTicker) this.argument1;
                ticker.activity.updateTitleViews();
                // The next tick follows one period after the last one, as long as the clock runs.
                if (!ticker.clock.isPaused()) {
                    // lastTickTime acts as the period: with nextTickTime 60000 and lastTickTime
                    // 1000 the tick is reposted for uptime 61000 ms.
                    ticker.nextTickTime += ticker.lastTickTime;
                    ticker.handler.postAtTime(ticker.tickRunnable, ticker.nextTickTime);
                }
                return;
            case 2:
                i = this.argument2;
                Activity activity = (Activity) this.argument1;
                ParameterChecks.checkNotNullParameter(activity, "$activity");
                // A null result means there is no dialog to show.
                Dialog errorDialog = PermissionChecker.createDialog(activity, i, 302, null);
                if (errorDialog != null) {
                    errorDialog.show();
                }
                return;
            default:
                i = this.argument2;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.argument1;
                View view = (View) sideSheetBehavior.o_2.get();
                // Nothing is done when the view lookup returns null.
                if (view != null) {
                    sideSheetBehavior.u(view, i, false);
                }
                break;
        }
    }
}
