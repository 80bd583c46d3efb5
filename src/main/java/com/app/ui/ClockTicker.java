/*
 * Listens to the game model and schedules tickRunnable on the given handler by uptime. The
 * constructor registers this listener and posts a tick right away unless the clock is paused.
 * onResumed does the same, while onFocusChanged posts whether or not the clock is paused.
 * nextTickTime holds the uptime of the most recent post.
 */
package com.app.ui;

import android.os.Handler;
import android.os.SystemClock;

import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.app.tasks.DispatchRunnable;
import com.onegravity.sudoku.game.SudokuPlayActivity;

public final class ClockTicker extends GameListener {
    public final SudokuPlayActivity activity;

    public long lastTickTime = 0L;
    public long nextTickTime;
    /**
     * Built with this listener, so the runnable can reach the clock and handler.
     */
    public final DispatchRunnable tickRunnable = new DispatchRunnable(18, this);

    public final Handler handler;
    public final GameState clock;

    public ClockTicker(SudokuPlayActivity activity, Handler handler, GameModel gameModel) {
        super();
        this.activity = activity;
        this.handler = handler;
        this.clock = gameModel.state;

        gameModel.addListener(this);

        if (!clock.isPaused()) {
            nextTickTime = SystemClock.uptimeMillis();
            // postAtTime uses the uptimeMillis time base, so posting at the current uptime runs
            // the tick as soon as the queue allows.
            handler.postAtTime(tickRunnable, this.nextTickTime);
        }
        // This is set whether or not a tick was posted.
        lastTickTime = 1000L;
    }

    @Override
    public final void onFocusChanged() {
        nextTickTime = SystemClock.uptimeMillis();
        handler.postAtTime(tickRunnable, nextTickTime);
    }

    @Override
    public final void onResumed() {
        if (!clock.isPaused()) {
            nextTickTime = SystemClock.uptimeMillis();
            handler.postAtTime(tickRunnable, nextTickTime);
        }
    }
}
