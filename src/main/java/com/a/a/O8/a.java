package com.a.a.O8;

import com.a.a.A7.k;
import com.a.a.A7.l;
import com.a.a.M7.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of items, read either by type or in order through index c.
 */
public final class a {
    public final Boolean b;
    public final List a;
    public int c;

    public a() {

        this.a = new ArrayList();
        this.b = null;

    }

    /*
     * Picks the first item of the given type
     */
    public final Object a(d type) {
        // Returns null when the list is empty or no item matches.
        Iterable items = this.a;
        Iterator iterator = items.iterator();

        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }

            next = iterator.next();
        } while(!type.c(next));

        return next != null ? next : (Object)null;
    }

    /*
     * Returns the current item if it is of the given type, and moves on to the next item
     */
    public final Object b(d type) {

        // The list must not be empty, or get throws IndexOutOfBoundsException.
        Object current = this.a.get(this.c);
        if (!type.c(current)) {
            current = null;
        }

        Object result = current != null ? current : null;

        // Update the index to look for any subsequent values
        if (result != null && this.c < l.I(this.a)) {
            // The index stays in place on a miss, so a later call with another type can still take
            // this item.
            ++this.c;
        }

        return result;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + k.X((Iterable) this.a);
    }
}
