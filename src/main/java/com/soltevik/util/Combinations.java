/*
 * Enumerates every choice of countOnes out of countBits bit positions as a long mask, stepping the
 * masks upward in numeric order. Callers alternate advance, which says whether a choice remains,
 * with currentIndices, which returns that choice's positions and then steps the mask.
 */
package com.soltevik.util;

public final class Combinations {
   public final int countOnes;
   public final int countBits;
   public final long maxState;
   public boolean exhausted;
   public long state;

   public Combinations(int countOnes, int countBits) {
      if (countOnes < 0) {
         throw new IllegalArgumentException("countOnes < 0");
      } else if (countBits < 0) {
         throw new IllegalArgumentException("countBits < 0");
      } else if (countOnes > countBits) {
         throw new IllegalArgumentException("countOnes > countBits");
      } else if (countBits > 64) {
         throw new IllegalArgumentException("countBits > 64");
      } else {
         this.countBits = countBits;
         this.countOnes = countOnes;
         // Mask of the low countBits - countOnes bits; for example, 3 bits with 2 ones gives 1.
         this.maxState = (1L << countBits - countOnes) - 1L;
         this.reset();
      }
   }

   public final boolean advance() {
      boolean hasMore = !this.exhausted;
      long state = this.state;
      // Ends once the lowest one sits above maxState, meaning the ones fill the top positions: for
      // 3 bits and 2 ones the masks 011 and 101 pass, and 110 is the last.
      this.exhausted = (state & -state & this.maxState) == 0L;
      return hasMore;
   }

   public final boolean nextCombination() {
      return advance();
   }

   public final int[] currentIndices() {
      long current = this.state;
      if (!this.exhausted) {
         // next value with the same number of set bits
         long lowest = -current & current;
         long ripple = current + lowest;
         this.state = ((ripple ^ current) >>> 2) / lowest | ripple;
      }

      int[] indices = new int[this.countOnes];
      int count = 0;

      for(int bit = 0; bit < this.countBits; ++bit) {
         if ((1L << bit & current) != 0L) {
            indices[count] = bit;
            count++;
         }
      }

      return indices;
   }

   public final void reset() {
      this.state = (long)((1 << this.countOnes) - 1);
      int bits = this.countBits;
      // With zero positions, advance reports no combination at all.
      boolean empty = true;
      if (bits != 0) {
         empty = false;
      }

      this.exhausted = empty;
   }
}
