/*
 * Marker interface in the auth package with no methods.
 */
package com.app.auth;

public interface TokenMarker {
}
