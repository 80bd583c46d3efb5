// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.R2;

public class o {
    public static void h(boolean b, String msg, Object... args) {
    }

    public static void i(int n) {
    }
}
