package com.app.tasks;

import com.app.core.contextual.ContextAction;
import com.app.tasks.TaskDispatcher;
import com.app.core.errors.UnknownStatusException;
import com.app.core.fatal.ErrorPolicy;
import com.app.core.hooks.SubscribeHookObserver;
import com.app.core.lang.ParameterChecks;
import kotlin.Lazy;
import com.app.core.mainthread.MainThreadScheduling;
import com.app.core.util.ManagerContext;
import com.di.modules.AppInfo;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.app.core.observers.CallbackObserver;
import com.app.core.operators.CallableSource;
import com.app.core.operators.SchedulingObserver;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.keys.ProductKeys;
import com.app.core.reactive.AsyncSource;
import com.app.core.reactive.WorkScheduler;
import com.app.core.schedulers.BackgroundSchedulers;
import com.a.a.startscreen.DependencyProvider;
import com.app.core.startscreen.StartScreenCallback;
import com.torvelia.tasks.CheckTask;
import com.torvelia.tasks.StartupAction;
import com.app.core.subscription.SubscribeAction;
import com.app.ui.LazyFactory;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.util.Objects;

/**
 * Startup step that migrates the database when the stored DB_VERSION is behind, then moves on to
 * CheckTask.
 */
public final class DbMigrateStep implements StartupAction {

    public final Lazy firstDependency = LazyFactory.create(new DependencyProvider(this, 8));

    public final Lazy settings = LazyFactory.create(new DependencyProvider(this, 9));

    public final Lazy appInfo = LazyFactory.create(new DependencyProvider(this, 10));

    public final Lazy secondDependency = LazyFactory.create(new DependencyProvider(this, 11));

    @Override
    public final void run(ActivityContext context, Object activity) {
        StartupContext startupContext = (StartupContext) context;
        BaseActivityKt baseActivityKt = (BaseActivityKt) activity;
        ParameterChecks.checkNotNullParameter(startupContext, "context");
        ParameterChecks.checkNotNullParameter(baseActivityKt, "activity");

        Settings value = (Settings) this.settings.getValue();
        PrefKey key = PrefKey.DB_VERSION;
        ((PreferencesSettings) value).getClass();
        int state;
        // Migration is needed only when the stored version is lower. For example, a stored 3 with
        // batchSize 5 migrates, while a stored 5 or higher skips.
        if (Prefs.getInt(key) < ((AppInfo) this.appInfo.getValue()).batchSize) {
            state = 1;
        } else {
            state = 0;
        }

        if (state == 0) {
            startupContext.moveTo(CheckTask.INSTANCE);
        } else {
            if (state != 1) {
                throw new UnknownStatusException();
            }
            DbMigrateFragment fragment = new DbMigrateFragment();
            StartScreenCallback callable = new StartScreenCallback(1, this);
            // Migration runs on the IO scheduler. The outcome is delivered on the main thread:
            // success goes to a ContextAction on startupContext, errors to a TaskDispatcher.
            AsyncSource source = new CallableSource(callable).subscribeOn(BackgroundSchedulers.IO);
            SubscribeAction onSubscribe = new SubscribeAction(3, baseActivityKt, fragment, false);
            WorkScheduler mainScheduler = MainThreadScheduling.scheduler();
            ContextAction onSuccess = new ContextAction(9, startupContext);
            TaskDispatcher onError = new TaskDispatcher(4, this, startupContext);
            CallbackObserver observer = new CallbackObserver(onSuccess, onError);
            Objects.requireNonNull(observer, "observer is null");
            try {
                SchedulingObserver schedulingObserver = new SchedulingObserver(observer, mainScheduler);
                Objects.requireNonNull(schedulingObserver, "observer is null");
                try {
                    source.subscribe(new SubscribeHookObserver(schedulingObserver, onSubscribe));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorPolicy.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ErrorPolicy.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }

    @Override
    public final ManagerContext getTask() {

        return ProductKeys.managerContext();
    }
}
