/*
 * Builds one of many ad SDK objects on demand, choosing the recipe by an integer id fixed at
 * construction. Each recipe reads its inputs from the two providers. Some recipes cast a provider
 * to a concrete holder type to reach a nested source, and a provider of the wrong type throws
 * ClassCastException. Many recipes add shared pieces such as the primary ad executor or a flag
 * value read through zzba.zzc(). Ids 21 to 28 and the default case all wrap a signal in a
 * TimedSignal. Its timeout comes from a per-signal flag and its scheduler comes from the second
 * provider.
 */
package com.a.a.session;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.CookieManager;

import com.a.a.futures.AsyncResult;
import com.a.a.packages.PackageWrappers;
import com.a.a.time.Clock;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzbq;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzu;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ServiceFactory implements ViewSupplier {
    /**
     * Read on every get. Any value without a case, including a negative one, falls to the default
     * view-signal branch.
     */
    public final int id;
    /**
     * First provider. Each case decides what it must hold, and several cases cast it to a holder
     * type instead of calling get.
     */
    public final ValueProvider context;
    /**
     * Second provider. In every TimedSignal case it supplies the ScheduledExecutorService that
     * enforces the timeout.
     */
    public final ValueProvider adInfo;

    public ServiceFactory(ValueProvider contextProvider, ValueProvider adInfoProvider, int i) {
        this.id = i;
        this.context = contextProvider;
        this.adInfo = adInfoProvider;
    }

    // Each id selects which binding this factory builds from its two providers.
    @Override
    public final Object get() {
        // Nothing built here is kept between calls, so two gets with the same id build two
        // separate objects or submit two tasks. The exception is that cases reading an existing
        // object from a provider return whatever that provider holds.
        switch (this.id) {
            case 0:
                EventDispatcher dispatcher = (EventDispatcher) this.context.get();
                // The registry is read through the concrete RegistryHolder's component rather than
                // through get, and is null-checked before use.
                MonitorRegistry registry = (MonitorRegistry) ((RegistryHolder) this.adInfo).component.registry;
                TaskUtils.checkNotNull(registry);
                return new DispatcherBinding(dispatcher, registry);
            case 1:
                zzbq utility = (zzbq) this.context.get();
                Clock utilityClock = (Clock) this.adInfo.get();
                TaskExecutor utilityExecutor = AdExecutors.primary;
                // AdExecutors.primary is passed through TaskUtils.checkNotNull before each use in
                // this and later cases, so a missing executor surfaces while the object is being
                // built.
                TaskUtils.checkNotNull(utilityExecutor);
                return new ClockedUtility(utility, utilityClock, utilityExecutor);
            case 2:
                InstreamListener instreamListener = (InstreamListener) this.context.get();
                InstreamAdSource adSource = ((InstreamAdProvider) this.adInfo).provide();
                InstreamAdStub stub = new InstreamAdStub("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
                View instreamView;
                // The view is read while holding the source's monitor. The controller and host are
                // fetched afterwards without that lock.
                synchronized (adSource) {
                    instreamView = adSource.view;
                }
                stub.view = instreamView;
                stub.controller = adSource.getController();
                stub.listener = instreamListener;
                // A new stub starts neither destroyed nor notified.
                stub.destroyed = false;
                stub.notified = false;
                // When the source has a host, the stub is registered with it before being
                // returned. Without a host, the stub is returned unregistered.
                if (adSource.getHost() != null) {
                    adSource.getHost().setInstreamAd(stub);
                }
                return stub;
            case 3:
                ListenerSetup setup = (ListenerSetup) this.context.get();
                AdResponseInfo response = ((ResponseProvider) this.adInfo).provide();
                return new ResponseBinding(setup, response);
            case 4:
                // The context reaches AsyncHelper.forContext through two nested holder casts, and
                // the init store comes from the second provider's get.
                return new InitHelper(AsyncHelper.forContext(((HeaderSource) ((ContextHolder) this.context).source).getContext()), (InitStore) this.adInfo.get());
            case 5:
                return new InfoBinding((AppInfo) this.context.get(), (BuildInfo) this.adInfo.get());
            case 6:
                return new AdapterLoader((AdapterConfig) this.context.get(), (AdapterRegistry) this.adInfo.get());
            case 7:
                return new NamedAdapterLoader((String) this.context.get(), (AdapterRegistry) this.adInfo.get());
            case 8:
                return new MediationLoader((MediationConfig) this.context.get(), (MediationState) this.adInfo.get());
            case 9:
                // Used by ComponentHolder. The SDK state is read from the ProviderHolder's source
                // and wrapped in a SwitchFactory built with 29.
                return new ComponentBinding((ComponentHolder) this.context.get(), new SwitchFactory(29, (SdkState) ((ProviderHolder) this.adInfo).source.get()));
            case 10:
                return new InitTracker((InitConfig) this.context.get(), (InitStore) this.adInfo.get());
            case 11:
                return new VersionedContext(((HeaderSource) this.context).getContext(), ((ConfigSource) this.adInfo).getVersionInfo());
            case 12:
                InfoClient client = (InfoClient) this.context.get();
                Context clientContext = ((HeaderSource) this.adInfo).getContext();
                TaskExecutor clientExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(clientExecutor);
                // Returns an async result rather than a plain object. A SwitchTask pairing the
                // client and context is submitted to the primary executor each time get runs.
                AsyncResult clientResult = clientExecutor.submit(new SwitchTask(5, client, clientContext));
                TaskUtils.checkNotNull(clientResult);
                return clientResult;
            case 13:
                SignalCollector collector = (SignalCollector) this.context.get();
                Context cookieContext = (Context) this.adInfo.get();
                // The cookie manager is obtained for the given context. Reading it becomes a task
                // on the collector's executor, bounded by a 1-second timeout on the collector's
                // scheduler.
                CookieManager manager = zzu.zzq().zza(cookieContext);
                SignalType signalType = SignalType.WEBVIEW_COOKIE;
                SwitchCallable cookieTask = new SwitchCallable(3, manager);
                AsyncExecutor collectorExecutor = collector.executor;
                ImmediateResult immediate = SignalCollector.IMMEDIATE;
                List dependencies = Collections.emptyList();
                AsyncResult timedResult = TaskUtils.withTimeout(((TaskExecutor) collectorExecutor).submit(cookieTask), 1L, TimeUnit.SECONDS, collector.scheduler);
                // This first pipeline only carries values. Its fields are copied into a second
                // pipeline whose result is the exception-catching one, and that second pipeline is
                // built and returned.
                SignalPipeline pipeline = new SignalPipeline(collector, signalType, null, immediate, dependencies, timedResult);
                SwitchFunction fallback = new SwitchFunction(22);
                AsyncExecutor pipelineExecutor = ((SignalCollector) pipeline.collector).executor;
                // Any Exception from the timed cookie task, including a timeout, is routed to the
                // fallback built from SwitchFunction(22) on the collector's executor.
                CatchingResult catchingResult = TaskUtils.catching((AsyncResult) pipeline.result, Exception.class, fallback, pipelineExecutor);
                AsyncResult startResult = (AsyncResult) pipeline.startResult;
                List pipelineDependencies = (List) pipeline.dependencies;
                SignalCollector pipelineCollector = (SignalCollector) pipeline.collector;
                Object pipelineType = pipeline.type;
                String pipelineName = (String) pipeline.name;
                return new SignalPipeline(pipelineCollector, pipelineType, pipelineName, startResult, pipelineDependencies, catchingResult).build();
            case 14:
                Context packageContext = (Context) this.context.get();
                ApplicationInfo appInfo = ((StorageHolder) this.adInfo).get();
                PackageInfo packageInfo = null;
                try {
                    // A NameNotFoundException is swallowed, so get returns null when the
                    // application's package name is not found.
                    packageInfo = PackageWrappers.of(packageContext).getPackageInfo(0, appInfo.packageName);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                return packageInfo;
            case 15:
                AppSettings settings = ((AppSettingsProvider) this.context).get();
                zzj utilities = ((ResourceSource) this.adInfo).get();
                return new SettingsBinding(settings, utilities);
            case 16:
                Context hostContext = (Context) this.context.get();
                HostInfo hostInfo = (HostInfo) this.adInfo.get();
                TaskExecutor hostExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(hostExecutor);
                return new HostRequester(hostContext, hostInfo, hostExecutor, 0);
            case 17:
                Clock loggerClock = (Clock) this.context.get();
                EventLogger logger = ((EventLoggerProvider) this.adInfo).provide();
                return new SignalSource(0, loggerClock, logger);
            case 18:
                AsyncResult delayedResult = (AsyncResult) this.context.get();
                TaskExecutor delayedExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(delayedExecutor);
                ScheduledExecutorService delayedScheduler = (ScheduledExecutorService) this.adInfo.get();
                return new DelayedSignal(delayedResult, delayedExecutor, delayedScheduler, 0);
            case 19:
                ContextSignalModule contextModule = (ContextSignalModule) this.context;
                TaskExecutor contextExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(contextExecutor);
                Context moduleContext = ((HeaderSource) contextModule.source).getContext();
                ContextSignal contextSignal = new ContextSignal(1, moduleContext, contextExecutor);
                Clock contextClock = (Clock) this.adInfo.get();
                // Unlike case 20, the cache duration here is the fixed 10000 rather than a flag
                // default. The clock comes from the second provider.
                return new CachedSignal(contextSignal, 10000L, contextClock);
            case 20:
                CachedContextModule cachedModule = (CachedContextModule) this.context;
                TaskExecutor cachedExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(cachedExecutor);
                Context cachedContext = ((HeaderSource) cachedModule.source).getContext();
                ContextSignal cachedContextSignal = new ContextSignal(5, cachedContext, cachedExecutor);
                Clock cachedClock = (Clock) this.adInfo.get();
                // Resolved from the cacheDuration default each time get runs, so a changed default
                // affects only objects built afterwards.
                long cacheDuration = (Long) FlagDefaults.cacheDuration.resolve();
                return new CachedSignal(cachedContextSignal, cacheDuration, cachedClock);
            case 21:
                LocaleHolder localeHolder = (LocaleHolder) this.context;
                TaskExecutor localeExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(localeExecutor);
                EventLogger localeLogger = ((EventLoggerProvider) localeHolder.source).provide();
                EnvironmentInfo environment = (EnvironmentInfo) localeHolder.environment.get();
                LoggingSignal loggingSignal = new LoggingSignal(localeExecutor, localeLogger, 0);
                ScheduledExecutorService localeScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag localeFlag = Flags.localeSignalTimeout;
                // The Integer flag is widened to long. For example, a flag value of 500 gives
                // TimedSignal a timeout of 500 in whatever unit it applies with the scheduler.
                long localeTimeout = ((Integer) zzba.zzc().a(localeFlag)).intValue();
                return new TimedSignal(loggingSignal, localeTimeout, localeScheduler);
            case 22:
                // Cases 22, 23, 27 and the default take an already built signal from the first
                // provider. Cases 24, 25, 26 and 28 construct their signal here first.
                SignalProvider eventSignal = ((EventSource) this.context).get();
                ScheduledExecutorService eventScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag eventFlag = Flags.eventSignalTimeout;
                long eventTimeout = ((Integer) zzba.zzc().a(eventFlag)).intValue();
                return new TimedSignal(eventSignal, eventTimeout, eventScheduler);
            case 23:
                SignalProvider metricsSignal = ((MetricsSource) this.context).get();
                ScheduledExecutorService metricsScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag metricsFlag = Flags.metricsSignalTimeout;
                long metricsTimeout = ((Integer) zzba.zzc().a(metricsFlag)).intValue();
                return new TimedSignal(metricsSignal, metricsTimeout, metricsScheduler);
            case 24:
                CacheSource cacheSource = (CacheSource) this.context;
                TaskExecutor cacheExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(cacheExecutor);
                CacheInfo cacheInfo = (CacheInfo) cacheSource.source.get();
                SignalSource cacheSignal = new SignalSource(1, cacheExecutor, cacheInfo);
                ScheduledExecutorService cacheScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag cacheFlag = Flags.cacheSignalTimeout;
                long cacheTimeout = ((Integer) zzba.zzc().a(cacheFlag)).intValue();
                return new TimedSignal(cacheSignal, cacheTimeout, cacheScheduler);
            case 25:
                // Version info is reached through a FlagSource whose source must be a
                // ConfigSource.
                VersionInfoParcel versionInfo = ((ConfigSource) ((FlagSource) this.context).source).getVersionInfo();
                TaskExecutor versionExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(versionExecutor);
                SignalSource versionSignal = new SignalSource(versionInfo, versionExecutor);
                ScheduledExecutorService versionScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag versionFlag = Flags.versionSignalTimeout;
                long versionTimeout = ((Integer) zzba.zzc().a(versionFlag)).intValue();
                return new TimedSignal(versionSignal, versionTimeout, versionScheduler);
            case 26:
                IdSource idSource = (IdSource) this.context;
                TaskExecutor idExecutor = AdExecutors.primary;
                TaskUtils.checkNotNull(idExecutor);
                Context idContext = ((HeaderSource) idSource.source).getContext();
                ContextSignal idSignal = new ContextSignal(0, idContext, idExecutor);
                ScheduledExecutorService idScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag idFlag = Flags.idSignalTimeout;
                long idTimeout = ((Integer) zzba.zzc().a(idFlag)).intValue();
                return new TimedSignal(idSignal, idTimeout, idScheduler);
            case 27:
                // The timeout wraps the cached signal supplied by the first provider, so the timed
                // wrapper sits outside the cache.
                CachedSignal cachedSignal = (CachedSignal) this.context.get();
                ScheduledExecutorService cachedScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag cachedFlag = Flags.cachedSignalTimeout;
                long cachedTimeout = ((Integer) zzba.zzc().a(cachedFlag)).intValue();
                return new TimedSignal(cachedSignal, cachedTimeout, cachedScheduler);
            case 28:
                AdMetrics metrics = (AdMetrics) ((AdSource) this.context).source.get();
                // Metrics come from the AdSource's nested source and are wrapped in a SwitchSignal
                // built with 3 before the timeout is applied.
                SwitchSignal switchSignal = new SwitchSignal(3, metrics);
                ScheduledExecutorService adScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag adFlag = Flags.adSignalTimeout;
                long adTimeout = ((Integer) zzba.zzc().a(adFlag)).intValue();
                return new TimedSignal(switchSignal, adTimeout, adScheduler);
            default:
                // Also reached by any unknown id. It requires the first provider to be a
                // ViewSource, so a wrong id paired with another provider type throws
                // ClassCastException.
                SignalProvider viewSignal = ((ViewSource) this.context).get();
                ScheduledExecutorService viewScheduler = (ScheduledExecutorService) this.adInfo.get();
                Flag viewFlag = Flags.viewSignalTimeout;
                long viewTimeout = ((Integer) zzba.zzc().a(viewFlag)).intValue();
                return new TimedSignal(viewSignal, viewTimeout, viewScheduler);
        }
    }
}
