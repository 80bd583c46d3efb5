// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.callback;

public class Callback {
    public <R> R onResult(Object a0) { return null; }
}
