// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.fonts;

public class FontResult {
    public int resultCode;
    public Object uri;
}
