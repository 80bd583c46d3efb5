// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.X4;

public interface a {
    String b = null;
    int c = 0;
}
