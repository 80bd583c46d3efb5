/*
 * Builds single instances: i receives a scope and a parameter list, checks both for null, and
 * creates one object chosen by kind, fetching each constructor argument by calling a on the scope
 * with the r.a key of that argument's class. The parameter list is checked but otherwise unused.
 * Several products depend on types built by other kinds: SyncManager takes an
 * FCMMessageSenderImpl, the type kind 8 builds; CloudSyncManagerImpl takes the TopicRegistry,
 * TopicPair and CloudSyncManagerLifecycle types that kinds 12 to 14 build; and CloudSyncManager,
 * BannerAdsImpl and FullscreenController take the AppInfo type of kind 2.
 */
package com.di.modules;

import android.content.Context;

import com.a.a.L7.p;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.i;
import com.a.a.M7.r;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.core.storage.SudokuDatabase;
import com.soltevik.app.screen.FullscreenController;
import com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl;
import com.onegravity.sudoku.cloudsync.ClientId;
import com.onegravity.sudoku.cloudsync.UserId;
import com.a.a.cloudoperation.CloudOperationSink;
import com.a.a.cloudoperation.SyncManager;
import com.a.a.topics2.TopicPair;
import com.a.a.topics2.TopicRegistry;
import com.app.core.viewmodel.CloudSyncActions;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle;
import com.onegravity.sudoku.util.ads.BannerAdsImpl;

public final class ModuleDefinitions extends i implements p {
    public final int kind;

