/*
 * Property reference base. e lazily caches the counterpart from a in k_2, and equals, hashCode and
 * toString work from container, name, signature and receiver, or else defer to that counterpart.
 */
package com.a.a.M7;

import kotlin.jvm.internal.Intrinsics;

public abstract class n extends b implements com.a.a.S7.d
{
    public final boolean q;

    public n(Object receiver, Class ownerClass, String name, String signature, int flags) {
        // Bit 0 of flags becomes p in b. For example, flags 1 makes c wrap the owner in k, while
        // flags 0 or 2 use r.a.
        super(receiver, ownerClass, name, signature, ((flags & 1) == 1));
        // q is always false here, so e always goes through the k_2 cache.
        this.q = false;
    }

    // returns the cached reflected object, computing it on first use
    public final com.a.a.S7.a e() {
        com.a.a.S7.a reflected = this;
        // On first call k_2 is null, so a runs once and its result is stored; later calls return
        // the stored value.
        if (!q) {
            reflected = k_2;
            if (reflected == null) {
                reflected = a();
                k_2 = reflected;
            }
        }
        return reflected;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two n match when container, name, signature and receiver agree; because the receiver is
        // compared with areEqual, two null receivers match.
        if (other instanceof n) {
            b property = (n) other;
            return c().equals(property.c())
                    && n.equals(property.n)
                    && this.o.equals(property.o)
                    && Intrinsics.areEqual(l, property.l);
        }
        // Any other S7.d is compared against this property's counterpart, letting a reflected
        // object equal its reference.
        if (other instanceof com.a.a.S7.d) {
            return other.equals(e());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash. For example, container 1, name 2 and signature 3
        // give (1*31+2)*31+3 = 1026.
        int combined = (c().hashCode() * 31 + n.hashCode()) * 31;
        return o.hashCode() + combined;
    }

    @Override
    public final String toString()
    {
        com.a.a.S7.a reflected = e();
        // When a distinct counterpart exists, its text replaces the fallback message.
        if (reflected != this) {
            return reflected.toString();
        }
        return com.a.a.N1.c.j(new StringBuilder("property "), n, " (Kotlin reflection is not available)");
    }
}
