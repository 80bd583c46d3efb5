package com.onegravity.sudoku.cloudsync.sync.manager;

import com.app.common.util.IntervalSource;
import com.app.sudoku.util.NtpClient;
import com.a.a.topics2.TopicListener;
import com.app.common.lifecycle.LifecycleEvent;
import com.app.common.lifecycle.LifecycleObserver;
import com.app.common.lifecycle.OnLifecycleEvent;
import com.app.common.lazy.LazyValue;
import com.di.modules.Logger2;

/**
 * On resume, this requests a merge and a settings sync once the interval has passed since the
 * stored times.
 */
public final class CloudSyncManagerLifecycle implements LifecycleObserver {

    public final Logger2 logger;

    public final LazyValue resumeIntervalMillis;

    public long lastMergeTime;

    public long lastSettingsTime;

    public TopicListener syncManager;

    public CloudSyncManagerLifecycle(Logger2 logger) {
        this.logger = logger;
        IntervalSource source = new IntervalSource(1);
        this.resumeIntervalMillis = new LazyValue(source);
        // Both times start at construction, so a resume inside the first interval triggers
        // nothing.
        this.lastMergeTime = NtpClient.elapsedSinceSync();
        this.lastSettingsTime = NtpClient.elapsedSinceSync();
    }

    @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
    public final void onResume() {

        // Nothing is requested until attachLifecycle has set syncManager.
        if (NtpClient.elapsedSinceSync() - lastMergeTime >= ((Number) resumeIntervalMillis.getValue()).longValue()) {
            TopicListener listener = this.syncManager;
            if (listener != null) {
                ((CloudSyncManagerImpl) listener).requestMerge();
            }
        }

        if (NtpClient.elapsedSinceSync() - lastSettingsTime >= ((Number) resumeIntervalMillis.getValue()).longValue()) {
            TopicListener listener = this.syncManager;
            if (listener != null) {
                ((CloudSyncManagerImpl) listener).requestSettingsSync();
            }
        }
    }
}
