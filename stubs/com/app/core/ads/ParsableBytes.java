// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class ParsableBytes {
    public byte[] data;
    public int limit;
    public int position;
    public int bytesLeft() { return 0; }
    public int readUnsignedByte() { return 0; }
    public int readUnsignedShort() { return 0; }
    public <R> R reset(Object a0) { return null; }
    public <R> R resetData(Object a0, Object a1) { return null; }
    public <R> R setPosition(Object a0) { return null; }
    public <R> R skipBytes(Object a0) { return null; }
}
