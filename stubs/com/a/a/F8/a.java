package com.a.a.F8;

import org.koin.core.KoinApplication;

// Scrambled name of Koin's KoinApplication (io.insert-koin:koin-core-jvm): a is the container, b allowOverride.
public class a {
    public final com.a.a.C4.j a = new com.a.a.C4.j(KoinApplication.Companion.init());
    public final boolean b = true;
}
