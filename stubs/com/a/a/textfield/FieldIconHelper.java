// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.textfield;

public class FieldIconHelper {
    public <R> R updateState(Object a0) { return null; }
}
