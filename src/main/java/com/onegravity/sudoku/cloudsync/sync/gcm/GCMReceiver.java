package com.onegravity.sudoku.cloudsync.sync.gcm;

import android.os.Bundle;

import com.app.common.account.UserAccount;
import com.app.common.util.Logger;
import com.google.android.gms.gcm.GcmListenerService;
import com.onegravity.sudoku.cloudsync.sync.SyncManager;

public class GCMReceiver extends GcmListenerService {

    @Override
    public void onMessageReceived(String topic, Bundle data) {
        // clientId is the clientId of the device that initiated the sync process
        // (not the clientId of the device that receives the GCM message)
        String clientId = data.getString("1gravity_client_id");
        Logger.debug("SudokuApp", "GCM topic: " + topic);
        Logger.debug("SudokuApp", "GCM sender: " + clientId);

        GcmTopic gcmTopic;
        try {
            // A topic string that GcmTopic cannot parse ends handling with a warning.
            gcmTopic = new GcmTopic(topic);
        } catch (IllegalArgumentException e) {
            Logger.warn("SudokuApp", "GCM ignore: " + topic + " is an invalid topic");
            return;
        }

        // Messages for a topic that belongs to a different user are dropped.
        if (!UserAccount.getUserId().equals(gcmTopic.getUserId())) {
            // sanity check: is msg.owner == our user?
            Logger.debug("SudokuApp", "GCM ignore: " + gcmTopic.getUserId() + " doesn't match our user " + UserAccount.getUserId());
            return;
        }

        // A message sent by this same device is dropped, so a device does not react to its own
        // sync.
        if (UserAccount.getClientId().equals(clientId)) {
            // the message was sent by this device
            Logger.debug("SudokuApp", "GCM ignore: " + clientId + " matches our client id " + UserAccount.getClientId());
            return;
        }

        Logger.debug("SudokuApp", "Processing GCM message");
        // Only the push and pull topic types start work. Any other type is ignored without a log
        // entry.
        String gcmTopicName = gcmTopic.getType();
        if (GcmTopic.pushTopic().getType().equals(gcmTopicName)) {
            SyncManager.handlePush();
        }
        else if (GcmTopic.pullTopic().getType().equals(gcmTopicName)) {
            SyncManager.handlePull();
        }
    }

}
