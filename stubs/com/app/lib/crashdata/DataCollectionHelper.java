package com.app.lib.crashdata;

import android.content.Context;

import com.app.lib.tasks.TaskRunner;
import com.onegravity.sudoku.application.SudokuApplicationBase;

/** Stand-in for Crashlytics' DataCollectionArbiter (not on Maven Central): the collection flag, kept in its own preferences. */
public final class DataCollectionHelper {
    public boolean collecting;
    public Boolean enabledFlag;
    public final Object prefs = SudokuApplicationBase.getAppContext().getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    public final Object lock = new Object();
    public boolean taskStarted;
    public Object worker = new TaskRunner();

    public boolean isCustomEnabled() {
        return enabledFlag != null && enabledFlag;
    }
}
