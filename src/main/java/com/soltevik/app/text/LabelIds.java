/*
 * Holds the Android string resource ids of the connectives, number words, hint phrases, technique
 * names and difficulty levels that hint texts are built from, each in a public static int field
 * that callers hand to Labels.getString.
 */
package com.soltevik.app.text;

import com.app.R;
import com.app.resources.StringIds;

/**
 * String ids of the words and phrases the hint texts are built from; Labels.getString reads them.
 */
public abstract class LabelIds
{
	/**
	 * The fields are not final, so each holds the id read from R.string or StringIds when the
	 * class is initialized, and a caller passes whatever value the field has at that moment.
	 */
	public static int and = R.string.and;
	public static int or = R.string.or;
	public static int two = R.string.two;
	public static int three = R.string.three;
	public static int four = R.string.four;
	/**
	 * Phrases stating whether a cell holds a value; the wording of each lives in the string
	 * resource, not here.
	 */
	public static int contains = R.string.contains;
	public static int doesntcontain = R.string.doesntcontain;
	public static int mustcontain = R.string.mustcontain;
	public static int cantcontain = R.string.cantcontain;
	/**
	 * Hint phrase ids are passed on as ids only; any "{n}" arguments they take are filled in by
	 * Labels.getString from the arguments given with the id.
	 */
	public static int hint_pair = R.string.hint_pair;
	public static int hint_triple = R.string.hint_triple;
	public static int hint_quad = R.string.hint_quad;
	public static int hint_set5 = R.string.hint_set5;
	public static int hint_set6 = R.string.hint_set6;
	public static int hint_set7 = R.string.hint_set7;
	public static int hint_naked = R.string.hint_naked;
	public static int hint_hidden = R.string.hint_hidden;
	public static int hint_ase_reasoning1 = R.string.hint_ase_reasoning1;
	public static int hint_ase_reasoning2 = R.string.hint_ase_reasoning2;
	public static int hint_generalized_xwing = R.string.hint_generalized_xwing;
	public static int hint_region_row = R.string.hint_region_row;
	public static int hint_region_column = R.string.hint_region_column;
	public static int hint_region_block = R.string.hint_region_block;
	public static int hint_region_extra = R.string.hint_region_extra;
	public static int hint_wing_onvalue = R.string.hint_wing_onvalue;
	public static int hint_wwing_onvalue = R.string.hint_wwing_onvalue;
	public static int hint_wing_reasoning = R.string.hint_wing_reasoning;
	/**
	 * Technique name ids, one per field; like the others, their text depends on the resources of
	 * the app context at the time they are read.
	 */
	public static int producer_almost_locked_set = R.string.producer_almost_locked_set;
	public static int producer_avoidable_rectangles = R.string.producer_avoidable_rectangles;
	public static int producer_brute_force = R.string.producer_brute_force;
	public static int producer_bugs = R.string.producer_bugs;
	public static int producer_finned_jellyfish = R.string.producer_finned_jellyfish;
	public static int producer_finned_swordfish = R.string.producer_finned_swordfish;
	public static int producer_finned_xwing = R.string.producer_finned_xwing;
	public static int producer_hidden_unique_rectangles = R.string.producer_hidden_unique_rectangles;
	public static int producer_jellyfish = R.string.producer_jellyfish;
	public static int producer_naked_singles = R.string.producer_naked_singles;
	public static int producer_rstuvwxyz_wings = R.string.producer_rstuvwxyz_wings;
	public static int producer_stuvwxyz_wings = R.string.producer_stuvwxyz_wings;
	public static int producer_sue_de_coq = R.string.producer_sue_de_coq;
	public static int producer_swordfish = R.string.producer_swordfish;
	public static int producer_tuvwxyz_wings = R.string.producer_tuvwxyz_wings;
	public static int producer_uniqueness_tests = R.string.producer_uniqueness_tests;
	public static int producer_uvwxyz_wings = R.string.producer_uvwxyz_wings;
	public static int producer_vwxyz_wings = R.string.producer_vwxyz_wings;
	public static int producer_w_wings = R.string.producer_w_wings;
	public static int producer_wxyz_wings = R.string.producer_wxyz_wings;
	public static int producer_xwing = R.string.producer_xwing;
	public static int producer_xy_wings = R.string.producer_xy_wings;
	public static int producer_xyz_wings = R.string.producer_xyz_wings;
	/**
	 * The difficulty level ids come from StringIds rather than R.string, so they hold whatever
	 * values that class gives them.
	 */
	public static int sudoku_difficulty_advanced = StringIds.sudoku_difficulty_advanced;
	public static int sudoku_difficulty_beyond_nightmare = StringIds.sudoku_difficulty_beyond_nightmare;
	public static int sudoku_difficulty_easy = StringIds.sudoku_difficulty_easy;
	public static int sudoku_difficulty_fiendish = StringIds.sudoku_difficulty_fiendish;
	public static int sudoku_difficulty_hard = StringIds.sudoku_difficulty_hard;
	public static int sudoku_difficulty_moderate = StringIds.sudoku_difficulty_moderate;
	public static int sudoku_difficulty_nightmare = StringIds.sudoku_difficulty_nightmare;
	public static int sudoku_difficulty_unknown = StringIds.sudoku_difficulty_unknown;
	public static int sudoku_difficulty_veryeasy = StringIds.sudoku_difficulty_veryeasy;
	public static int sudoku_difficulty_veryhard = StringIds.sudoku_difficulty_veryhard;
}
