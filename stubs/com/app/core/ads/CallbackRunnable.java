// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object a0, Object a1, Object a2) {
    }
    public void run() { }
}
