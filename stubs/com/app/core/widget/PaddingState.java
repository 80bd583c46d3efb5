// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.widget;

public class PaddingState {
    public static int bottom;
    public static int end;
    public static int start;
    public static int top;
}
