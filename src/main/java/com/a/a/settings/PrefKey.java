/*
 * Declares each preference as an enum constant. The Java type of the default argument picks the
 * constructor overload and with it the value type code, and the one flag of a typed constructor is
 * copied into both synced and commitOnChange. An alias constructor copies its target's key, type,
 * defaults and commit rule. Every overload ends in one full constructor that also fills several
 * duplicate fields with the same values.
 */
package com.a.a.settings;

import com.a.a.game.DisplayMode;
import com.a.a.game.ValidationMode;
import com.app.game.keypad.InputMode;
import com.app.lib.screen.ScreenOption;
import com.soltevik.app.screen.ScreenMode;
import com.soltevik.app.screen.ScreenOrientation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Every stored setting: its SharedPreferences key, value type and default. The value type is
 * 1-based in the order boolean, int, long, string, string set, enum (Prefs and the settings
 * snapshot switch on it minus one). Enum keys store the name of a constant of enumClass, and their
 * default is always one. User settings are synced and stamp the modified date on commit;
 * bookkeeping keys are neither. A key built from another key (the names the settings pages and
 * older callers use) shares that key's stored value and is not synced a second time.
 */
public enum PrefKey {
    // game play and assistance
    ADVANCED_MODE(true, true),
    /**
     * A plain string, not an enum: the String overload makes its type STRING, so readers get the
     * text "MANUAL", and its alias ASSISTANCE_MODE is a string key too.
     */
    PENCIL_MODE(true, "MANUAL"),
    AUTO_ERASE(true, false),
    AUTO_FILL(true, false),
    SHOW_SAME_DIGITS(true, true),
    SHOW_ERRORS(true, true),
    SHOW_LARGE_DIGITS(true, false),
    SHOW_TIMER(true, true),
    HIDE_COMPLETED(true, false),
    CONFIRM_MISTAKES(true, false),
    ERROR_CHECK_MODE(true, ValidationMode.INCORRECT),
    HIGHLIGHT_MODE(true, ValidationMode.DISABLED),
    INPUT_METHOD(true, InputMode.MIXED),
    /**
     * The HashSet selects the string-set overload; the constructor wraps it unmodifiable, so a
     * caller that wants to change the default set must copy it first.
     */
    HIGHLIGHT_SELECTED_DIGIT_NEW(true, new HashSet<String>(Arrays.asList("DIGITS_DIGIT_MODE", "PENCILS_PENCIL_MODE"))),
    KEEP_SCREEN_ON(true, false),
    LEFTY_LAYOUT(true, false),
    SEVEN_BY_TWO_CONTROLS(true, false),
    CONTROL_AREA_EXTENDED(true, false),
    SHOW_COLORING_MODE_TOGGLE(true, true),
    SHOW_STATISTICS(true, true),
    ALIGN_RIGHT(true, false),
    AUTO_SCALE(true, true),
    SMALL_SCREEN_MODE(true, false),
    G0(true, false),

    // screen
    ORIENTATION(true, ScreenOrientation.SENSOR),
    FULLSCREEN_PORTRAIT(true, ScreenMode.AUTO),
    FULLSCREEN_LANDSCAPE(true, ScreenMode.AUTO),
    ENABLE_OPTION(true, true),

    // hints: shown, analysis, hint button, then the solving techniques
    SHOW_HINTS(true, true),
    HINT_ANALYSIS(true, true),
    USE_HINT_BUTTON(true, true),
    /**
     * Every technique flag below is a synced boolean that starts on; only FAST_PLAY, SKIP_NF and
     * SKIP_CHAIN_BUG start off.
     */
    SR_G(true, true), SR_GBA(true, true), SR_RA(true, true), SPIN_X(true, true), SP2N(true, true),
    SP_GC(true, true), UZY(true, true), YWX(true, true), XYZ(true, true), XZY(true, true),
    TURBOT_NS(true, true), TURBOT_EW(true, true), TURBOT_NW(true, true), TURBOT_NE(true, true),
    TURBOT_SW(true, true), TURBOT_SE(true, true), XY_J(true, true), FTF(true, true), A2P3(true, true),
    BUG_A3(true, true), BUG_A4(true, true), BUG_KEY(true, true), XR_G(true, true), C4RS(true, true),
    C4W(true, true), C4XY(true, true), C5RS(true, true), C5XY(true, true), W3NF(true, true),
    W4NF(true, true), W5NF(true, true), W6NF(true, true), C2_ENABLED(true, true), IST(true, true),
    GROUPS(true, true), EN(true, true), WR_ALL(true, true), S_ENABLED(true, true), RE(true, true),
    XBG(true, true), T22(true, true), W7NF(true, true), FAST_PLAY(true, false), SKIP_NF(true, false),
    SKIP_CHAIN_BUG(true, false), GG(true, true),

