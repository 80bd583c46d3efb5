/*
 * Exposes one mutable static int, default_color_choice_values, for shared lookup.
 */
package com.a.a.resources;

public abstract class ColorDefaults {
    public static int default_color_choice_values = 0x7f030000;
}
