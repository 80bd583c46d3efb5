// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.session;

public class IterableHolder {
    public IterableHolder(Object a0) {
    }
    public IterableHolder(Object a0, Object a1) {
    }
    public Object host;
}
