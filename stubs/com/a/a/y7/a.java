// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.y7;

public interface a {
    default Object get() {
        return null;
    }
}
