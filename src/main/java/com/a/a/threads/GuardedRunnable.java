/*
 * Wraps a Runnable with behaviour picked by mode. Mode 0 resets the calling thread to default
 * priority before running the task. Mode 1 logs any Exception the task throws under the Executor
 * tag instead of letting it escape. Other modes simply run the task, and mode 2 also lets toString
 * show the wrapped task.
 */
package com.a.a.threads;

import android.os.Process;

import com.app.sudoku.util.LogUtils;

public final class GuardedRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public GuardedRunnable(Runnable runnable, int i) {
        this.mode = i;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Runnable runnable = this.task;
        switch (i) {
            case 0:
                Process.setThreadPriority(0);
                runnable.run();
                return;
            case 1:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    // Only Exception is caught; an Error still propagates to the thread.
                    LogUtils.logError("Executor", "Background execution failure.", e);
                    return;
                }
            default:
                runnable.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 2:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
