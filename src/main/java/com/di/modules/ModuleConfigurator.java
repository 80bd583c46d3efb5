/*
 * Fills modules with definitions and builds two startup graphs through one callback whose index
 * picks a block. Module blocks 8, 12 and 13 build each definition from a class key and a producer,
 * add it to the module's list c when its flag a is set, and hand most of them with a follow-up
 * ModuleConfigurator to o8.l.n. Those follow-up blocks reassign the definition's d to k.U of the
 * old d and one more class key. Blocks 20 and 25 set up startup graphs on a Q6.e, with states
 * filled by blocks 21 to 24 and 26 to 28 through TransitionFactory objects.
 */
package com.di.modules;

import android.content.Context;

import com.a.a.A7.q;
import com.a.a.L7.l;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.r;
import com.a.a.U7.p;
import com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle;
import com.onegravity.sudoku.startup.ImportActivity;
import com.onegravity.sudoku.startup.MainActivity;
import com.onegravity.sudoku.util.ads.BannerAdsImpl;
import com.a.a.ads.AdsMarker;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SudokuDatabase;
import com.app.core.importing.IntentFileHandler;
import com.soltevik.app.messaging.FcmListener;
import com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl;
import com.app.core.viewmodel.CloudSyncActions;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.onegravity.sudoku.cloudsync.ClientId;
import com.onegravity.sudoku.cloudsync.UserId;
import com.app.tasks.DbInitStep;
import com.app.tasks.DbMigrateStep;
import com.a.a.cloudoperation.CloudOperationSink;
import com.a.a.cloudoperation.SyncManager;
import com.torvelia.tasks.CheckTask;
import com.torvelia.tasks.DefaultStartupTask;
import com.torvelia.tasks.FinishActivityTask;
import com.torvelia.tasks.LoadTask;
import com.torvelia.tasks.MigrateTask;
import com.torvelia.tasks.NotifyTask;
import com.torvelia.tasks.PrepareTask;
import com.torvelia.tasks.RestoreTask;
import com.torvelia.tasks.SyncTask;
import com.torvelia.tasks.UpgradeScreenTask;
import com.torvelia.tasks.ValidateTask;
import com.a.a.topics2.TopicListener;
import com.a.a.topics2.TopicPair;
import com.a.a.topics2.TopicRegistry;
import com.a.a.startscreen.TransitionFactory;

import java.util.Collection;

/**
 * Module, binding and startup-graph blocks, selected by index.
 */
public final class ModuleConfigurator implements l {
    /**
     * Fixed at construction, so an instance always runs the same block; 0 to 28 have their own
     * blocks and any other value, negatives included, reaches the default string test.
     */
    public final int index;

    /**
     * No range check is made; an out-of-range index only shows when j runs, and then that call
     * needs a String argument.
     */
    public ModuleConfigurator(int i) {
        this.index = i;
    }

