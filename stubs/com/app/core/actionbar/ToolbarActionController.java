// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.actionbar;

public class ToolbarActionController {
    public com.app.core.actionbar.ToolbarActionController decor;
    public com.app.core.actionbar.ToolbarActionController widget;
    public android.view.Window.Callback windowCallback;
    public boolean isMenuShowing() { return false; }
}
