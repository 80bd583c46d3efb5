// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class TimestampConverter {
    public <R> R adjust(Object a0) { return null; }
}
