/*
 * Groups integer identifiers for dimensions as public static fields set by one static initializer;
 * the class holds no other state or logic.
 */
package com.app.resources;

/**
 * The class is abstract and declares no methods, so it is used only through its static fields.
 */
public abstract class DimenIds {
    /**
     * Every field reads 0 until the class is initialized; the JVM does this on the first read of
     * any field here, and that runs the block below.
     */
    public static int admob_ad_height;
    public static int admob_ad_width;
    public static int board_padding_bottom;
    public static int board_padding_left;
    public static int board_padding_right;
    public static int board_padding_top;
    public static int button_color_size;
    public static int button_min_size;
    public static int button_padding;
    public static int controlarea_button_margin;
    public static int controlarea_margin_internal;
    public static int controlarea_padding_bottom;
    public static int controlarea_padding_left;
    public static int controlarea_padding_right;
    public static int controlarea_padding_top;
    public static int custom_titlebar_padding;
    public static int dialog_margin_left_right;
    public static int dialog_margin_top_bottom;
    public static int dialog_webview_margin_left_right;
    public static int dialog_webview_margin_top_bottom;
    public static int digit_text_size;
    public static int pencil_text_size;
    public static int popup_text_size;
    public static int start_screen_padding_bottom;
    public static int start_screen_text_size_factor;
    public static int startscreen_margin;
    public static int timer_text_size;
    public static int widget_margin;

    static {
        // Each statement assigns one distinct literal to one field, so these lines can be
        // reordered without effect.
        button_min_size = 2131165279;
        button_color_size = 2131165278;
        button_padding = 2131165280;
        digit_text_size = 2131165361;
        pencil_text_size = 2131165987;
        popup_text_size = 2131165988;
        board_padding_left = 2131165273;
        board_padding_top = 2131165275;
        board_padding_right = 2131165274;
        board_padding_bottom = 2131165272;
        custom_titlebar_padding = 2131165307;
        controlarea_padding_left = 2131165304;
        controlarea_padding_right = 2131165305;
        controlarea_padding_top = 2131165306;
        controlarea_padding_bottom = 2131165303;
        controlarea_margin_internal = 2131165302;
        controlarea_button_margin = 2131165301;
        admob_ad_width = 2131165266;
        admob_ad_height = 2131165265;
        // Because the fields are not final, their values are fetched from this class at run time
        // rather than copied into calling code at compile time, and any code can reassign them.
        dialog_margin_left_right = 2131165357;
        dialog_margin_top_bottom = 2131165358;
        dialog_webview_margin_left_right = 2131165359;
        dialog_webview_margin_top_bottom = 2131165360;
        widget_margin = 2131166008;
        startscreen_margin = 2131165998;
        start_screen_padding_bottom = 2131165996;
        start_screen_text_size_factor = 2131165997;
        timer_text_size = 2131165999;
    }
}
