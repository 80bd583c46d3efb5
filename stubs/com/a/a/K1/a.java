// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K1;

public interface a {
    Object e = null;
}
