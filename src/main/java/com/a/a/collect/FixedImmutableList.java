/*
 * Final list type built from a ListSource, which is handed unchanged to ListImplBase.
 */
package com.a.a.collect;

public final class FixedImmutableList extends ListImplBase {
    public FixedImmutableList(ListSource listSource) {
        super(listSource);
    }
}
