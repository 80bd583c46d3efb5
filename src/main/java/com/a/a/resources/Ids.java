/*
 * Holds named int identifiers as public static fields and nothing else; other code reads them by
 * name. The fields are not final, so they are not compile-time constants: each read fetches the
 * current value, and any code can reassign it. No two fields share a value. After the opening
 * accessibility group the fields are sorted by name, and their values rise strictly in that order,
 * with gaps where integers are skipped.
 */
package com.a.a.resources;

public abstract class Ids {
    /**
     * These fields are ordered by their suffix read as text (0, 1, 10 … 19, 2, 20 …), and values
     * rise by one in that order. So _2 is 2131296286 while _10 is 2131296276, and no value can be
     * derived from the suffix number.
     */
    public static int accessibility_custom_action_0 = 2131296274;
    public static int accessibility_custom_action_1 = 2131296275;
    public static int accessibility_custom_action_10 = 2131296276;
    public static int accessibility_custom_action_11 = 2131296277;
    public static int accessibility_custom_action_12 = 2131296278;
    public static int accessibility_custom_action_13 = 2131296279;
    public static int accessibility_custom_action_14 = 2131296280;
    public static int accessibility_custom_action_15 = 2131296281;
    public static int accessibility_custom_action_16 = 2131296282;
    public static int accessibility_custom_action_17 = 2131296283;
    public static int accessibility_custom_action_18 = 2131296284;
    public static int accessibility_custom_action_19 = 2131296285;
    public static int accessibility_custom_action_2 = 2131296286;
    public static int accessibility_custom_action_20 = 2131296287;
    public static int accessibility_custom_action_21 = 2131296288;
    public static int accessibility_custom_action_22 = 2131296289;
    public static int accessibility_custom_action_23 = 2131296290;
    public static int accessibility_custom_action_24 = 2131296291;
    public static int accessibility_custom_action_25 = 2131296292;
    public static int accessibility_custom_action_26 = 2131296293;
    public static int accessibility_custom_action_27 = 2131296294;
    public static int accessibility_custom_action_28 = 2131296295;
    public static int accessibility_custom_action_29 = 2131296296;
    public static int accessibility_custom_action_3 = 2131296297;
    public static int accessibility_custom_action_30 = 2131296298;
    public static int accessibility_custom_action_31 = 2131296299;
    public static int accessibility_custom_action_4 = 2131296300;
    public static int accessibility_custom_action_5 = 2131296301;
    public static int accessibility_custom_action_6 = 2131296302;
    public static int accessibility_custom_action_7 = 2131296303;
    public static int accessibility_custom_action_8 = 2131296304;
    public static int accessibility_custom_action_9 = 2131296305;
    /**
     * Declared after the custom actions but one below the lowest of them: 2131296273 against
     * 2131296274.
     */
    public static int accessibility_action_clickable_span = 2131296273;

    /**
     * action_bar through activity_chooser_view_content run exactly one apart, 2131296306 to
     * 2131296324, continuing straight on from accessibility_custom_action_9 at 2131296305.
     */
    public static int action_bar = 2131296306;
    public static int action_bar_activity_content = 2131296307;
    public static int action_bar_container = 2131296308;
    public static int action_bar_root = 2131296309;
    public static int action_bar_spinner = 2131296310;
    public static int action_bar_subtitle = 2131296311;
    public static int action_bar_title = 2131296312;
    public static int action_container = 2131296313;
    public static int action_context_bar = 2131296314;
    public static int action_divider = 2131296315;
    public static int action_image = 2131296316;
    public static int action_menu_divider = 2131296317;
    public static int action_menu_presenter = 2131296318;
    public static int action_mode_bar = 2131296319;
    public static int action_mode_bar_stub = 2131296320;
    public static int action_mode_close_button = 2131296321;
    public static int action_text = 2131296322;
    public static int actions = 2131296323;
    public static int activity_chooser_view_content = 2131296324;

    /**
     * Gaps begin here: add is three above the previous field, and alertTitle is three above add.
     */
    public static int add = 2131296327;

    public static int alertTitle = 2131296330;

    public static int async = 2131296340;

    public static int blocking = 2131296352;

    public static int bottom = 2131296353;
    public static int buttonPanel = 2131296362;

    /**
     * checkbox, checked, chronometer and circle are consecutive, 2131296394 to 2131296397.
     */
    public static int checkbox = 2131296394;
    public static int checked = 2131296395;
    public static int chronometer = 2131296396;
    public static int circle = 2131296397;

    public static int color_view = 2131296404;
    public static int color_view_frame = 2131296405;
    public static int content = 2131296430;
    public static int contentPanel = 2131296431;
    public static int custom = 2131296451;
    public static int customPanel = 2131296452;

    public static int decor_content_parent = 2131296459;
    public static int default_activity_button = 2131296460;
    public static int dialog_button = 2131296467;

    public static int edit_query = 2131296487;
    public static int end = 2131296492;
    /**
     * exactA, exactB, exactG and exactR are consecutive, 2131296496 to 2131296499, in name order.
     */
    public static int exactA = 2131296496;
    public static int exactB = 2131296497;
    public static int exactG = 2131296498;
    public static int exactR = 2131296499;
    public static int expand_activities_button = 2131296501;
    public static int expanded_menu = 2131296502;

