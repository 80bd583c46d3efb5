package com.soltevik.app.compare;

import com.app.sudoku.step.ImageSource;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders rated steps by rating, then name, so that steps of one technique with the same rating
 * count as one key. Callers pass 10.
 */
public final class ImageSourceComparator implements Comparator<ImageSource>, Serializable {
    private static final long serialVersionUID = 1L;
    public final int kind;

    public ImageSourceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ImageSource a, ImageSource b) {
        int c = Double.compare(a.getRating(), b.getRating());
        return c != 0 ? c : String.valueOf(a.getName()).compareTo(String.valueOf(b.getName()));
    }
}
