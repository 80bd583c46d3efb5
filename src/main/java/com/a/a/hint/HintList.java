/*
 * Groups the hints found into one step whose text is an HTML bullet list. Each entry is the hint's
 * name, wrapped in a link when getUri() gives a value. toString gives the same names separated by
 * commas, without markup.
 */
package com.a.a.hint;

import android.net.Uri;

import com.soltevik.model.Board;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.ImageSource;

import java.util.ArrayList;

/**
 * Lists the hints a {@link HintSearch} found, by name (linked when they have a help page); it
 * changes nothing on the grid.
 */
public final class HintList extends GridStep {
    private static final long serialVersionUID = 3406375364117286457L;
    public final ArrayList<ImageSource> hints;

    public HintList(Board grid, ArrayList<ImageSource> hints) {
        super(grid);
        this.hints = hints;
    }

    @Override
    public int getPriority() {
        // Priority 1 for this summary step.
        return 1;
    }

    @Override
    public String getLabel(int n) {
        final StringBuilder sb = new StringBuilder("<ul>");
        for (ImageSource hint : hints) {
            String name = hint.getName();
            Uri uri = hint.getUri();
            // The name is inserted without escaping.
            sb.append("<li>").append(uri == null ? name : "<a href='" + uri + "'>" + name + "</a>").append("</li>");
        }
        return sb.append("</ul>").toString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (ImageSource hint : hints) {
            // A comma is added only once the builder is no longer empty, so the list has no
            // leading separator.
            sb.append(sb.length() == 0 ? "" : ", ").append(hint.getName());
        }
        return sb.toString();
    }
}
