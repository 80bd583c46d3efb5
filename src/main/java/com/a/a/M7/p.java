/*
 * Mutable serializable int box; toString prints the current value.
 */
package com.a.a.M7;

import java.io.Serializable;

public final class p implements Serializable {

    public int k;

    @Override
    public final String toString() {
        return String.valueOf(this.k);
    }
}
