package com.app.core.material;

/** Plain stand-in for material's date-picker string ids (not on Maven Central) under the app's name: this app has none of these strings. */
public class MaterialStrings {
    public static int mtrl_picker_invalid_format;
    public static int mtrl_picker_invalid_format_use;
    public static int mtrl_picker_invalid_format_example;
}
