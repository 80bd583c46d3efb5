/*
 * Holds integer identifiers for single views and menu items as public static fields of an abstract
 * class, read by name with no methods and no instance. Values rise strictly in the listed order,
 * so each field holds a distinct number, and related names mostly form runs of consecutive values.
 * Several names also exist in LayoutId, such as root_layout, startscreen and sudoku_board, but
 * with different numbers there, so the class qualifier decides the value.
 */
package com.app.resources;

public abstract class ViewId {

    public static int about_email = 2131296270;
    public static int about_version = 2131296271;
    public static int ad = 2131296325;
    public static int ad_container = 2131296326;
    public static int app_bar = 2131296337;
    public static int average = 2131296345;
    public static int average_label = 2131296346;
    public static int average_value = 2131296347;
    /**
     * button1 and button2 are separate from the underscored button_1 to button_9 below: button1 is
     * 2131296360 while button_1 is 2131296363, so dropping the underscore selects a different
     * field and value.
     */
    public static int button1 = 2131296360;
    public static int button2 = 2131296361;
    /**
     * button_1 to button_9 are nine consecutive values, so button_N equals button_1 plus N minus
     * 1; for N = 5 that gives 2131296363 + 4 = 2131296367, matching button_5. The run continues
     * without a gap into button_cancel at 2131296372.
     */
    public static int button_1 = 2131296363;
    public static int button_2 = 2131296364;
    public static int button_3 = 2131296365;
    public static int button_4 = 2131296366;
    public static int button_5 = 2131296367;
    public static int button_6 = 2131296368;
    public static int button_7 = 2131296369;
    public static int button_8 = 2131296370;
    public static int button_9 = 2131296371;
    public static int button_cancel = 2131296372;
    public static int button_check = 2131296373;
    public static int button_coloreraseall = 2131296374;
    public static int button_colortoggle = 2131296375;
    public static int button_erase = 2131296376;
    public static int button_hint = 2131296377;
    public static int button_menu = 2131296378;
    public static int button_pause = 2131296379;
    public static int button_pencil = 2131296380;
    public static int button_redo = 2131296381;
    public static int button_save = 2131296382;
    public static int button_undo = 2131296383;
    public static int buttons = 2131296384;
    public static int buttons_container = 2131296385;
    /**
     * colorbutton_1 to colorbutton_7 hold seven consecutive values from 2131296406. Adding 7 to
     * colorbutton_1 already lands on colorpencilbutton_1 at 2131296413, so offset arithmetic from
     * colorbutton_1 stays inside this group only up to an offset of 6.
     */
    public static int colorbutton_1 = 2131296406;
    public static int colorbutton_2 = 2131296407;
    public static int colorbutton_3 = 2131296408;
    public static int colorbutton_4 = 2131296409;
    public static int colorbutton_5 = 2131296410;
    public static int colorbutton_6 = 2131296411;
    public static int colorbutton_7 = 2131296412;
    /**
     * colorpencilbutton_1 to colorpencilbutton_9 run consecutively from 2131296413 to 2131296421,
     * and completed follows directly at 2131296422.
     */
    public static int colorpencilbutton_1 = 2131296413;
    public static int colorpencilbutton_2 = 2131296414;
    public static int colorpencilbutton_3 = 2131296415;
    public static int colorpencilbutton_4 = 2131296416;
    public static int colorpencilbutton_5 = 2131296417;
    public static int colorpencilbutton_6 = 2131296418;
    public static int colorpencilbutton_7 = 2131296419;
    public static int colorpencilbutton_8 = 2131296420;
    public static int colorpencilbutton_9 = 2131296421;
    /**
     * Each statistic name comes as a triple of base, _label and _value with consecutive values,
     * here 2131296422 to 2131296424; average, fastest, slowest and trend follow the same layout.
     */
    public static int completed = 2131296422;
    public static int completed_label = 2131296423;
    public static int completed_value = 2131296424;
    public static int connection_established = 2131296427;
    public static int connection_established_desc = 2131296428;
    public static int content_labels = 2131296432;
    /**
     * The eleven context_item_ fields run consecutively from 2131296433 to 2131296443.
     * context_item_create_empty_sudoku (2131296434) and menu_item_create_empty_sudoku (2131296606)
     * share an action name but differ in value, and the same holds for the generate_sudoku and
     * play_sudoku pairs.
     */
    public static int context_item_copy_2_folder = 2131296433;
    public static int context_item_create_empty_sudoku = 2131296434;
    public static int context_item_delete_folder = 2131296435;
    public static int context_item_delete_sudoku = 2131296436;
    public static int context_item_edit_note = 2131296437;
    public static int context_item_edit_sudoku = 2131296438;
    public static int context_item_generate_sudoku = 2131296439;
    public static int context_item_move_2_folder = 2131296440;
    public static int context_item_play_sudoku = 2131296441;
    public static int context_item_rename_folder = 2131296442;
    public static int context_item_reset_folder = 2131296443;
    public static int control = 2131296445;
    public static int controller_container = 2131296446;
    public static int customTitlebarLayout = 2131296453;
    public static int difficultyText = 2131296468;
    public static int drop_box = 2131296481;
    public static int empty = 2131296491;
    public static int fastest = 2131296504;
    public static int fastest_label = 2131296505;
    public static int fastest_value = 2131296506;
    public static int folder_detail = 2131296519;
    public static int folder_name = 2131296520;
    public static int fragment = 2131296522;
    public static int google_drive = 2131296528;
    public static int group = 2131296531;
    public static int icon = 2131296540;
    public static int icon_frame = 2131296541;
    public static int image = 2131296547;
    public static int instructions_desc = 2131296550;
    public static int instructions_title = 2131296551;
    /**
     * menu_assistance at 2131296598 sits directly before the thirty-two menu_item_ fields, which
     * run without gaps from 2131296599 (about) to 2131296630 (upgrade).
     */
    public static int menu_assistance = 2131296598;
    public static int menu_item_about = 2131296599;
    public static int menu_item_ads = 2131296600;
    public static int menu_item_analyze = 2131296601;
    public static int menu_item_check = 2131296602;
    public static int menu_item_clear_pencil_marks = 2131296603;
    public static int menu_item_cloudsync = 2131296604;
    public static int menu_item_compute_pencil_marks = 2131296605;
    public static int menu_item_create_empty_sudoku = 2131296606;
    public static int menu_item_create_folder = 2131296607;
    public static int menu_item_eliminate_singles = 2131296608;
    public static int menu_item_exit = 2131296609;
    public static int menu_item_filter = 2131296610;
    public static int menu_item_generate_sudoku = 2131296611;
    public static int menu_item_goto_bookmark = 2131296612;
    public static int menu_item_help = 2131296613;
    public static int menu_item_hide_pencil_marks = 2131296614;
    public static int menu_item_hint = 2131296615;
    public static int menu_item_import_sudokus = 2131296616;
    public static int menu_item_input_method = 2131296617;
    public static int menu_item_pause = 2131296618;
    public static int menu_item_play_sudoku = 2131296619;
    public static int menu_item_restart = 2131296620;
    public static int menu_item_restore = 2131296621;
    public static int menu_item_resume = 2131296622;
    public static int menu_item_set_bookmark = 2131296623;
    public static int menu_item_setting = 2131296624;
    public static int menu_item_show_pencil_marks = 2131296625;
    public static int menu_item_solve = 2131296626;
    public static int menu_item_sort_order = 2131296627;
    public static int menu_item_statistics = 2131296628;
    public static int menu_item_toggle_coloring = 2131296629;
    public static int menu_item_upgrade = 2131296630;
    public static int nested_scroll_view = 2131296672;
    public static int newmenu_overlay = 2131296674;
    /**
     * next_view_2 to next_view_4 and previous_view_1 to previous_view_3 use shifted numberings:
     * next starts at 2 and previous at 1, each with three consecutive values (2131296675 to
     * 2131296677 and 2131296724 to 2131296726).
     */
    public static int next_view_2 = 2131296675;
    public static int next_view_3 = 2131296676;
    public static int next_view_4 = 2131296677;
    public static int overlayText = 2131296692;
    /**
     * pencilbutton_1 to pencilbutton_9 run consecutively from 2131296703 to 2131296711, so
     * pencilbutton_N equals pencilbutton_1 plus N minus 1, the same rule as button_N but from a
     * different starting value.
     */
    public static int pencilbutton_1 = 2131296703;
    public static int pencilbutton_2 = 2131296704;
    public static int pencilbutton_3 = 2131296705;
    public static int pencilbutton_4 = 2131296706;
    public static int pencilbutton_5 = 2131296707;
    public static int pencilbutton_6 = 2131296708;
    public static int pencilbutton_7 = 2131296709;
    public static int pencilbutton_8 = 2131296710;
    public static int pencilbutton_9 = 2131296711;
    public static int popup_close = 2131296716;
    public static int popup_erase = 2131296717;
    public static int previous_view_1 = 2131296724;
    public static int previous_view_2 = 2131296725;
    public static int previous_view_3 = 2131296726;
    /**
     * The seven provider_ fields and providers_label run consecutively from 2131296729 to
     * 2131296736, with puzzleNrText following at 2131296737.
     */
    public static int provider_change = 2131296729;
    public static int provider_change_container = 2131296730;
    public static int provider_change_desc = 2131296731;
    public static int provider_general = 2131296732;
    public static int provider_puzzles = 2131296733;
    public static int provider_settings = 2131296734;
    public static int provider_switch = 2131296735;
    public static int providers_label = 2131296736;
    public static int puzzleNrText = 2131296737;
    public static int release_text = 2131296742;
    public static int root_layout = 2131296749;
    public static int scrollable_content = 2131296764;
    public static int slowest = 2131296801;
    public static int slowest_label = 2131296802;
    public static int slowest_value = 2131296803;
    /**
     * The nine startscreen fields take consecutive values from 2131296824 to 2131296832.
     */
    public static int startscreen = 2131296824;
    public static int startscreen_bg = 2131296825;
    public static int startscreen_help = 2131296826;
    public static int startscreen_main = 2131296827;
    public static int startscreen_main_container_1 = 2131296828;
    public static int startscreen_main_container_2 = 2131296829;
    public static int startscreen_play = 2131296830;
    public static int startscreen_resume = 2131296831;
    public static int startscreen_setting = 2131296832;
    public static int statistic_title = 2131296835;
    public static int statistics_container = 2131296836;
    public static int statistics_grid = 2131296837;
    public static int statistics_title = 2131296838;
    public static int status = 2131296839;
    public static int submenu_cell_first = 2131296842;
    public static int submenu_digit_first = 2131296843;
    public static int submenu_popup = 2131296844;
    /**
     * sudoku_board through sudoku_time form one unbroken run from 2131296847 to 2131296866. Inside
     * it, the five sudoku_hint_button_ fields take 2131296851 to 2131296855, and sudoku_text_1 to
     * sudoku_text_3 take 2131296863 to 2131296865.
     */
    public static int sudoku_board = 2131296847;
    public static int sudoku_board_container = 2131296848;
    public static int sudoku_control_area = 2131296849;
    public static int sudoku_hint_area = 2131296850;
    public static int sudoku_hint_button_done = 2131296851;
    public static int sudoku_hint_button_less = 2131296852;
    public static int sudoku_hint_button_more = 2131296853;
    public static int sudoku_hint_button_next = 2131296854;
    public static int sudoku_hint_button_previous = 2131296855;
    public static int sudoku_hint_progress = 2131296856;
    public static int sudoku_hint_progress_text = 2131296857;
    public static int sudoku_hint_text = 2131296858;
    public static int sudoku_hint_view = 2131296859;
    public static int sudoku_keypad = 2131296860;
    public static int sudoku_root_layout = 2131296861;
    public static int sudoku_state = 2131296862;
    public static int sudoku_text_1 = 2131296863;
    public static int sudoku_text_2 = 2131296864;
    public static int sudoku_text_3 = 2131296865;
    public static int sudoku_time = 2131296866;
    public static int summary = 2131296867;
    public static int tabContent = 2131296869;
    public static int tabPager = 2131296871;
    public static int text = 2131296885;
    public static int text_edit_note = 2131296892;
    public static int text_rename_create_folder = 2131296896;
    public static int theAdView = 2131296903;
    /**
     * time_added, time_label and time_value run from 2131296905 to 2131296907. Unlike the
     * statistic triples, there is no plain time field; the run starts with time_added.
     */
    public static int time_added = 2131296905;
    public static int time_label = 2131296906;
    public static int time_value = 2131296907;
    public static int timerText = 2131296908;
    public static int timerTitleText = 2131296909;
    public static int title = 2131296910;
    public static int toast_layout_root = 2131296913;
    public static int toolbar = 2131296915;
    public static int trend = 2131296926;
    public static int trend_label = 2131296927;
    public static int trend_value = 2131296928;
    /**
     * The upgrade_ values follow the listed name order, so upgrade_silver (2131296938) is larger
     * than upgrade_gold (2131296937).
     */
    public static int upgrade_bronze = 2131296934;
    public static int upgrade_from_bronze = 2131296935;
    public static int upgrade_from_silver = 2131296936;
    public static int upgrade_gold = 2131296937;
    public static int upgrade_silver = 2131296938;
    /**
     * value_1 to value_6 are six consecutive values from 2131296940 to 2131296945, so value_N
     * equals value_1 plus N minus 1 for N from 1 to 6.
     */
    public static int value_1 = 2131296940;
    public static int value_2 = 2131296941;
    public static int value_3 = 2131296942;
    public static int value_4 = 2131296943;
    public static int value_5 = 2131296944;
    public static int value_6 = 2131296945;
    public static int webView = 2131296954;
    public static int widget_frame = 2131296956;

}
