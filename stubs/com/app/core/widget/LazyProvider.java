// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.widget;

public class LazyProvider {
    public Object get() { return null; }
}
