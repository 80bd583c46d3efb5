// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

public class Tokenizer {
    public static <R> R tokenize(Object a0, Object a1) { return null; }
    public static <R> R wordHash(Object a0) { return null; }
}
