/*
 * Holds the finished game's type, difficulty, play time and solver details as an immutable value
 * with field-wise equals, hashCode and toString.
 */
package com.a.a.dialogs;

import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;

public final class GameResultArguments {

    public final GameType type;
    public final Difficulty level;
    public final long timePlayed;
    public final boolean solverWasUsed;
    public final long solverAddedTime;

    public GameResultArguments(GameType type, Difficulty level, long timePlayed, boolean solverWasUsed, long solverAddedTime) {
        this.type = type;
        this.level = level;
        this.timePlayed = timePlayed;
        this.solverWasUsed = solverWasUsed;
        this.solverAddedTime = solverAddedTime;
    }

    /**
     * Enum fields are compared by identity, which is exact because each constant exists once. All
     * five fields must match for equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GameResultArguments)) {
            return false;
        } else {
            final GameResultArguments that = (GameResultArguments) other;
            if (this.type != that.type) {
                return false;
            } else if (this.level != that.level) {
                return false;
            } else if (this.timePlayed != that.timePlayed) {
                return false;
            } else if (this.solverWasUsed != that.solverWasUsed) {
                return false;
            } else {
                return this.solverAddedTime == that.solverAddedTime;
            }
        }
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, so objects that are equal under equals
     * hash alike. A null type or level throws NullPointerException here, although equals accepts
     * nulls.
     */
    @Override
    public final int hashCode() {
        var result = this.type.hashCode();
        result = (31 * result) + this.level.hashCode();
        result = (31 * result) + Long.hashCode(this.timePlayed);
        result = (31 * result) + Boolean.hashCode(this.solverWasUsed);
        return (result * 31) + Long.hashCode(this.solverAddedTime);
    }

    /**
     * The output is labelled Arguments(...) rather than with the class name.
     */
    @Override
    public final String toString() {
        return "Arguments(type=" + this.type + ", level=" + this.level + ", timePlayed=" + this.timePlayed + ", solverWasUsed=" + this.solverWasUsed + ", solverAddedTime=" + this.solverAddedTime + ")";
    }
}
