// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class SearchResult {
    public SearchResult(Object a0, Object a1, Object a2) {
    }
    public static com.app.core.ads.SearchResult NO_RESULT;
}
