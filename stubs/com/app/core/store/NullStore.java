// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.store;

public class NullStore {
    public static Object INSTANCE;
}
