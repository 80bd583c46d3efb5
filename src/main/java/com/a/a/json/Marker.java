/*
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
package com.a.a.json;

public final class Marker {}