    public static int forever = 2131296521;
    public static int fragment_container_view_tag = 2131296523;

    public static int group_divider = 2131296532;

    public static int home = 2131296537;

    public static int icon = 2131296540;
    public static int icon_frame = 2131296541;
    public static int icon_group = 2131296542;
    public static int image = 2131296547;
    public static int info = 2131296549;
    public static int italic = 2131296554;
    public static int item_touch_helper_previous_elevation = 2131296555;

    public static int large = 2131296559;
    public static int left = 2131296561;
    public static int line1 = 2131296565;
    public static int line3 = 2131296566;
    public static int linearLayout = 2131296568;
    public static int listMode = 2131296569;
    public static int list_item = 2131296570;
    /**
     * message follows list_item after a gap of 61, from 2131296570 to 2131296631.
     */
    public static int message = 2131296631;

    public static int multiply = 2131296664;

    public static int none = 2131296679;

    public static int normal = 2131296680;
    /**
     * notification_background through off run one apart, 2131296681 to 2131296684.
     */
    public static int notification_background = 2131296681;
    public static int notification_main_column = 2131296682;
    public static int notification_main_column_container = 2131296683;

    public static int off = 2131296684;
    public static int on = 2131296688;
    public static int opacitybar = 2131296689;
    public static int parentPanel = 2131296696;

    public static int picker = 2131296713;
    public static int picker_exact = 2131296714;
    public static int progress_circular = 2131296727;
    public static int progress_horizontal = 2131296728;

    public static int radio = 2131296738;
    public static int recycler_view = 2131296741;
    public static int right = 2131296745;
    public static int right_icon = 2131296747;
    public static int right_side = 2131296748;

    public static int saturationbar = 2131296753;
    public static int screen = 2131296758;
    public static int scrollIndicatorDown = 2131296760;
    public static int scrollIndicatorUp = 2131296761;
    public static int scrollView = 2131296762;
    public static int search_badge = 2131296765;
    public static int search_bar = 2131296766;
    public static int search_button = 2131296768;
    public static int search_close_btn = 2131296769;
    public static int search_edit_frame = 2131296770;
    public static int search_go_btn = 2131296771;
    public static int search_mag_icon = 2131296772;
    public static int search_plate = 2131296773;
    public static int search_src_text = 2131296774;
    /**
     * The search_ values are consecutive up to 2131296774, then jump by 14 to this field.
     */
    public static int search_voice_btn = 2131296788;
    public static int seekbar = 2131296789;
    public static int seekbar_value = 2131296790;
    public static int select_dialog_listview = 2131296791;
    public static int shortcut = 2131296794;
    public static int spacer = 2131296808;
    public static int special_effects_controller_view_tag = 2131296809;
    public static int spinner = 2131296810;
    public static int split_action_bar = 2131296812;
    public static int square = 2131296815;
    public static int src_atop = 2131296816;
    public static int src_in = 2131296817;
    public static int src_over = 2131296818;
    public static int start = 2131296820;

    public static int submenuarrow = 2131296845;
    public static int submit_area = 2131296846;
    public static int switchWidget = 2131296868;

    public static int tabMode = 2131296870;
    /**
     * The tag_ fields form an unbroken run, 2131296872 through 2131296884.
     */
    public static int tag_accessibility_actions = 2131296872;
    public static int tag_accessibility_clickable_spans = 2131296873;
    public static int tag_accessibility_heading = 2131296874;
    public static int tag_accessibility_pane_title = 2131296875;
    public static int tag_on_apply_window_listener = 2131296876;
    public static int tag_on_receive_content_listener = 2131296877;
    public static int tag_on_receive_content_mime_types = 2131296878;
    public static int tag_screen_reader_focusable = 2131296879;
    public static int tag_state_description = 2131296880;
    public static int tag_transition_group = 2131296881;
    public static int tag_unhandled_key_event_manager = 2131296882;
    public static int tag_unhandled_key_listeners = 2131296883;
    public static int tag_window_insets_animation_callback = 2131296884;
    public static int text = 2131296885;
    public static int text2 = 2131296886;
    public static int textSpacerNoButtons = 2131296888;
    public static int textSpacerNoTitle = 2131296889;
    public static int time = 2131296904;
    public static int title = 2131296910;
    public static int titleDividerNoCustom = 2131296911;
    public static int title_template = 2131296912;
    public static int top = 2131296916;
    public static int topPanel = 2131296917;

    public static int unchecked = 2131296930;
    public static int uniform = 2131296931;
    public static int up = 2131296933;

    public static int valuebar = 2131296946;
    public static int view_tree_lifecycle_owner = 2131296948;
    public static int view_tree_saved_state_registry_owner = 2131296950;
    public static int view_tree_view_model_store_owner = 2131296951;
    public static int visible_removing_fragment_view_tag = 2131296953;

    /**
     * Holds the largest value in the class, 2131296961.
     */
    public static int wrap_content = 2131296961;
}
