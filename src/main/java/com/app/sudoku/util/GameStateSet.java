/*
 * A sorted set of play states kept in preferences as colon separated enum names. describe turns
 * the set into the label shown to the user, and serialize writes it back in enum order with
 * duplicates collapsed.
 */
package com.app.sudoku.util;

import android.content.Context;

import com.app.sudoku.R;
import com.a.a.sudoku.PlayState;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.TreeSet;

public final class GameStateSet implements Serializable {

    private static final long serialVersionUID = -3933978936514220793L;

    public TreeSet<PlayState> states;

    /**
     * Leaves states null, so reset must run before addState, describe or serialize.
     */
    public GameStateSet() {
    }

    public GameStateSet(PrefKey prefKey) {
        reset(false);

        // parse the state string given in the preferences
        String s = Prefs.getString(prefKey);
        // Unlike the difficulty and mode sets, an unknown name is not skipped: valueOf throws
        // IllegalArgumentException out of the constructor.
        StringTokenizer tokenizer = new StringTokenizer(s, ":");
        while (tokenizer.hasMoreTokens())
            addState(PlayState.valueOf(PlayState.class, tokenizer.nextToken()));
    }

    public GameStateSet(boolean defaultSet) {
        reset(defaultSet);
    }

    public void addState(PlayState state) {
        this.states.add(state);
    }

    public String describe() {
        final Context context = SudokuApplicationBase.getAppContext();

        // Three entries use the single "all" string instead of listing names.
        if (states.size() == 3)
            return context.getString(R.string.sudoku_state_all);
        // Two entries are joined with a comma and a space, in enum order.
        if (states.size() == 2) {
            PlayState ps1 = states.first();
            PlayState ps2 = states.last();
            String replaceStr1 = context.getString(ps1.nameResId);
            String replaceStr2 = context.getString(ps2.nameResId);
            return replaceStr1 + ", " + replaceStr2;
        }
        if (states.size() == 1) {
            PlayState playState = states.first();
            return context.getString(playState.nameResId);
        }
        // An empty set, or one with more than three entries, gets the "none" string.
        return context.getString(R.string.sudoku_state_none);
    }

    public String serialize() {
        StringBuffer sb = new StringBuffer();
        for (PlayState playState : states) {
            String tmp = sb.length() == 0 ? "" : ":";
            tmp += playState.name();
            sb.append(tmp);
        }
        return sb.toString();
    }

    /** The serialized set, as a segment of a SudokuProvider query Uri. */
    public String toQueryString() {
        return serialize();
    }

    /**
     * With defaultSet the set holds NOT_PLAYED, PLAYING and SOLVED, so describe returns the "all"
     * string.
     */
    public void reset(boolean defaultSet) {
        states = new TreeSet<PlayState>();

        if (defaultSet) {
            addState(PlayState.NOT_PLAYED);
            addState(PlayState.PLAYING);
            addState(PlayState.SOLVED);
        }
    }

}
