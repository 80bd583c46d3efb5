// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.fragment;

public class ChildManager {
    public com.a.a.fragment.ChildManager savedState;
    public <R> R restore(Object a0) { return null; }
}
