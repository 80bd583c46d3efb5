/*
 * Lazily cuts a text into pieces at separator positions found by the splitter's target matcher,
 * trims each piece with the configured matcher and honours a piece limit. hasNext does the work
 * and caches one piece in pending; next hands that piece over and resets the state, so the
 * following hasNext computes again. offset carries the scan position across calls and becomes -1
 * once the end of the text has been consumed.
 */
package com.app.core.util;

import com.app.core.common.Bits;
import com.a.a.resources.MultiTypeHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    public String pending;
    public final MultiTypeHolder splitter;
    // 1 = next element ready, 2 = not computed yet, 3 = done, 4 = computing
    public int state;
    public int offset;
    public final CharMatcher trimmer;
    public final boolean omitEmpty;
    public int limit;
    public final CharSequence text;

    public SplitIterator(MultiTypeHolder splitter, SplitterConfig config, String text) {
        this.splitter = splitter;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (CharMatcher) config.trimmer;
        this.omitEmpty = false;
        this.limit = config.limit;
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        // Checks that the call does not arrive while state is 4, which is set only during the
        // computation below.
        CharMatcher.checkState(this.state != 4);
        switch (Bits.ordinal(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // Marks the scan as in progress; it ends with state 1 and a piece ready, or state
                // 3 when the text is used up.
                this.state = 4;
                String next;
                int start = this.offset;

                while (true) {
                    if (this.offset == -1) {
                        this.state = 3;
                        next = null;
                        break;
                    }

                    CharSequence input = this.text;
                    // The separator search begins at offset; a separator at index i ends the piece
                    // at i and the next scan resumes at i+1, so "a,b" split on ',' yields "a" and
                    // leaves offset at 2.
                    int end = ((CharMatcher) this.splitter.target).indexIn(this.offset, (String) input);
                    if (end == -1) {
                        end = input.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }

                    // An empty match at the current start: step over one character and retry
                    if (this.offset == start) {
                        this.offset = this.offset + 1;
                        if (this.offset > input.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }

                    // Leading and trailing characters the trimmer matches are dropped without the
                    // two ends crossing, so a piece made only of matched characters becomes empty.
                    while (start < end && this.trimmer.matches(input.charAt(start))) {
                        ++start;
                    }

                    while (end > start && this.trimmer.matches(input.charAt(end - 1))) {
                        --end;
                    }

                    if (this.omitEmpty && start == end) {
                        start = this.offset;
                        continue;
                    }

                    // With limit 2 on "a,b,c", the first piece "a" drops limit to 1, and the
                    // second piece runs from index 2 to the end of the text, giving "b,c".
                    if (this.limit == 1) {
                        // Last allowed piece takes the rest of the text
                        end = input.length();
                        this.offset = -1;

                        // Only the trailing end needs trimming again, since the leading characters
                        // were already skipped above.
                        while (end > start && this.trimmer.matches(input.charAt(end - 1))) {
                            --end;
                        }
                    } else {
                        --this.limit;
                    }

                    next = input.subSequence(start, end).toString();
                    break;
                }

                this.pending = next;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Resetting to 2 makes the next hasNext compute a fresh piece, and clearing pending
            // drops this iterator's reference to the returned string.
            this.state = 2;
            String result = this.pending;
            this.pending = null;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
