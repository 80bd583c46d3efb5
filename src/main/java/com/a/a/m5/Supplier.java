/*
 * Source of a single Object produced through get.
 */
package com.a.a.m5;

public interface Supplier {
    Object get();
}
