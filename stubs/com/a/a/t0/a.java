package com.a.a.t0;

import android.app.Fragment;

/** Stand-in for androidx.fragment.app.strictmode.Violation under its shrunk name t0.a (not on Maven Central). */
public class a extends RuntimeException {
    public final Fragment fragment;

    public a(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