    // look and feel
    THEME(true, "light"),
    DIGIT_FONT_SCALE(true, GridFontScale.REGULAR),
    PENCIL_FONT_SCALE(true, NoteFontScale.REGULAR),
    DIGIT_FONT(true, FontFamily2.SANS_SERIF),
    DIGIT_FONT_STYLE(true, FontStyle2.REGULAR),
    GIVEN_DIGIT_FONT_STYLE(true, FontStyle2.BOLD),
    PENCIL_FONT(true, FontFamily2.SANS_SERIF),
    PENCIL_FONT_STYLE(true, FontStyle2.REGULAR),
    FONT_STYLE(true, FontStyle2.REGULAR),
    BORDER_THICKNESS(true, LineThickness.REGULAR),
    GAP_THICKNESS(true, LineThickness.REGULAR),
    ALTERNATE_BOX_COLOR_ENABLED(true, false),
    SAME_DIGIT_PENCIL_COLOR_ENABLED(true, false),
    HIGHLIGHT_FULL_CELL(true, false),
    HIGHLIGHT_FULL_CELL_PENCIL(true, false),
    SHOW_SELECTION_CROSS(true, false),

    // colors, ARGB (the high byte is the alpha)
    ALTERNATE_BOX_COLOR(true, 0xFFF0F0F0),
    BOARD_BACKGROUND_COLOR(true, 0xFFFFFFFF),
    CELL_COLOR_1(true, 0xFFFF9999),
    CELL_COLOR_2(true, 0xFF99E699),
    CELL_COLOR_3(true, 0xFF99B3FF),
    CELL_COLOR_4(true, 0xFFFFFF99),
    CELL_COLOR_5(true, 0xFFE699FF),
    DIGIT_COLOR(true, 0xFF1A4FA0),
    ERROR_DIGIT_COLOR(true, 0xFFD00000),
    GIVEN_CELL_COLOR(true, 0xFFE8E8E8),
    GIVEN_DIGIT_COLOR(true, 0xFF000000),
    GRID_LINE_COLOR(true, 0xFF000000),
    HINT_CELL_COLOR(true, 0xFFB0E0B0),
    HINT_CROSS_COLOR(true, 0xFFE04040),
    HINT_FOCUS_COLOR(true, 0xFF40A040),
    HINT_LINK_COLOR(true, 0xFF2060E0),
    HINT_REGION_COLOR_1(true, 0xFFFFE0B0),
    HINT_REGION_COLOR_2(true, 0xFFD0F0FF),
    HINT_REGION_COLOR_3(true, 0xFFE0FFD0),
    HINT_SPECIAL_COLOR(true, 0xFFFFB0FF),
    OUTLINE_COLOR(true, 0xFF000000),
    PENCIL_COLOR(true, 0xFF505050),
    REGION_COLOR_1(true, 0xFFE0E0FF),
    REGION_COLOR_2(true, 0xFFFFE0E0),
    REGION_COLOR_3(true, 0xFFE0FFE0),
    REGION_COLOR_4(true, 0xFFFFFFD0),
    SAME_DIGIT_COLOR(true, 0xFFC8E0FF),
    SAME_DIGIT_PENCIL_COLOR(true, 0xFFC8E0FF),
    SELECTED_CELL_COLOR(true, 0xFFFFE080),
    SELECTION_CROSS_COLOR(true, 0xFFFFF4C8),
    GRADIENT_START_COLOR(true, 0xFFFFFFFF),
    GRADIENT_END_COLOR(true, 0xFFD8D8D8),
    MIGRATED_COLOR(true, 0xFFD2D2D2),

