// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.storage;

public class StateVariant {
    public StateVariant(Object a0, Object a1) {
    }
    public int constraintSetId;
    public boolean matches(Object a0, Object a1) { return false; }
}
