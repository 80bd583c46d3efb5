// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

public class Hasher {
    public <R> R hash(Object a0) { return null; }
}
