/*
 * Provides one shared one-argument function object, whose j casts its argument to com.a.a.S7.b,
 * passes it to com.a.a.S8.a.a and returns that result unchanged.
 */
package com.app.core.definition;

import com.a.a.L7.l;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.i;

public final class ModuleDefinitionMapper extends i implements l {
    public static final ModuleDefinitionMapper instance;

    static {
        instance = new ModuleDefinitionMapper(1);
    }

    public ModuleDefinitionMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object j(Object value) {
        // A null argument fails here, before the cast.
        Intrinsics.checkNotNullParameter(((com.a.a.S7.b)value), "it");
        return com.a.a.S8.a.a(((com.a.a.S7.b)value));
    }
}
