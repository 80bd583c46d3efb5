// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.animation;

public class ViewAnimator {
    public <R> R setState(Object a0) { return null; }
}
