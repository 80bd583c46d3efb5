package com.app.sudoku.html;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Schema;

/**
 * The HTML schema the hint text parser uses, built once.
 */
public final class SchemaHolder {
    public static final Schema schema = new HTMLSchema();

    private SchemaHolder() {
    }
}
