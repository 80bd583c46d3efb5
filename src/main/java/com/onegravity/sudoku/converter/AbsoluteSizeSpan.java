/*
 * Platform absolute-size span fixed at size zero, creatable only from subclasses or this package.
 */
package com.onegravity.sudoku.converter;

public class AbsoluteSizeSpan extends android.text.style.AbsoluteSizeSpan {
    protected AbsoluteSizeSpan() {
        super((int) 0);
    }
}
