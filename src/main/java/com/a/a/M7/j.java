/*
 * Property reference bound to the singleton a.k. Both get and j route through h, which requires a
 * reflected counterpart distinct from this object.
 */
package com.a.a.M7;

public final class j extends n implements com.a.a.S7.c, com.a.a.S7.d {

    public j(Class ownerClass, String name, String signature) {
        // Flags 0 leave p false, so c resolves the owner through r.a.
        super(a.k, ownerClass, name, signature, 0);
    }

    @Override
    public final com.a.a.S7.a a()
    {
        return this;
    }

    @Override
    public final Object get(Object receiver) {
        this.h();
        throw null;
    }

    /**
     * Throws when q is set or when e returns this object itself; otherwise it repeats the check on
     * the counterpart cast to j.
     */
    public final void h() {
        if (q) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        com.a.a.S7.a reflected = e();
        if (reflected == this) {
            throw new com.a.a.K7.a("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((j) reflected).h();
    }

    @Override
    public final Object j(Object receiver) {
        this.h();
        throw null;
    }
}
