// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.tasks2;

public class PagerHolder {
    public PagerHolder(Object a0, Object a1) {
    }
}
