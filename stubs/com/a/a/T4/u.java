// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.T4;

public interface u {
}
