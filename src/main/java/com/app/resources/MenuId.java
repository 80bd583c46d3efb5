/*
 * Holds eight consecutive integer identifiers for menus, from 2131623936 to 2131623943, as static
 * fields read directly by other code; there are no methods.
 */
package com.app.resources;

public abstract class MenuId {

    public static int context_menu_folder = 2131623936;
    public static int context_menu_sudoku = 2131623937;
    public static int menu_edit_sudoku = 2131623938;
    public static int menu_main_screen = 2131623939;
    public static int menu_manage_sudoku = 2131623940;
    public static int menu_play_sudoku = 2131623941;
    public static int menu_play_sudoku_hint = 2131623942;
    public static int menu_settings = 2131623943;

}
