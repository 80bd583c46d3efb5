/*
 * Maps layout names to integer identifiers through public static int fields of an abstract class,
 * so other code reads them as LayoutId.name without creating an instance. There are no methods and
 * no state beyond the fields. Values rise strictly in the listed order, so no two fields here
 * share a value. A name that also appears in ViewId, such as sudoku_board, maps to a different
 * number there (2131493027 here, 2131296847 in ViewId), so the class qualifier decides which value
 * is read.
 */
package com.app.resources;

public abstract class LayoutId {

    public static int about = 2131492892;
    public static int ad = 2131492893;
    public static int ad_lefty = 2131492894;
    public static int cloudsync_connected = 2131492898;
    public static int cloudsync_instructions = 2131492899;
    public static int cloudsync_setup = 2131492900;
    public static int cloudsync_setup_buttons = 2131492901;
    public static int cloudsync_setup_provider = 2131492902;
    public static int cloudsync_setup_settings = 2131492903;
    public static int congratulations = 2131492905;
    public static int congratulations_narrow = 2131492906;
    public static int custom_titlebar = 2131492908;
    public static int custom_titlebar_edit = 2131492909;
    public static int folderpick = 2131492930;
    public static int generic_fragment_layout = 2131492931;
    public static int generic_tab_layout = 2131492932;
    public static int horizontal_divider = 2131492933;
    public static int initscreen = 2131492937;
    public static int newmenu_overlay = 2131492989;
    public static int popup_digits = 2131492997;
    public static int releasenotes = 2131493016;
    public static int root_layout = 2131493017;
    public static int scrollable_linearlayout = 2131493018;
    public static int startscreen = 2131493022;
    public static int startscreen_bg = 2131493023;
    public static int startscreen_main = 2131493024;
    public static int startscreen_with_toolbar = 2131493025;
    public static int statistic_view = 2131493026;
    public static int sudoku_board = 2131493027;
    public static int sudoku_edit = 2131493028;
    public static int sudoku_edit_controlarea = 2131493029;
    public static int sudoku_edit_controlarea_7x2 = 2131493030;
    public static int sudoku_edit_controlarea_lefty = 2131493031;
    public static int sudoku_edit_keypad = 2131493032;
    public static int sudoku_edit_lefty = 2131493033;
    public static int sudoku_hint_play = 2131493034;
    public static int sudoku_hint_view = 2131493035;
    public static int sudoku_manage_edit_note = 2131493036;
    public static int sudoku_manage_folder_edit = 2131493037;
    public static int sudoku_manage_folder_item = 2131493038;
    public static int sudoku_manage_list = 2131493039;
    public static int sudoku_manage_sudoku_item = 2131493040;
    public static int sudoku_play = 2131493041;
    public static int sudoku_play_controlarea = 2131493042;
    public static int sudoku_play_controlarea_7x2 = 2131493043;
    public static int sudoku_play_controlarea_extended = 2131493044;
    public static int sudoku_play_controlarea_extended_lefty = 2131493045;
    public static int sudoku_play_controlarea_lefty = 2131493046;
    public static int sudoku_play_keypad = 2131493047;
    public static int sudoku_play_keypad_extended = 2131493048;
    /**
     * Names ending in _lefty, _narrow, _7x2 or _extended each hold their own value, not a fixed
     * offset from the base name: ad to ad_lefty is 1 apart, sudoku_edit to sudoku_edit_lefty is 5
     * apart, and sudoku_play to sudoku_play_lefty is 8 apart, so code that switches to a variant
     * must name the variant field.
     */
    public static int sudoku_play_lefty = 2131493049;
    public static int toast = 2131493051;
    public static int upgrade_view = 2131493052;

}
