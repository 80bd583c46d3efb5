// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.widget;

public class PaddingState {
    public int bottom;
    public int end;
    public int start;
    public int top;
}
