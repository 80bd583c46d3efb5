/*
 * Fixed key whose string is always "_root_", so every instance equals every other and all share
 * one hash and one text form.
 */
package com.a.a.key;

import kotlin.jvm.internal.Intrinsics;

public final class RootKey implements KeyValue {
    public final String value = "_root_";

    public RootKey() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any RootKey matches, since both values are the same constant.
        if (!(obj instanceof RootKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((RootKey) obj).value);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
