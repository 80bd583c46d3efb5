package com.a.a.A7;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Scrambled name of kotlin.collections.CollectionsKt (kotlin-stdlib): H = arrayListOf, I = lastIndex.
public final class l {
    public static ArrayList H(Object[] elements) { return CollectionsKt.arrayListOf(elements); }
    public static int I(List list) { return CollectionsKt.getLastIndex(list); }
}
