// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.tasks2;

public class MainScreenBinding {
    public Object key;
    public Object preferences;
    public Object queue;
    public Object separator;
}