    // manage screen filters: ':'-joined enum names, the second value when extra puzzles are owned
    SUDOKU_FILTER_STATE_TAB1(true, "NOT_PLAYED:PLAYING:SOLVED", "NOT_PLAYED:PLAYING:SOLVED"),
    SUDOKU_FILTER_STATE_TAB2(true, "NOT_PLAYED", "NOT_PLAYED:PLAYING:SOLVED"),
    SUDOKU_FILTER_STATE_TAB3(true, "PLAYING", "PLAYING"),
    SUDOKU_FILTER_STATE_TAB4(true, "SOLVED", "SOLVED"),
    SUDOKU_FILTER_DIFFICULTY_1(true, Filters.DIFFICULTIES, Filters.DIFFICULTIES),
    SUDOKU_FILTER_DIFFICULTY_2(true, Filters.DIFFICULTIES, Filters.DIFFICULTIES),
    SUDOKU_FILTER_DIFFICULTY_3(true, Filters.DIFFICULTIES, Filters.DIFFICULTIES),
    SUDOKU_FILTER_DIFFICULTY_4(true, Filters.DIFFICULTIES, Filters.DIFFICULTIES),
    SUDOKU_FILTER_TYPE_1(true, Filters.NORMAL_TYPES, Filters.NORMAL_TYPES),
    SUDOKU_FILTER_TYPE_2(true, Filters.NORMAL_TYPES, Filters.JIGSAW_TYPES),
    /**
     * Joining the two lists with ':' gives all fourteen types as the alternate default.
     */
    SUDOKU_FILTER_TYPE_3(true, Filters.NORMAL_TYPES, Filters.NORMAL_TYPES + ":" + Filters.JIGSAW_TYPES),
    SUDOKU_FILTER_TYPE_4(true, Filters.NORMAL_TYPES, Filters.NORMAL_TYPES + ":" + Filters.JIGSAW_TYPES),
    SUDOKU_FILTER_EXTRA_1(true, ""),
    SUDOKU_FILTER_EXTRA_2(true, ""),
    SUDOKU_FILTER_EXTRA_3(true, ""),
    SUDOKU_FILTER_EXTRA_4(true, ""),
    SORT_ORDER_TAB1(true, false),
    SORT_ORDER_TAB2(true, false),
    SORT_ORDER_TAB3(true, false),
    SORT_ORDER_TAB4(true, false),
    DESC_SORTORDER_TAB1(true, false),
    DESC_SORTORDER_TAB2(true, false),
    DESC_SORTORDER_TAB3(true, false),
    DESC_SORTORDER_TAB4(true, false),

    // tab positions: "n" zero-based or "TABn" one-based
    CURRENT_TAB(false, "0"),
    FILTER_CURRENT_TAB(false, "0"),
    SETTINGS_CURRENT_TAB(false, "0"),

    // app state
    DB_HAS_BEEN_INITIALIZED(false, false),
    DB_VERSION(false, 0),
    DB_IS_ON_SDCARD(false, false),
    DB_WORKS_ON_SDCARD(false, false),
    EXTRA_PUZZLES_IMPORTED(false, false),
    /**
     * The L suffix selects the long overload; written as -1 the key would become INT.
     */
    LAST_PLAYED_SUDOKU(false, -1L),
    SUDOKU10K_UPDATE_COUNTDOWN(false, 3),
    UPGRADED_2_ADFREE_VERSION(false, false),
    UPGRADED_2_HAVE_EXTRA_PUZZLES(false, false),
    USE_INTERSTITIALS(false, false),
    NEWMENU_HINT_SHOWN(false, false),

