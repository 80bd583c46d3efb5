/*
 * Empty interface that declares no methods or constants.
 */
package com.app.model;

public interface ModelMarker {
}
