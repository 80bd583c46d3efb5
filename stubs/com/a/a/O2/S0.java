// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class S0 {
    public android.util.SparseBooleanArray a;
    public <R> R a(Object a0) { return null; }
}
