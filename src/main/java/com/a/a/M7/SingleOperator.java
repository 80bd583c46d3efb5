/*
 * Subscribes to upstream in one of three ways chosen by kind, with arg used as a k when kind is 0
 * or 1. Kind 1 gives downstream its handle first and only afterwards passes the subscribing
 * runnable to arg.b.
 */
package com.a.a.m7;

import com.a.a.b7.k;
import com.a.a.b7.l;
import com.a.a.b7.m;

public final class SingleOperator extends l {

    public final int kind;

    public final l upstream;

    public final Object arg;

    public SingleOperator(l upstream, Object obj, int i) {
        super();
        this.kind = i;
        this.upstream = upstream;
        this.arg = obj;
    }

    // 0: deliver on the scheduler, 1: subscribe on the scheduler, otherwise wrap the observer
    @Override
    public final void b(m observer) {
        switch (this.kind) {
            case 0:
                // For kinds 0 and 1, arg must be a k, or the cast throws ClassCastException.
                this.upstream.a(new ObserveOnSingleObserver(observer, (k) this.arg));
                return;
            case 1:
                SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(observer, this.upstream);
                observer.b(subscribeOnObserver);
                // The result of scheduling is passed to f7.a.b together with task, so
                // SubscribeOnObserver.c can reach it through that field.
                com.a.a.c7.b disposable = ((k) this.arg).b(subscribeOnObserver);
                com.a.a.f7.d task = subscribeOnObserver.task;
                com.a.a.f7.a.b(task, disposable);
                return;
            default:
                this.upstream.a(new com.a.a.S5.f(7, this, observer, false));
                return;
        }
    }
}
