package com.a.a.A7;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

// Stand-in for koin-android's androidContext() module block (AAR, not on Maven Central): kind 1 (an Application) declares it as a single, bound as Context and Application too.
public final class a implements com.a.a.L7.l {
    public final Object context;

    public a(int kind, Object context) {
        this.context = context;
    }

    @Override
    public final Object j(Object obj) {
        com.a.a.M8.a module = (com.a.a.M8.a) obj;
        final Object androidContext = this.context;
        com.a.a.I8.b definition = new com.a.a.I8.b(com.a.a.Q8.a.e, Reflection.getOrCreateKotlinClass(Application.class), (scope, parameters) -> androidContext);
        definition.d = Arrays.asList(Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class));
        com.a.a.K8.b factory = com.a.a.D0.a.d(definition, module);
        module.m.indexSecondaryTypes(factory.r);
        return Unit.INSTANCE;
    }
}
