// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.navigationrail;

public class NavigationRailView {
    public Boolean r;
    public Boolean s;
    public <R> R getFitsSystemWindows() { return null; }
}
