/*
 * Holds a kind code that picks what get returns, applies window insets to view padding, and
 * rethrows failures unchecked. The padding object passed to i is changed in place and then
 * applied.
 */
package com.app.core.common;

import android.animation.ValueAnimator;
import android.view.View;

import com.a.a.G3.L;
import com.a.a.G3.M;
import com.a.a.W.V;
import com.a.a.W.x0;
import com.a.a.g0.b;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;

public final class InsetsPaddingListener implements com.a.a.y7.a, b, L {
    public final int kind;

    @Override
    public x0 i(View view, x0 insets, M padding) {
        // The d slot is passed as bottom padding to setPaddingRelative, so this inset lands at the
        // bottom.
        padding.d += insets.a();
        // static read, value unused
        WeakHashMap unusedMap = V.a;
        // Layout direction 1 is right-to-left. There the first inset is added to the end padding
        // and the second to the start padding.
        boolean rtl = view.getLayoutDirection() == 1;
        int firstInset = insets.b();
        int secondInset = insets.c();
        padding.a += rtl ? secondInset : firstInset;
        padding.c += rtl ? firstInset : secondInset;
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
        return insets;
    }

    @Override
    public Object p(com.a.a.g0.a failure) {
        try {
            throw failure;
        } catch (Throwable throwable) {
            // The failure escapes as-is, even if it is a checked exception.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows without the checked exception having to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public InsetsPaddingListener(int[] values, ValueAnimator valueAnimator) {
        // Both arguments are ignored; only the kind is fixed at 1.
        this.kind = 1;
    }

    public InsetsPaddingListener(int i) {
        this.kind = i;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                // Each call creates a new single-thread executor.
                return new com.a.a.M1.o(0, Executors.newSingleThreadExecutor());
            default:
                return com.a.a.T1.a.f;
        }
    }
}
