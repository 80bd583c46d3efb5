package com.app.lib.context;

import org.koin.core.context.GlobalContext;

// Project name of Koin's GlobalContext (io.insert-koin:koin-core-jvm): the lock Koin starts under, and the started container.
public final class KoinContext {
    public static final Object lock = GlobalContext.INSTANCE;
    public static com.a.a.C4.j app;
}
