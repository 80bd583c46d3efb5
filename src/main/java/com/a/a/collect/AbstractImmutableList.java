/*
 * Abstract base for immutable random-access indexed lists; passes false to the ListBase
 * constructor.
 */
package com.a.a.collect;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends ListBase implements RandomAccess, IndexedList {
    protected AbstractImmutableList() {
        super(false);
    }
}
