/*
 * Groups integer identifiers for attributes as public static fields, filled in by one static
 * initializer when the class is first initialized. No other code in the class reads or changes
 * them, so callers read a field to get its identifier.
 */
package com.app.resources;

/**
 * The class is abstract and declares no methods, so it is used only through its static fields.
 */
public abstract class AttrIds {
    /**
     * Until the static initializer runs, every field holds the int default 0; the JVM runs the
     * initializer before the first read of any of these fields.
     */
    public static int checked;
    public static int cloudSyncHeaderLarge;
    public static int cloudSyncHeaderSmall;
    public static int completed;
    public static int cp_box_icon;
    public static int cp_button_enabled_1;
    public static int cp_button_enabled_2;
    public static int cp_button_label_1;
    public static int cp_button_label_2;
    public static int cp_buttons;
    public static int cp_drop_box_icon;
    public static int cp_google_drive_icon;
    public static int cp_icon;
    public static int cp_name;
    public static int cp_one_drive_icon;
    public static int cp_setting_summary;
    public static int cp_setting_title;
    public static int digitButton;
    public static int dividerDialog;
    public static int gone;
    public static int ic_action_cloudSync;
    public static int ic_action_filter;
    public static int ic_action_help;
    public static int ic_action_statistics;
    public static int ic_action_undo;
    public static int imageButton;
    public static int isPencilButton;
    public static int isPopupButton;
    public static int pencilButton;
    public static int popupButton;
    public static int snackbarBackground;
    public static int startscreenBGLand;
    public static int startscreenBGPort;
    public static int startscreenText;
    public static int state_checked;
    public static int state_completed;
    public static int textColorDialog;
    public static int textColorPrimary;
    public static int textColorSecondary;
    public static int timerText;
    public static int timerTextTitle;
    public static int toolbarIcon;
    public static int toolbarTitle;

    static {
        // Assignment order differs from declaration order without effect, since each statement
        // sets a separate field from a literal.
        isPencilButton = 2130969188;
        isPopupButton = 2130969189;
        state_completed = 2130969618;
        state_checked = 2130969615;
        gone = 2130969132;
        checked = 2130968749;
        completed = 2130968884;
        digitButton = 2130968974;
        imageButton = 2130969172;
        pencilButton = 2130969477;
        popupButton = 2130969490;
        toolbarTitle = 2130969791;
        ic_action_help = 2130969157;
        ic_action_undo = 2130969159;
        ic_action_filter = 2130969156;
        ic_action_statistics = 2130969158;
        ic_action_cloudSync = 2130969155;
        textColorSecondary = 2130969731;
        textColorPrimary = 2130969729;
        textColorDialog = 2130969728;
        dividerDialog = 2130968979;
        toolbarIcon = 2130969786;
        timerText = 2130969765;
        timerTextTitle = 2130969766;
        startscreenBGLand = 2130969611;
        startscreenBGPort = 2130969612;
        startscreenText = 2130969613;
        snackbarBackground = 2130969588;
        // No two fields in this class receive the same value, so a value maps back to exactly one
        // field.
        cloudSyncHeaderSmall = 2130968799;
        cloudSyncHeaderLarge = 2130968798;
        // Because the fields are not final, their values are not inlined into callers; other code
        // sees whatever a field holds when it reads it, including any later reassignment.
        cp_icon = 2130968935;
        cp_name = 2130968936;
        cp_box_icon = 2130968927;
        cp_drop_box_icon = 2130968933;
        cp_google_drive_icon = 2130968934;
        cp_button_label_1 = 2130968930;
        cp_button_enabled_1 = 2130968928;
        cp_button_label_2 = 2130968931;
        cp_button_enabled_2 = 2130968929;
        cp_one_drive_icon = 2130968937;
        cp_setting_title = 2130968939;
        cp_setting_summary = 2130968938;
        cp_buttons = 2130968932;
    }
}
