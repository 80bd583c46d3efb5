// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.crash;

public class CrashController {
    public com.app.core.crash.CrashController worker;
    public <R> R submit(Object a0) { return null; }
}
