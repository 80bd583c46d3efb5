package com.a.a.R8;

import com.a.a.P8.b;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

// Scrambled name of Koin's Scope (io.insert-koin:koin-core-jvm): a(q, class, params) and resolve are Scope.get.
public final class a {
    public final Scope s;

    public a(Scope scope) {
        this.s = scope;
    }

    public final Object a(b qualifier, KClass clazz, Function0 parameters) {
        return this.s.get(clazz, qualifier == null ? null : qualifier.a, parameters);
    }

    public final Object resolve(b qualifier, KClass clazz, Function0 parameters) {
        return a(qualifier, clazz, parameters);
    }
}
