/*
 * Holds one Sudoku cell's position, value, given flag, candidate notes and colors, and tells its
 * Observable listeners about each change made through its setters and clear methods. readState
 * rebuilds a cell from a stream, putting the candidate digits at note indices 1 to 9. storeBits
 * and loadBits pack and unpack just the value as four bits at a caller-chosen offset. Each returns
 * the offset after its four bits, so calls for successive cells can be chained over one BitSet.
 */
package com.a.a.sudoku;

import com.soltevik.app.support.Bits;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.BitSet;

public final class Cell extends Observable {
   public CellColor[] colors;
   public CellColor color;
   public final int column;
   public boolean given;
   public final int row;
   public BitSet notes;
   public int value;

   /**
    * Both clear calls notify listeners. Observable.ensureListeners creates the list on demand, so
    * notifying from the constructor works before any listener has been added.
    */
   public Cell(int column, int row) {
      this.column = column;
      this.row = row;
      this.clearValue();
      this.clearNotes();
      this.color = CellColor.NOCOLOR;
   }

   /**
    * Reads, in order, a type byte, a value byte and the notes, and the stream must follow that
    * layout. Type byte 0 maps to 1, 1 to 2, 2 to 3 and any other byte to 4. The mapped type is
    * used only to choose the given flag for setValue.
    */
   public final void readState(ObjectInputStream stream) throws IOException {
      byte typeByte = stream.readByte();
      int type = 1;
      if(typeByte != 0) {
         if(typeByte == 1) {
            type = 2;
         } else if(typeByte == 2) {
            type = 3;
         } else {
            type = 4;
         }
      }

      byte valueByte = stream.readByte();
      // A zero byte empties the cell. setValue ignores bytes outside 0 to 9, which leaves the
      // previous value in place.
      if(valueByte == 0) {
         this.clearValue();
      } else {
         this.setValue(valueByte, Bits.isEqual(type, 2));
      }

      // notes come as a string of digits, else as a count followed by the digits
      BitSet stored = new BitSet();
      try {
         String digits = (String)stream.readObject();
         stored = new BitSet(digits.length());
         for(int index = 0; index < digits.length(); ++index) {
            // Subtracting 48 turns an ASCII digit into its number, so the string "137" sets bits
            // 1, 3 and 7.
            stored.set(digits.charAt(index) - 48);
         }
      } catch (Exception e) {
         // When the next object cannot be read as a String, the notes are read instead as a count
         // byte followed by that many digit bytes.
         byte count = stream.readByte();
         stored = new BitSet(count);
         for(int index = 0; index < count; ++index) {
            stored.set(stream.readByte());
         }
      }

      BitSet noteBits = new BitSet();
      // Shifts stored bits 0 to 8 up by one into note indices 1 to 9, and drops any higher stored
      // bits. Stored digits "0" and "2" therefore become notes 1 and 3.
      for(int index = 0; index < 9; ++index) {
         noteBits.set(index + 1, stored.get(index));
      }

      this.setNotes(noteBits);
   }

   /**
    * Writes the value's low four bits, most significant first, at index to index+3 and returns
    * index+4. For example, value 5 (binary 0101) writes false, true, false, true.
    */
   public final int storeBits(BitSet bits, int index) {
      int next = index + 1;
      boolean set;
      if((this.value & 8) > 0) {
         set = true;
      } else {
         set = false;
      }

      bits.set(index, set);
      index = next + 1;
      if((this.value & 4) > 0) {
         set = true;
      } else {
         set = false;
      }

      bits.set(next, set);
      next = index + 1;
      if((this.value & 2) > 0) {
         set = true;
      } else {
         set = false;
      }

      bits.set(index, set);
      index = next + 1;
      if((this.value & 1) > 0) {
         set = true;
      } else {
         set = false;
      }

      bits.set(next, set);
      return index;
   }

   /**
    * Compares the given flag, position, value and notes; color and colors take no part.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other instanceof Cell) {
         Cell cell = (Cell)other;
         if(cell.given == this.given && cell.column == this.column && cell.row == this.row && cell.value == this.value && cell.notes.equals(this.notes)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   /**
    * Inverse of storeBits: it rebuilds the value from four bits, most significant first, and
    * returns index+4. It writes the field directly, so the given flag is untouched and no listener
    * is notified.
    */
   public final int loadBits(BitSet bits, int index) {
      int next = index + 1;
      if(bits.get(index)) {
         this.value = 8;
      } else {
         this.value = 0;
         next = index + 1;
      }

      index = next + 1;
      if(bits.get(next)) {
         this.value = 4 + this.value;
         next = index;
      } else {
         this.value = 0 + this.value;
         next = index;
      }

      ++index;
      if(bits.get(next)) {
         this.value = 2 + this.value;
      } else {
         this.value = 0 + this.value;
      }

      next = index + 1;
      if(bits.get(index)) {
         this.value = 1 + this.value;
      } else {
         this.value = 0 + this.value;
      }

      return next;
   }

   public final synchronized void clearNotes() {
      // A fresh BitSet replaces the old one rather than clearing it, so a set passed earlier to
      // setNotes is not changed.
      this.notes = new BitSet(10);
      this.notifyListeners();
   }

   public final synchronized void clearValue() {
      this.given = false;
      this.value = 0;
      this.notifyListeners();
   }

   public final CellColor getColor() {
      CellColor result;
      if(this.color == null) {
         result = CellColor.NOCOLOR;
      } else {
         result = this.color;
      }

      return result;
   }

   /**
    * Returns NOCOLOR when either the colors array or its entry is null; the index itself is not
    * range-checked here.
    */
   public final CellColor getColorAt(int index) {
      CellColor result;
      if(this.colors == null) {
         result = CellColor.NOCOLOR;
      } else {
         result = this.colors[index];
      }

      if(result == null) {
         result = CellColor.NOCOLOR;
      } else {
         result = result;
      }

      return result;
   }

   public final synchronized boolean hasNotes() {
      boolean result;
      if(this.notes.cardinality() > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isEmpty() {
      boolean result;
      if(this.value == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void setColor(CellColor color) {
      this.color = color;
      this.notifyListeners();
   }

   public final synchronized void setNotes(BitSet notes) {
      this.notes = notes;
      this.notifyListeners();
   }

   /**
    * Values outside 0 to 9 are ignored without any notification. A value of 0 stores an empty
    * cell, with the given flag as passed.
    */
   public final synchronized void setValue(int value, boolean given) {
      if(value >= 0 && value <= 9) {
         this.given = given;
         this.value = value;
         this.notifyListeners();
      }

   }

   /**
    * Row and column are shown one-based, so row 2, column 4 holding 7 gives "R3C5: 7".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int number = this.row + 1;
      builder = builder.append("R").append(number);
      number = this.column + 1;
      return builder.append("C").append(number).append(": ").append(this.value).toString();
   }
}
