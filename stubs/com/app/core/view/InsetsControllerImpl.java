// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class InsetsControllerImpl {
    public InsetsControllerImpl(Object a0, Object a1) {
    }
    public Object controller;
    public Object view;
}
