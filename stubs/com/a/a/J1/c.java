// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.J1;

public class c {
    public c(Object a0) {
    }
}
