// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

public class PeekableInput {
    public <R> R peekFully(Object a0, Object a1, Object a2, Object a3) { return null; }
}
