/*
 * Builds the text shown for a puzzle's rating from a map of techniques to how often each was used.
 * The constructor does all the work. It merges counts by display name and builds an HTML list. It
 * then takes the highest technique rating, maps it to a difficulty band and formats the RATING
 * text into message. The two flags override that message in getLabel and toString, and unsolvable
 * is checked first. With a null map, rating stays 0 and message stays null.
 */
package com.a.a.hint;

import android.net.Uri;

import com.soltevik.model.Board;
import com.app.sudoku.step.Difficulty;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.ImageSource;
import com.soltevik.app.text.Labels;
import com.soltevik.util.SudokuUtils;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Displays the estimated rating of a puzzle.
 */
public final class RatingHint extends GridStep {
    private static final long serialVersionUID = -3898803616843872720L;

    /**
     * Set to <code>true</code> if no techniques apply, and the puzzle is unsolvable.
     */
    public final boolean isUnsolvable;
    /**
     * Set to <code>true</code> when the rating search was skipped.
     */
    public final boolean isTooComplex;
    /**
     * The highest rating among the techniques used to solve the puzzle.
     */
    public double rating;
    /**
     * The formatted rating text, set only when a count map is given.
     */
    public String message;

    public RatingHint(Board grid, Map<? extends ImageSource, Integer> appliedCount, boolean unsolvable, boolean notApplicable) {
        super(grid);
        this.isUnsolvable = unsolvable;
        this.isTooComplex = notApplicable;
        this.rating = 0;
        //display the rating of the puzzle
        final Map<? extends ImageSource, Integer> extras = appliedCount;
        if (extras != null) {
            final StringBuilder sb = new StringBuilder();
            // LinkedHashMap keeps the order in which display names first appear while iterating
            // the source map.
            final Map<String,Integer> counts = new LinkedHashMap<>();
            for (ImageSource step : extras.keySet()) {
                int c = extras.get(step);
                String v = step.getName();
                Uri uri = step.getUri();
                // Entries with a link have their name wrapped in an HTML anchor, so two sources
                // with equal names merge only if their links also match; for example, counts 2 and
                // 3 under one name and link give one item reading 5 x that name.
                if (uri != null) {
                    v = "<a href='" + uri + "'>" + v + "</a>";
                }
                if (counts.containsKey(v)) {
                    counts.put(v, counts.get(v) + c);
                } else {
                    counts.put(v, c);
                }
            }
            for (String v : counts.keySet()) {
                int c = counts.get(v);
                sb.append("<li>").append(c).append(" x ").append(v).append("</li>");
            }
            // rating starts at 0, so it ends as the largest getRating value above 0, or stays 0 if
            // none is above 0.
            for (ImageSource step : extras.keySet()) {
                if(step.getRating() > this.rating) {
                    this.rating = step.getRating();
                }
            }
            final Difficulty d;
            // Bands are checked in order. For example, a rating of 2.4 falls between 2.36 and 2.85
            // and gives ADVANCED, while anything below 0.99, including 0, gives UNKNOWN.
            if(this.rating >= 0.99 && this.rating <= 1.25) {
                d = Difficulty.VERY_EASY;
            } else if(this.rating >= 1.26 && this.rating <= 1.55) {
                d = Difficulty.EASY;
            } else if(this.rating >= 1.56 && this.rating <= 2.35) {
                d = Difficulty.MODERATE;
            } else if(this.rating >= 2.36 && this.rating <= 2.85) {
                d = Difficulty.ADVANCED;
            } else if(this.rating >= 2.86 && this.rating <= 3.55) {
                d = Difficulty.HARD;
            } else if(this.rating >= 3.56 && this.rating <= 4.45) {
                d = Difficulty.VERY_HARD;
            } else if(this.rating >= 4.46 && this.rating <= 6.25) {
                d = Difficulty.FIENDISH;
            } else if(this.rating >= 6.26 && this.rating <= 10.05) {
                d = Difficulty.NIGHTMARE;
            } else if(this.rating >= 10.06) {
                d = Difficulty.BEYOND_NIGHTMARE;
            } else {
                d = Difficulty.UNKNOWN;
            }
            final String t = Labels.getString(d.stringResId, new Object[0]);
            final String v = SudokuUtils.loadResourceText(Labels.RATING.getTextKey());
            // The arguments are the difficulty text, the rating with one decimal place (3.0
            // becomes "3.0"), and the list items.
            final String m = SudokuUtils.format(v, t, new DecimalFormat("#0.0").format(this.rating), sb);
            this.message = m;
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String getLabel(int n) {
        if (isUnsolvable) {
            return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.UNSOLVABLE.getTextKey()));
        } else if (isTooComplex) {
            return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.TOO_COMPLEX.getTextKey()));
        }
        return message;
    }

    @Override
    public String toString() {
        if (this.isUnsolvable) {
            return Labels.UNSOLVABLE.toString();
        } else if (this.isTooComplex) {
            return Labels.TOO_COMPLEX.toString();
        }
        return Labels.RATING.toString();
    }


}
