// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.storage;

public class StateEntry {
    public StateEntry(Object a0, Object a1) {
    }
    public int constraintSetId;
    public int id;
    public java.util.ArrayList variants;
}