    public ModuleDefinitions(int arity, int kind) {
        // arity is handed to superclass i unchanged; kind alone picks the branch in i.
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object i(Object scopeValue, Object paramsValue) {
        // Java evaluates constructor arguments left to right, so each branch looks up its
        // dependencies in the order they are written.
        switch (this.kind) {
            case 0:
                com.a.a.R8.a instanceScope = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList, "it");
                // Kinds 0 and 1 need nothing from the scope; both construct with no arguments.
                return new PreferencesSettings();
            case 1:
                com.a.a.R8.a instanceScope2 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList2 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope2, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList2, "it");
                return new SudokuDatabase();
            case 2:
                com.a.a.R8.a instanceScope3 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList3 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope3, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList3, "it");
                // AppInfo casts its Settings to PreferencesSettings, so the Settings fetched here
                // must be that class, such as the one kind 0 builds; AppInfo also throws during
                // construction if the Context returns null for a string it reads.
                return new AppInfo((Context) instanceScope3.a(null, r.a(Context.class), null), (Settings) instanceScope3.a(null, r.a(Settings.class), null));
            case 3:
                com.a.a.R8.a instanceScope4 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList4 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope4, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList4, "it");
                // ProviderLifecycleProxy, built from one AnalyticsTracker, is also the class
                // ComponentInjector kind 6 requests.
                return new ProviderLifecycleProxy((AnalyticsTracker) instanceScope4.a(null, r.a(AnalyticsTracker.class), null));
            case 4:
                com.a.a.R8.a instanceScope5 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList5 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope5, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList5, "it");
                // Kinds 4 and 5 differ in the first argument: CloudSyncActions takes a Logger2,
                // CloudSyncViewModel a Settings, each followed by an AnalyticsTracker.
                return new CloudSyncActions((Logger2) instanceScope5.a(null, r.a(Logger2.class), null), (AnalyticsTracker) instanceScope5.a(null, r.a(AnalyticsTracker.class), null));
            case 5:
                com.a.a.R8.a instanceScope6 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList6 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope6, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList6, "it");
                return new CloudSyncViewModel((Settings) instanceScope6.a(null, r.a(Settings.class), null), (AnalyticsTracker) instanceScope6.a(null, r.a(AnalyticsTracker.class), null));
            case 6:
                com.a.a.R8.a instanceScope7 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList7 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList7, "it");
                // Six lookups: UserId and ClientId are the types kinds 9 and 10 build, each of
                // which fetches its own Logger2 and Settings, and FCMMessageSenderImpl is the type
                // kind 8 builds.
                return new SyncManager((Logger2) instanceScope7.a(null, r.a(Logger2.class), null), (Settings) instanceScope7.a(null, r.a(Settings.class), null), (UserId) instanceScope7.a(null, r.a(UserId.class), null), (ClientId) instanceScope7.a(null, r.a(ClientId.class), null), (AnalyticsTracker) instanceScope7.a(null, r.a(AnalyticsTracker.class), null), (FCMMessageSenderImpl) instanceScope7.a(null, r.a(FCMMessageSenderImpl.class), null));
            case 7:
                com.a.a.R8.a instanceScope8 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList8 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope8, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList8, "it");
                // Of the seven arguments, CloudOperationSink and AnalyticsTracker are types no
                // kind here constructs; UserId, TopicRegistry, TopicPair and
                // CloudSyncManagerLifecycle are types that kinds 9, 12, 13 and 14 build.
                return new CloudSyncManagerImpl((Settings) instanceScope8.a(null, r.a(Settings.class), null), (CloudOperationSink) instanceScope8.a(null, r.a(CloudOperationSink.class), null), (AnalyticsTracker) instanceScope8.a(null, r.a(AnalyticsTracker.class), null), (UserId) instanceScope8.a(null, r.a(UserId.class), null), (TopicRegistry) instanceScope8.a(null, r.a(TopicRegistry.class), null), (TopicPair) instanceScope8.a(null, r.a(TopicPair.class), null), (CloudSyncManagerLifecycle) instanceScope8.a(null, r.a(CloudSyncManagerLifecycle.class), null));
            case 8:
                com.a.a.R8.a instanceScope9 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList9 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope9, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList9, "it");
                // Needs the same UserId and ClientId types as kind 6, plus a Logger2.
                return new FCMMessageSenderImpl((Logger2) instanceScope9.a(null, r.a(Logger2.class), null), (UserId) instanceScope9.a(null, r.a(UserId.class), null), (ClientId) instanceScope9.a(null, r.a(ClientId.class), null));
            case 9:
                com.a.a.R8.a instanceScope10 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList10 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope10, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList10, "it");
                // Settings is fetched before Logger2 here, although the constructor takes Logger2
                // first; the local variable fixes that lookup order, and kind 10 does the same.
                Settings storeSettings = (Settings) instanceScope10.a(null, r.a(Settings.class), null);
                return new UserId((Logger2) instanceScope10.a(null, r.a(Logger2.class), null), storeSettings);
            case 10:
                com.a.a.R8.a instanceScope11 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList11 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope11, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList11, "it");
                Settings cacheSettings = (Settings) instanceScope11.a(null, r.a(Settings.class), null);
                return new ClientId((Logger2) instanceScope11.a(null, r.a(Logger2.class), null), cacheSettings);
            case 11:
                com.a.a.R8.a instanceScope12 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList12 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope12, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList12, "it");
                // Besides the AppInfo, which kind 2 builds from a Context and a Settings, this
                // branch also fetches a Context and a Settings directly.
                return new CloudSyncManager((Settings) instanceScope12.a(null, r.a(Settings.class), null), (Logger2) instanceScope12.a(null, r.a(Logger2.class), null), (AppInfo) instanceScope12.a(null, r.a(AppInfo.class), null), (Context) instanceScope12.a(null, r.a(Context.class), null));
            case 12:
                com.a.a.R8.a instanceScope13 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList13 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope13, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList13, "it");
                // TopicRegistry, like CloudSyncManagerLifecycle in kind 14, needs only a Logger2;
                // TopicPair in kind 13 adds a Settings.
                return new TopicRegistry((Logger2) instanceScope13.a(null, r.a(Logger2.class), null));
            case 13:
                com.a.a.R8.a instanceScope14 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList14 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope14, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList14, "it");
                return new TopicPair((Logger2) instanceScope14.a(null, r.a(Logger2.class), null), (Settings) instanceScope14.a(null, r.a(Settings.class), null));
            case 14:
                com.a.a.R8.a instanceScope15 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList15 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope15, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList15, "it");
                return new CloudSyncManagerLifecycle((Logger2) instanceScope15.a(null, r.a(Logger2.class), null));
            case 15:
                com.a.a.R8.a instanceScope16 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList16 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope16, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList16, "it");
                // BannerAdsImpl and FullscreenController both receive an AppInfo, whose ad answers
                // depend on the ad-free and interstitial preferences.
                return new BannerAdsImpl((Logger2) instanceScope16.a(null, r.a(Logger2.class), null), (AppInfo) instanceScope16.a(null, r.a(AppInfo.class), null));
            default:
                com.a.a.R8.a instanceScope17 = (com.a.a.R8.a) scopeValue;
                com.a.a.O8.a parameterList17 = (com.a.a.O8.a) paramsValue;
                Intrinsics.checkNotNullParameter(instanceScope17, "$this$single");
                Intrinsics.checkNotNullParameter(parameterList17, "it");
                // Every kind from 16 up, and any negative kind, builds a FullscreenController from
                // a Context, an AppInfo and a Logger2.
                return new FullscreenController((Context) instanceScope17.a(null, r.a(Context.class), null), (AppInfo) instanceScope17.a(null, r.a(AppInfo.class), null), (Logger2) instanceScope17.a(null, r.a(Logger2.class), null));
        }
    }
}
