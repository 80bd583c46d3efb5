package com.a.a.o8;

import com.app.lib.context.KoinContext;

import org.koin.core.instance.SingleInstanceFactory;

// Scrambled names of Koin's onOptions and GlobalContext.get (io.insert-koin:koin-core-jvm).
public final class l {
    /**
     * Runs the options block on the definition, then hands its secondary types to the real one.
     */
    public static void n(com.a.a.I8.d koinDefinition, com.a.a.L7.l options) {
        com.a.a.K8.b factory = koinDefinition.factory;
        options.j(factory.a);
        SingleInstanceFactory real = factory.r;
        real.getBeanDefinition().setSecondaryTypes(factory.a.d);
        if (!factory.a.d.isEmpty()) {
            koinDefinition.module.m.indexSecondaryTypes(real);
        }
    }

    public static com.a.a.C4.j j() {
        com.a.a.C4.j koin = KoinContext.app;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }
}
