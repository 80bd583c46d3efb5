// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class ByteReader {
    public static int peekInt(Object a0, Object a1) { return 0; }
}
