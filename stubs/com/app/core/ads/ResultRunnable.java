// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class ResultRunnable implements Runnable {
    public ResultRunnable(Object a0, Object a1, Object a2) {
    }
    public void run() { }
}
