// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class SessionHost {
    public Object sessions;
    public static void startSession(Object a0, Object a1) { }
}
