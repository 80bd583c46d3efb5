/*
 * A sorted set of game types kept as colon separated enum names. It is built from a preference or
 * a string and serialized back in enum order, with duplicates collapsed.
 */
package com.app.sudoku.util;

import com.a.a.sudoku.GameType;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.TreeSet;

public final class ModeSet implements Serializable {

    private static final long serialVersionUID = 5164691611811032242L;

    public TreeSet<GameType> modes;

    /**
     * Leaves modes null until clear is called.
     */
    public ModeSet() {
    }

    public ModeSet(PrefKey prefKey) {
        this(Prefs.getString(prefKey));
    }

    public ModeSet(String s) {
        // Names that match no GameType constant are skipped, so a preference holding an unknown
        // name still loads the known modes.
        clear();

        // parse the colon separated mode names
        StringTokenizer tokenizer = new StringTokenizer(s, ":");
        while (tokenizer.hasMoreTokens()) {
            try {
                String token = tokenizer.nextToken();
                GameType gameType = GameType.valueOf(GameType.class, token);
                addMode(gameType);

            } catch (IllegalArgumentException e) {
                LogUtils.truncateTag("sudoku");
            }
        }
    }

    public void addMode(GameType gameType) {
        this.modes.add(gameType);
    }

    public void removeMode(GameType gameType) {
        this.modes.remove(gameType);
    }

    /**
     * Example: a set with one mode gives just its name with no colon, and an empty set gives an
     * empty string.
     */
    public String serialize() {
        StringBuffer sb = new StringBuffer();
        for (GameType gameType : modes) {
            String tmp = sb.length() == 0 ? "" : ":";
            tmp += gameType.name();
            sb.append(tmp);
        }
        return sb.toString();
    }

    /** The serialized set, as a segment of a SudokuProvider query Uri. */
    public String toQueryString() {
        return serialize();
    }

    /**
     * Replaces the set with a new empty one rather than emptying the old one.
     */
    public void clear() {
        modes = new TreeSet<GameType>();
    }

}
