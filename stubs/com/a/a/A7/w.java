package com.a.a.A7;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Scrambled name of kotlin.collections.MapsKt (kotlin-stdlib): x = mapCapacity, y = putAll(pairs), A = toMap.
public final class w {
    public static int x(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
    public static void y(Map map, Pair[] pairs) { MapsKt.putAll(map, pairs); }
    public static Map A(Map map) { return MapsKt.toMap(map); }
}
