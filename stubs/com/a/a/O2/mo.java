// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class mo {
    public com.a.a.O2.mo n;
    public <R> R b(Object a0) { return null; }
}
