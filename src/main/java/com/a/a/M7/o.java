/*
 * Mutable serializable boolean box; toString prints the current value.
 */
package com.a.a.M7;

import java.io.Serializable;

public final class o implements Serializable {

    public boolean k;

    @Override
    public final String toString() {
        return String.valueOf(this.k);
    }
}
