package com.a.a.t0;

/** Stand-in for androidx.fragment.app.strictmode.FragmentStrictMode.Policy under its shrunk name t0.c: the lax default. */
public final class c {
    public static final c LAX = new c();
}
