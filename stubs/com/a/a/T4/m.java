// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.T4;

public class m {
    public com.a.a.T4.m e;
    public <R> R q(Object a0) { return null; }
}
