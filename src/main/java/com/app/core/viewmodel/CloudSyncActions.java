package com.app.core.viewmodel;

import com.a.a.auth.DefaultProviderSession;
import com.a.a.auth.SignInSession;
import com.a.a.auth.SignOutSession;
import com.app.core.selection.ProviderSelected;
import com.app.core.selection.ProviderSelectionError;
import com.app.core.selection.ProviderSelectionStates;
import com.di.modules.Logger2;
import com.jakewharton.rxrelay2.PublishRelay;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;

import io.reactivex.Observable;

/**
 * The connect screen's actions and the states they lead to: leaving goes back to the setup screen,
 * starting the sign-in shows it running, and the provider's sign-in result selects it or shows the
 * failure.
 */
public final class CloudSyncActions {
    public final Logger2 logger;
    public final AnalyticsTracker cloudSyncManager;
    public final PublishRelay<ViewAction> eventRelay = PublishRelay.create();

    public CloudSyncActions(Logger2 logger, AnalyticsTracker cloudSyncManager) {
        this.logger = logger;
        this.cloudSyncManager = cloudSyncManager;
    }

    public final Observable<Object> states() {
        Observable<Object> actions = eventRelay.map(action -> action == ViewAction.NAVIGATE ? ProviderSelectionStates.NO_PROVIDER : ProviderSelectionStates.LOADING);
        Observable<Object> sessions = ((CloudSyncManager) cloudSyncManager).events
                .filter(event -> event instanceof SignOutSession || event instanceof DefaultProviderSession || event instanceof SignInSession)
                .map(event -> event instanceof SignInSession ? new ProviderSelectionError(String.valueOf(((SignInSession) event).label)) : new ProviderSelected());
        return Observable.merge(actions, sessions);
    }
}
