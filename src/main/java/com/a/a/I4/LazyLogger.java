/*
 * Creates a java.util.logging Logger the first time one is asked for and caches it, looked up by a
 * class name fixed at construction. Both accessors run the same double-checked locking on the
 * volatile field, so under the lock Logger.getLogger is called at most once per instance.
 */
package com.a.a.I4;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String name;
    /**
     * Volatile so the unlocked read in the getters sees a fully published Logger; null until the
     * first getter call.
     */
    public volatile Logger logger;

    public LazyLogger(int variant, Class clazz) {
        // Every variant stores the class name, so the value of variant does not change the result.
        switch (variant) {
            case 1:
                this.name = clazz.getName();
                return;
            default:
                this.name = clazz.getName();
                return;
        }
    }

    public Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        // Re-checks under the instance lock so two threads that both saw null store only one
        // logger.
        synchronized (this) {
            Logger logger2 = this.logger;
            if (logger2 != null) {
                return logger2;
            }
            Logger logger3 = Logger.getLogger(this.name);
            this.logger = logger3;
            return logger3;
        }
    }

    public Logger getLoggerCopy() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this) {
            Logger logger2 = this.logger;
            if (logger2 != null) {
                return logger2;
            }
            Logger logger3 = Logger.getLogger(this.name);
            this.logger = logger3;
            return logger3;
        }
    }
}
