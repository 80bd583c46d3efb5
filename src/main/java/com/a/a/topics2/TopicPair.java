package com.a.a.topics2;

import com.a.a.auth.DefaultProviderSession;
import com.a.a.auth.ProviderSession;
import com.a.a.auth.SignOutSession;
import com.a.a.cloudoperation.ClearTask;
import com.a.a.cloudoperation.LoadTask;
import com.a.a.cloudoperation.RefreshTask;
import com.a.a.cloudoperation.SaveTask;
import com.a.a.cloudoperation.StrategyTask;
import com.a.a.cloudoperation.SyncManager;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sort.MergeMode;
import com.app.core.provider.ProviderType;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.onegravity.sudoku.cloudsync.UserId;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;

public final class TopicPair {

    public final Logger2 logger;

    public final Settings store;

    /**
     * Both references are fixed here and are not checked for null.
     */
    public TopicPair(Logger2 logger, Settings store) {
        this.logger = logger;
        this.store = store;
    }

    /**
     * Turns a provider change into queued cloud operations, run in this order. A newly linked
     * provider (SignOutSession) gets a new user id and an empty sync history: reset, then REPLACE
     * and a games save when puzzles sync, a settings load and save when settings sync. A relinked
     * one (DefaultProviderSession) keeps both: reset, MERGE, settings load. Sign-out and failures
     * queue nothing.
     */
    public final void handleProviderEvent(CloudSyncManagerImpl syncManager, SyncManager queue, UserId userId, ProviderSession event) {
        ProviderType type = event.facade.getType();
        if (event instanceof SignOutSession) {
            userId.resetUserId();
            Prefs.putLong(PrefKey.GAMES_LAST_LOADED, 0L, false);
            Prefs.putLong(PrefKey.SETTINGS_LAST_LOADED, 0L, false);
            Prefs.putLong(PrefKey.GAMES_LAST_SAVED, 0L, false);
            Prefs.putLong(PrefKey.SETTINGS_LAST_SAVED, 0L, false);
            Prefs.commit(false);
            queue.enqueue(new RefreshTask(type));
            if (syncManager.isPuzzleSyncEnabled()) {
                queue.enqueue(new StrategyTask(type, MergeMode.REPLACE));
                queue.enqueue(new SaveTask(type));
            }
            if (syncManager.isSettingsSyncEnabled()) {
                queue.enqueue(new LoadTask(type));
                queue.enqueue(new ClearTask(type));
            }
        } else if (event instanceof DefaultProviderSession) {
            queue.enqueue(new RefreshTask(type));
            if (syncManager.isPuzzleSyncEnabled()) {
                queue.enqueue(new StrategyTask(type, MergeMode.MERGE));
            }
            if (syncManager.isSettingsSyncEnabled()) {
                queue.enqueue(new LoadTask(type));
            }
        }
    }

}
