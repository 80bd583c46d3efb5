// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.tasks;

public class FontQuery {
    public <R> R getException() { return null; }
    public <R> R getResult() { return null; }
}
