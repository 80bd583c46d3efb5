// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class cL {
    public cL(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
    }
}
