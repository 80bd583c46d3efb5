/*
 * Pairs a key with a lazily filled instance slot. Equality and hash codes come from the key alone,
 * so the stored instance never affects equals or hashCode.
 */
package com.soltevik.app.di;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceHolder {
    /**
     * Stays null until LazyProvider with kind 0 stores the created value.
     */
    public Object instance;
    public final com.a.a.I8.b key;

    public InstanceHolder(com.a.a.I8.b instanceKey) {
        this.key = instanceKey;
    }

    @Override
    public final boolean equals(Object obj) {
        InstanceHolder instanceHolder;
        if (!(obj instanceof InstanceHolder)) {
            instanceHolder = null;
        } else {
            instanceHolder = (InstanceHolder) obj;
        }
        return Intrinsics.areEqual(this.key, instanceHolder == null ? null : instanceHolder.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
