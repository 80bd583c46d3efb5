/*
 * Holds a 9×9 board as flat arrays indexed row * 9 + col: the digit placed in each cell, 0 where
 * empty, and a candidate BitSet per cell that is created holding 1–9 on first use. The constructor
 * fetches peer index lists from Peers. Then, for every filled cell, it stores the digit, narrows
 * that cell's candidates to the digit and removes the digit from each peer's candidates.
 */
package com.soltevik.util;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Peers;
import com.a.a.game.StringUtils;

import java.io.Serializable;
import java.util.BitSet;

public final class SudokuGrid implements Serializable {
   private static final long serialVersionUID = 8648431148361845770L;
   public final BitSet[] candidates = new BitSet[81];
   public final int[][] peers;
   public final byte[] values = new byte[81];

   public SudokuGrid(Board board) {
      this.peers = Peers.getPeers(board);

      for(int row = 0; row < 9; ++row) {
         for(int col = 0; col < 9; ++col) {
            Cell cell = board.cellAt(col, row);
            if (!cell.isEmpty()) {
               int value = cell.value;
               int index = row * 9 + col;
               byte[] values = this.values;
               values[index] = (byte)value;
               BitSet cellCandidates = this.candidatesAt(index);
               // Leaves the placed digit as the cell's only candidate.
               cellCandidates.clear();
               cellCandidates.set(value);

               // a placed value is no longer a candidate for its peers
               for(int peer : this.peers[index]) {
                  // May create the peer's set here, so that set starts as 1–9 minus this value.
                  this.candidatesAt(peer).clear(value);
               }
            }
         }
      }

   }

   public final BitSet candidatesAt(int index) {
      BitSet[] all = this.candidates;
      BitSet existing = all[index];
      BitSet result = existing;
      if (existing == null) {
         existing = new BitSet();
         all[index] = existing;
         // Bit 0 is unused; the upper bound 10 is exclusive.
         existing.set(1, 10);
         result = all[index];
      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();

      for(int row = 0; row < 9; ++row) {
         for(int col = 0; col < 9; ++col) {
            byte value = this.values[row * 9 + col];
            String text;
            // 0, meaning an empty cell, prints as a dot.
            if (1 <= value && 9 >= value) {
               text = StringUtils.concat(value, "");
            } else {
               text = ".";
            }

            builder.append(text);
         }

         builder.append('\n');
      }

      return builder.toString();
   }
}
