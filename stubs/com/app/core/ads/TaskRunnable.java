// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class TaskRunnable implements Runnable {
    public TaskRunnable(Object a0, Object a1) {
    }
    public void run() { }
}
