// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static <R> R a(Object a0) { return null; }
}
