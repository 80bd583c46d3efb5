// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.startscreen;

public class DispatchTask {
    public DispatchTask(Object a0, Object a1) {
    }
}
