/*
 * Puzzle source bound to a uri and folder name. It keeps lazy handles to a Context, a GameEntity
 * and an AppInfo, a pattern for puzzle lines, and a mapping from a marker character to a GameType.
 * createObservable wraps a new PuzzleImportLambda over this source in a Z7.r on every call.
 */
package com.a.a.importer;

import android.content.Context;
import android.net.Uri;

import com.a.a.sudoku.GameType;
import com.app.core.storage.GameEntity;
import com.di.modules.AppInfo;
import com.app.ui.LazyFactory;
import com.a.a.util.LazyInitializer;

public final class UriPuzzleSource implements PuzzleSource {

    public final Uri uri;
    public final String folderName;
    public final com.a.a.z7.d<Context> lazyPuzzles;
    public final com.a.a.z7.d<GameEntity> lazyTitles;
    public final com.a.a.z7.d<AppInfo> lazyStatus;
    // 81 cells, an optional 81-digit group and an optional trailing character
    public final com.a.a.U7.g nameParser;

    public UriPuzzleSource(Uri uri, String str) {
        this.uri = uri;
        this.folderName = str;
        // Each lazy value is built from a LazyInitializer holding this source and a distinct int,
        // 9, 10 or 11.
        this.lazyPuzzles = LazyFactory.create(new LazyInitializer(this, 9));
        this.lazyTitles = LazyFactory.create(new LazyInitializer(this, 10));
        this.lazyStatus = LazyFactory.create(new LazyInitializer(this, 11));
        // Groups 2 and 3 are repeated captures, so each keeps only its last repetition. For
        // example, a trailing "XP" leaves 'P' in group 3.
        this.nameParser = new com.a.a.U7.g("^([\\d.]{81})\\|*(\\d{81})*\\|*(.)*$");
    }

    // Maps a marker character to the game type, in its jigsaw or normal variant
    public static GameType typeForMarker(boolean jigsaw, Character ch) {
        // Matching is case-sensitive: 'x', null or any unlisted character falls through to plain
        // JIGSAW or NORMAL. For example, 'P' with jigsaw false gives NORMAL_PERCENT.
        if (ch != null && ch.charValue() == 'X') {
            return jigsaw ? GameType.JIGSAW_X : GameType.NORMAL_X;
        }
        if (ch != null && ch.charValue() == 'P') {
            return jigsaw ? GameType.JIGSAW_PERCENT : GameType.NORMAL_PERCENT;
        }
        if (ch != null && ch.charValue() == 'H') {
            return jigsaw ? GameType.JIGSAW_HYPER : GameType.NORMAL_HYPER;
        }
        if (ch != null && ch.charValue() == 'C') {
            return jigsaw ? GameType.JIGSAW_COLOR : GameType.NORMAL_COLOR;
        }
        if (ch != null && ch.charValue() == 'A') {
            return jigsaw ? GameType.JIGSAW_ASTERISK : GameType.NORMAL_ASTERISK;
        }
        if (ch != null && ch.charValue() == 'D') {
            return jigsaw ? GameType.JIGSAW_CENTERDOT : GameType.NORMAL_CENTERDOT;
        }
        return jigsaw ? GameType.JIGSAW : GameType.NORMAL;
    }

    @Override
    public final com.a.a.Z7.r createObservable() {
        // A new lambda and Z7.r are built on every call, so separate calls share no import
        // progress.
        return new com.a.a.Z7.r(new PuzzleImportLambda(this, null));
    }

    @Override
    public final com.a.a.C4.j c() {
        return com.a.a.o8.l.j();
    }
}
