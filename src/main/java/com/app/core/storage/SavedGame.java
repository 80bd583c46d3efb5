/*
 * Holds one saved game's identity, name, flags, type and difficulty, plus three counters indexed
 * by PlayState ordinal. increment, decrement and getCount all map ordinals 0, 1 and 2 to
 * firstCount, secondCount and thirdCount. Any other state is ignored, and getCount returns 0 for
 * it.
 */
package com.app.core.storage;

import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;

public final class SavedGame {

    public final long id;

    public final String uniqueId;

    public final long modified;

    public String name;

    public boolean isDeleted;

    public final boolean isPredefined;

    public final GameType gameType;

    public final Difficulty difficulty;

    // counters for the first three play states, by ordinal
    public int firstCount;

    public int secondCount;

    public int thirdCount;

    public SavedGame(long j, String str, long j2, String str2, boolean z, boolean z2, GameType gameType, Difficulty difficulty, int i, int i2, int i3) {
        this.id = j;
        this.uniqueId = str;
        this.modified = j2;
        this.name = str2;
        this.isDeleted = z;
        this.isPredefined = z2;
        this.gameType = gameType;
        this.difficulty = difficulty;
        this.firstCount = i;
        this.secondCount = i2;
        this.thirdCount = i3;
    }

    /**
     * No bound is checked, so decrementing a counter that is at zero gives -1.
     */
    public final void decrement(PlayState playState) {
        int iOrdinal = playState.ordinal();
        if (iOrdinal == 0) {
            this.firstCount--;
        } else if (iOrdinal == 1) {
            this.secondCount--;
        } else {
            if (iOrdinal != 2) {
                return;
            }
            this.thirdCount--;
        }
    }

    public final int getCount(PlayState playState) {
        int iOrdinal = playState.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    return 0;
                }
                return this.thirdCount;
            }
            return this.secondCount;
        }
        return this.firstCount;
    }

    public final void increment(PlayState playState) {
        int iOrdinal = playState.ordinal();
        if (iOrdinal == 0) {
            this.firstCount++;
        } else if (iOrdinal == 1) {
            this.secondCount++;
        } else {
            if (iOrdinal != 2) {
                return;
            }
            this.thirdCount++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses only uniqueId, name, difficulty and game type; id, modified time, the
        // deleted flag and the counters are ignored, so two rows that differ only there are equal.
        // uniqueId and name must be non-null on this object, or the comparison throws.
        if (obj instanceof SavedGame) {
            SavedGame savedGame = (SavedGame) obj;
            if (this.uniqueId.equals(savedGame.uniqueId) && this.name.equals(savedGame.name) && this.difficulty == savedGame.difficulty && this.gameType == savedGame.gameType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Produces output such as id=3,name=Easy 1,uniqueId=abc,isDeleted=false,modified=0.
        return "id=" + this.id + ",name=" + this.name + ",uniqueId=" + this.uniqueId + ",isDeleted=" + this.isDeleted + ",modified=" + this.modified;
    }
}
