// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O0;

public class g {
    public Object n_2;
}
