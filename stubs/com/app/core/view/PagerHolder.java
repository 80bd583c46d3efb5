// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class PagerHolder {
    public Object pager;
}
