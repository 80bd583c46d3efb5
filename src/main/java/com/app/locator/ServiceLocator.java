package com.app.locator;

import com.app.core.injection.KoinContext;
import com.app.core.keys.ProductKeys;

import kotlin.jvm.internal.Reflection;

/**
 * Lookup by class in the app's container, for classes the container does not build (activities,
 * fragments). No qualifier, no parameters.
 */
public final class ServiceLocator {

    public static Object get(Class clazz) {
        return ((KoinContext) ProductKeys.defaultContext().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(clazz), null);
    }
}
