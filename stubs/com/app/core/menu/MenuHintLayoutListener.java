// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.menu;

public class MenuHintLayoutListener {
    public MenuHintLayoutListener(Object a0, Object a1, Object a2) {
    }
}
