/*
 * Holds a flat table of named int identifiers, one per text or asset entry the program refers to,
 * so other code can name an entry by field rather than by raw number. Every member is a public
 * static int field with a literal initializer. There are no methods, so the only interaction is
 * other classes reading these fields, and nothing here fixes an order for those reads. Fields are
 * mostly declared in name order and their values usually rise with them, but a few groups break
 * that pattern and the numbers have gaps, so treat the values as opaque keys, not as a sequence to
 * compute.
 */
package com.app.resources;

/**
 * Declared abstract but with no abstract members, so it cannot be created with new and serves only
 * as a namespace for its static fields. No constructor is declared, so a subclass could still be
 * written. Such a subclass would share these same static fields, because static fields belong to
 * the declaring class; it would not get copies of them.
 */
public abstract class StringIds
{
	/**
	 * None of these fields is final, so none is a compile-time constant. Callers read the current
	 * value at run time instead of having it inlined. The fields cannot appear as switch case
	 * labels or annotation values. Any code may assign a new number, and every later reader in
	 * that thread then gets it. The fields are not volatile, so another thread is only guaranteed
	 * to see such a write after some synchronization between the two threads.
	 */
	public static int about_comment = 2131820579;
	public static int about_email = 2131820580;
	public static int about_version = 2131820581;
	public static int about_website = 2131820582;
	/**
	 * Each field in this run stores only an int identifier. Whatever text or setting it names is
	 * held outside this class, so changing an entry's content does not touch this file. Renaming a
	 * field here breaks every caller that uses the old name, because callers bind to the name, not
	 * to the number.
	 */
	public static int admob_appId = 2131820583;
	public static int admob_mediationId_Banner = 2131820584;
	public static int admob_mediationId_FullBanner = 2131820585;
	public static int admob_mediationId_Interstitial = 2131820586;
	public static int admob_mediationId_Leaderboard = 2131820587;
	/**
	 * Values are not contiguous. all_solved holds 2131820588 and the next field, app_email, holds
	 * 2131820591, so no field in this class holds 2131820589 or 2131820590. Look an id up by its
	 * field; adding an offset to a neighbour's value can land on a number with no field.
	 */
	public static int all_solved = 2131820588;
	public static int app_email = 2131820591;
	public static int app_website = 2131820592;
	public static int billing_name = 2131820594;
	public static int billing_not_supported_message = 2131820595;
	public static int billing_not_supported_title = 2131820596;
	/**
	 * From button_back (2131820603) to button_upgrade (2131820637) the value rises by exactly one
	 * per field: 35 fields cover a span of 34. In this run, declaration order and numeric order
	 * agree.
	 */
	public static int button_back = 2131820603;
	public static int button_banner = 2131820604;
	public static int button_change = 2131820605;
	public static int button_check = 2131820606;
	public static int button_close = 2131820607;
	public static int button_connect = 2131820608;
	public static int button_connecting = 2131820609;
	public static int button_create = 2131820610;
	public static int button_delete = 2131820611;
	public static int button_done = 2131820612;
	public static int button_dont_change = 2131820613;
	public static int button_erase = 2131820614;
	public static int button_hint = 2131820615;
	public static int button_interstitials = 2131820616;
	public static int button_later = 2131820617;
	public static int button_less = 2131820618;
	public static int button_more = 2131820619;
	public static int button_never = 2131820620;
	public static int button_next = 2131820621;
	public static int button_noads = 2131820622;
	public static int button_pause = 2131820623;
	public static int button_pencil = 2131820624;
	public static int button_playagain = 2131820625;
	public static int button_playnext = 2131820626;
	public static int button_quit = 2131820627;
	public static int button_recover = 2131820628;
	public static int button_redo = 2131820629;
	public static int button_rename = 2131820630;
	public static int button_reset = 2131820631;
	public static int button_restart = 2131820632;
	public static int button_retry = 2131820633;
	public static int button_save = 2131820634;
	public static int button_stay = 2131820635;
	public static int button_undo = 2131820636;
	public static int button_upgrade = 2131820637;
	/**
	 * After button_upgrade's 2131820637 the numbering skips 2131820638 through 2131820645. This
	 * gap, like the others in the class, has no field here.
	 */
	public static int changelog_version_format = 2131820646;
	public static int cloud_provider_connected = 2131820651;
	public static int cloud_provider_drop_box = 2131820652;
	public static int cloud_provider_google_drive = 2131820653;
	public static int cloud_providers_label = 2131820654;
	public static int com_google_firebase_crashlytics_mapping_file_id = 2131820657;
	public static int connection_established_desc = 2131820676;
	public static int connection_established_title = 2131820677;
	/**
	 * The context menu fields run from 2131820679 to 2131820691 in name order. The three
	 * context_menu_title_* fields therefore sort after every context_menu_name_* field and carry
	 * the highest numbers of the group. Value order follows the names, not any menu layout.
	 */
	public static int context_menu_name_copy_2_folder = 2131820679;
	public static int context_menu_name_delete_folder = 2131820680;
	public static int context_menu_name_delete_sudoku = 2131820681;
	public static int context_menu_name_edit_note_sudoku = 2131820682;
	public static int context_menu_name_edit_sudoku = 2131820683;
	public static int context_menu_name_export_folder = 2131820684;
	public static int context_menu_name_move_2_folder = 2131820685;
	public static int context_menu_name_play_sudoku = 2131820686;
	public static int context_menu_name_rename_folder = 2131820687;
	public static int context_menu_name_reset_folder = 2131820688;
	public static int context_menu_title_folder = 2131820689;
	public static int context_menu_title_folder_empty = 2131820690;
	public static int context_menu_title_sudoku = 2131820691;
	public static int dbinit_exception_copydb = 2131820694;
	public static int dbinit_exception_initdb = 2131820695;
	public static int dbmigrate_exception_general = 2131820696;
	public static int dbmigrate_exception_specific = 2131820697;
	/**
	 * The dialog run from dialog_ads_message (2131820698) to dialog_upgrade_silver (2131820766)
	 * rises by one per field with no gap: 69 fields over a span of 68. Inserting a field by name
	 * in the middle of this run would shift every value after it.
	 */
	public static int dialog_ads_message = 2131820698;
	public static int dialog_cancel_message = 2131820699;
	public static int dialog_cancel_title = 2131820700;
	public static int dialog_confirm_delete_folder = 2131820701;
	public static int dialog_confirm_delete_folder_empty = 2131820702;
	public static int dialog_confirm_delete_sudoku = 2131820703;
	public static int dialog_congrats = 2131820704;
	public static int dialog_congrats_average = 2131820705;
	public static int dialog_congrats_completed = 2131820706;
	public static int dialog_congrats_fastest = 2131820707;
	public static int dialog_congrats_slowest = 2131820708;
	public static int dialog_congrats_solverused = 2131820709;
	public static int dialog_congrats_title = 2131820710;
	public static int dialog_congrats_trend = 2131820711;
	public static int dialog_congrats_yourtime = 2131820712;
	public static int dialog_db_init_error = 2131820713;
	public static int dialog_db_init_message = 2131820714;
	public static int dialog_db_migrate_error = 2131820715;
	public static int dialog_db_migrate_message = 2131820716;
	public static int dialog_db_not_initialized_message = 2131820717;
	public static int dialog_db_not_initialized_title = 2131820718;
	public static int dialog_fatal_error_message = 2131820719;
	public static int dialog_fatal_error_title = 2131820720;
	public static int dialog_generator_running_message = 2131820721;
	public static int dialog_generator_running_title = 2131820722;
	public static int dialog_import_error = 2131820723;
	public static int dialog_import_extras_message = 2131820724;
	public static int dialog_import_message = 2131820725;
	/**
	 * The success message fields with suffixes 0, 1, N and NM hold 2131820726 to 2131820729. The
	 * title fields with suffixes 0, 1 and N follow at 2131820730 to 2131820732. Messages and
	 * titles are grouped by kind, not as pairs, so a caller has to name each field it needs rather
	 * than derive a title id from a message id.
	 */
	public static int dialog_import_success_message0 = 2131820726;
	public static int dialog_import_success_message1 = 2131820727;
	public static int dialog_import_success_messageN = 2131820728;
	public static int dialog_import_success_messageNM = 2131820729;
	public static int dialog_import_success_title0 = 2131820730;
	public static int dialog_import_success_title1 = 2131820731;
	public static int dialog_import_success_titleN = 2131820732;
	public static int dialog_nomorepuzzle_message = 2131820733;
	public static int dialog_nomorepuzzle_title = 2131820734;
	public static int dialog_prompt_edit_note = 2131820735;
	public static int dialog_prompt_rename_create_folder = 2131820736;
	public static int dialog_prompt_show_empty_folders = 2131820737;
	public static int dialog_reset_folder_message = 2131820738;
	public static int dialog_reset_folder_progress_message = 2131820739;
	public static int dialog_reset_folder_progress_title = 2131820740;
	public static int dialog_reset_folder_title = 2131820741;
	public static int dialog_reset_statistics_message = 2131820742;
	public static int dialog_reset_statistics_title = 2131820743;
	public static int dialog_restart_message = 2131820744;
	public static int dialog_restart_title = 2131820745;
	public static int dialog_restore_message = 2131820746;
	public static int dialog_restore_title = 2131820747;
	public static int dialog_solve_message = 2131820748;
	public static int dialog_solve_title = 2131820749;
	public static int dialog_solver_running_message = 2131820750;
	public static int dialog_solver_running_title = 2131820751;
	public static int dialog_sudoku10kad_later = 2131820752;
	public static int dialog_sudoku10kad_never = 2131820753;
	public static int dialog_sudoku10kad_title = 2131820754;
	public static int dialog_sudoku10kad_upgrade = 2131820755;
	public static int dialog_title_create_folder = 2131820756;
	public static int dialog_title_delete_folder = 2131820757;
	public static int dialog_title_delete_sudoku = 2131820758;
	public static int dialog_title_edit_note = 2131820759;
	public static int dialog_title_pick_difficulty = 2131820760;
	public static int dialog_title_rename_folder = 2131820761;
	public static int dialog_upgrade_bronze = 2131820762;
	public static int dialog_upgrade_from_bronze = 2131820763;
	public static int dialog_upgrade_from_silver = 2131820764;
	public static int dialog_upgrade_gold = 2131820765;
	public static int dialog_upgrade_silver = 2131820766;
	/**
	 * These five fields hold 2131820547 to 2131820551, far below the dialog values declared just
	 * above. This is the first place where declaration order and numeric order disagree, and
	 * sorting the fields by value would move this group next to the two fields at the end of the
	 * class.
	 */
	public static int PRODUCT_ID_BRONZE_NOADS = 2131820547;
	public static int PRODUCT_ID_GOLD_EXTRAPUZZLES = 2131820548;
	public static int PRODUCT_ID_GOLD_NOADS = 2131820549;
	public static int PRODUCT_ID_GOLD_NOADS_EXTRAPUZZLES = 2131820550;
	public static int PRODUCT_ID_SILVER_EXTRAPUZZLES = 2131820551;
	/**
	 * Numbering resumes above the dialog run here: 2131820779, higher than dialog_upgrade_silver's
	 * 2131820766. The upper-case group above is an island of lower values in the middle of the
	 * list.
	 */
	public static int firebase_database_url = 2131820779;
	public static int folder_detail_loading = 2131820781;
	public static int foldername_captured = 2131820782;
	public static int folderpick_name = 2131820783;
	public static int folderpick_nodata = 2131820784;
	/**
	 * Despite names that suggest keys, ids or addresses, these fields hold only int identifiers.
	 * The strings they select are not stored or readable in this class.
	 */
	public static int gcm_defaultSenderId = 2131820786;
	public static int google_api_key = 2131820787;
	public static int google_app_id = 2131820788;
	public static int google_crash_reporting_api_key = 2131820789;
	public static int google_storage_bucket = 2131820790;
	public static int help_edit_title = 2131820791;
	public static int help_main_title = 2131820792;
	public static int help_manage_title = 2131820793;
	public static int help_play_title = 2131820794;
	public static int help_settings_title = 2131820795;
	/**
	 * These two neighbours are 15 apart (2131820811 and 2131820826).
	 */
	public static int hint_analyzing = 2131820811;
	public static int hint_computing_solution = 2131820826;
	/**
	 * This is the widest gap so far: 2131820826 jumps to 2131820972, a difference of 146, with no
	 * field in between.
	 */
	public static int instructions_change = 2131820972;
	public static int instructions_change_desc = 2131820973;
	public static int instructions_drop_box = 2131820974;
	public static int instructions_google_drive = 2131820975;
	public static int manage_tab1_title = 2131820992;
	public static int manage_tab2_title = 2131820993;
	public static int managesudokus_name = 2131820994;
	/**
	 * The n_* fields hold 2131821080 to 2131821083. no_puzzles holds 2131821087 and one_puzzle
	 * holds 2131821102. Their numbers are unrelated despite similar names, so a caller picks one
	 * by naming that field directly.
	 */
	public static int n_notstarted = 2131821080;
	public static int n_playing = 2131821081;
	public static int n_puzzles = 2131821082;
	public static int n_solved = 2131821083;
	public static int no_puzzles = 2131821087;
	public static int one_puzzle = 2131821102;
	/**
	 * The option menu run rises by one per field from 2131821103 to 2131821138: 36 fields over a
	 * span of 35. Opposite pairs are adjacent only when their names sort together. coloring_off
	 * (2131821109) and coloring_on (2131821110) are next to each other, but hide_pencil_marks
	 * (2131821120) and show_pencil_marks (2131821132) are twelve apart.
	 */
	public static int option_menu_about = 2131821103;
	public static int option_menu_ads = 2131821104;
	public static int option_menu_analyze = 2131821105;
	public static int option_menu_check = 2131821106;
	public static int option_menu_clear_pencil_marks = 2131821107;
	public static int option_menu_cloudsync = 2131821108;
	public static int option_menu_coloring_off = 2131821109;
	public static int option_menu_coloring_on = 2131821110;
	public static int option_menu_compute_pencil_marks = 2131821111;
	public static int option_menu_create_empty_sudoku = 2131821112;
	public static int option_menu_create_folder = 2131821113;
	public static int option_menu_eliminate_singles = 2131821114;
	public static int option_menu_exit = 2131821115;
	public static int option_menu_filter = 2131821116;
	public static int option_menu_generate_sudoku = 2131821117;
	public static int option_menu_goto_bookmark = 2131821118;
	public static int option_menu_help = 2131821119;
	public static int option_menu_hide_pencil_marks = 2131821120;
	public static int option_menu_hint = 2131821121;
	public static int option_menu_import_sudoku = 2131821122;
	public static int option_menu_input_method = 2131821123;
	public static int option_menu_pause = 2131821124;
	public static int option_menu_play_sudoku = 2131821125;
	public static int option_menu_release_notes = 2131821126;
	public static int option_menu_restart = 2131821127;
	public static int option_menu_restore = 2131821128;
	public static int option_menu_resume = 2131821129;
	public static int option_menu_set_bookmark = 2131821130;
	public static int option_menu_settings = 2131821131;
	public static int option_menu_show_pencil_marks = 2131821132;
	public static int option_menu_solve = 2131821133;
	public static int option_menu_statistics = 2131821134;
	public static int option_menu_theme_dark = 2131821135;
	public static int option_menu_theme_light = 2131821136;
	public static int option_menu_toggle_sortorder = 2131821137;
	public static int option_menu_upgrade = 2131821138;
	/**
	 * permission_retry holds 2131821149 and the next field holds 2131821151, so 2131821150 has no
	 * field here.
	 */
	public static int permission_denied = 2131821145;
	public static int permission_denied_accounts = 2131821146;
	public static int permission_denied_pick_another = 2131821147;
	public static int permission_deny = 2131821148;
	public static int permission_retry = 2131821149;
	public static int press_color_to_apply = 2131821151;
	public static int project_id = 2131821192;
	public static int releasenotes_main_title = 2131821198;
	/**
	 * From setting_7x2_keypad (2131821210) through setup_provider_title (2131821377) the value
	 * rises by one per field with no gap: 168 fields over a span of 167. A name and its _desc
	 * partner differ by one only when nothing sorts between them. For example, setting_7x2_keypad
	 * is 2131821210 and setting_7x2_keypad_desc is 2131821211.
	 */
	public static int setting_7x2_keypad = 2131821210;
	public static int setting_7x2_keypad_desc = 2131821211;
	public static int setting_assistance = 2131821212;
	public static int setting_assistance_desc = 2131821213;
	public static int setting_auto_pencil = 2131821214;
	public static int setting_auto_pencil_desc = 2131821215;
	public static int setting_check_button = 2131821216;
	public static int setting_check_button_desc = 2131821217;
	public static int setting_compute_pencil_marks_at_game_start = 2131821218;
	public static int setting_compute_pencil_marks_at_game_start_desc = 2131821219;
	public static int setting_doubletap = 2131821220;
	public static int setting_doubletap_desc = 2131821221;
	public static int setting_game_statistics = 2131821222;
	public static int setting_game_statistics_desc = 2131821223;
	public static int setting_game_time = 2131821224;
	public static int setting_game_time_desc = 2131821225;
	public static int setting_haptic_board = 2131821226;
	public static int setting_haptic_board_desc = 2131821227;
	public static int setting_haptic_button = 2131821228;
	public static int setting_haptic_button_desc = 2131821229;
	public static int setting_highlight_cell_on_touch = 2131821230;
	public static int setting_highlight_cell_on_touch_desc = 2131821231;
	public static int setting_highlight_errors = 2131821232;
	public static int setting_highlight_errors_desc = 2131821233;
	public static int setting_highlight_fullcell_4_pencilmarks = 2131821234;
	public static int setting_highlight_fullcell_4_pencilmarks_desc = 2131821235;
	public static int setting_highlight_selected_digit = 2131821236;
	public static int setting_highlight_selected_digit_desc = 2131821237;
	public static int setting_highlighting_completed = 2131821238;
	public static int setting_highlighting_completed_desc = 2131821239;
	public static int setting_hint_button = 2131821240;
	public static int setting_hint_button_desc = 2131821241;
	public static int setting_ingame_menubutton = 2131821242;
	public static int setting_ingame_menubutton_desc = 2131821243;
	public static int setting_input_method = 2131821244;
	public static int setting_input_method_desc = 2131821245;
	public static int setting_lefty = 2131821246;
	public static int setting_lefty_desc = 2131821247;
	/**
	 * Here the base and its _desc are not adjacent. setting_lnf_cell_alternate_highlighted holds
	 * 2131821248, but its _desc holds 2131821251, because the _color and _color_desc names sort
	 * between them. Adding one to a base id is not a reliable way to find its description.
	 */
	public static int setting_lnf_cell_alternate_highlighted = 2131821248;
	public static int setting_lnf_cell_alternate_highlighted_color = 2131821249;
	public static int setting_lnf_cell_alternate_highlighted_color_desc = 2131821250;
	public static int setting_lnf_cell_alternate_highlighted_desc = 2131821251;
	public static int setting_lnf_cell_given_color = 2131821252;
	public static int setting_lnf_cell_given_color_desc = 2131821253;
	public static int setting_lnf_cell_highlighted_color = 2131821254;
	public static int setting_lnf_cell_highlighted_color_desc = 2131821255;
	public static int setting_lnf_cell_selected_color = 2131821256;
	public static int setting_lnf_cell_selected_color_desc = 2131821257;
	/**
	 * In this block colorN holds 2131821257 plus N, so color3 is 2131821260 and color6 is
	 * 2131821263. The single shared description (2131821264) follows all six. The arithmetic holds
	 * only while no field sorts into this run, so code should still name each field.
	 */
	public static int setting_lnf_coloring_color1 = 2131821258;
	public static int setting_lnf_coloring_color2 = 2131821259;
	public static int setting_lnf_coloring_color3 = 2131821260;
	public static int setting_lnf_coloring_color4 = 2131821261;
	public static int setting_lnf_coloring_color5 = 2131821262;
	public static int setting_lnf_coloring_color6 = 2131821263;
	public static int setting_lnf_coloring_color_desc = 2131821264;
	/**
	 * The four extra-region colors hold 2131821265 to 2131821268 in suffix order, and their one
	 * shared description follows at 2131821269.
	 */
	public static int setting_lnf_extraregions_color_1 = 2131821265;
	public static int setting_lnf_extraregions_color_2 = 2131821266;
	public static int setting_lnf_extraregions_color_3 = 2131821267;
	public static int setting_lnf_extraregions_color_4 = 2131821268;
	public static int setting_lnf_extraregions_color_desc = 2131821269;
	public static int setting_lnf_gradient_color_end = 2131821270;
	public static int setting_lnf_gradient_color_end_desc = 2131821271;
	public static int setting_lnf_gradient_color_start = 2131821272;
	public static int setting_lnf_gradient_color_start_desc = 2131821273;
	public static int setting_lnf_grid_color = 2131821274;
	public static int setting_lnf_grid_color_desc = 2131821275;
	public static int setting_lnf_highlight_cell_on_touch = 2131821276;
	public static int setting_lnf_highlight_cell_on_touch_desc = 2131821277;
	/**
	 * Unlike the coloring block, each numbered color here is followed by its own _desc. The
	 * numbered bases therefore step by two: color_1 is 2131821278, color_2 is 2131821280, and
	 * color_3 is 2131821282.
	 */
	public static int setting_lnf_hint_highlight_color_1 = 2131821278;
	public static int setting_lnf_hint_highlight_color_1_desc = 2131821279;
	public static int setting_lnf_hint_highlight_color_2 = 2131821280;
	public static int setting_lnf_hint_highlight_color_2_desc = 2131821281;
	public static int setting_lnf_hint_highlight_color_3 = 2131821282;
	public static int setting_lnf_hint_highlight_color_3_desc = 2131821283;
	public static int setting_lnf_hint_link_color = 2131821284;
	public static int setting_lnf_hint_link_color_desc = 2131821285;
	public static int setting_lnf_hint_region_color_1 = 2131821286;
	public static int setting_lnf_hint_region_color_1_desc = 2131821287;
	public static int setting_lnf_hint_region_color_2 = 2131821288;
	public static int setting_lnf_hint_region_color_2_desc = 2131821289;
	public static int setting_lnf_hint_region_color_3 = 2131821290;
	public static int setting_lnf_hint_region_color_3_desc = 2131821291;
	public static int setting_lnf_hint_removed_color = 2131821292;
	public static int setting_lnf_hint_removed_color_desc = 2131821293;
	/**
	 * Width and margin fields are ordered by name, inner, margin, outer, so their values
	 * (2131821294, 2131821296, 2131821298) say nothing about which line is drawn where.
	 */
	public static int setting_lnf_inner_grid_width = 2131821294;
	public static int setting_lnf_inner_grid_width_desc = 2131821295;
	public static int setting_lnf_margin = 2131821296;
	public static int setting_lnf_margin_desc = 2131821297;
	public static int setting_lnf_outer_grid_width = 2131821298;
	public static int setting_lnf_outer_grid_width_desc = 2131821299;
	public static int setting_lnf_secondary_grid = 2131821300;
	public static int setting_lnf_secondary_grid_color = 2131821301;
	public static int setting_lnf_secondary_grid_color_desc = 2131821302;
	public static int setting_lnf_secondary_grid_desc = 2131821303;
	public static int setting_orientation = 2131821304;
	public static int setting_orientation_desc = 2131821305;
	public static int setting_protect_cells = 2131821306;
	public static int setting_protect_cells_desc = 2131821307;
	public static int setting_screenmode_landscape = 2131821308;
	public static int setting_screenmode_landscape_desc = 2131821309;
	public static int setting_screenmode_portrait = 2131821310;
	public static int setting_screenmode_portrait_desc = 2131821311;
	public static int setting_sound_board = 2131821312;
	public static int setting_sound_board_desc = 2131821313;
	public static int setting_sound_button = 2131821314;
	public static int setting_sound_button_desc = 2131821315;
	public static int setting_stay_awake = 2131821316;
	public static int setting_stay_awake_desc = 2131821317;
	public static int setting_theme_dark = 2131821318;
	public static int setting_theme_light = 2131821319;
	public static int setting_toggle_coloring = 2131821320;
	public static int setting_toggle_coloring_desc = 2131821321;
	/**
	 * Because an underscore sorts before the letter s, every setting_* name sorts before every
	 * settings_* name. setting_toggle_coloring_desc (2131821321) is directly followed by
	 * settings_assistance_title (2131821322).
	 */
	public static int settings_assistance_title = 2131821322;
	public static int settings_feedback_category = 2131821323;
	public static int settings_filter_difficulty_name = 2131821324;
	public static int settings_filter_name = 2131821325;
	public static int settings_filter_state_name = 2131821326;
	public static int settings_filter_type_name = 2131821327;
	public static int settings_general_title = 2131821328;
	public static int settings_hints_desc = 2131821329;
	public static int settings_hints_solving_techniques = 2131821330;
	public static int settings_hints_solving_techniques_category = 2131821331;
	public static int settings_hints_solving_techniques_desc = 2131821332;
	public static int settings_hints_title = 2131821333;
	/**
	 * The lnf category fields interleave with their color, font and size entries by name. A
	 * category's id is not a bound on the ids of the entries shown under it.
	 */
	public static int settings_lnf_cell_category = 2131821334;
	public static int settings_lnf_coloring_category = 2131821335;
	public static int settings_lnf_digits_category = 2131821336;
	public static int settings_lnf_digits_color_givens = 2131821337;
	public static int settings_lnf_digits_color_givens_desc = 2131821338;
	public static int settings_lnf_digits_color_solved = 2131821339;
	public static int settings_lnf_digits_color_solved_desc = 2131821340;
	public static int settings_lnf_digits_fontsize = 2131821341;
	public static int settings_lnf_digits_fontsize_desc = 2131821342;
	public static int settings_lnf_digits_fontstyle = 2131821343;
	public static int settings_lnf_digits_fontstyle_desc = 2131821344;
	public static int settings_lnf_digits_fontstyle_givens = 2131821345;
	public static int settings_lnf_digits_fontstyle_givens_desc = 2131821346;
	public static int settings_lnf_digits_fonttype = 2131821347;
	public static int settings_lnf_digits_fonttype_desc = 2131821348;
	public static int settings_lnf_gameplay_category = 2131821349;
	public static int settings_lnf_general_category = 2131821350;
	public static int settings_lnf_grid_category = 2131821351;
	public static int settings_lnf_hint_category = 2131821352;
	public static int settings_lnf_inner_grid_color = 2131821353;
	public static int settings_lnf_inner_grid_color_desc = 2131821354;
	public static int settings_lnf_outer_grid_color = 2131821355;
	public static int settings_lnf_outer_grid_color_desc = 2131821356;
	public static int settings_lnf_pencil_marks_category = 2131821357;
	public static int settings_lnf_pencil_marks_color = 2131821358;
	public static int settings_lnf_pencil_marks_color_desc = 2131821359;
	public static int settings_lnf_pencil_marks_fontsize = 2131821360;
	public static int settings_lnf_pencil_marks_fontsize_desc = 2131821361;
	public static int settings_lnf_pencil_marks_fontstyle = 2131821362;
	public static int settings_lnf_pencil_marks_fontstyle_desc = 2131821363;
	public static int settings_lnf_pencil_marks_fonttype = 2131821364;
	public static int settings_lnf_pencil_marks_fonttype_desc = 2131821365;
	public static int settings_lnf_screen_category = 2131821366;
	public static int settings_lookAndFeel_title = 2131821367;
	public static int settings_name = 2131821368;
	public static int settings_theme_desc = 2131821369;
	public static int settings_theme_label = 2131821370;
	/**
	 * setup_provider_title (2131821377) closes the long unbroken run that started at
	 * setting_7x2_keypad.
	 */
	public static int setup_provider_master = 2131821371;
	public static int setup_provider_master_desc = 2131821372;
	public static int setup_provider_puzzles = 2131821373;
	public static int setup_provider_puzzles_desc = 2131821374;
	public static int setup_provider_settings = 2131821375;
	public static int setup_provider_settings_desc = 2131821376;
	public static int setup_provider_title = 2131821377;
	/**
	 * Numbering skips 2131821378 through 2131821381 before this field (2131821382). The start
	 * screen and statistics fields then rise by one up to statistics_total_time at 2131821394.
	 */
	public static int startscreen_helptext = 2131821382;
	public static int startscreen_playtext = 2131821383;
	public static int startscreen_resumetext = 2131821384;
	public static int startscreen_settingtext = 2131821385;
	public static int statistics_average_time = 2131821386;
	public static int statistics_completed_games = 2131821387;
	public static int statistics_fastest_time = 2131821388;
	public static int statistics_moving_average = 2131821389;
	public static int statistics_never_played = 2131821390;
	public static int statistics_overall = 2131821391;
	public static int statistics_slowest_time = 2131821392;
	public static int statistics_title = 2131821393;
	public static int statistics_total_time = 2131821394;
	/**
	 * 2131821395 is skipped. The submenu run then rises by one from 2131821396 to 2131821433: 38
	 * fields over a span of 37.
	 */
	public static int submenu_andoku_cell_first = 2131821396;
	public static int submenu_andoku_digit_first = 2131821397;
	public static int submenu_auto_erase = 2131821398;
	public static int submenu_auto_set = 2131821399;
	public static int submenu_autoscreen = 2131821400;
	public static int submenu_cell_first = 2131821401;
	public static int submenu_check_disabled = 2131821402;
	public static int submenu_check_illogical = 2131821403;
	public static int submenu_check_incorrect = 2131821404;
	public static int submenu_digit_first = 2131821405;
	public static int submenu_fullscreen = 2131821406;
	public static int submenu_highlight_digits_digit_mode = 2131821407;
	public static int submenu_highlight_digits_pencil_mode = 2131821408;
	public static int submenu_highlight_pencils_digit_mode = 2131821409;
	public static int submenu_highlight_pencils_pencil_mode = 2131821410;
	public static int submenu_landscape = 2131821411;
	/**
	 * The size labels are ordered by name, not by size: large 2131821412, regular 2131821413,
	 * small 2131821414, very_large 2131821415, very_small 2131821416. Code that maps a size
	 * setting to a label must pair them explicitly, never by comparing or indexing ids.
	 */
	public static int submenu_lnf_fontsize_large = 2131821412;
	public static int submenu_lnf_fontsize_regular = 2131821413;
	public static int submenu_lnf_fontsize_small = 2131821414;
	public static int submenu_lnf_fontsize_very_large = 2131821415;
	public static int submenu_lnf_fontsize_very_small = 2131821416;
	public static int submenu_lnf_fontstyle_bold = 2131821417;
	public static int submenu_lnf_fontstyle_italic = 2131821418;
	public static int submenu_lnf_fontstyle_regular = 2131821419;
	public static int submenu_lnf_fonttype_monospace = 2131821420;
	public static int submenu_lnf_fonttype_sansserif = 2131821421;
	public static int submenu_lnf_fonttype_serif = 2131821422;
	/**
	 * The line labels follow the same name order: regular 2131821423, thick 2131821424, thin
	 * 2131821425, very_thick 2131821426, very_thin 2131821427. Thin and thick are not adjacent by
	 * value.
	 */
	public static int submenu_lnf_line_regular = 2131821423;
	public static int submenu_lnf_line_thick = 2131821424;
	public static int submenu_lnf_line_thin = 2131821425;
	public static int submenu_lnf_line_very_thick = 2131821426;
	public static int submenu_lnf_line_very_thin = 2131821427;
	public static int submenu_manual = 2131821428;
	public static int submenu_mixed = 2131821429;
	public static int submenu_nofullscreen = 2131821430;
	public static int submenu_popup = 2131821431;
	public static int submenu_portrait = 2131821432;
	public static int submenu_sensor = 2131821433;
	/**
	 * From sudoku_at_time (2131821434) to sudokuplay_name (2131821494) the value rises by one per
	 * field with no gap: 61 fields over a span of 60.
	 */
	public static int sudoku_at_time = 2131821434;
	public static int sudoku_created_at = 2131821435;
	public static int sudoku_detail_loading = 2131821436;
	/**
	 * In the difficulty group each _en field is exactly one above its base, from advanced
	 * (2131821437/2131821438) through veryhard (2131821455/2131821456). The levels themselves are
	 * in name order, so easy (2131821441) has a higher id than advanced (2131821437). Id order
	 * must not be read as difficulty order.
	 */
	public static int sudoku_difficulty_advanced = 2131821437;
	public static int sudoku_difficulty_advanced_en = 2131821438;
	public static int sudoku_difficulty_beyond_nightmare = 2131821439;
	public static int sudoku_difficulty_beyond_nightmare_en = 2131821440;
	public static int sudoku_difficulty_easy = 2131821441;
	public static int sudoku_difficulty_easy_en = 2131821442;
	public static int sudoku_difficulty_fiendish = 2131821443;
	public static int sudoku_difficulty_fiendish_en = 2131821444;
	public static int sudoku_difficulty_hard = 2131821445;
	public static int sudoku_difficulty_hard_en = 2131821446;
	public static int sudoku_difficulty_moderate = 2131821447;
	public static int sudoku_difficulty_moderate_en = 2131821448;
	public static int sudoku_difficulty_nightmare = 2131821449;
	public static int sudoku_difficulty_nightmare_en = 2131821450;
	public static int sudoku_difficulty_unknown = 2131821451;
	public static int sudoku_difficulty_unknown_en = 2131821452;
	public static int sudoku_difficulty_veryeasy = 2131821453;
	public static int sudoku_difficulty_veryeasy_en = 2131821454;
	public static int sudoku_difficulty_veryhard = 2131821455;
	public static int sudoku_difficulty_veryhard_en = 2131821456;
	public static int sudoku_last_played_at = 2131821457;
	public static int sudoku_on_date = 2131821458;
	/**
	 * The five state fields hold consecutive values 2131821459 to 2131821463 in name order.
	 */
	public static int sudoku_state_all = 2131821459;
	public static int sudoku_state_none = 2131821460;
	public static int sudoku_state_not_played = 2131821461;
	public static int sudoku_state_playing = 2131821462;
	public static int sudoku_state_solved = 2131821463;
	/**
	 * The type group does not keep the plus-one pairing of the difficulty group.
	 * sudoku_type_jigsaw holds 2131821464, but sudoku_type_jigsaw_en holds 2131821471, because
	 * every jigsaw variant sorts between them. Variant pairs such as jigsaw_asterisk (2131821465)
	 * and jigsaw_asterisk_en (2131821466) do differ by one.
	 */
	public static int sudoku_type_jigsaw = 2131821464;
	public static int sudoku_type_jigsaw_asterisk = 2131821465;
	public static int sudoku_type_jigsaw_asterisk_en = 2131821466;
	public static int sudoku_type_jigsaw_centerdot = 2131821467;
	public static int sudoku_type_jigsaw_centerdot_en = 2131821468;
	public static int sudoku_type_jigsaw_color = 2131821469;
	public static int sudoku_type_jigsaw_color_en = 2131821470;
	public static int sudoku_type_jigsaw_en = 2131821471;
	public static int sudoku_type_jigsaw_hyper = 2131821472;
	public static int sudoku_type_jigsaw_hyper_en = 2131821473;
	public static int sudoku_type_jigsaw_percent = 2131821474;
	public static int sudoku_type_jigsaw_percent_en = 2131821475;
	public static int sudoku_type_jigsaw_x = 2131821476;
	public static int sudoku_type_jigsaw_x_en = 2131821477;
	/**
	 * sudoku_type_normal (2131821478) and sudoku_type_normal_en (2131821485) are seven apart for
	 * the same reason as the jigsaw pair.
	 */
	public static int sudoku_type_normal = 2131821478;
	public static int sudoku_type_normal_asterisk = 2131821479;
	public static int sudoku_type_normal_asterisk_en = 2131821480;
	public static int sudoku_type_normal_centerdot = 2131821481;
	public static int sudoku_type_normal_centerdot_en = 2131821482;
	public static int sudoku_type_normal_color = 2131821483;
	public static int sudoku_type_normal_color_en = 2131821484;
	public static int sudoku_type_normal_en = 2131821485;
	public static int sudoku_type_normal_hyper = 2131821486;
	public static int sudoku_type_normal_hyper_en = 2131821487;
	public static int sudoku_type_normal_percent = 2131821488;
	public static int sudoku_type_normal_percent_en = 2131821489;
	public static int sudoku_type_normal_x = 2131821490;
	public static int sudoku_type_normal_x_en = 2131821491;
	/**
	 * Although its name begins like sudoku_at_time, this field sorts after all type names, so it
	 * holds 2131821492, 58 above sudoku_at_time's 2131821434.
	 */
	public static int sudoku_yesterday_at_time = 2131821492;
	public static int sudokuedit_name = 2131821493;
	public static int sudokuplay_name = 2131821494;
	/**
	 * Numbering skips 2131821495 through 2131821497. The toast run then rises by one from
	 * 2131821498 to 2131821524: 27 fields over a span of 26.
	 */
	public static int toast_folder_created = 2131821498;
	public static int toast_folder_deleted = 2131821499;
	public static int toast_folder_not_created = 2131821500;
	public static int toast_folder_not_deleted = 2131821501;
	public static int toast_folder_not_renamed = 2131821502;
	public static int toast_folder_not_reset = 2131821503;
	public static int toast_folder_renamed = 2131821504;
	public static int toast_folder_reset = 2131821505;
	public static int toast_save_error_message = 2131821506;
	/**
	 * Suffixed variants are separate ids. cant_be_solved_0 is 2131821507 and cant_be_solved_n is
	 * 2131821508. toast_sudoku_incorrect, incorrect_0 and incorrect_n are three distinct values
	 * (2131821514, 2131821515, 2131821516), so a caller must choose the matching field itself.
	 */
	public static int toast_sudoku_cant_be_solved_0 = 2131821507;
	public static int toast_sudoku_cant_be_solved_n = 2131821508;
	public static int toast_sudoku_copied = 2131821509;
	public static int toast_sudoku_correct = 2131821510;
	public static int toast_sudoku_created = 2131821511;
	public static int toast_sudoku_deleted = 2131821512;
	public static int toast_sudoku_illogical = 2131821513;
	public static int toast_sudoku_incorrect = 2131821514;
	public static int toast_sudoku_incorrect_0 = 2131821515;
	public static int toast_sudoku_incorrect_n = 2131821516;
	public static int toast_sudoku_logical = 2131821517;
	public static int toast_sudoku_moved = 2131821518;
	public static int toast_sudoku_not_copied = 2131821519;
	public static int toast_sudoku_not_created = 2131821520;
	public static int toast_sudoku_not_deleted = 2131821521;
	public static int toast_sudoku_not_moved = 2131821522;
	public static int toast_sudoku_not_saved = 2131821523;
	public static int toast_sudoku_saved = 2131821524;
	/**
	 * After a gap of 2131821525 through 2131821528, these four fields hold 2131821529 to
	 * 2131821532, the highest values in the class.
	 */
	public static int widget_helptext = 2131821529;
	public static int widget_playtext = 2131821530;
	public static int widget_resumetext = 2131821531;
	public static int widget_settingstext = 2131821532;
	
	/**
	 * These two fields, declared last after a blank line, hold the lowest values in the class:
	 * 2131820544 and 2131820545, below even the product group's 2131820547. No field here holds
	 * 2131820546.
	 */
	public static int CONGRATS_ASSETS = 2131820544;
	public static int HELP_ASSETS = 2131820545;
}
