package com.a.a.A7;

import java.util.List;

// Scrambled members of kotlin.collections.CollectionsKt (kotlin-stdlib): Y = toList.
public final class CollectionsKt {
    public static List Y(Iterable items) { return kotlin.collections.CollectionsKt.toList(items); }
}
