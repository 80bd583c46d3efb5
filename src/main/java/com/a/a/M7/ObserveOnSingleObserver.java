/*
 * Holds a single success value or error in a field and replays it later from run; the holder
 * itself is passed as a Runnable to scheduler.b, and the result of that call is passed with this
 * to f7.a.b. b forwards this to downstream only when f7.a.d(this, disposable) returns true, and c
 * passes this to f7.a.a.
 */
package com.a.a.m7;

import com.a.a.b7.k;
import com.a.a.b7.m;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSingleObserver extends AtomicReference implements m, com.a.a.c7.b, Runnable {
    private static final long serialVersionUID = 3528003840217436037L;

    public Object value;

    public Throwable error;

    public final m downstream;

    public final k scheduler;

    public ObserveOnSingleObserver(m observer, k scheduler) {
        this.downstream = observer;
        this.scheduler = scheduler;
    }

    @Override
    public final void b(com.a.a.c7.b disposable) {
        if (com.a.a.f7.a.d(this, disposable)) {
            this.downstream.b(this);
        }
    }

    @Override
    public final void c() {
        com.a.a.f7.a.a(this);
    }

    @Override
    public final void onError(Throwable th) {
        // The field is written before scheduling so that run, executed later, reads the stored
        // outcome.
        this.error = th;
        com.a.a.f7.a.b(this, this.scheduler.b(this));
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        com.a.a.f7.a.b(this, this.scheduler.b(this));
    }

    @Override
    public final void run() {
        // A non-null error takes priority; otherwise onSuccess receives value, even when it is
        // null.
        Throwable th = this.error;
        m observer = this.downstream;
        if (th != null) {
            observer.onError(th);
        } else {
            observer.onSuccess(this.value);
        }
    }
}
