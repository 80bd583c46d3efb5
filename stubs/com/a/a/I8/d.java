package com.a.a.I8;

import com.app.core.definition.ModuleFactoryKey;

// Scrambled name of Koin's KoinDefinition (io.insert-koin:koin-core-jvm), which the project holds as ModuleFactoryKey.
public final class d extends ModuleFactoryKey {
    public d(com.a.a.M8.a module, com.a.a.K8.b factory) {
        super(module, factory);
    }
}
