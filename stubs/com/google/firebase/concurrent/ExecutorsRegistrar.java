// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.firebase.concurrent;

public class ExecutorsRegistrar {
    public static com.app.core.widget.LazyProvider a_2;
    public static com.app.core.widget.LazyProvider b_2;
    public static com.app.core.widget.LazyProvider c;
}
