/*
 * A grid step with priority 1 and rating 0 that holds no data of its own. Its name, link, label
 * and text all come from Labels.B. The label text is formatted with no arguments, so the variant
 * number n is not used.
 */
package com.a.a.hint;

import android.net.Uri;

import com.soltevik.model.Board;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.ImageSource;
import com.soltevik.app.text.Labels;
import com.soltevik.util.SudokuUtils;

public final class FallbackHint extends GridStep implements ImageSource {
    private static final long serialVersionUID = 6858960778297310955L;

    public FallbackHint(Board g) {
        super(g);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Uri getUri() {
        return Labels.B.uri;
    }

    @Override
    public double getRating() {
        return 0;
    }

    @Override
    public String getLabel(int n) {
        String s_base = SudokuUtils.loadResourceText(Labels.B.getTextKey());
        String s = SudokuUtils.format(s_base);
        return s;
    }

    @Override
    public String getName() {
        return Labels.B.name();
    }
    @Override
    public String toString() {
        return Labels.B.toString();
    }
}
