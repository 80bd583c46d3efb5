// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.storage;

public class Styleable {
    public static int[] StateSet;
    public static int StateSet_defaultState;
}
