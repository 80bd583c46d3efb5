/*
 * Holds integer identifiers for strings as static fields read directly by other code. The seven
 * settings_ values run consecutively from 2132017157 to 2132017163, after a gap that follows
 * changelog_master.
 */
package com.app.resources;

public abstract class StringId {

    public static int changelog = 2132017152;
    public static int changelog_master = 2132017153;
    public static int settings_assistance = 2132017157;
    public static int settings_filter_difficulty = 2132017158;
    public static int settings_filter_state = 2132017159;
    public static int settings_filter_type = 2132017160;
    public static int settings_general = 2132017161;
    public static int settings_hints = 2132017162;
    public static int settings_lnf = 2132017163;

}
