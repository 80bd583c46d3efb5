/*
 * Saves the parser, sink, output, folder, level, title and counters for PuzzleConfig.parseFolder
 * across calls. When s is called with a value, it stores the value in pending, sets flags' top bit
 * and calls parseFolder again with three nulls and itself. parseFolder must then read its state
 * from these fields.
 */
package com.a.a.importer;

import com.a.a.sudoku.Difficulty;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PuzzleConfigContinuation extends com.a.a.F7.c {

    public PuzzleConfig loader;

    public XmlPullParser parser;

    public com.a.a.W.e sink;

    public com.a.a.Z7.f output;

    public String folderName;

    public Difficulty level;

    public String title;

    public int offset;

    public int state;

    public long position;

    public Object pending;

    public int flags;

    public final PuzzleConfig owner;

    public PuzzleConfigContinuation(PuzzleConfig puzzleConfig, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = puzzleConfig;
    }

    @Override
    public final Object s(Object obj) throws IOException, XmlPullParserException {
        this.pending = obj;
        // OR with Integer.MIN_VALUE sets bit 31 only, so a flags value of 0 becomes 0x80000000 and
        // the lower bits stay as they were.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.parseFolder(null, null, null, this);
    }
}
