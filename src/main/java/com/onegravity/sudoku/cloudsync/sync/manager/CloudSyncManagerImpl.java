/*
 * Decides when cloud sync work is put on the sync queue. The constructor subscribes to user
 * changes, which feed the FCM topic manager, and to account events, which feed a PagerHolder built
 * from the topic pair, this manager, the sink and the user session. Both streams are observed on
 * the scheduler fetched at construction. Each request method reads the active storage's provider
 * type and queues a task only when the matching sync switch is on and the type is not NONE.
 * attachLifecycle links a CloudSyncManagerLifecycle, which receives queue results and triggers
 * requests on resume.
 */
package com.onegravity.sudoku.cloudsync.sync.manager;

import androidx.lifecycle.Lifecycle;

import io.reactivex.Observable;
import com.a.a.topics2.TopicListener;
import com.a.a.topics2.TopicPair;
import com.a.a.topics2.TopicRegistry;
import com.app.core.cloud.CloudProvider;
import com.app.core.provider.ProviderType;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.a.a.sort.MergeMode;
import com.app.core.appset.AppSetIdStore;
import com.onegravity.sudoku.cloudsync.UserId;
import com.a.a.auth.AuthProvider;
import com.a.a.cloudoperation.CloudOperationSink;
import com.a.a.cloudoperation.LoadTask;
import com.a.a.cloudoperation.SaveTask;
import com.a.a.cloudoperation.StrategyTask;
import com.a.a.cloudoperation.SyncManager;
import io.reactivex.Scheduler;
import com.app.core.platform2.ActionWrapper;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.resources.MultiTypeHolder;
import com.a.a.session.PagerHolder;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;

import java.util.Objects;

public final class CloudSyncManagerImpl implements TopicListener {
    public final Settings featureFlags;

    public final CloudOperationSink syncQueue;

    /**
     * Used as a CloudSyncManager to look up the active storage, the active provider and its
     * sign-in state.
     */
    public final AnalyticsTracker accountManager;

    /**
     * Receives a back-reference to this manager in attachLifecycle and is then registered as a
     * lifecycle observer.
     */
    public final CloudSyncManagerLifecycle lifecycleHandler;

    public CloudSyncManagerImpl(Settings settings, CloudOperationSink cloudOperationSink, AnalyticsTracker accountTracker, UserId userSession, TopicRegistry fcmTopicManager, TopicPair topicPair, CloudSyncManagerLifecycle cloudSyncManagerLifecycle) {
        this.featureFlags = settings;
        this.syncQueue = cloudOperationSink;
        this.accountManager = accountTracker;
        this.lifecycleHandler = cloudSyncManagerLifecycle;

        Scheduler mainThreadScheduler = com.a.a.a7.c.a();
        // Fails at construction with "scheduler is null" instead of later inside the Rx chain.
        Objects.requireNonNull(mainThreadScheduler, "scheduler is null");

        Observable sessionSingle = userSession.userChanges.observeOn(mainThreadScheduler);
        AppSetIdStore store = new AppSetIdStore(28, fcmTopicManager, userSession, false);
        // In RxJava the two-argument subscribe takes an onNext consumer and an onError consumer.
        // Here each user change goes to the AppSetIdStore and each error to the ActionWrapper,
        // both built around the topic manager.
        sessionSingle.subscribe(store, new ActionWrapper(23, fcmTopicManager));

        Observable observable = ((CloudSyncManager) accountTracker).events.observeOn(mainThreadScheduler);


        PagerHolder pagerHolder = new PagerHolder(topicPair, this, cloudOperationSink, userSession);
        MultiTypeHolder holder = new MultiTypeHolder(22, topicPair);

        // Account events go to pagerHolder and errors to holder. Because pagerHolder holds this
        // manager, those events can lead back into the request methods.
        observable.subscribe(pagerHolder, holder);
    }

