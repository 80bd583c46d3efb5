package com.soltevik.model;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * Implementation of generic {@link Unit}
 * 
 */
public abstract class Unit implements Serializable, Cloneable, Comparable {

   /**
    * Fixed serial version for all unit subclasses.
    */
   private static final long serialVersionUID = 4431722447466726096L;
	
    /** All cells which are contained in that constraint. */
    public Vector cells;
    
    /**
     * Builds a mask of the positions in this unit whose {@link Cell} has the given candidate.
     *
     * @param      candidate the candidate value
     * @return     candidates BitSet for value
     */
    public final BitSet candidatePositions(final int candidate) {
        return candidateMask(candidate);
    }

    public final BitSet candidateMask(final int candidate) {
    	final BitSet mask = new BitSet();
    	for (int j=0; j<9; j++) {
    	    // Bit j is set exactly when the unit's j-th cell has the candidate.
    	    mask.set(j, getCell(j).candidates.get(candidate));
    	}
    	return mask;
    }
    
    public boolean sharesCellWith(final Unit s) {
    	// Works on a copy, so this unit's own cell list is left unchanged.
    	final Vector a = (Vector)cells.clone();
    	a.retainAll(s.cells);
    	return !a.isEmpty();
    }
    
    public abstract Cell getCell(int i);
    
    /**
     * Counts the cells of this constraint for which {@link Cell#isEmpty()} holds.
     * @return The number of such cells.
     */
    public final int countEmpty() {
        int i=0;
    	for (int k=0; k<9; k++) {
    	    if (getCell(k).isEmpty()) {
    	    	i++;
    	    }
        }
    	return i;
    }
    
    public final int countCandidate(final int bit) {
    	int count = 0;
    	// Reads the cached cells list, so initCells must have run first.
    	for (final Iterator it=cells.iterator(); it.hasNext();) {
    		if (((Cell)it.next()).candidates.get(bit)) {
    			count++;
    		}
    	}
        return count;
    }
    
    public final void fillCandidates(final BitSet m, final int bit) {
    	for (int j=0; j<9; j++) {
    	    // Overwrites only bits 0..8 of the caller's mask; higher bits are kept.
    	    m.set(j, getCell(j).candidates.get(bit));
    	}
    }

    /**
     * Get the implementation-specific index of the specified cell. Default
     * implementation just compares with all of them. Subclasses may override
     * it for better performance, e.g. by using the X coordinate of the
     * specified {@link Cell} for a {@link Row}.
     * 
     * @return The index with in the unit or -1 if no such cell is present.
     * */
    public int indexOf(final Cell t) {
        for (int i = 0; i < 9; i++) {
            if (getCell(i).equals(t)) {
                return i;
            }
        }
    	return -1;
    }
	
    public abstract String describe();

    public String getName() {
        return describe();
    }
    
    public abstract String toString();
    
    /**
     * Takes a snapshot of the nine cells at call time. It must run after the board's cells exist.
     */
    public final void initCells() {
    	cells = new Vector();
    	for (int i = 0; i < 9; i++) {
			cells.add(getCell(i));
		}
	}

}
