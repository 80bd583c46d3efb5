/*
 * Saves the loader, sink, collector, parser and index for the static PuzzleConfig.parseFolders. s
 * stores the incoming value in pending and sets flags' top bit. It then calls parseFolders with
 * owner, three nulls and itself, so parseFolders must take its inputs from these fields.
 */
package com.a.a.importer;

import org.xmlpull.v1.XmlPullParser;

public final class PuzzleFolderContinuation extends com.a.a.F7.c {

    public PuzzleConfig loader;

    public com.a.a.W.e sink;

    public com.a.a.Z7.f collector;

    public XmlPullParser parser;

    public int index;

    public Object pending;

    public int flags;

    public final PuzzleConfig owner;

    public PuzzleFolderContinuation(PuzzleConfig puzzleConfig, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = puzzleConfig;
    }

    @Override
    public final Object s(Object obj) throws FolderImportException {
        this.pending = obj;
        this.flags |= Integer.MIN_VALUE;
        return PuzzleConfig.parseFolders(this.owner, null, null, null, this);
    }
}
