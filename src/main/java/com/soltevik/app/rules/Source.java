package com.soltevik.app.rules;

/**
 * The chain search a {@link Criterion} comes from: which kinds of chain it may report, its
 * nesting level and the base rating of its forcing chains.
 */
public abstract class Source {

    /** The kinds of chain a search reports. */
    public static final class Options {
        public boolean pairChainsEnabled;
        public boolean ternaryChainsEnabled;
        public boolean symmetricChainsEnabled;
        public boolean invertedChainsEnabled;
    }

    public final Options options = new Options();
    public int level;

    public abstract double getBaseDifficulty();
}
