/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package com.app.core.markers;

public interface Marker {}
