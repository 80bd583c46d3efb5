/*
 * Property base whose owner class is fixed to Firebase's Timestamp; j simply forwards to get.
 */
package com.a.a.M7;

import com.google.firebase.Timestamp;

public abstract class l extends n implements com.a.a.S7.c
{
    public l(String name, String signature) {
        // Flags 0 keep p false, so c uses r.a.
        super(a.k, Timestamp.class, name, signature, 0);
    }

    @Override
    public final com.a.a.S7.a a() {
        return this;
    }

    @Override
    public final Object j(Object receiver) {
        return this.get(receiver);
    }
}
