// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.dispatch;

public class Dispatcher {
    public <R> R complete(Object a0) { return null; }
    public <R> R fail(Object a0) { return null; }
}
