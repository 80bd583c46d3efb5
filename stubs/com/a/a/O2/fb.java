// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class fb {
    public <R> R t() { return null; }
}
