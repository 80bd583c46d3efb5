package com.a.a.T7;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Scrambled name of kotlin's ArraysKt.asIterable for primitive arrays: iterates the boxed elements (kind unused).
public final class h implements Iterable {
    private final Object array;

    public h(int kind, Object array) { this.array = array; }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;
            @Override public boolean hasNext() { return index < Array.getLength(array); }
            @Override public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                return Array.get(array, index++);
            }
        };
    }
}
