/*
 * Base for arity-tagged functions: d returns the arity given at construction, and toString prints
 * the first generic interface without its Kotlin function-package prefix.
 */
package com.a.a.M7;

import java.io.Serializable;

public abstract class i implements f, Serializable
{
    public final int k_2;

    public i(int arity) {
        this.k_2 = arity;
    }

    @Override
    public final int d() {
        return k_2;
    }

    @Override
    public final String toString() {
        String name = this.getClass().getGenericInterfaces()[0].toString();
        // drop the "kotlin.jvm.functions." prefix
        if (name.startsWith("kotlin.jvm.functions."))
        {
            // 21 is that prefix's length, leaving for example Function1<...>.
            name = name.substring(21);
        }
        return name;
    }
}
