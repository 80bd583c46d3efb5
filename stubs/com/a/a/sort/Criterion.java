// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.sort;

public class Criterion {
    public int getIndex() { return 0; }
    public int getRank() { return 0; }
    public double getScore() { return 0; }
}
