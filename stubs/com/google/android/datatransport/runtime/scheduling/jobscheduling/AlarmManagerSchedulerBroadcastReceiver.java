package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Plain stand-in for datatransport's AlarmManagerSchedulerBroadcastReceiver (not on Maven Central): a_2 is its unused constant. */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a_2;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
