/*
 * Empty abstract class; it declares no fields or methods.
 */
package com.a.a.json;

public abstract class Base {}
