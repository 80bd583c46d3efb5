/*
 * Immutable, serializable record pairing two cells with an int value each; the constructor takes
 * both values first, then both cells.
 */
package com.soltevik.util;

import com.soltevik.model.Cell;

import java.io.Serializable;

public final class CellPair implements Serializable {
   private static final long serialVersionUID = -352975665830784092L;
   public final Cell firstCell;
   public final int firstValue;
   public final Cell secondCell;
   public final int secondValue;

   /**
    * Argument order differs from field order.
    */
   public CellPair(int firstValue, int secondValue, Cell firstCell, Cell secondCell) {
      this.firstCell = firstCell;
      this.firstValue = firstValue;
      this.secondCell = secondCell;
      this.secondValue = secondValue;
   }
}
