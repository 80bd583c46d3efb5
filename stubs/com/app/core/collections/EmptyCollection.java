// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.collections;

public class EmptyCollection {
    public static java.util.List INSTANCE;
}
