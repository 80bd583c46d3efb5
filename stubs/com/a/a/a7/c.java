package com.a.a.a7;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

// Stand-in for rxandroid's main-thread scheduler (AndroidSchedulers.mainThread(); rxandroid is not on Maven Central).
public final class c {
    private static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    /** A Scheduler that runs its work on a Handler over the main Looper. */
    public static Scheduler a() {
        return MAIN;
    }
}