    // cloud sync
    CLOUD_SYNC_ENABLED(false, false),
    CLOUD_SYNC_PUZZLES_ENABLED(false, true),
    CLOUD_SYNC_SETTINGS_ENABLED(false, true),
    /**
     * null fits the String, Set and Enum overloads alike, so the call would be ambiguous without
     * the cast; the cast picks STRING and leaves defaultString null, whereas the Enum overload
     * would throw on value.name().
     */
    CLOUD_SYNC_PROVIDER_ACTIVE(false, (String) null),
    CLOUD_SYNC_USER_ID(false, ""),
    CLOUD_SYNC_CLIENT_ID(false, ""),
    FCM_TOKEN(false, ""),
    /**
     * 0L selects the long overload that a time needs; a plain 0 would make an INT key.
     */
    GAMES_LAST_LOADED(false, 0L),
    GAMES_LAST_SAVED(false, 0L),
    SETTINGS_LAST_LOADED(false, 0L),
    SETTINGS_LAST_SAVED(false, 0L),
    SETTINGS_LAST_MODIFIED(false, 0L),
    USERID_LAST_LOADED(false, 0L),
    USERID_LAST_SAVED(false, 0L),
    USERID_LAST_MODIFIED(false, 0L),
    DATABASE_LAST_MODIFIED(false, 0L),

    // migrations run at start (SudokuApplicationBase) and the values they move
    SETTINGS_MIGRATED_V0240(false, false),
    SETTINGS_MIGRATED_V0242(false, false),
    SETTINGS_MIGRATED_V0260(false, false),
    SETTINGS_MIGRATED_V0280(false, false),
    SETTINGS_MIGRATED_V0610(false, false),
    MIGRATED_FLAG(false, false),
    RESET_FLAG(false, false),
    LEGACY_FONT_STYLE(false, FontStyle2.REGULAR),
    SCREEN_OPTION(false, ScreenOption.AUTO),
    LEGACY_DISABLE_OPTION(false, false),
    LEGACY_FIRST_TOGGLE(false, false),
    LEGACY_SECOND_TOGGLE(false, false),
    LEGACY_THIRD_TOGGLE(false, false),
    LEGACY_FOURTH_TOGGLE(false, false),
    /**
     * Though listed among the migration keys, these toggles are synced user settings that commit
     * on change.
     */
    FIRST_TOGGLE(true, false),
    FIRST_TOGGLE_ALT(true, false),
    SECOND_TOGGLE(true, false),
    SECOND_TOGGLE_ALT(true, false),
    FIRST_TOGGLE_DERIVED(true, false),
    FIRST_TOGGLE_DERIVED_ALT(true, false),
    THIRD_TOGGLE(true, false),
    FOURTH_TOGGLE(true, false),
    /**
     * Enum default of a bookkeeping key: stored by name and never synced.
     */
    HIGHLIGHT_SELECTED_DIGIT_LEGACY(false, DisplayMode.SEPARATE),

    // other names of the keys above
    SCREEN_ORIENTATION(ORIENTATION),
    PRIMARY_SCREEN_OPTION(FULLSCREEN_PORTRAIT),
    SECONDARY_SCREEN_OPTION(FULLSCREEN_LANDSCAPE),
    /**
     * SETTINGS_CURRENT_TAB is bookkeeping, so this alias copies commitOnChange false.
     */
    SETTINGS_SELECTED_TAB(SETTINGS_CURRENT_TAB),
    COLOR_LEFT(GRADIENT_START_COLOR),
    COLOR_RIGHT(GRADIENT_END_COLOR),

