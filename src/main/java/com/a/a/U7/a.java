/*
 * Declares an abstract type that extends one class and implements two interfaces, adding no
 * members of its own.
 */
package com.a.a.u7;

import com.a.a.b7.e;

public abstract class a extends com.a.a.b7.d implements com.a.a.U8.b, e {
}
