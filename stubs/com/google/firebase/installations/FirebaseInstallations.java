// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static <R> R d(Object a0) { return null; }
}
