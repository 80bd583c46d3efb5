// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.tasks;

public class DeferredProvider {
    public static Object UNINITIALIZED;
    public Object delegate;
    public com.a.a.m5.ResultCallback listeners;
}
