// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.widget;

public interface Factory {
    static <R> R onApplyInsets(Object a0, Object a1, Object a2) { return null; }
}
