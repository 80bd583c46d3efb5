/*
 * Relays at most one terminal event from a source to downstream, using the AtomicReference as a
 * one-shot state. Once onError or onSuccess has run, the reference holds DISPOSED. The disposable
 * held before that is passed its c only after downstream has been called. A null success value is
 * turned into an error rather than passed on.
 */
package com.a.a.m7;

import com.a.a.V4.l0;
import com.a.a.b7.m;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultObserver extends AtomicReference implements com.a.a.c7.b {
    private static final long serialVersionUID = -2467358622224974244L;

    public final m downstream;

    public ResultObserver(m observer) {
        this.downstream = observer;
    }

    @Override
    public final void c() {
        com.a.a.f7.a.a(this);
    }

    public final void onError(Throwable th) {
        // The early get is only a shortcut; the atomic getAndSet decides. When two terminal calls
        // race, only the one that sees the earlier non-DISPOSED value reaches downstream, and the
        // other sends its error to l0.o instead.
        if (get() != com.a.a.f7.a.DISPOSED) {
            com.a.a.c7.b disposable = (com.a.a.c7.b) getAndSet(com.a.a.f7.a.DISPOSED);
            if (disposable != com.a.a.f7.a.DISPOSED) {
                try {
                    this.downstream.onError(th);
                } finally {
                    // The previous holder may be null when nothing was stored before the terminal
                    // event, so only a non-null one is passed its c.
                    if (disposable != null) {
                        disposable.c();
                    }
                }
            } else {
                l0.o(th);
            }
        } else {
            l0.o(th);
        }
    }

    public final void onSuccess(Object obj) {
        if (get() != com.a.a.f7.a.DISPOSED) {
            com.a.a.c7.b disposable = (com.a.a.c7.b) getAndSet(com.a.a.f7.a.DISPOSED);
            if (disposable != com.a.a.f7.a.DISPOSED) {
                try {
                    // A null value becomes an error built by r7.d.a, so downstream's onSuccess is
                    // never called with null from here.
                    if (obj == null) {
                        this.downstream.onError(com.a.a.r7.d.a("onSuccess called with a null value."));
                    } else {
                        this.downstream.onSuccess(obj);
                    }
                } finally {
                    if (disposable != null) {
                        disposable.c();
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ResultObserver.class.getSimpleName());
        sb.append("{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
