/*
 * BitSet whose overridden reads and writes go to the boolean array values, indices 0 to 9, instead
 * of the inherited bits. No constructor creates the array, so it must be assigned, with at least
 * ten entries, before any call.
 */
package com.soltevik.util;

import java.util.BitSet;

public final class BoolBitSet extends BitSet {
   private static final long serialVersionUID = -9031147559065149138L;
   public boolean[] values;

   @Override
   public final int cardinality() {
      boolean[] values = this.values;
      // Counts indices 0 through 9, index 0 included.
      return (values[0] ? 1 : 0) + (values[1] ? 1 : 0) + (values[2] ? 1 : 0) + (values[3] ? 1 : 0) + (values[4] ? 1 : 0) + (values[5] ? 1 : 0) + (values[6] ? 1 : 0) + (values[7] ? 1 : 0) + (values[8] ? 1 : 0) + (values[9] ? 1 : 0);
   }

   @Override
   public final boolean get(int index) {
      return this.values[index];
   }

   @Override
   public final boolean isEmpty() {
      return this.cardinality() == 0;
   }

   @Override
   public final int nextClearBit(int fromIndex) {
      // Scans fromIndex through 9 and returns -1 when all of them are set or fromIndex is above 9.
      if (fromIndex <= 9) {
         do {
            if (!this.values[fromIndex]) {
               return fromIndex;
            }
         } while(fromIndex++ < 9);
      }

      return -1;
   }

   @Override
   public final int nextSetBit(int fromIndex) {
      for(; fromIndex <= 9; ++fromIndex) {
         if (this.values[fromIndex]) {
            return fromIndex;
         }
      }

      return -1;
   }

   @Override
   public final void set(int index) {
      this.values[index] = true;
   }

   @Override
   public final void set(int index, boolean value) {
      this.values[index] = value;
   }

   @Override
   public final String toString() {
      StringBuffer buffer = new StringBuffer();

      // Index 0 is not printed, so true at 1 and 3 gives "101000000".
      for(int i = 1; i <= 9; ++i) {
         buffer.append(this.values[i] ? "1" : "0");
      }

      return buffer.toString();
   }
}
