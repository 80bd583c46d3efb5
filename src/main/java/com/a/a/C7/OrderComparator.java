/*
 * Compares Comparable values in natural order for order 0 and in reversed order for any other
 * value, with shared instances for both.
 */
package com.a.a.C7;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public static final OrderComparator ASCENDING = new OrderComparator(0);
    public static final OrderComparator DESCENDING = new OrderComparator(1);
    public final int order;

    public OrderComparator(int i) {
        this.order = i;
    }

    /**
     * Returns the opposite shared instance instead of wrapping this one, so ASCENDING.reversed()
     * is DESCENDING and reversing twice gives back ASCENDING.
     */
    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.order) {
            case 0:
                Comparable comparable = (Comparable) a;
                Comparable comparable2 = (Comparable) b;
                // Null arguments are rejected before comparing; values that are not Comparable
                // fail at the casts above.
                Intrinsics.checkNotNullParameter(comparable, "a");
                Intrinsics.checkNotNullParameter(comparable2, "b");
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) a;
                Comparable comparable4 = (Comparable) b;
                Intrinsics.checkNotNullParameter(comparable3, "a");
                Intrinsics.checkNotNullParameter(comparable4, "b");
                // Reversal comes from swapping the operands: with 2 and 5, 5.compareTo(2) is
                // positive, so 2 sorts after 5.
                return comparable4.compareTo(comparable3);
        }
    }
}
