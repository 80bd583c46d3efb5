package com.a.a.session;

import com.a.a.auth.ProviderSession;
import com.a.a.cloudoperation.CloudOperationSink;
import com.a.a.cloudoperation.SyncManager;
import com.a.a.topics2.TopicPair;
import com.onegravity.sudoku.cloudsync.UserId;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;

import io.reactivex.functions.Consumer;

/**
 * Receives the provider events (linked, relinked, signed out, failed) and hands each to the
 * TopicPair, which plans the cloud operations for it.
 */
public final class PagerHolder implements Consumer {
    public final TopicPair handler;
    public final CloudSyncManagerImpl manager;
    public final CloudOperationSink queue;
    public final UserId userId;

    public PagerHolder(TopicPair handler, CloudSyncManagerImpl manager, CloudOperationSink queue, UserId userId) {
        this.handler = handler;
        this.manager = manager;
        this.queue = queue;
        this.userId = userId;
    }

    @Override
    public void accept(Object event) {
        handler.handleProviderEvent(manager, (SyncManager) queue, userId, (ProviderSession) event);
    }
}
