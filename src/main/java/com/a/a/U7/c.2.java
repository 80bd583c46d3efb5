/*
 * Connects a consumer to the parent k. Requests add to k.u and then trigger k.h, and cancel tears
 * down k's state. poll, isEmpty and clear work on k.l directly, so the consumer can pull from the
 * parent's queue itself.
 */
package com.a.a.u7;

import com.a.a.o8.l;
import com.a.a.q7.f;

public final class c extends com.a.a.q7.a {

    private static final long serialVersionUID = -4896760517184205454L;

    public final d k;

    public c(final d parent) {
        this.k = parent;
    }

    @Override
    public final void e(final long count) {
        // Nothing is added to k.u or drained unless f.d accepts the count.
        if (f.d(count)) {
            l.a(k.u, count);
            k.h();
        }
    }

    @Override
    public final void cancel() {
        if (k.r) {
            return;
        }
        k.r = true;

        // getAndSet hands the callback to a single caller, so it runs at most once.
        Runnable callback = (Runnable) k.m.getAndSet(null);
        if (callback != null) {
            callback.run();
        }

        k.q.lazySet(null);
        // only the first caller clears the queue, and only when it isn't drained by a fused consumer
        if (k.t.getAndIncrement() == 0) {
            k.q.lazySet(null);
            if (!k.v) {
                k.l.clear();
            }
        }
    }

    @Override
    public final int g() {
        // Records that the consumer now polls k.l itself, which keeps cancel from clearing that
        // queue; the result is 2 on every call.
        k.v = true;
        return 2;
    }

    @Override
    public final Object poll() {
        return k.l.poll();
    }

    @Override
    public final boolean isEmpty() {
        return k.l.isEmpty();
    }

    @Override
    public final void clear() {
        k.l.clear();
    }
}
