/*
 * Holds a single integer identifier, click, read by name by other code.
 */
package com.app.resources;

public abstract class AnimId {

    public static int click = 2131755008;

}
