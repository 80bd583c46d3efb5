/*
 * Callback that an Observable calls on each change notification.
 */
package com.a.a.sudoku;

public interface ChangeListener {
   void refresh();
}
