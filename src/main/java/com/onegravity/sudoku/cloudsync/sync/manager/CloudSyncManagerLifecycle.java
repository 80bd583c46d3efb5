/*
 * Lifecycle observer that, on each ON_RESUME, asks the attached sync manager for a puzzle merge
 * and for a settings sync whenever enough time has passed since the stored timestamps. Both
 * timestamps start at construction from NtpClient.elapsedSinceSync. The threshold is produced
 * lazily by an IntervalSource.
 */
package com.onegravity.sudoku.cloudsync.sync.manager;

import com.app.common.util.IntervalSource;
import com.app.sudoku.util.NtpClient;
import com.a.a.topics2.TopicListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import kotlin.Lazy;
import com.di.modules.Logger2;

public final class CloudSyncManagerLifecycle implements LifecycleObserver {

    public final Logger2 logger;

    /**
     * Computed on first use and then reused for every later comparison.
     */
    public final Lazy resumeIntervalMillis;

    public long lastMergeTime;

    public long lastSettingsTime;

    /**
     * Assigned by CloudSyncManagerImpl.attachLifecycle. While it is null, onResume requests
     * nothing.
     */
    public TopicListener syncManager;

    public CloudSyncManagerLifecycle(Logger2 logger) {
        this.logger = logger;
        IntervalSource source = new IntervalSource(1);
        this.resumeIntervalMillis = kotlin.LazyKt.lazy(source);
        this.lastMergeTime = NtpClient.elapsedSinceSync();
        this.lastSettingsTime = NtpClient.elapsedSinceSync();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {

        // For example, with an interval of 60000, lastMergeTime 1000 and a current reading of
        // 70000, the difference 69000 reaches the interval and a merge is requested.
        if (NtpClient.elapsedSinceSync() - lastMergeTime >= ((Number) resumeIntervalMillis.getValue()).longValue()) {
            TopicListener listener = this.syncManager;
            if (listener != null) {
                ((CloudSyncManagerImpl) listener).requestMerge();
            }
        }

        // This check is independent of the merge check, so a single resume can trigger both
        // requests, one, or neither.
        if (NtpClient.elapsedSinceSync() - lastSettingsTime >= ((Number) resumeIntervalMillis.getValue()).longValue()) {
            TopicListener listener = this.syncManager;
            if (listener != null) {
                ((CloudSyncManagerImpl) listener).requestSettingsSync();
            }
        }
    }
}
