/*
 * Registers this device with GCM on a worker thread. It fetches a token with the configured sender
 * id, then replaces the topic subscriptions with the push and pull topics. Callers use
 * startRegistration, which starts the service. The token work runs inside a TokenRefreshTask,
 * which reports each failed attempt to onFailure. The static topic set carries what was last
 * subscribed from one registration to the next, so old topics can be unsubscribed first.
 */
package com.onegravity.sudoku.cloudsync.sync.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.app.common.util.Logger;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.onegravity.sudoku.SudokuApplication;
import com.onegravity.sudoku.cloudsync.sync.TokenRefreshTask;
import com.onegravity.sudoku.sudoku10kfree.R;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GCMRegistration extends IntentService {

    /**
     * Static, so it outlives each service instance within the process; it holds the topics
     * subscribed by the last successful subscribe calls.
     */
    private static Set<GcmTopic> topics = new HashSet<>();

    public GCMRegistration() {
        super(GCMRegistration.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // fetch token
        Logger.debug("SudokuApp", "GCM: starting registration");
        // An IOException thrown by runTask, from getToken or from the pub/sub calls, goes to
        // onFailure. The permanent flag there marks the final attempt.
        new TokenRefreshTask(8) {
            @Override
            protected Object runTask(Object arg) throws IOException {
                InstanceID instanceID = InstanceID.getInstance(GCMRegistration.this);
                String token = instanceID.getToken(GCMRegistration.this.getString(R.string.gcm_defaultSenderId), "GCM", null);
                Logger.debug("SudokuApp", "GCM: successfully registered");

                updateTopicSubscriptions(token, GcmTopic.pushTopic(), GcmTopic.pullTopic());
                return null;
            }

            @Override
            protected void onFailure(Exception e, boolean permanent) {
                Logger.error("SudokuApp", "GCM: failed to complete token refresh. " + (permanent ? "Last attempt." : "Retrying..."));
            }
        }.execute(null);
    }

    /**
     * Uses the application context, so it can be called from places with no activity, such as the
     * token refresh listener.
     */
    public static void startRegistration() {
        Context context = SudokuApplication.getContext();
        context.startService(new Intent(context, GCMRegistration.class));
    }

    private void updateTopicSubscriptions(String token, GcmTopic... gcmTopic) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);

        // un-subscribe from all topics
        for (GcmTopic topic : topics) {
            pubSub.unsubscribe(token, topic.getTopic());
            Logger.debug("SudokuApp", "Unsubscribe from topic: " + topic.getTopic());
        }
        // Cleared before subscribing. If a subscribe call throws partway, the set holds only the
        // topics already subscribed, and the next run unsubscribes just those.
        topics.clear();

        // subscribe to the given topics
        for (GcmTopic topic : gcmTopic) {
            pubSub.subscribe(token, topic.getTopic(), null);
            topics.add(topic);
            Logger.debug("SudokuApp", "Subscribe to topic: " + topic.getTopic());
        }
    }

}
