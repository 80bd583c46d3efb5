/*
 * Marker interface in the auth package; it declares no methods.
 */
package com.app.auth;

public interface AuthListener {
}
