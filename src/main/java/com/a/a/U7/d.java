/*
 * Presents the capture groups of one regex match as a list of strings, indexed the way
 * Matcher.group numbers them.
 */
package com.a.a.U7;

import java.util.regex.Matcher;

public final class d extends com.a.a.A7.e {

    public final e k;

    public d(e matchResult) {
        super();
        this.k = matchResult;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only strings can be elements, so anything else is reported absent.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final int f() {
        // Group 0 is the whole match, so a pattern with two groups gives a size of 3.
        return ((Matcher) this.k.l).groupCount() + 1;
    }

    @Override
    public final Object get(int i) {
        String group = ((Matcher) this.k.l).group(i);
        // A group that took no part in the match reads as an empty string rather than null.
        if (group == null) {
            return "";
        }
        return group;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
