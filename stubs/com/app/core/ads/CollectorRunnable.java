// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class CollectorRunnable implements Runnable {
    public CollectorRunnable(Object a0, Object a1) {
    }
    public void run() { }
}
