/*
 * Sets a result, storing m.q in place of null; returns true only when m.p.b succeeds, and m.e then
 * runs.
 */
package com.a.a.I4;

public final class SettableFuture extends i {
    public final boolean set(Object obj) {
        if (obj == null) {
            obj = m.q;
        }
        if (m.p.b(this, null, obj)) {
            m.e(this, false);
            return true;
        }
        return false;
    }
}
