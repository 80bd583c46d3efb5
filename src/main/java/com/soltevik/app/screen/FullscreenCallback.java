/*
 * Marker interface that declares no members.
 */
package com.soltevik.app.screen;

public interface FullscreenCallback {
}
