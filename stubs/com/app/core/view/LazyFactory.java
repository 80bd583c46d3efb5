// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class LazyFactory {
    public static Object wrap(Object a0, Object a1) { return null; }
}
