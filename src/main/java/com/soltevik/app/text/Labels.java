/*
 * Names each hint technique or hint text by an enum constant that holds the string resource id of
 * its title, read through the application context each time a title is asked for. The key methods
 * build asset paths from the constant's name, and openStream opens such a path. getString and its
 * aliases, which all do the same, look up a string by id and pass it with the arguments to
 * SudokuUtils.format.
 */
package com.soltevik.app.text;

import android.content.Context;
import android.net.Uri;

import com.app.R;
import com.onegravity.sudoku.application.SudokuApplicationBase;
import com.soltevik.util.SudokuUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * One constant per hint technique or hint text: its title comes from a string resource and its
 * hint text templates from the assets, "hints/NAME.html" or, per hint level,
 * "hints/NAME_LEVEL.html". The static methods read strings by id and fill in "{n}" arguments.
 */
public enum Labels {
    /**
     * Each constant passes the R.string id of its title; the constant's name is used only for the
     * asset paths.
     */
    RATING(R.string.label_rating),
    UNSOLVABLE(R.string.label_unsolvable),
    TOO_COMPLEX(R.string.label_too_complex),
    B(R.string.label_b),
    MERGE(R.string.label_merge),
    CHECK_CANDIDATES(R.string.label_check_candidates),
    FILL_CANDIDATES(R.string.label_fill_candidates),
    MISTAKE(R.string.label_mistake),
    MISTAKES(R.string.label_mistakes),
    WRONG_CELLS(R.string.label_wrong_cells),
    NAKED_SINGLE(R.string.label_naked_single),
    HIDDEN_SINGLE(R.string.label_hidden_single),
    NAKED_PAIR(R.string.label_naked_pair),
    NAKED_TRIPLE(R.string.label_naked_triple),
    NAKED_QUAD(R.string.label_naked_quad),
    BIVALUE_CHAIN(R.string.label_bivalue_chain),
    MULTI_CHAIN(R.string.label_multi_chain),
    DOUBLE_LINK(R.string.label_double_link),
    LOCKED_SET(R.string.label_locked_set),
    alsPairTechnique(R.string.label_alspairtechnique),
    alsTripleTechnique(R.string.label_alstripletechnique),
    W_WING(R.string.label_w_wing),
    XY_WING(R.string.label_xy_wing),
    XYZ_WING(R.string.label_xyz_wing),
    WXYZ_WING(R.string.label_wxyz_wing),
    VWXYZ_WING(R.string.label_vwxyz_wing),
    UVWXYZ_WING(R.string.label_uvwxyz_wing),
    TUVWXYZ_WING(R.string.label_tuvwxyz_wing),
    STUVWXYZ_WING(R.string.label_stuvwxyz_wing),
    RSTUVWXYZ_WING(R.string.label_rstuvwxyz_wing),
    FIXED_CELL(R.string.label_fixed_cell),
    PAIR_SET(R.string.label_pair_set),
    QUINT_SET(R.string.label_quint_set),
    HIDDEN_SUBSET(R.string.label_hidden_subset),
    NAKED_SUBSET(R.string.label_naked_subset),
    PAIR_EXCHANGE(R.string.label_pair_exchange),
    PAIR(R.string.label_pair),
    PAIR_PRIMARY(R.string.label_pair_primary),
    PAIR_COMBINED(R.string.label_pair_combined),
    TERNARY(R.string.label_ternary),
    TERNARY_SYMMETRIC(R.string.label_ternary_symmetric),
    TERNARY_INVERTED(R.string.label_ternary_inverted),
    FISH(R.string.label_fish),
    AVOIDABLE_RECTANGLE(R.string.label_avoidable_rectangle),
    HIDDEN_RECTANGLE(R.string.label_hidden_rectangle),
    BUG(R.string.label_bug),
    DUPLICATES(R.string.label_duplicates),
    NO_CANDIDATES(R.string.label_no_candidates),
    LOCKED_CANDIDATES(R.string.label_locked_candidates);

    /** No help page is linked. */
    public final Uri uri = null;
    public final Uri helpUri = null;
    /**
     * Read on every getTitle call and never cached, so a title follows the resources of the
     * context at that moment.
     */
    private final int titleId;

    Labels(int titleId) {
        this.titleId = titleId;
    }

    public String getTitle() {
        return getString(titleId);
    }

    public String getName() {
        return getTitle();
    }

    public String getDisplayName() {
        return getTitle();
    }

    /**
     * Returning the title means string concatenation and anything else that calls toString shows
     * the localized title instead of the constant name.
     */
    @Override
    public String toString() {
        return getTitle();
    }

    /**
     * count is not used; every describing method here returns or starts with the same title.
     */
    public String getDescription(int count) {
        return getTitle();
    }

    public String describe(Object detail) {
        return getTitle() + ": " + detail;
    }

    public String named(Object detail) {
        return getTitle() + " (" + detail + ")";
    }

    /**
     * Uses name() as written, so mixed-case constants keep their case: alsPairTechnique gives
     * "hints/alsPairTechnique.html".
     */
    public String getTextKey() {
        return "hints/" + name() + ".html";
    }

    /**
     * For BIVALUE_CHAIN and level 2 this gives "hints/BIVALUE_CHAIN_2.html".
     */
    public String getVariantTextKey(int level) {
        return "hints/" + name() + "_" + level + ".html";
    }

    /**
     * A one-element array holding the level's variant path; the plain getTextKey path is not
     * included.
     */
    public String[] getTexts(int level) {
        return new String[] { getVariantTextKey(level) };
    }

    /**
     * This and the next four methods return the same path as getVariantTextKey.
     */
    public String getLabel(int level) {
        return getVariantTextKey(level);
    }

    public String hintResource(int level) {
        return getVariantTextKey(level);
    }

    public String resourceFor(int level) {
        return getVariantTextKey(level);
    }

    public String getTextResource(int level) {
        return getVariantTextKey(level);
    }

    public String getTextId(int level) {
        return getVariantTextKey(level);
    }

    private static Context context() {
        return SudokuApplicationBase.getAppContext();
    }

    /** The string with id (a LabelIds field), "{0}", "{1}", ... replaced by the arguments. */
    public static String getString(int id, Object... args) {
        // With no arguments the array is empty, as when getTitle calls this.
        return SudokuUtils.format(context().getString(id), args);
    }

    public static String getText(int id, Object... args) {
        return getString(id, args);
    }

    public static String text(int id, Object... args) {
        return getString(id, args);
    }

    public static String textOf(int id, Object... args) {
        return getString(id, args);
    }

    public static String format(int id, Object... args) {
        return getString(id, args);
    }

    public static String get(int id, Object... args) {
        return getString(id, args);
    }

    /** Opens an asset, or returns null when there is none under that path. */
    public static InputStream openStream(String path) {
        // Each call opens a new stream that the caller must close; a missing asset and any other
        // IOException both give null.
        try {
            return context().getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }
}
