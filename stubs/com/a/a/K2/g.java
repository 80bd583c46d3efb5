package com.a.a.K2;

import com.app.locator.ServiceLocator;

// Scrambled name of Koin's KoinJavaComponent.get(Class) (io.insert-koin:koin-core-jvm): the project's ServiceLocator.get, which looks in the container the app started.
public final class g {
    public static Object e(Class clazz) {
        return ServiceLocator.get(clazz);
    }
}
