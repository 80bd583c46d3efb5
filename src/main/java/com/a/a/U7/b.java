/*
 * Makes the four kinds of calls reaching this object arrive at the wrapped l one at a time. The
 * first caller sets m under the object's lock and calls l directly. Calls arriving meanwhile are
 * queued in n, and f replays them once the direct call returns. The volatile o marks a completion
 * or error. After it is set, later calls are dropped, and the unlocked check skips the lock
 * entirely.
 */
package com.a.a.u7;

import com.a.a.V4.l0;
import com.a.a.r7.e;
import com.a.a.r7.f;
import com.a.a.r7.g;

public final class b extends a {

    public final a l;

    /**
     * True while some thread is calling into l; read and written only under the object's lock.
     */
    public boolean m;

    /**
     * Calls queued while m was set; null when nothing is pending, and created only when first
     * needed.
     */
    public com.a.a.r7.a n;

    /**
     * Set once by a completion or error; volatile so the checks made outside the lock see it.
     */
    public volatile boolean o;

    /**
     * Construct an instance by wrapping the given actual subscriber.
     * @param actual the subscriber to wrap, not null (not verified)
     */
    public b(final d actual) {
        this.l = actual;
    }

    @Override
    public final void g(final com.a.a.U8.c subscription) {
        boolean cancel;
        if (!o) {
            synchronized (this) {
                // Checked again inside the lock because another thread may have terminated between
                // the first check and taking the lock.
                if (!o) {
                    if (m) {
                        com.a.a.r7.a buffer = this.n;
                        if (buffer == null) {
                            buffer = new com.a.a.r7.a(0);
                            this.n = buffer;
                        }
                        buffer.b(new f(subscription));
                        return;
                    }
                    m = true;
                    cancel = false;
                } else {
                    cancel = true;
                }
            }
        } else {
            cancel = true;
        }
        // A subscription that arrives after termination is cancelled at once instead of being
        // passed to l.
        if (cancel) {
            subscription.cancel();
            return;
        }

        l.g(subscription);

        // Drains whatever other threads queued while l.g ran; without it m would stay set and
        // every later call would sit in the buffer unseen.
        f();
    }

    @Override
    public final void d(final Object value) {
        if (o) {
            return;
        }
        synchronized (this) {
            if (o) {
                return;
            }
            if (m) {
                com.a.a.r7.a buffer = this.n;
                if (buffer == null) {
                    buffer = new com.a.a.r7.a(0);
                    this.n = buffer;
                }
                buffer.b(value);
                return;
            }
            m = true;
        }
        // Called outside the lock so l runs without holding it; concurrent callers meanwhile queue
        // into n.
        l.d(value);

        f();
    }

    @Override
    public final void onError(final Throwable error) {
        // An error after termination is not given to l but handed to l0.o.
        if (o) {
            l0.o(error);
            return;
        }

        boolean reportError;

        synchronized (this) {
            if (o) {
                reportError = true;
            } else {
                // Termination is marked before delivery so any call racing with this one is
                // dropped or queued behind it.
                o = true;
                if (m) {
                    com.a.a.r7.a buffer = this.n;
                    if (buffer == null) {
                        buffer = new com.a.a.r7.a(0);
                        this.n = buffer;
                    }
                    buffer.a[0] = new e(error);
                    return;
                }

                reportError = false;
                m = true;
            }
        }

        if (reportError) {
            l0.o(error);
            return;
        }

        // No drain follows, because o is already set and every later call returns early.
        l.onError(error);
    }

    @Override
    public final void a() {
        if (o) {
            return;
        }
        synchronized (this) {
            if (o) {
                return;
            }
            o = true;
            if (m) {
                com.a.a.r7.a buffer = this.n;
                if (buffer == null) {
                    buffer = new com.a.a.r7.a(0);
                    this.n = buffer;
                }
                buffer.b(g.COMPLETE);
                return;
            }
            m = true;
        }

        l.a();
    }

    @Override
    public final void e(final com.a.a.U8.b subscriber) {
        // Passes the given subscriber to l.b without any queueing.
        l.b(subscriber);
    }

    /**
     * Replays the events buffered while another call was emitting, until the buffer stays empty.
     */
    public final void f() {
        for (;;) {
            com.a.a.r7.a buffer;
            // Taking n and clearing m in the same locked step means no queued call is lost: a
            // later caller either sees m false and calls l itself, or adds to a buffer this loop
            // picks up next.
            synchronized (this) {
                buffer = n;
                if (buffer == null) {
                    m = false;
                    return;
                }
                n = null;
            }

            // Replayed outside the lock so other threads can keep queueing into a fresh buffer
            // meanwhile.
            buffer.a(l);
        }
    }
}
