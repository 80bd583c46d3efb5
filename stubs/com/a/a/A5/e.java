// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.A5;

public class e {
    public e(java.lang.reflect.Field field) {
    }
}
