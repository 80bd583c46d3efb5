// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.tasks2;

public class Catalog {
    public static java.nio.MappedByteBuffer mapFile(Object a0, Object a1) { return null; }
    public void onFailed(Object a0) { }
    public void onLoaded(Object a0) { }
}
