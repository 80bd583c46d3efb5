/*
 * Runs the cloud sync steps listed in an intent's "OPERATIONS" extra in array order, one intent at
 * a time on the IntentService worker thread. Each step calls a static helper in CloudSync,
 * UserDataSync or the legacy tasks, and the steps that return true are gathered. Those steps are
 * then posted together through CloudSyncEvent.
 */
package com.onegravity.sudoku.cloudsync.sync;

import android.app.IntentService;
import android.content.Intent;

import com.app.common.cloud.CloudSync;
import com.app.common.userdata.UserDataSync;

import java.util.ArrayList;
import java.util.List;

public class CloudSyncService extends IntentService {

    public CloudSyncService() {
        super("CloudSyncManager");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Object[] operations = (Object[]) intent.getSerializableExtra("OPERATIONS");
        List<SyncOperation> succeeded = new ArrayList<>();
        for (Object operation : operations) {
            // Array entries that are not SyncOperation values are skipped and never reported.
            if (operation instanceof SyncOperation) {
                SyncOperation op = (SyncOperation) operation;
                // Stays false for any operation no case handles, so that operation is left out of
                // the report.
                boolean success = false;
                switch (op) {
                    case UPLOAD_GAMES:
                        success = CloudSync.uploadGames();
                        break;
                    case DOWNLOAD_GAMES:
                        success = CloudSync.downloadGames();
                        break;
                    case DOWNLOAD_HISTORY:
                        success = UserDataSync.downloadHistory();
                        break;
                    case UPLOAD_COLORS:
                        success = UserDataSync.uploadColors();
                        break;
                    case LEGACY_IMPORT:
                        // An account that is already a legacy cloud sync user counts as a success
                        // without running either task. Otherwise the outcome is the Boolean that
                        // SyncRetryTask returns.
                        success = CloudSync.isLegacyCloudSyncUser();
                        if (!success) {
                            new LegacySearchTask(this, 4).execute(null);
                            success = (Boolean) new SyncRetryTask(this, 10).execute(null);
                        }
                        // Runs in both branches, whether or not the legacy tasks ran.
                        LegacySync.cleanup();
                        break;
                }
                if (success) {
                    succeeded.add(op);
                }
            }
        }

        // report the operations that succeeded
        SyncOperation[] ops = succeeded.toArray(new SyncOperation[succeeded.size()]);
        // Posts the succeeded operations in input order; if none succeeded, an empty array is
        // posted.
        CloudSyncEvent.post(ops);
    }

}
