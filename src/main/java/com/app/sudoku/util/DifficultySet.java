/*
 * A sorted set of difficulty levels that round-trips through a colon separated string of enum
 * names, read from a preference or given directly. Because it is a TreeSet, duplicates collapse
 * and serialize writes names in the enum's declaration order, whatever the input order.
 */
package com.app.sudoku.util;

import com.a.a.sudoku.Difficulty;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.TreeSet;

public final class DifficultySet implements Serializable {

    private static final long serialVersionUID = 452212395645650935L;

    /**
     * Replaced with a new set by every reset call.
     */
    public TreeSet<Difficulty> difficulties;

    public DifficultySet(PrefKey prefKey) {
        this(Prefs.getString(prefKey));
    }

    public DifficultySet(String s) {
        // Starts empty, and names that match no Difficulty constant are skipped. StringTokenizer
        // skips repeated delimiters, so "EASY::HARD" yields just two tokens.
        reset(false);

        // parse the colon separated difficulty names
        StringTokenizer tokenizer = new StringTokenizer(s, ":");
        while (tokenizer.hasMoreTokens()) {
            try {
                String token = tokenizer.nextToken();
                Difficulty difficulty = Difficulty.valueOf(Difficulty.class, token);
                addDifficulty(difficulty);

            } catch (IllegalArgumentException e) {
                LogUtils.truncateTag("sudoku");
            }
        }
    }

    public DifficultySet(boolean defaultSet) {
        reset(defaultSet);
    }

    public void addDifficulty(Difficulty difficulty) {
        this.difficulties.add(difficulty);
    }

    /**
     * Example: a set of EASY and HARD gives "EASY:HARD" when EASY is declared first, and an empty
     * set gives an empty string.
     */
    public String serialize() {
        StringBuffer sb = new StringBuffer();
        for (Difficulty difficulty : difficulties) {
            String tmp = sb.length() == 0 ? "" : ":";
            tmp += difficulty.name();
            sb.append(tmp);
        }
        return sb.toString();
    }

    /** The serialized set, as a segment of a SudokuProvider query Uri. */
    public String toQueryString() {
        return serialize();
    }

    /**
     * With defaultSet the set holds the ten listed levels, UNKNOWN included; otherwise it is
     * empty.
     */
    public void reset(boolean defaultSet) {
        difficulties = new TreeSet<Difficulty>();

        if (defaultSet) {
            addDifficulty(Difficulty.VERY_EASY);
            addDifficulty(Difficulty.EASY);
            addDifficulty(Difficulty.MODERATE);
            addDifficulty(Difficulty.ADVANCED);
            addDifficulty(Difficulty.HARD);
            addDifficulty(Difficulty.VERY_HARD);
            addDifficulty(Difficulty.FIENDISH);
            addDifficulty(Difficulty.NIGHTMARE);
            addDifficulty(Difficulty.BEYOND_NIGHTMARE);
            addDifficulty(Difficulty.UNKNOWN);
        }
    }

}
