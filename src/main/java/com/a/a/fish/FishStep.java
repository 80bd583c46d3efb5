/*
 * Describes one fish found on a single value and lets the hint view show it at several levels of
 * detail. The removals go to MappedStep, while cells, pattern and units stay here for naming,
 * rating and drawing. size() and isFinned() feed both getRating() and getName(), so a step's
 * rating and label always agree. Each display method turns off parts of the picture by level:
 * regions and links are hidden at level 1, and special cells are shown only at level 3.
 */
package com.a.a.fish;

import android.net.Uri;

import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * An X-Wing, Swordfish or Jellyfish on one value, finned when some pattern cells are fins (cells
 * of the pattern missing from the pattern map). Applying it removes the value from the removal
 * cells.
 */
public final class FishStep extends MappedStep implements ImageSource {
    private static final long serialVersionUID = 4512276361804521383L;

    public final Cell[] cells;
    public final int value;
    /**
     * Compared by size with cells to decide whether the fish is finned.
     */
    public final Map pattern;
    /**
     * Even indices hold base units and odd indices hold cover units; null slots are skipped
     * everywhere.
     */
    public final Unit[] units;

    public FishStep(Cell[] cells, int value, Map pattern, Map removals, Unit[] units) {
        super(removals);
        this.cells = cells;
        this.value = value;
        this.pattern = pattern;
        this.units = units;
    }

    /** The number of base units: 2, 3 or 4. */
    public int size() {
        int n = 0;
        for (Unit unit : units) {
            if (unit != null) n++;
        }
        // Bases and covers come in pairs, so a Swordfish with 3 bases and 3 covers has 6 non-null
        // units and gives 3.
        return n / 2;
    }

    public boolean isFinned() {
        // Each cell missing from the pattern map is a fin, so any shortfall makes the fish finned.
        return pattern.size() < cells.length;
    }

    @Override
    public double getRating() {
        int size = size();
        // A finned Swordfish rates 3.8 + 0.2 = 4.0; any size above 3 is rated as a Jellyfish at
        // 5.2, and any size below 3 as an X-Wing at 3.2.
        return (size <= 2 ? 3.2 : size == 3 ? 3.8 : 5.2) + (isFinned() ? 0.2 : 0.0);
    }

    @Override
    public String getName() {
        int size = size();
        boolean finned = isFinned();
        int id = size <= 2 ? (finned ? LabelIds.producer_finned_xwing : LabelIds.producer_xwing)
                : size == 3 ? (finned ? LabelIds.producer_finned_swordfish : LabelIds.producer_swordfish)
                : (finned ? LabelIds.producer_finned_jellyfish : LabelIds.producer_jellyfish);
        return Labels.getString(id);
    }

    @Override
    public Uri getUri() {
        return Labels.FISH.uri;
    }

    @Override
    public String getLabel(int level) {
        ArrayList<Unit> bases = new ArrayList<>();
        ArrayList<Unit> covers = new ArrayList<>();
        for (int i = 0; i < units.length; i++) {
            // The index parity splits units back into the bases and covers that the text names
            // separately.
            if (units[i] != null) (i % 2 == 0 ? bases : covers).add(units[i]);
        }
        return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.FISH.getVariantTextKey(level)),
                getName(), value, describe(bases), describe(covers),
                Cell.describeAll(cellsByValue.keySet()));
    }

    private static String describe(Collection<Unit> units) {
        ArrayList<String> names = new ArrayList<>();
        for (Unit unit : units) names.add(unit.describe());
        return SudokuUtils.joinObjectsWithAnd(names.toArray());
    }

    @Override
    public Unit[] getRegions(int level) {
        // Level 1 hides the units so that the hint gives less away.
        return level == 1 ? null : units;
    }

    @Override
    public Map getLinkMap(int level, int page) {
        return level == 1 ? null : pattern;
    }

    @Override
    public Map getSpecialMap(int level, int page) {
        // Cells are marked only at the most detailed level.
        return level == 3 ? cellsByValue : null;
    }

    @Override
    public String toString() {
        // Gives the name, all pattern cells and the value, such as a Swordfish line used in logs.
        return getName() + ": " + Cell.describeAll(Arrays.asList(cells)) + ": " + value;
    }
}
