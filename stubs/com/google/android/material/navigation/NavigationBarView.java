// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.navigation;

public class NavigationBarView {
    public static int o_2;
}
