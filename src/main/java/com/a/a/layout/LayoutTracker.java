package com.a.a.layout;

import android.app.Activity;

/**
 * Tracks window layout information of activities and reports it to registered callbacks.
 */
public interface LayoutTracker {

    /**
     * Registers a callback for layout updates of an activity.
     *
     * @param activity the activity to report layout information for.
     * @param executor the executor used to deliver updates.
     * @param consumer the callback that receives the updates.
     */
    void registerCallback(Activity activity, com.a.a.G0.c executor,
                          com.a.a.s0.s consumer);

    /**
     * Removes every registration made with the given callback.
     *
     * @param callback the callback to be unregistered.
     */
    void unregisterCallback(com.a.a.V.a callback);
}
