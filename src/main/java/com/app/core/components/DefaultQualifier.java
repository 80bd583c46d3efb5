/*
 * Marker annotation that Key uses as the qualifier of keys built by ofType.
 */
package com.app.core.components;

public

@interface DefaultQualifier {}
