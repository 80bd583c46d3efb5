// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.rx;

public class RxSingle {
    public static <R> R forResult(Object a0) { return null; }
}
