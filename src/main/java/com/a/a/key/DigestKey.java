/*
 * Key whose string is the cached class name of a TypeRef. Equality, hash and text all come from
 * that one string, so two keys built from equal names are interchangeable as map keys.
 */
package com.a.a.key;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.lang.TypeRef;
import com.a.a.naming.ClassNameCache;

public final class DigestKey implements KeyValue {
    public final String value;

    public DigestKey(TypeRef type) {
        this.value = ClassNameCache.classNameOf(type);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check rather than instanceof; because the class is final, the effect
        // is the same.
        if (obj == null || DigestKey.class != obj.getClass()) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DigestKey) obj).value);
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
