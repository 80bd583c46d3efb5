/*
 * Iterates the set bit indices of a BitSet in ascending order and can be pointed at another set
 * through reset. next moves index just past each bit it returns, while hasNext also stops at the
 * upper limit max, which reset sets to Integer.MAX_VALUE.
 */
package com.soltevik.util;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BitSetIterator implements Iterator<Integer>, Serializable {
   private static final long serialVersionUID = -3712592362528255013L;
   public BitSet bits;
   public int max;
   public int index = 0;

   public BitSetIterator() {
   }

   public BitSetIterator(BitSet bits) {
      this.reset(bits);
   }

   @Override
   public final Integer next() {
      BitSet bits = this.bits;
      if (bits == null) {
         // With no set attached, next returns -1 rather than throwing.
         return -1;
      } else {
         int next = bits.nextSetBit(this.index);
         // A -1 stored here before the throw keeps hasNext false afterwards.
         this.index = next;
         if (next < 0) {
            throw new NoSuchElementException();
         } else {
            this.index = next + 1;
            return next;
         }
      }
   }

   public final void reset(BitSet bits) {
      this.max = Integer.MAX_VALUE;
      this.index = 0;
      this.bits = bits;
   }

   @Override
   public final void remove() {
   }

   @Override
   public final boolean hasNext() {
      int index = this.index;
      if (index >= 0 && index <= this.max && this.bits != null) {
         int next = this.bits.nextSetBit(index);
         return next >= 0 && next <= this.max;
      }

      return false;
   }
}
