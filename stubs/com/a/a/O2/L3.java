// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class L3 {
    public int read() {
        return -1;
    }

    public int read(byte[] b, int off, int len) {
        return -1;
    }
}
