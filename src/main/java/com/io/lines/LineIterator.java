/*
 * Iterates a ReaderSource line by line. hasNext reads one line ahead and caches it, next hands out
 * the cached line and clears it, and end of input is remembered so the reader is not read again
 * once readLine has returned null. Removal is unsupported.
 */
package com.io.lines;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.source.ReaderSource;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator<String> {
    public boolean endReached;
    public String line;
    public final ReaderSource source;

    public LineIterator(ReaderSource readerSource) {
        this.source = readerSource;
    }

    @Override
    public boolean hasNext() {
        try {
            // Reads only when no line is cached, so repeated hasNext calls consume no extra lines;
            // the source's reader must be a BufferedReader or this cast throws.
            if (this.line == null && !this.endReached) {
                this.line = ((BufferedReader) this.source.reader).readLine();
                if (this.line == null) {
                    this.endReached = true;
                }
            }
            if (this.line != null) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            // Any failure, including an IOException from readLine, propagates unwrapped even
            // though hasNext declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String next() {
        if (hasNext()) {
            String str = this.line;
            // Clearing the cache makes the following hasNext read a fresh line.
            this.line = null;
            Intrinsics.checkNotNull(str);
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
