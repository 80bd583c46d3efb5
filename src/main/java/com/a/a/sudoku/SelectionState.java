/*
 * Holds a set of cells and a count, with no behavior.
 */
package com.a.a.sudoku;

import java.util.HashSet;

public final class SelectionState {
   public HashSet cells;
   public int count;
}
