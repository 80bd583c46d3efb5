// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.crash;

public class CrashReporter {
    public com.app.core.crash.CrashReporter reportSender;
    public com.app.core.crash.CrashReporter reportsDone;
    public <R> R complete(Object a0) { return null; }
    public static <R> R prepare(Object a0) { return null; }
    public <R> R sendReports(Object a0, Object a1) { return null; }
}
