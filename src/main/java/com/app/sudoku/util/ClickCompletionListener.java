package com.app.sudoku.util;

import android.media.MediaPlayer;

/**
 * Rewinds the click sound when it has played, so the next key press can start it again.
 */
public final class ClickCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
