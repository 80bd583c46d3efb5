/*
 * Finds pairs from a board and its reduced form; implementations must be serializable.
 */
package com.app.sudoku.step;

import com.soltevik.model.Board;

import java.io.Serializable;
import java.util.Collection;

public interface PairFinder extends Serializable {
    Collection findPairs(final Board board, final Board reducedBoard);
}
