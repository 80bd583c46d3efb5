/*
 * Wraps an input sequence with start and end positions and a next-step function, and hands itself
 * to a new b for iteration.
 */
package com.a.a.U7;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class c implements com.a.a.T7.e {

    public final CharSequence a;

    public final int b;

    public final int c;

    public final com.a.a.L7.p d;

    public c(CharSequence input, int start, int end, com.a.a.L7.p nextFn) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.a = input;
        this.b = start;
        this.c = end;
        this.d = nextFn;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator over this same object.
        return new b(this);
    }
}
