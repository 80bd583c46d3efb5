package com.a.a.A7;

import java.util.List;

// Scrambled name of kotlin.collections.EmptyList (kotlin-stdlib): k = the empty list.
public final class t {
    public static final List k = kotlin.collections.CollectionsKt.emptyList();
}
