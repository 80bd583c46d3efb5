// Stand-in for rxandroid's main-thread scheduler (AndroidSchedulers.mainThread(); rxandroid is not on Maven Central): a Scheduler over a Handler on the main Looper.
package com.a.a.a7;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class c {
    private static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    /** The main-thread scheduler: work runs as posts to the main Looper. */
    public static Scheduler a() {
        return MAIN;
    }
}
