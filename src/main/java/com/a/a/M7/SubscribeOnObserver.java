/*
 * Runnable observer for SingleOperator kind 1: run subscribes source with this, and both terminal
 * events go straight to downstream. It keeps two references: itself for the upstream disposable
 * and task for the scheduled work. c passes each of them to f7.a.a.
 */
package com.a.a.m7;

import com.a.a.b7.l;
import com.a.a.b7.m;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObserver extends AtomicReference implements m, com.a.a.c7.b, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;
    public final m downstream;
    public final l source;
    public final com.a.a.f7.d task;

    public SubscribeOnObserver(m observer, l source) {
        this.downstream = observer;
        this.source = source;
        this.task = new com.a.a.f7.d();
    }

    @Override
    public final void b(com.a.a.c7.b disposable) {
        // Unlike ObserveOnSingleObserver, nothing is forwarded downstream here; SingleOperator has
        // already passed this instance to downstream.b.
        com.a.a.f7.a.d(this, disposable);
    }

    @Override
    public final void c() {
        com.a.a.f7.a.a(this);
        com.a.a.f7.d task = this.task;
        com.a.a.f7.a.a(task);
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void run() {
        this.source.a(this);
    }
}
