// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.results;

public class Results {
    public static <R> R failure(Object a0) { return null; }
}