    /**
     * Runs the one block chosen by index. The argument must be the type that block casts to, or a
     * ClassCastException is thrown. Every block except the default returns the shared
     * kotlin.Unit.INSTANCE value held in instance.
     */
    @Override
    public final Object j(Object obj) {
        // Shared first argument of every I8.b built in blocks 8, 12 and 13; the other blocks do
        // not read it.
        com.a.a.P8.b empty = com.a.a.Q8.a.e;
        kotlin.Unit instance = kotlin.Unit.INSTANCE;
        switch (this.index) {
            // Blocks 0 to 7, 9 to 11 and 14 to 19 all have this shape: check the I8.b, then
            // reassign its d to k.U of the old d and one class key, here ClientId. Block 12 uses
            // this block as the follow-up of its ClientId definition.
            case 0:
                com.a.a.I8.b singleOf = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf, "$this$singleOf");
                // The cast requires d to hold a Collection when this runs, or a ClassCastException
                // is thrown; the field is then reassigned with k.U's result.
                singleOf.d = com.a.a.A7.k.U((Collection) singleOf.d, r.a(ClientId.class));
                return instance;
            // Follow-up of the AnalyticsTracker definition in block 12, so that definition, not a
            // CloudSyncManager one, gets the CloudSyncManager key.
            case 1:
                com.a.a.I8.b singleOf2 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf2, "$this$singleOf");
                singleOf2.d = com.a.a.A7.k.U((Collection) singleOf2.d, r.a(CloudSyncManager.class));
                return instance;
            // Blocks 2 to 5 are the follow-ups of block 12's TopicRegistry, TopicPair,
            // CloudSyncManagerLifecycle and ProviderLifecycleProxy definitions in that order, each
            // adding that definition's own class key.
            case 2:
                com.a.a.I8.b singleOf3 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf3, "$this$singleOf");
                singleOf3.d = com.a.a.A7.k.U((Collection) singleOf3.d, r.a(TopicRegistry.class));
                return instance;
            case 3:
                com.a.a.I8.b singleOf4 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf4, "$this$singleOf");
                singleOf4.d = com.a.a.A7.k.U((Collection) singleOf4.d, r.a(TopicPair.class));
                return instance;
            case 4:
                com.a.a.I8.b singleOf5 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf5, "$this$singleOf");
                singleOf5.d = com.a.a.A7.k.U((Collection) singleOf5.d, r.a(CloudSyncManagerLifecycle.class));
                return instance;
            case 5:
                com.a.a.I8.b singleOf6 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf6, "$this$singleOf");
                singleOf6.d = com.a.a.A7.k.U((Collection) singleOf6.d, r.a(ProviderLifecycleProxy.class));
                return instance;
            // Blocks 6 and 7 are the follow-ups of block 8's BannerAdsImpl and
            // FullscreenController definitions, adding the AdsMarker and DeviceInfo keys.
            case 6:
                com.a.a.I8.b singleOf7 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf7, "$this$singleOf");
                singleOf7.d = com.a.a.A7.k.U((Collection) singleOf7.d, r.a(AdsMarker.class));
                return instance;
            case 7:
                com.a.a.I8.b singleOf8 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf8, "$this$singleOf");
                singleOf8.d = com.a.a.A7.k.U((Collection) singleOf8.d, r.a(DeviceInfo.class));
                return instance;
            // Adds two definitions to the module. For each, D0.a.d builds a K8.b from an I8.b of
            // empty, a class key and a ModuleDefinitions producer, plus the module; the result
            // joins c only when a is true; o8.l.n then gets an I8.d of module and definition with
            // a follow-up block.
            case 8:
                com.a.a.M8.a module = (com.a.a.M8.a) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                com.a.a.K8.b coreModuleBeanDefinition = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(BannerAdsImpl.class), new ModuleDefinitions(2, 15)), module);
                // When a is false, c does not receive the definition, yet o8.l.n is still called
                // with it below.
                if (module.a) {
                    module.c.add(coreModuleBeanDefinition);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module, coreModuleBeanDefinition), new ModuleConfigurator(6));
                com.a.a.K8.b coreModuleBeanDefinition2 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(FullscreenController.class), new ModuleDefinitions(2, 16)), module);
                if (module.a) {
                    module.c.add(coreModuleBeanDefinition2);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module, coreModuleBeanDefinition2), new ModuleConfigurator(7));
                return instance;
            // Blocks 9 to 11 are the follow-ups of block 13's PreferencesSettings, SudokuDatabase
            // and AppInfo definitions, adding the Settings, GameEntity and AppInfo keys.
            case 9:
                com.a.a.I8.b singleOf9 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf9, "$this$singleOf");
                singleOf9.d = com.a.a.A7.k.U((Collection) singleOf9.d, r.a(Settings.class));
                return instance;
            case 10:
                com.a.a.I8.b singleOf10 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf10, "$this$singleOf");
                singleOf10.d = com.a.a.A7.k.U((Collection) singleOf10.d, r.a(GameEntity.class));
                return instance;
            case 11:
                com.a.a.I8.b singleOf11 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf11, "$this$singleOf");
                singleOf11.d = com.a.a.A7.k.U((Collection) singleOf11.d, r.a(AppInfo.class));
                return instance;
            // Adds twelve definitions in the order shown, with producers ModuleDefinitions(2, n)
            // where n covers 3 to 14 once each; each is followed by the same add-when-a-is-true
            // step and an o8.l.n call with its own follow-up block.
            case 12:
                com.a.a.M8.a module2 = (com.a.a.M8.a) obj;
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                // SyncManager's follow-up is block 14, which adds the CloudOperationSink key.
                com.a.a.K8.b dataModuleBeanDefinition = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(SyncManager.class), new ModuleDefinitions(2, 6)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition), new ModuleConfigurator(14));
                // Follow-ups 17 and 18 give CloudSyncManagerImpl the TopicListener key and
                // FCMMessageSenderImpl the FcmListener key.
                com.a.a.K8.b dataModuleBeanDefinition2 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(CloudSyncManagerImpl.class), new ModuleDefinitions(2, 7)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition2);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition2), new ModuleConfigurator(17));
                com.a.a.K8.b dataModuleBeanDefinition3 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(FCMMessageSenderImpl.class), new ModuleDefinitions(2, 8)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition3);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition3), new ModuleConfigurator(18));
                // From UserId on, most follow-ups add the definition's own class key (UserId
                // through block 19, ClientId through block 0); AnalyticsTracker is the exception,
                // getting CloudSyncManager through block 1.
                com.a.a.K8.b dataModuleBeanDefinition4 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(UserId.class), new ModuleDefinitions(2, 9)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition4);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition4), new ModuleConfigurator(19));
                com.a.a.K8.b dataModuleBeanDefinition5 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(ClientId.class), new ModuleDefinitions(2, 10)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition5);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition5), new ModuleConfigurator(0));
                com.a.a.K8.b dataModuleBeanDefinition6 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(AnalyticsTracker.class), new ModuleDefinitions(2, 11)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition6);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition6), new ModuleConfigurator(1));
                com.a.a.K8.b dataModuleBeanDefinition7 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(TopicRegistry.class), new ModuleDefinitions(2, 12)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition7);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition7), new ModuleConfigurator(2));
                com.a.a.K8.b dataModuleBeanDefinition8 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(TopicPair.class), new ModuleDefinitions(2, 13)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition8);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition8), new ModuleConfigurator(3));
                com.a.a.K8.b dataModuleBeanDefinition9 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(CloudSyncManagerLifecycle.class), new ModuleDefinitions(2, 14)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition9);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition9), new ModuleConfigurator(4));
                com.a.a.K8.b dataModuleBeanDefinition10 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(ProviderLifecycleProxy.class), new ModuleDefinitions(2, 3)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition10);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition10), new ModuleConfigurator(5));
                com.a.a.K8.b dataModuleBeanDefinition11 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(CloudSyncActions.class), new ModuleDefinitions(2, 4)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition11);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition11), new ModuleConfigurator(15));
                com.a.a.K8.b dataModuleBeanDefinition12 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(CloudSyncViewModel.class), new ModuleDefinitions(2, 5)), module2);
                if (module2.a) {
                    module2.c.add(dataModuleBeanDefinition12);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module2, dataModuleBeanDefinition12), new ModuleConfigurator(16));
                return instance;
            // Adds five definitions and links two other modules. The flag a is read once into z,
            // so all five add-to-c checks use one value even if a changes during the calls made
            // here.
            case 13:
                com.a.a.M8.a module3 = (com.a.a.M8.a) obj;
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                // DefinitionFactory(0) supplies Context from the Application and
                // DefinitionFactory(1) a new Logger2; these two definitions are not passed to
                // o8.l.n, so no follow-up block adds keys to them.
                com.a.a.K8.b factory = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(Context.class), new DefinitionFactory(0)), module3);
                boolean z = module3.a;
                if (z) {
                    module3.c.add(factory);
                }
                com.a.a.K8.b factory2 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(Logger2.class), new DefinitionFactory(1)), module3);
                if (z) {
                    module3.c.add(factory2);
                }
                // Producers ModuleDefinitions(2, 0), (2, 1) and (2, 2) serve PreferencesSettings,
                // SudokuDatabase and AppInfo in that order.
                com.a.a.K8.b frameworkModuleBeanDefinition = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(PreferencesSettings.class), new ModuleDefinitions(2, 0)), module3);
                if (z) {
                    module3.c.add(frameworkModuleBeanDefinition);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module3, frameworkModuleBeanDefinition), new ModuleConfigurator(9));
                com.a.a.K8.b frameworkModuleBeanDefinition2 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(SudokuDatabase.class), new ModuleDefinitions(2, 1)), module3);
                if (z) {
                    module3.c.add(frameworkModuleBeanDefinition2);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module3, frameworkModuleBeanDefinition2), new ModuleConfigurator(10));
                com.a.a.K8.b frameworkModuleBeanDefinition3 = com.a.a.D0.a.d(new com.a.a.I8.b(empty, r.a(AppInfo.class), new ModuleDefinitions(2, 2)), module3);
                if (z) {
                    module3.c.add(frameworkModuleBeanDefinition3);
                }
                com.a.a.o8.l.n(new com.a.a.I8.d(module3, frameworkModuleBeanDefinition3), new ModuleConfigurator(11));
                // Passes module3.f and an array of the static AppModules.coreModule and uiModule,
                // read at this moment, to q.N; neither module is built in this block.
                q.N(module3.f, new com.a.a.M8.a[]{AppModules.coreModule, AppModules.uiModule});
                return instance;
            case 14:
                com.a.a.I8.b singleOf12 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf12, "$this$singleOf");
                singleOf12.d = com.a.a.A7.k.U((Collection) singleOf12.d, r.a(CloudOperationSink.class));
                return instance;
            case 15:
                com.a.a.I8.b singleOf13 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf13, "$this$singleOf");
                singleOf13.d = com.a.a.A7.k.U((Collection) singleOf13.d, r.a(CloudSyncActions.class));
                return instance;
            case 16:
                com.a.a.I8.b singleOf14 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf14, "$this$singleOf");
                singleOf14.d = com.a.a.A7.k.U((Collection) singleOf14.d, r.a(CloudSyncViewModel.class));
                return instance;
            case 17:
                com.a.a.I8.b singleOf15 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf15, "$this$singleOf");
                singleOf15.d = com.a.a.A7.k.U((Collection) singleOf15.d, r.a(TopicListener.class));
                return instance;
            case 18:
                com.a.a.I8.b singleOf16 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf16, "$this$singleOf");
                singleOf16.d = com.a.a.A7.k.U((Collection) singleOf16.d, r.a(FcmListener.class));
                return instance;
            case 19:
                com.a.a.I8.b singleOf17 = (com.a.a.I8.b) obj;
                Intrinsics.checkNotNullParameter(singleOf17, "$this$singleOf");
                singleOf17.d = com.a.a.A7.k.U((Collection) singleOf17.d, r.a(UserId.class));
                return instance;
            // First startup graph: startup.a is set to DefaultStartupTask.instance, then four
            // states are registered through startup.a with keys DefaultStartupTask, DbInitStep,
            // DbMigrateStep and IntentFileHandler, filled by blocks 21 to 24.
            case 20:
                com.a.a.Q6.e startup = (com.a.a.Q6.e) obj;
                int i = ImportActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(startup, "$this$createGraph");
                // Set before any state is added, to the same task whose class keys the first state
                // below.
                startup.a = DefaultStartupTask.instance;
                startup.a(new com.a.a.Q6.f(DefaultStartupTask.class), new ModuleConfigurator(21));
                startup.a(new com.a.a.Q6.f(DbInitStep.class), new ModuleConfigurator(22));
                startup.a(new com.a.a.Q6.f(DbMigrateStep.class), new ModuleConfigurator(23));
                startup.a(new com.a.a.Q6.f(IntentFileHandler.class), new ModuleConfigurator(24));
                // FinishActivityTask gets no block: a fresh Q6.d's a value is put into map b
                // directly, so this state has no transitions added here, unlike the four above.
                com.a.a.Q6.f key = new com.a.a.Q6.f(FinishActivityTask.class);
                com.a.a.Q6.d stateBuilder = new com.a.a.Q6.d();
                int i2 = ImportActivity.DEFAULT_VALUE;
                startup.b.put(key, stateBuilder.a);
                return instance;
            // DefaultStartupTask state: one PrepareTask key with TransitionFactory(3), bound to
            // this same state object, as every TransitionFactory in blocks 21 to 28 is bound to
            // its own state.
            case 21:
                com.a.a.Q6.d state = (com.a.a.Q6.d) obj;
                int i3 = ImportActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state, "$this$state");
                state.a(new com.a.a.Q6.f(PrepareTask.class), new TransitionFactory(3, state));
                return instance;
            // DbInitStep state: LoadTask then SyncTask, with TransitionFactory indices 4 and 5.
            case 22:
                com.a.a.Q6.d state2 = (com.a.a.Q6.d) obj;
                int i4 = ImportActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state2, "$this$state");
                state2.a(new com.a.a.Q6.f(LoadTask.class), new TransitionFactory(4, state2));
                state2.a(new com.a.a.Q6.f(SyncTask.class), new TransitionFactory(5, state2));
                return instance;
            // DbMigrateStep state: CheckTask then MigrateTask, with indices 6 and 7.
            case 23:
                com.a.a.Q6.d state3 = (com.a.a.Q6.d) obj;
                int i5 = ImportActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state3, "$this$state");
                state3.a(new com.a.a.Q6.f(CheckTask.class), new TransitionFactory(6, state3));
                state3.a(new com.a.a.Q6.f(MigrateTask.class), new TransitionFactory(7, state3));
                return instance;
            // IntentFileHandler state, present only in this first graph: NotifyTask, ValidateTask
            // and RestoreTask with indices 0, 1 and 2.
            case 24:
                com.a.a.Q6.d state4 = (com.a.a.Q6.d) obj;
                int i6 = ImportActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state4, "$this$state");
                state4.a(new com.a.a.Q6.f(NotifyTask.class), new TransitionFactory(0, state4));
                state4.a(new com.a.a.Q6.f(ValidateTask.class), new TransitionFactory(1, state4));
                state4.a(new com.a.a.Q6.f(RestoreTask.class), new TransitionFactory(2, state4));
                return instance;
            // Second startup graph: same as block 20 except there is no IntentFileHandler state,
            // the states come from blocks 26 to 28, and the directly stored end state is keyed by
            // UpgradeScreenTask.
            case 25:
                com.a.a.Q6.e startup2 = (com.a.a.Q6.e) obj;
                int i7 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(startup2, "$this$createGraph");
                startup2.a = DefaultStartupTask.instance;
                startup2.a(new com.a.a.Q6.f(DefaultStartupTask.class), new ModuleConfigurator(26));
                startup2.a(new com.a.a.Q6.f(DbInitStep.class), new ModuleConfigurator(27));
                startup2.a(new com.a.a.Q6.f(DbMigrateStep.class), new ModuleConfigurator(28));
                com.a.a.Q6.f key2 = new com.a.a.Q6.f(UpgradeScreenTask.class);
                com.a.a.Q6.d stateBuilder2 = new com.a.a.Q6.d();
                int i8 = MainActivity.DEFAULT_VALUE;
                startup2.b.put(key2, stateBuilder2.a);
                return instance;
            // Same task keys as blocks 21 to 23 but with TransitionFactory indices 10, then 8 and
            // 9, then 11 and 12, so the two graphs use different TransitionFactory branches.
            case 26:
                com.a.a.Q6.d state5 = (com.a.a.Q6.d) obj;
                int i9 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state5, "$this$state");
                state5.a(new com.a.a.Q6.f(PrepareTask.class), new TransitionFactory(10, state5));
                return instance;
            case 27:
                com.a.a.Q6.d state6 = (com.a.a.Q6.d) obj;
                int i10 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state6, "$this$state");
                state6.a(new com.a.a.Q6.f(LoadTask.class), new TransitionFactory(8, state6));
                state6.a(new com.a.a.Q6.f(SyncTask.class), new TransitionFactory(9, state6));
                return instance;
            case 28:
                com.a.a.Q6.d state7 = (com.a.a.Q6.d) obj;
                int i11 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(state7, "$this$state");
                state7.a(new com.a.a.Q6.f(CheckTask.class), new TransitionFactory(11, state7));
                state7.a(new com.a.a.Q6.f(MigrateTask.class), new TransitionFactory(12, state7));
                return instance;
            // Reached by every index outside 0 to 28. Casts obj to String, throwing
            // ClassCastException for other types, and returns the boxed negation of p.f0(it, "#",
            // false), a Boolean rather than Unit.
            default:
                String it = (String) obj;
                return Boolean.valueOf(!p.f0(it, "#", false));
        }
    }
}
