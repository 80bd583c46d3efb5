package com.app.core.events;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the settings screen: any result asks the screen that opened it to restart.
 */
public interface RestartListener extends ActivityResultCallback {
    void onRestart(Object value);

    @Override
    default void onActivityResult(Object result) {
        onRestart(result);
    }
}
