package com.search.planner;

import android.net.Uri;

import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the rectangle and BUG hints: a rated step removing the candidates of its entries, with
 * its text from one Labels template. The template gets the name, then the hint's own arguments,
 * then the removals.
 */
abstract class PatternHint extends MappedStep implements ImageSource {
    private static final long serialVersionUID = 1L;

    public final Labels label;
    public final double rating;

    PatternHint(Map entries, Labels label, double rating) {
        super(entries);
        this.label = label;
        this.rating = rating;
    }

    /** The cells shown as the pattern. */
    abstract Collection patternCells();

    /** The arguments between the name and the removals. */
    abstract Object[] arguments();

    Unit[] units() {
        return null;
    }

    /** The removals as "R1C1: 5, R2C3: 5". */
    public final String describeRemovals() {
        StringBuilder sb = new StringBuilder();
        for (Object o : new TreeMap(cellsByValue).entrySet()) {
            Map.Entry e = (Map.Entry) o;
            sb.append(sb.length() == 0 ? "" : ", ").append(e.getKey()).append(": ")
                    .append(SudokuUtils.joinBits((BitSet) e.getValue(), ", "));
        }
        return sb.toString();
    }

    @Override
    public String getLabel(int level) {
        Object[] own = arguments();
        Object[] args = new Object[own.length + 2];
        args[0] = getName();
        System.arraycopy(own, 0, args, 1, own.length);
        args[args.length - 1] = describeRemovals();
        return SudokuUtils.format(SudokuUtils.loadResourceText(label.getVariantTextKey(level)), args);
    }

    @Override
    public String getName() {
        return label.getTitle();
    }

    @Override
    public Uri getUri() {
        return label.uri;
    }

    @Override
    public double getRating() {
        return rating;
    }

    @Override
    public Collection getCells(int level) {
        return level == 1 ? null : patternCells();
    }

    @Override
    public Unit[] getRegions(int level) {
        return level == 1 ? null : units();
    }

    @Override
    public Map getSpecialMap(int level, int page) {
        return level == 3 ? cellsByValue : null;
    }

    @Override
    public String toString() {
        return getName() + ": " + Cell.describeAll(patternCells()) + ": " + describeRemovals();
    }
}
