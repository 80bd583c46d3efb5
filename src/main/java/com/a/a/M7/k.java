/*
 * Container that holds only a Class, for use when reflection is unavailable. Equality and hash
 * follow the wrapped Class, and toString appends a notice.
 */
package com.a.a.M7;

import kotlin.jvm.internal.Intrinsics;

public final class k implements c
{
    public final Class a;

    public k(Class jClass) {
        this.a = jClass;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other)
    {
        // Only another k qualifies; a bare Class holding the same value is never equal.
        if (other instanceof k) {
            Class otherClass = ((k) other).a;
            if (Intrinsics.areEqual(this.a, otherClass)) { return true; }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString()
    {
        return a.toString() + " (Kotlin reflection is not available)";
    }
}
