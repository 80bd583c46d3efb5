/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package com.app.core.creation;

public final class Placeholder {}
