/*
 * Serializable singleton; readResolve returns the shared instance k after deserialization.
 */
package com.a.a.M7;

import java.io.Serializable;

public final class a implements Serializable {

    public static final a k = new a();

    private Object readResolve() {
        return k;
    }
}
