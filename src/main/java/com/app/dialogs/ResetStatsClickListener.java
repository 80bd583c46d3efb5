/*
 * Click handler that opens a confirmation dialog before statistics are reset. It passes
 * OnClickAction mode 0, carrying the owning StatisticsDialog and its dialog, with the OK string
 * through q.
 */
package com.app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.a.a.G.n;
import com.app.resources.StringIds;

public final class ResetStatsClickListener implements View.OnClickListener
{
    public final com.a.a.j.g dialog;
    public final StatisticsDialog owner;
    public final FragmentActivity activity;

    public ResetStatsClickListener(FragmentActivity activity, StatisticsDialog owner, com.a.a.j.g dialog)
    {
        this.activity = activity;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        StatisticsDialog statisticsDialog = this.owner;
        FragmentActivity activity = this.activity;
        final com.a.a.j.g dialog = this.dialog;

        n dialogBuilder = new n(activity);
        dialogBuilder.r(StringIds.dialog_reset_statistics_title);

        // The builder's l is cast to j.d so the message text and the flag m can be written
        // directly.
        com.a.a.j.d bundle = (com.a.a.j.d) dialogBuilder.l;
        bundle.f = bundle.a.getText(StringIds.dialog_reset_statistics_message);

        bundle.m = false;
        dialogBuilder.q(android.R.string.ok,
                new OnClickAction(statisticsDialog, dialog, 0));
        // Cancel is registered through p with no listener, so it never reaches OnClickAction.
        dialogBuilder.p(android.R.string.cancel, null);
        // Each click builds and shows a new confirmation, so repeated clicks open repeated
        // dialogs.
        dialogBuilder.i().show();
    }
}
