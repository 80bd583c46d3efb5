/*
 * Forwards each call to its kotlin-stdlib CollectionsKt function; T always uses the default limit
 * and truncation text.
 */
package com.a.a.A7;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Scrambled name of kotlin.collections.CollectionsKt (kotlin-stdlib): only the members this app calls.
public final class k {
    public static Object P(List list) { return CollectionsKt.last(list); }

    // joinToString(separator, prefix, postfix, transform); mask bits 2..5 take the defaults.
    public static String T(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static List U(Collection items, Object element) { return CollectionsKt.plus(items, element); }
    public static List V(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    public static List X(Iterable items) { return CollectionsKt.toList(items); }
}
