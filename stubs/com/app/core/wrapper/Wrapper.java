// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.wrapper;

public class Wrapper {
    public Wrapper(Object a0, Object a1) {
    }
}
