package com.a.a.D0;

// Scrambled name of Koin's single-definition helper (io.insert-koin:koin-core-jvm): d makes the factory and indexes its primary type in the real module.
public final class a {
    public static com.a.a.K8.b d(com.a.a.I8.b definition, com.a.a.M8.a module) {
        com.a.a.K8.b factory = new com.a.a.K8.b(definition);
        module.m.indexPrimaryType(factory.r);
        return factory;
    }
}
