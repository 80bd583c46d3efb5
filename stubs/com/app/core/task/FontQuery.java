// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.task;

public class FontQuery {
    public com.app.core.task.FontQuery continueWith(Object a0, Object a1) { return null; }
    public <R> R getResult() { return null; }
    public boolean isSuccessful() { return false; }
}
