/*
 * Presents a character sequence as an Iterable of pieces and picks by kind how each iterator is
 * built: kind 0 reads a SplitterConfig and makes a SplitIterator over the text, while any other
 * kind passes the sequence to the factory stored in an IterableHolder. Each iterator() call starts
 * a new pass over the sequence.
 */
package com.app.core.util;

import com.a.a.resources.MultiTypeHolder;
import com.a.a.session.AppendHelper;
import com.a.a.session.IterableFactory;
import com.a.a.session.IterableHolder;

import java.util.Iterator;

public final class SplittingIterable implements Iterable {
    public final int kind;
    public final Object source;
    public final CharSequence sequence;

    public SplittingIterable(CharSequence sequence, Object source, int kind) {
        this.kind = kind;
        this.source = source;
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default:
                IterableHolder holder = (IterableHolder) this.source;
                return ((IterableFactory) holder.factory).createIterator(holder, this.sequence);
            case 0:
                SplitterConfig config = (SplitterConfig) this.source;
                // For kind 0 the sequence must be a String, or the cast throws ClassCastException.
                return new SplitIterator((MultiTypeHolder) config.splitter, config, (String) this.sequence);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default:
                StringBuilder builder = new StringBuilder();
                builder.append('[');
                AppendHelper.appendJoined(builder, this, ", ");
                builder.append(']');
                return builder.toString();
            case 0:
                Joiner joiner = new Joiner(", ");
                StringBuilder joined = new StringBuilder();
                joined.append('[');
                // Walks a fresh iterator, so pieces "a" and "b" print as [a, b].
                joiner.appendTo(joined, this.iterator());
                joined.append(']');
                return joined.toString();
        }
    }
}
