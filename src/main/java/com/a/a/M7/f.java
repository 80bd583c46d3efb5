/*
 * Extends z7.a with d, which t.b compares against a requested arity.
 */
package com.a.a.M7;

public interface f extends com.a.a.z7.a
{
    int d();
}
