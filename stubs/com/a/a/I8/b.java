package com.a.a.I8;

import com.a.a.L7.p;

import kotlin.reflect.KClass;

import java.util.Collections;
import java.util.List;

// Scrambled name of Koin's BeanDefinition (io.insert-koin:koin-core-jvm): c is the definition, d the secondary types; K8.b turns it into the real one.
public final class b {
    public final com.a.a.P8.b a;
    public final KClass b;
    public final p c;
    public List d = Collections.emptyList();

    public b(com.a.a.P8.b scopeQualifier, KClass primaryType, p definition) {
        this.a = scopeQualifier;
        this.b = primaryType;
        this.c = definition;
    }
}
