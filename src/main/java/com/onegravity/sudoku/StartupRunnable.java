/*
 * Wraps a call to checkDatabaseState so it can be passed to runOnUiThread.
 */
package com.onegravity.sudoku;

class StartupRunnable implements Runnable {

    StartupRunnable(SudokuInitializeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkDatabaseState();
    }

    final SudokuInitializeActivity activity;
}
