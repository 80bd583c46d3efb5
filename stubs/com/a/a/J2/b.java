// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.J2;

public class b {
    public b(Object a0) {
    }
}
