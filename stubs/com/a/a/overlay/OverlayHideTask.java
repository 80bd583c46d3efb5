// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.overlay;

public class OverlayHideTask {
    public OverlayHideTask(Object a0, Object a1) {
    }
}
