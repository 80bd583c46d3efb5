/*
 * Holds six integer identifiers for animations, each assigned once in the static initializer.
 */
package com.app.resources;

public abstract class AnimationIds {
    public static int slide_in_from_left;
    public static int slide_in_from_right;
    public static int slide_out_to_left;
    public static int slide_out_to_right;
    public static int zoom_enter;
    public static int zoom_exit;

    static {
        // Non-final fields are not compile-time constants, so callers read these values at run
        // time.
        zoom_enter = 2130772014;
        zoom_exit = 2130772015;
        slide_in_from_right = 2130772011;
        slide_out_to_left = 2130772012;
        slide_in_from_left = 2130772010;
        slide_out_to_right = 2130772013;
    }
}
