// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.task;

public class FontQuery {
    public <R> R getResult() { return null; }
    public <R> R isSuccessful() { return null; }
}
