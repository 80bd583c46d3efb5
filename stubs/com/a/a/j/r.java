// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.j;

public class r {
    public r(Object a0, Object a1) {
    }
}
