package com.app.core.keys;

import com.app.core.util.ManagerContext;
import com.app.lib.context.KoinContext;

/**
 * Static access to product-wide things. In the container role every spelling (defaultContext,
 * managerContext, create, get) gives the container started by SudokuApplicationBase, and throws
 * before it has started.
 */
public final class ProductKeys {

    public static ManagerContext defaultContext() {
        com.a.a.C4.j koin = KoinContext.app;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return new ManagerContext(koin.l_2);
    }

    public static ManagerContext managerContext() {
        return defaultContext();
    }

    public static ManagerContext create() {
        return defaultContext();
    }

    public static ManagerContext get() {
        return defaultContext();
    }
}
