// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.X4;

public interface a {
    public Object b;
    public Object c;
}
