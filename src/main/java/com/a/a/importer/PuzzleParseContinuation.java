/*
 * Saves the parser, sink, collector, folder name, index, count, state and position for
 * PuzzleConfig.parsePuzzles. s puts the incoming value in pending and sets bit 31 of flags. It
 * then calls parsePuzzles on owner with three nulls and itself, so all the data parsePuzzles needs
 * on that call comes from these fields.
 */
package com.a.a.importer;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PuzzleParseContinuation extends com.a.a.F7.c {

    public PuzzleConfig loader;

    public XmlPullParser parser;

    public com.a.a.W.e sink;

    public com.a.a.Z7.f collector;

    public String folderName;

    public int index;

    public int count;

    public int state;

    public long position;

    public Object pending;

    public int flags;

    public final PuzzleConfig owner;

    public PuzzleParseContinuation(PuzzleConfig puzzleConfig, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = puzzleConfig;
    }

    @Override
    public final Object s(Object obj) throws IOException, XmlPullParserException {
        this.pending = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.parsePuzzles(null, null, null, this);
    }
}
