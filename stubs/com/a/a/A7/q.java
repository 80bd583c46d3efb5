package com.a.a.A7;

import java.util.Collection;

// Scrambled name of kotlin.collections.CollectionsKt (kotlin-stdlib): N = addAll(collection, array).
public final class q {
    public static boolean N(Collection target, Object[] elements) { return kotlin.collections.CollectionsKt.addAll(target, elements); }
}
