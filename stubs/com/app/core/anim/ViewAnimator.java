// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.anim;

public class ViewAnimator {
    public Object bottomInset;
    public Object leftInset;
    public Object rightInset;
    public <R> R updatePadding() { return null; }
}
