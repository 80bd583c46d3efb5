/*
 * Holds named int identifiers as public static non-final fields and nothing else, so every read
 * sees the current value and any code may reassign it. Fields are sorted by name, their values are
 * distinct, and the values rise with declaration order.
 */
package com.a.a.resources;

public abstract class Strings {
    /**
     * The abc_ fields run exactly one apart in declaration order: 27 values from 2131820552 to
     * 2131820578.
     */
    public static int abc_action_bar_home_description = 2131820552;
    public static int abc_action_bar_up_description = 2131820553;
    public static int abc_action_menu_overflow_description = 2131820554;
    public static int abc_action_mode_done = 2131820555;
    public static int abc_activity_chooser_view_see_all = 2131820556;
    public static int abc_activitychooserview_choose_application = 2131820557;
    public static int abc_capital_off = 2131820558;
    public static int abc_capital_on = 2131820559;
    public static int abc_menu_alt_shortcut_label = 2131820560;
    public static int abc_menu_ctrl_shortcut_label = 2131820561;
    public static int abc_menu_delete_shortcut_label = 2131820562;
    public static int abc_menu_enter_shortcut_label = 2131820563;
    public static int abc_menu_function_shortcut_label = 2131820564;
    public static int abc_menu_meta_shortcut_label = 2131820565;
    public static int abc_menu_shift_shortcut_label = 2131820566;
    public static int abc_menu_space_shortcut_label = 2131820567;
    public static int abc_menu_sym_shortcut_label = 2131820568;
    public static int abc_prepend_shortcut_label = 2131820569;
    public static int abc_search_hint = 2131820570;
    public static int abc_searchview_description_clear = 2131820571;
    public static int abc_searchview_description_query = 2131820572;
    public static int abc_searchview_description_search = 2131820573;
    public static int abc_searchview_description_submit = 2131820574;
    public static int abc_searchview_description_voice = 2131820575;
    public static int abc_shareactionprovider_share_with = 2131820576;
    public static int abc_shareactionprovider_share_with_application = 2131820577;
    public static int abc_toolbar_collapse_description = 2131820578;
    /**
     * After the abc_ run the spacing widens, jumping from 2131820578 to 2131820655 here.
     * color_picker_wheel then follows at one more.
     */
    public static int color_picker_exact = 2131820655;
    public static int color_picker_wheel = 2131820656;
    public static int copy = 2131820692;

    public static int expand_button_title = 2131820771;

    /**
     * The gaps keep growing, from 2131820771 to 2131821089 at this field.
     */
    public static int not_set = 2131821089;

    public static int preference_copied = 2131821150;

    public static int search_menu_title = 2131821206;

    public static int status_bar_notification_info_overflow = 2131821395;

    public static int summary_collapsed_preference_list = 2131821495;

    /**
     * The last two fields are consecutive, 2131821526 and 2131821527, and are the largest values
     * in the class.
     */
    public static int v7_preference_off = 2131821526;
    public static int v7_preference_on = 2131821527;
}
