/*
 * Callback that receives a result in the form of a Supplier.
 */
package com.a.a.m5;

public interface ResultCallback {
    void deliver(Supplier result);
}
