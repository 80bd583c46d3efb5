// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

public class LogEvent {
    public LogEvent(Object a0, Object a1) {
    }
    public Object eventCode;
    public <R> R send() { return null; }
}
