/*
 * Compares two integer lookups for the same context and string and records the result, and also
 * unwraps P0 values and supplies a fixed value.
 */
package com.app.core.common;

import android.content.Context;

import com.a.a.J1.e;
import com.a.a.K2.b;
import com.a.a.K2.c;
import com.a.a.K2.d;
import com.a.a.Z2.P0;
import com.a.a.y7.a;

public final class TypefaceResolver implements d, a, e {
    @Override
    public c a(Context context, String str, b lookup) {
        c result = new c();
        result.a = lookup.a(context, str);
        int second = lookup.g(context, str, true);
        result.b = second;
        int i = result.a;
        // Two zeros give 0; otherwise -1 when the first value is at least the second, else 1. For
        // example, 3 and 5 give 1, and 4 and 4 give -1.
        result.c = (i == 0 && second == 0) ? 0 : i >= second ? -1 : 1;
        return result;
    }

    @Override
    public Object apply(Object obj) {
        return ((P0) obj).b();
    }

    @Override
    public Object get() {
        return com.a.a.T1.l.n;
    }
}