    // general page
    APP_ENVIRONMENT_GAME(ORIENTATION),
    APP_ENVIRONMENT_PUZZLE(FULLSCREEN_PORTRAIT),
    APP_ENVIRONMENT_MAIN_HINT_TEXT(FULLSCREEN_LANDSCAPE),
    APP_ENVIRONMENT_SIMPLE_HINT_TEXT(INPUT_METHOD),
    /**
     * Not an alias: a synced boolean stored under its own name, like APP_ENVIRONMENT_NO_HINTS
     * below.
     */
    APP_ENVIRONMENT_BTN_NEW(true, false),
    APP_ENVIRONMENT_AUTO_SWITCH_FIELD(SEVEN_BY_TWO_CONTROLS),
    APP_ENVIRONMENT_SAVE_GAME(SMALL_SCREEN_MODE),
    APP_ENVIRONMENT_SAVE_FILE(AUTO_SCALE),
    APP_ENVIRONMENT_AUTO_RESTART_TIMER(SHOW_TIMER),
    APP_ENVIRONMENT_AUTO_PAUSE_TIMER(KEEP_SCREEN_ON),
    APP_ENVIRONMENT_STOP_TIMER_FIRST(CONFIRM_MISTAKES),
    APP_ENVIRONMENT_USE_MENU_BUTTON(G0),
    APP_ENVIRONMENT_NO_HINTS(true, false),
    APP_ENVIRONMENT_BTN_UNDO(CONTROL_AREA_EXTENDED),
    APP_ENVIRONMENT_ALLOW_INTERRUPTIONS(LEFTY_LAYOUT),
    APP_ENVIRONMENT_SHOW_TIME_SPENT(SHOW_STATISTICS),
    APP_ENVIRONMENT_PLAY_TIME(HIDE_COMPLETED),
    APP_ENVIRONMENT_TIMER_VERTICAL(ALIGN_RIGHT),
    APP_ENVIRONMENT_BGC(SHOW_COLORING_MODE_TOGGLE),

    // assistance page
    ASSISTANCE_MODE(PENCIL_MODE),
    ASSISTANCE_CHOICE_1(ERROR_CHECK_MODE),
    ASSISTANCE_CHOICE_2(HIGHLIGHT_MODE),
    ASSISTANCE_OPTION_1(ADVANCED_MODE),
    MANUAL_MODE_OPTION(AUTO_FILL),
    ASSISTANCE_OPTION_2(AUTO_ERASE),
    ASSISTANCE_OPTION_3(SHOW_SAME_DIGITS),

    // look and feel page
    GRID_FONT_SCALE(DIGIT_FONT_SCALE),
    NOTE_FONT_SCALE(PENCIL_FONT_SCALE),
    /**
     * Typed by the target: NOTE_PADDING and NOTE_ROWS hold LineThickness names, and TIMER_SIZE
     * below holds a FontStyle2 name.
     */
    NOTE_PADDING(BORDER_THICKNESS),
    NOTE_ROWS(GAP_THICKNESS),
    TIMER_FONT_STYLE(DIGIT_FONT_STYLE),
    TIMER_FONT_FAMILY(DIGIT_FONT),
    TIMER_SIZE(GIVEN_DIGIT_FONT_STYLE),
    MEMO_FONT_STYLE(PENCIL_FONT_STYLE),
    MEMO_FONT_FAMILY(PENCIL_FONT),
    SHOW_STOPWATCH_DESCRIPTION(SHOW_SELECTION_CROSS),
    COMPRESS_GRID(ALTERNATE_BOX_COLOR_ENABLED),
    LINE_THICKNESS(HIGHLIGHT_FULL_CELL),
    /**
     * Each colour alias is an INT key sharing a colour above, from COLOR_SETTING_1 on
     * ALTERNATE_BOX_COLOR to COLOR_SETTING_31 on MIGRATED_COLOR; the two gradient colours are
     * reached through COLOR_LEFT and COLOR_RIGHT instead.
     */
    COLOR_SETTING_1(ALTERNATE_BOX_COLOR), COLOR_SETTING_2(BOARD_BACKGROUND_COLOR),
    COLOR_SETTING_3(CELL_COLOR_1), COLOR_SETTING_4(CELL_COLOR_2), COLOR_SETTING_5(CELL_COLOR_3),
    COLOR_SETTING_6(CELL_COLOR_4), COLOR_SETTING_7(CELL_COLOR_5), COLOR_SETTING_8(DIGIT_COLOR),
    COLOR_SETTING_9(ERROR_DIGIT_COLOR), COLOR_SETTING_10(GIVEN_CELL_COLOR),
    COLOR_SETTING_11(GIVEN_DIGIT_COLOR), COLOR_SETTING_12(GRID_LINE_COLOR),
    COLOR_SETTING_13(HINT_CELL_COLOR), COLOR_SETTING_14(HINT_CROSS_COLOR),
    COLOR_SETTING_15(HINT_FOCUS_COLOR), COLOR_SETTING_16(HINT_LINK_COLOR),
    COLOR_SETTING_17(HINT_REGION_COLOR_1), COLOR_SETTING_18(HINT_REGION_COLOR_2),
    COLOR_SETTING_19(HINT_REGION_COLOR_3), COLOR_SETTING_20(HINT_SPECIAL_COLOR),
    COLOR_SETTING_21(OUTLINE_COLOR), COLOR_SETTING_22(PENCIL_COLOR), COLOR_SETTING_23(REGION_COLOR_1),
    COLOR_SETTING_24(REGION_COLOR_2), COLOR_SETTING_25(REGION_COLOR_3), COLOR_SETTING_26(REGION_COLOR_4),
    COLOR_SETTING_27(SAME_DIGIT_COLOR), COLOR_SETTING_28(SAME_DIGIT_PENCIL_COLOR),
    COLOR_SETTING_29(SELECTED_CELL_COLOR), COLOR_SETTING_30(SELECTION_CROSS_COLOR),
    COLOR_SETTING_31(MIGRATED_COLOR),

