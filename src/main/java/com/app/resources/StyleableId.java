/*
 * Describes attribute groups as an int array plus int index fields. Each array named Group lists
 * attribute identifiers, and each field named Group_attr holds that attribute's position in the
 * array. Code reads an attribute's entry as StyleableId.Group[StyleableId.Group_attr]; there are
 * no methods.
 */
package com.app.resources;

public abstract class StyleableId {

    /**
     * A static int field without an initializer defaults to 0 in Java, so the first index of each
     * group, such as AdContainer_gone, points at element 0.
     */
    public static int AdContainer_gone;
    public static int[] AdContainer = {2130969132};

    /**
     * The indices run from 0 to 7 and match the eight array elements; for example,
     * CloudProvider_cp_icon is 4, which selects 2130968935. An attribute must be added to both the
     * array and the indices, or an index falls outside the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int CloudProvider_cp_button_enabled_1;
    public static int CloudProvider_cp_button_enabled_2 = 1;
    public static int CloudProvider_cp_button_label_1 = 2;
    public static int CloudProvider_cp_button_label_2 = 3;
    public static int CloudProvider_cp_icon = 4;
    public static int CloudProvider_cp_name = 5;
    public static int CloudProvider_cp_setting_summary = 6;
    public static int CloudProvider_cp_setting_title = 7;
    public static int[] CloudProvider = {2130968928, 2130968929, 2130968930, 2130968931, 2130968935, 2130968936,
            2130968938, 2130968939};

    public static int CustomAppBarLayout_toolbarIcon;
    public static int CustomAppBarLayout_toolbarTitle = 1;
    public static int[] CustomAppBarLayout = {2130969786, 2130969791};

    public static int DrawableStates_state_checked;
    public static int DrawableStates_state_completed = 1;
    public static int[] DrawableStates = {2130969615, 2130969618};

    public static int KeypadButton_checked;
    public static int KeypadButton_completed = 1;
    public static int KeypadButton_isPencilButton = 2;
    public static int KeypadButton_isPopupButton = 3;
    public static int[] KeypadButton = {2130968749, 2130968884, 2130969188, 2130969189};

    /**
     * Theme indices run from 0 to 25 against an array of 26 identifiers; for example,
     * Theme_timerText is 24, which selects 2130969765, and Theme_timerTextTitle is 25, the last
     * element.
     */
    public static int Theme_cloudSyncHeaderLarge;
    public static int Theme_cloudSyncHeaderSmall = 1;
    public static int Theme_cp_box_icon = 2;
    public static int Theme_cp_buttons = 3;
    public static int Theme_cp_drop_box_icon = 4;
    public static int Theme_cp_google_drive_icon = 5;
    public static int Theme_cp_one_drive_icon = 6;
    public static int Theme_digitButton = 7;
    public static int Theme_dividerDialog = 8;
    public static int Theme_ic_action_cloudSync = 9;
    public static int Theme_ic_action_filter = 10;
    public static int Theme_ic_action_help = 11;
    public static int Theme_ic_action_statistics = 12;
    public static int Theme_ic_action_undo = 13;
    public static int Theme_imageButton = 14;
    public static int Theme_pencilButton = 15;
    public static int Theme_popupButton = 16;
    public static int Theme_snackbarBackground = 17;
    public static int Theme_startscreenBGLand = 18;
    public static int Theme_startscreenBGPort = 19;
    public static int Theme_startscreenText = 20;
    public static int Theme_textColorDialog = 21;
    public static int Theme_textColorPrimary = 22;
    public static int Theme_textColorSecondary = 23;
    public static int Theme_timerText = 24;
    public static int Theme_timerTextTitle = 25;
    public static int[] Theme = {2130968798, 2130968799, 2130968927, 2130968932, 2130968933, 2130968934, 2130968937,
            2130968974, 2130968979, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969172, 2130969477,
            2130969490, 2130969588, 2130969611, 2130969612, 2130969613, 2130969728, 2130969729, 2130969731, 2130969765,
            2130969766};

}
