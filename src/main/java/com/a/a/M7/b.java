/*
 * Abstract base for a callable reference that holds a receiver, an owner class, a name and a
 * signature, and keeps a transient slot for a counterpart computed later.
 */
package com.a.a.M7;

import java.io.Serializable;

public abstract class b implements com.a.a.S7.a, Serializable {

    /**
     * Because this field is transient, the cached counterpart is lost on serialization, and n.e
     * recomputes it when it finds null.
     */
    public transient com.a.a.S7.a k_2;
    public final Object l;
    public final Class m;
    public final String n;
    public final String o;
    public final boolean p;

    public b(Object receiver, Class ownerClass, String name, String signature, boolean isPackage) {
        this.l = receiver;
        this.m = ownerClass;
        this.n = name;
        this.o = signature;
        this.p = isPackage;
    }

    public abstract com.a.a.S7.a a();

    /**
     * Returns null when there is no owner class. When p is set, it wraps the class in a new k.
     * Otherwise it defers to r.a.
     */
    public final c c() {
        Class ownerClass = this.m;
        c container;
        if (ownerClass == null) {
            container = null;
        } else if (p) {
            container = new k(ownerClass);
        } else {
            container = r.a(ownerClass);
        }
        return container;
    }
}