    // hints page
    HINT_SETTING_1(SHOW_HINTS), HINT_SETTING_2(HINT_ANALYSIS), HINT_SETTING_3(USE_HINT_BUTTON),
    HINT_SETTING_4(SR_G), HINT_SETTING_5(SR_GBA), HINT_SETTING_6(SR_RA), HINT_SETTING_7(SPIN_X),
    HINT_SETTING_8(SP2N), HINT_SETTING_9(SP_GC), HINT_SETTING_10(UZY), HINT_SETTING_11(YWX),
    HINT_SETTING_12(XYZ), HINT_SETTING_13(XZY), HINT_SETTING_14(TURBOT_NS), HINT_SETTING_15(TURBOT_EW),
    HINT_SETTING_16(TURBOT_NW), HINT_SETTING_17(TURBOT_NE), HINT_SETTING_18(TURBOT_SW),
    HINT_SETTING_19(TURBOT_SE), HINT_SETTING_20(XY_J), HINT_SETTING_21(FTF), HINT_SETTING_22(A2P3),
    HINT_SETTING_23(BUG_A3), HINT_SETTING_24(BUG_A4), HINT_SETTING_25(BUG_KEY), HINT_SETTING_26(XR_G),
    HINT_SETTING_27(C4RS), HINT_SETTING_28(C4W), HINT_SETTING_29(C4XY), HINT_SETTING_30(C5RS),
    HINT_SETTING_31(C5XY), HINT_SETTING_32(W3NF), HINT_SETTING_33(W4NF), HINT_SETTING_34(W5NF),
    HINT_SETTING_35(W6NF), HINT_SETTING_36(C2_ENABLED), HINT_SETTING_37(IST), HINT_SETTING_38(GROUPS),
    HINT_SETTING_39(EN), HINT_SETTING_40(WR_ALL), HINT_SETTING_41(S_ENABLED), HINT_SETTING_42(RE),
    HINT_SETTING_43(XBG), HINT_SETTING_44(T22), HINT_SETTING_45(W7NF), HINT_SETTING_46(FAST_PLAY),
    HINT_SETTING_47(SKIP_NF), HINT_SETTING_48(SKIP_CHAIN_BUG), HINT_SETTING_49(GG);

    /**
     * Type codes start at 1; readSettings in the snapshot loader subtracts one before its switch,
     * so renumbering them changes how stored settings snapshots are read.
     */
    static final int BOOLEAN = 1, INT = 2, LONG = 3, STRING = 4, STRING_SET = 5, ENUM = 6;

    /**
     * Storage name; an alias holds its target's, so both constants address one value.
     */
    public final String key;
    /**
     * kind and valueType always hold the same code from the list above.
     */
    public final int kind;
    public final int valueType;
    public final boolean defaultBoolean;
    /**
     * Always equal to defaultBoolean; likewise intDefault and defaultValue equal defaultInt, and
     * autoCommit equals commitOnChange.
     */
    public final boolean alternateBoolean;
    public final int defaultInt;
    public final int intDefault;
    public final int defaultValue;
    public final long defaultLong;
    public final String defaultString;
    /**
     * Differs from defaultString only through the two-string constructor; for enum keys both hold
     * the default constant's name.
     */
    public final String alternateString;
    public final Set<String> defaultStringSet;
    /**
     * Set by the Enum constructor and copied by aliases of enum keys; null for every other type.
     */
    public final Class enumClass;
    public final boolean commitOnChange;
    public final boolean autoCommit;
    /**
     * True only for a typed constructor given true; every alias passes false.
     */
    public final boolean synced;

