/*
 * Declares a single int constant, NONE, set to zero.
 */
package com.app.core.appset;

public abstract class AppSetConstants {
    public static final int NONE = 0;

    static {
        AppSetConstants.class.getClassLoader();
    }
}
