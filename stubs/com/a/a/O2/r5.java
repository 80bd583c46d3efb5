// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class r5 {
    public r5(Object a0, Object a1, Object a2, Object a3) {
    }
}
