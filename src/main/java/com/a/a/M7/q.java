/*
 * Mutable serializable Object box; toString prints its value, including null.
 */
package com.a.a.M7;

import java.io.Serializable;

public final class q implements Serializable {

    public Object k;

    @Override
    public final String toString() {
        return String.valueOf(this.k);
    }
}
