// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.widget;

public class FontManager {
    public <R> R refresh(Object a0) { return null; }
    public <R> R updateTypeface(Object a0) { return null; }
}
