/*
 * Applies a stored function to the result of inputFuture and completes itself with what the
 * function returns. run clears inputFuture before anything else, reads the input's outcome through
 * com.a.a.R2.h.K, then applies function and stores m.q in place of a null result. Failures of the
 * input or of the function are passed to l. A cancelled input is not transformed. c clears both
 * fields and passes cancellation on to the input.
 */
package com.a.a.I4;

import com.a.a.game.StringUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Applies a function to the result of an input future once it completes.
 */
public final class TransformFuture extends m implements Runnable, h {
    /**
     * run returns without doing anything when it finds this null; run and c both clear it.
     */
    public ListenableFuture inputFuture;
    /**
     * Cast to com.a.a.C4.g when applied; cleared after the call whether the function returned or
     * threw.
     */
    public Object function;

    @Override
    public final void c() {
        Future future = this.inputFuture;
        // The input is cancelled only if this future is cancelled; the flag passed on is the a
        // flag of k, or false when k is not an a.
        if (future != null & isCancelled()) {
            Object obj = this.k;
            future.cancel((obj instanceof a) && ((a) obj).a);
        }
        // With both fields cleared, a later run stops at its null check.
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final boolean isCancelled() {
        return this.k instanceof a;
    }

    /**
     * When function is set, super.j() is left out. When only the input is set, the input part is
     * joined to super.j(). If super.j() is null, the result is null.
     */
    @Override
    public final String j() {
        String str;
        ListenableFuture tVar = this.inputFuture;
        Object gVar = this.function;
        String j = super.j();
        if (tVar != null) {
            str = "inputFuture=[" + tVar + "], ";
        } else {
            str = "";
        }
        if (gVar != null) {
            return str + "function=[" + gVar + "]";
        }
        if (j != null) {
            return StringUtils.concat(str, j);
        }
        return null;
    }

    @Override
    public final void run() {
        Object obj;
        ListenableFuture tVar = this.inputFuture;
        Object gVar = this.function;
        // Stops at once if k already holds an a or either field has been cleared.
        if (this.k instanceof a | tVar == null | gVar == null) {
            return;
        }
        this.inputFuture = null;
        // A cancelled input is not transformed; this future tries instead to take on the input's
        // own state.
        if (tVar.isCancelled()) {
            Object obj2 = this.k;
            if (obj2 == null) {
                if (tVar.isDone()) {
                    // The input is already done, so its value from m.h is stored directly if m.p.b
                    // accepts it.
                    Object value = m.h(tVar);
                    if (m.p.b(this, null, value)) {
                        m.e(this, false);
                    }
                    return;
                }
                // Otherwise an f wrapping this and the input is stored first, then registered on
                // the input with o.INSTANCE.
                f fVar = new f(this, (r) tVar);
                if (m.p.b(this, null, fVar)) {
                    try {
                        tVar.addListener(fVar, o.INSTANCE);
                        return;
                    } catch (Throwable th) {
                        c cVar;
                        try {
                            cVar = new c(th);
                        } catch (Exception | Error unused) {
                            cVar = c.b;
                        }
                        m.p.b(this, fVar, cVar);
                        return;
                    }
                }
                // m.p.b refused, so k is re-read; if it now holds an a, that flag is passed to the
                // input's cancel.
                obj2 = this.k;
            }
            if (obj2 instanceof a) {
                tVar.cancel(((a) obj2).a);
            }
            return;
        }
        try {
            obj = com.a.a.R2.h.K((r) tVar);
        } catch (CancellationException unused2) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // Unwrapped so l receives the input's own cause.
            l(e.getCause());
            return;
        } catch (Exception e2) {
            l(e2);
            return;
        } catch (Error e3) {
            l(e3);
            return;
        }
        Object apply;
        try {
            apply = ((com.a.a.C4.g) gVar).apply(obj);
        } catch (Throwable th2) {
            try {
                // Restores the thread's interrupt status before the throwable goes to l.
                if (th2 instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                l(th2);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        if (apply == null) {
            apply = m.q;
        }
        if (m.p.b(this, null, apply)) {
            m.e(this, false);
        }
    }
}
