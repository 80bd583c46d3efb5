package com.soltevik.model;

import java.util.BitSet;

/**
 * Implements static cell that cannot be modified directly.
 * 
 */
public final class FixedCell extends Cell {

    /**
     * Fixed serial version kept apart from Cell's own.
     */
    private static final long serialVersionUID = -1816689941460139277L;

    /**
     * Creates a new FixedCell object to use as an immutable exact copy of Cell object.
     *
     * @param c      Cell object
     */
    public FixedCell(final Cell c) {
        // Value and candidates are set directly on the fields, since the overridden mutators below
        // ignore every call. State is not copied.
        super(c.board, c.x, c.y);
        value = c.value;
        candidates = c.candidates==null? null: (BitSet)c.candidates.clone();
    }

	/* This is a fixed cell model;
	 * override all methods here that would modify anything. */
	
    @Override
    public final void addCandidate(final int bit) {
        // do nothing
    }

    @Override
    public final void clearCandidates() {
        // do nothing
    }

    @Override
    public final void removeCandidate(final int bit) {
        // do nothing
    }

    @Override
    public final void setCandidates(final BitSet candidates) {
        // do nothing
    }

    /**
     * Equal only to another FixedCell with the same position and value. Candidates and board are
     * not compared.
     */
    public final boolean equals(final Object obj) {
        if (!(obj instanceof FixedCell)) {
            return false;
        }
        final FixedCell fc = (FixedCell)obj;
        return fc.x==x &&
            fc.y==y &&
            fc.value==value;
    }

}