    /**
     * With no active storage the type counts as NONE, so nothing is queued. For example, if the
     * user is signed in, both switches are on and the storage type is T, one StrategyTask(T,
     * MERGE) is queued per call.
     */
    public final void requestMerge() {
        CloudProvider account = ((CloudSyncManager) accountManager).getActiveStorage();
        ProviderType e = ProviderType.NONE;
        ProviderType type;
        if (account != null) {
            type = account.getType();
        } else {
            type = e;
        }
        if (isPuzzleSyncEnabled() && type != e) {
            ((SyncManager) syncQueue).enqueue(new StrategyTask(type, MergeMode.MERGE));
        }
    }

    /**
     * Same gating as requestMerge, but this queues a games save.
     */
    public final void requestPuzzlesSync() {
        CloudProvider account = ((CloudSyncManager) accountManager).getActiveStorage();
        ProviderType e = ProviderType.NONE;
        ProviderType type;
        if (account != null) {
            type = account.getType();
        } else {
            type = e;
        }
        if (isPuzzleSyncEnabled() && type != e) {
            ((SyncManager) syncQueue).enqueue(new SaveTask(type));
        }
    }

    /**
     * The name the manage screens request a puzzle sync by.
     */
    public final void requestSync() {
        requestPuzzlesSync();
    }

    /**
     * The back-reference is set before addObserver because a lifecycle that is already resumed
     * delivers ON_RESUME to a new observer at once, and onResume needs the manager to be present.
     */
    public final void attachLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        CloudSyncManagerLifecycle lifecycleHandler = this.lifecycleHandler;

        lifecycleHandler.syncManager = this;

        Observable syncManager = ((SyncManager) syncQueue).resultQueue;

        MultiTypeHolder holder = new MultiTypeHolder(23, lifecycleHandler);

        ActionWrapper actionWrapper = new ActionWrapper(24, lifecycleHandler);

        // Results from the sync queue reach the lifecycle handler through holder, and errors reach
        // it through actionWrapper.
        syncManager.subscribe(holder, actionWrapper);

        lifecycle.addObserver(lifecycleHandler);
    }

    /**
     * Gated on settings sync rather than puzzle sync. It queues a settings load.
     */
    public final void requestSettingsSync() {
        CloudProvider account = ((CloudSyncManager) accountManager).getActiveStorage();
        ProviderType e = ProviderType.NONE;
        ProviderType type;
        if (account != null) {
            type = account.getType();
        } else {
            type = e;
        }
        if (isSettingsSyncEnabled() && type != e) {
            ((SyncManager) syncQueue).enqueue(new LoadTask(type));
        }
    }


    /**
     * Returns true only if the master cloud sync switch, the puzzle switch and the active
     * provider's signed-in flag are all true. A null provider counts as signed out.
     */
    public final boolean isPuzzleSyncEnabled() {
        AnalyticsTracker accountManager = this.accountManager;
        AuthProvider provider = ((CloudSyncManager) accountManager).getProvider(((CloudSyncManager) accountManager).getActivePro());
        boolean isSignedIn = (provider != null && provider.signedIn.get());
        Settings settings = featureFlags;
        PreferencesSettings preferencesSettings = (PreferencesSettings) settings;
        return Prefs.getBoolean(PrefKey.CLOUD_SYNC_ENABLED) && Prefs.getBoolean(PrefKey.CLOUD_SYNC_PUZZLES_ENABLED) && isSignedIn;
    }

    /**
     * Uses the same rule as the puzzle check, but reads the settings switch in place of the puzzle
     * switch.
     */
    public final boolean isSettingsSyncEnabled() {
        AnalyticsTracker accountManager = this.accountManager;
        AuthProvider provider = ((CloudSyncManager) accountManager).getProvider(((CloudSyncManager) accountManager).getActivePro());
        boolean isSignedIn = provider != null && provider.signedIn.get();
        Settings settings = featureFlags;
        PreferencesSettings preferencesSettings = (PreferencesSettings) settings;
        return Prefs.getBoolean(PrefKey.CLOUD_SYNC_ENABLED) && Prefs.getBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED) && isSignedIn;
    }
}