    /**
     * The first argument goes to both synced and commitOnChange, so a synced setting commits on
     * change and a bookkeeping one does not.
     */
    PrefKey(boolean synced, boolean value) {
        this(null, synced, synced, BOOLEAN, value, 0, 0L, null, null, null, null);
    }

    PrefKey(boolean synced, int value) {
        this(null, synced, synced, INT, false, value, 0L, null, null, null, null);
    }

    PrefKey(boolean synced, long value) {
        this(null, synced, synced, LONG, false, 0, value, null, null, null, null);
    }

    PrefKey(boolean synced, String value) {
        this(null, synced, synced, STRING, false, 0, 0L, value, value, null, null);
    }

    PrefKey(boolean synced, String value, String alternate) {
        this(null, synced, synced, STRING, false, 0, 0L, value, alternate, null, null);
    }

    PrefKey(boolean synced, Set<String> value) {
        // The wrapper keeps the shared default from being changed through the enum.
        this(null, synced, synced, STRING_SET, false, 0, 0L, null, null, Collections.unmodifiableSet(value), null);
    }

    PrefKey(boolean synced, Enum value) {
        // getDeclaringClass gives the enum type even for a constant with its own body, which is
        // the class Enum.valueOf needs.
        this(null, synced, synced, ENUM, false, 0, 0L, value.name(), value.name(), null, value.getDeclaringClass());
    }

    /**
     * Another name for same: it reads and writes the same stored value with the same commit rule,
     * so the change listener marks the same changes dirty whichever name it finds.
     */
    PrefKey(PrefKey same) {
        // Copies everything but synced, which is false so the shared value is sent only once,
        // under the target.
        this(same.key, false, same.commitOnChange, same.kind, same.defaultBoolean, same.defaultInt,
                same.defaultLong, same.defaultString, same.alternateString, same.defaultStringSet, same.enumClass);
    }

    PrefKey(String key, boolean synced, boolean commitOnChange, int kind, boolean defaultBoolean,
            int defaultInt, long defaultLong, String defaultString, String alternateString,
            Set<String> defaultStringSet, Class enumClass) {
        // Typed constructors pass null, so their key is the constant's own name; aliases pass the
        // target's key.
        this.key = key != null ? key : name();
        this.kind = kind;
        this.valueType = kind;
        this.defaultBoolean = defaultBoolean;
        this.alternateBoolean = defaultBoolean;
        this.defaultInt = defaultInt;
        this.intDefault = defaultInt;
        this.defaultValue = defaultInt;
        this.defaultLong = defaultLong;
        this.defaultString = defaultString;
        this.alternateString = alternateString;
        this.defaultStringSet = defaultStringSet;
        this.enumClass = enumClass;
        this.commitOnChange = commitOnChange;
        this.autoCommit = commitOnChange;
        this.synced = synced;
    }

    /** The manage-screen filter values, as GameStateSet, DifficultySet and ModeSet read them. */
    static final class Filters {
        /**
         * Each list joins enum constant names with ':'; DIFFICULTIES names ten and each type list
         * seven.
         */
        static final String DIFFICULTIES = "UNKNOWN:VERY_EASY:EASY:MODERATE:ADVANCED:HARD:VERY_HARD:FIENDISH:NIGHTMARE:BEYOND_NIGHTMARE";
        static final String NORMAL_TYPES = "NORMAL:NORMAL_X:NORMAL_HYPER:NORMAL_PERCENT:NORMAL_CENTERDOT:NORMAL_ASTERISK:NORMAL_COLOR";
        static final String JIGSAW_TYPES = "JIGSAW:JIGSAW_X:JIGSAW_HYPER:JIGSAW_PERCENT:JIGSAW_CENTERDOT:JIGSAW_ASTERISK:JIGSAW_COLOR";
    }
}
