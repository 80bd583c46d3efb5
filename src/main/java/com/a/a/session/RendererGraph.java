/*
 * Builds the dependency graph for one renderer session on top of an app-wide AppComponent. The
 * constructor is the only method: it assigns every public final field in one pass, from parent
 * values, constructor arguments and fields set earlier. Basic pieces (scope, session, config,
 * clock and signal sources) feed sets and maps of contributors, which feed a few aggregates: the
 * request coordinator, the request pipeline and the renderer loader. The ad-session provider is
 * assembled last from these. Many consumers receive the same instance, so the order of assignments
 * follows the order of dependencies.
 */
package com.a.a.session;

import com.a.a.O2.Ao;
import com.a.a.O2.Ix;
import com.a.a.O2.VG;
import com.a.a.O2.XG;
import com.a.a.O2.YG;
import com.a.a.O2.ZG;
import com.a.a.O2.aH;
import com.a.a.O2.cH;
import com.a.a.O2.dH;
import com.a.a.O2.zx;
import java.util.AbstractMap;

/**
 * Wires the providers of one renderer session on top of the app-wide component.
 */
public final class RendererGraph
        extends RendererComponent {
    public final RendererGraph self = this;
    /**
     * App-wide source of shared values. The constructor reads it both directly, as
     * parent.appContext, and through static accessors such as AppComponent.appContextOf. Nothing
     * shown here proves the two forms return the same object, so keep each call site's form when
     * editing.
     */
    public final AppComponent parent;
    /**
     * Read in two places: by DispatchFactory (contextAdapter) and by DispatchSource
     * (dispatchSource).
     */
    public final DispatchHolder host;
    /**
     * Built first from configModule because most later groups read it. The locals moduleScope,
     * sessionScope, moduleFactory, handlerScope and layoutScope all hold this same instance.
     */
    public final ModuleFactory scope;
    /**
     * Built from parent.timeSource. It later reaches networkClient, the signal aggregator,
     * layoutSignalProvider, rendererLoader, the network combiner and the response handler.
     */
    public final VG sessionProvider;
    /**
     * Derived from scope. It is reused by configProvider, by topicsRendererProvider (through the
     * local adapters), by adSlotProvider, by lookupSignals and by signalCacheProvider.
     */
    public final VG adapterProvider;
    public final VG configProvider;
    public final RequestFactory networkClient;
    /**
     * A ContextHolder over the app context. It feeds configSource and the request coordinator.
     */
    public final ContextHolder dispatcher;
    public final VG lookupProvider;
    public final VG configSource;
    public final VG cacheBridge;
    public final VG pipelineProvider;
    public final VG rendererRegistry;
    public final VG renderingProvider;
    public final VG contextProvider;
    public final DelegatingFactory contextFactory;
    public final VG eventProvider;
    public final TimerSource requestBuilder;
    public final ClientSource bridge;
    public final ClientWrapper widgetBridge;
    public final SignalChain signalChain;
    public final VG signalChainProvider;
    public final SignalSetFactory signalSet;
    public final VG viewProvider;
    public final HandlerFactory consentProvider;
    public final HandlerFactory inspectorProvider;
    public final YG consentMap;
    public final VG cookieProvider;
    public final HandlerFactory cookieBridge;
    public final HandlerFactory renderInBrowserProvider;
    public final VG optOutProvider;
    public final HandlerFactory verticalOptOutProvider;
    public final HandlerFactory consentConfigProvider;
    public final HandlerFactory inspectorGestureProvider;
    public final HandlerFactory testModeProvider;
    public final aH topicsConsentProvider;
    public final TopicsFactory topicsProvider;
    public final HandlerFactory topicsObserverProvider;
    public final HandlerRegistry bridgeRegistry;
    public final ReporterFactory reporterFactory;
    public final VG topicsRendererProvider;
    public final VG renderDispatcher;
    public final VG rendererSource;
    public final SignalResult rendererFacade;
    /**
     * The only route by which sessionParams enters the graph. It feeds listProvider and
     * loggerFactory.
     */
    public final XG asyncBinding;
    public final VG listProvider;
    public final VG listAdapter;
    public final VG queryProvider;
    public final VG queryAdapter;
    public final DelegatingFactory slotFactory;
    public final SignalModuleFactory loggerProvider;
    public final VG adSlotProvider;
    public final DelegatingFactory adSlotFactory;
    public final StorageHolder adapterFactory;
    public final VG vendorProvider;
    public final VG sessionChainProvider;
    public final EventSource renderPipeline;
    public final MappedProvider pipelineProvider2;
    public final DispatchFactory contextAdapter;
    public final ThrottledProvider contextProvider2;
    /**
     * Shared by three consumers: LocaleSource, SignalBatcher (executorProvider) and
     * schedulerAdapter. All three get this same value.
     */
    public final cH bindingSet;
    public final LazyProvider eventPipeline;
    public final MetricsSource storageFactory;
    public final MappedProvider storageProvider;
    public final StorageBinding storageBridge;
    public final LazyProvider storageSource;
    public final SessionSource cacheAdapter;
    public final LazyProvider cacheSource;
    public final IdSource timerAdapter;
    public final MappedProvider timerProvider;
    public final TokenSource taskAdapter;
    public final LazyProvider taskSource;
    public final LazyProvider taskProvider;
    public final LogSource threadAdapter;
    public final LazyProvider threadSource;
    public final MappedProvider threadProvider;
    public final DelegatingFactory threadFactory;
    public final UrlSource urlAdapter;
    public final LazyProvider urlSource;
    public final DelegatingFactory urlFactory;
    public final KeySource urlProvider;
    public final LazyProvider responseInterceptorProvider;
    public final CacheSource payloadAdapter;
    public final MappedProvider payloadProvider;
    public final SensorSource payloadFactory;
    public final LazyProvider headerProvider;
    public final MappedProvider parserProvider;
    public final MappedProvider optOutUpdater;
    public final DelegatingFactory optOutUpdaterPs;
    public final LazyProvider parserRegistryProvider;
    public final LazyProvider parserRegistryPs;
    public final MappedProvider parserUpdaterPs;
    public final LazyProvider validatorRegistryProvider;
    public final MappedProvider validatorUpdaterPs;
    public final LazyProvider validatorSource;
    public final SignalPipeline validatorAdapter;
    public final SignalBatcher executorProvider;
    public final VG executorSource;
    public final SignalSink executorSink;
    public final SignalCollector executorFactory;
    public final MappedProvider schedulerProvider;
    public final DelegatingFactory schedulerAdapter;
    public final DelegatingFactory schedulerFactory;
    public final CompositeFactory schedulerSource;
    public final DelegatingFactory loggerFactory;
    public final SignalPipeline loggerAdapter;
    public final VG metricsProvider;
    public final VG signalCacheProvider;
    public final RequestCoordinator requestCoordinator;
    public final VG requestPipelineProvider;
    public final VG moduleSetProvider;
    public final VG moduleCollector;
    public final DispatchSource dispatchSource;
    public final ModuleOptions moduleOptions;
    public final ModuleTracker moduleTracker;
    public final YG nativeRendererMap;
    public final XG selfInstance;
    /**
     * Two-entry map with the "ThirdPartyRenderer" and "RtbRendererNative" bindings.
     */
    public final YG rendererMap;
    public final VG layoutSignalProvider;
    public final VG layoutBundleProvider;
    public final RendererLoader rendererLoader;
    public final VG signalCollectionProvider;
    /**
     * Holds XG.b(null). It is handed unchanged to the ad-session factory.
     */
    public final XG emptyInstance;
    public final HttpSource httpSource;
    public final HttpFactory httpFactory;
    public final VG adSessionProvider;
    /**
     * Every field from here to the end is assigned after adSessionProvider. None of them is read
     * again inside this constructor, so editing them does not change the graph built above.
     */
    public final DelegatingFactory contextDelegate;
    public final StaticFactory defaultFactory;
    public final WrappedFactory primaryExecutorWrapper;
    public final ThrottledProvider contextThrottle;
    public final SignalModuleFactory signalModuleFactory;
    public final ModuleFlags moduleFlags;
    public final WrappedFactory secondaryExecutorWrapper;
    public final VG listThrottleProvider;
    public final DelegatingFactory contextLookup;
    public final SignalModuleFactory baseModuleFactory;
    public final WrappedFactory fallbackExecutorWrapper;
    public final VG listAdapterProvider;
    public final DelegatingFactory contextBinding;
    public final SignalModuleFactory moduleProvider;
    public final SignalModuleFactory moduleBinding;
    public final StaticFactory staticFactory;
    public final StaticFactory staticBinding;
    public final SignalModuleFactory trackingModule;
    public final VG executorBinding;
    public final VG signalCacheBinding;
    public final VG listBinding;
    public final VG queryBinding;
    public final DelegatingFactory contextSourceDelegate;
    public final SignalModuleFactory moduleDelegate;
    public final StaticFactory staticSource;
    public final VG requestPipelineBinding;
    public final VG contextSetProvider;
    public final SignalModuleFactory moduleRoot;
    public final EmptyFactory emptyFactory;
    public final SignalModuleFactory moduleAdapter;
    public final ModuleCache moduleCache;
    public final SignalModuleFactory moduleHandler;
    public final DelegatingFactory adSlotDelegate;
    public final StaticFactory staticHandler;
    public final VG moduleSetBinding;

    /**
     * Several arguments have a single use each: threadConfig reaches only ThreadHolder,
     * sessionParams only asyncBinding, sessionOptions only optionsInstance, and handlerModule only
     * renderDispatcher. configModule and signalModule, by contrast, are passed to many factories.
     */
    public RendererGraph(AppComponent parent, ThreadConfig threadConfig, DispatchHolder host, SignalModule signalModule, ConfigModule configModule, Ao handlerModule, SessionParams sessionParams, SessionOptions sessionOptions) {
        this.parent = parent;
        this.host = host;
        // Assigned first because nearly every later step reads scope, and a final field has to be
        // set before it is read.
        this.scope = new ModuleFactory(configModule);
        VG timeSource = parent.timeSource;
        this.sessionProvider = VG.b(new SignalResult(timeSource, 9));
        ModuleFactory moduleScope = this.scope;
        this.adapterProvider = VG.b(new DelegatingFactory(moduleScope, 14));
        // One shared clock factory. It goes into configProvider, networkClient, bindingSet,
        // viewSource, signalBundle and scopedSignals.
        StaticFactory systemClock = ClockFactories.systemClock;
        AppContextFactory appContext;
        VG appInfo;
        ExecutorFactory backgroundExecutor;
        // The locals appContext, appInfo and backgroundExecutor are assigned inside the argument
        // list. Java evaluates arguments left to right, so each local is set before ConfigFactory
        // is called and then reused to the end of the constructor. Moving this statement would
        // leave later reads of those locals unassigned.
        this.configProvider = VG.b(new ConfigFactory(appContext = parent.appContext, appInfo = parent.appInfo, backgroundExecutor = parent.backgroundExecutor, moduleScope, this.adapterProvider, systemClock, parent.configStore, 1));
        XG applicationInstance;
        VersionFactory versionInfo;
        // applicationInstance and versionInfo are captured inline the same way and reused further
        // down. networkClient gets sessionProvider and configProvider, so both must already be
        // built at this point.
        this.networkClient = new RequestFactory(applicationInstance = parent.applicationInstance, appContext, versionInfo = parent.versionInfo, moduleScope, systemClock, this.sessionProvider, this.configProvider);
        dispatcher = new ContextHolder(appContext);
        // Built from the uptime clock. It is shared by configSource, the request coordinator and
        // lookupSignals.
        lookupProvider = VG.b(ClockFactories.uptimeClock);
        StaticFactory defaultSignals = SignalFactories.defaultSignals;
        this.configSource = VG.b(new ScopedProvider(appContext, dispatcher, versionInfo, defaultSignals, lookupProvider, 4));
        this.cacheBridge = VG.b(SignalFactories.signalSource);
        this.pipelineProvider = VG.b(ClockFactories.rendererClock);
        int mapSize = YG.b;
        // The zx.w argument equals the number of put calls that follow: 2 here and in handlerMap,
        // 1 for networkMap. Keep the two in step when adding entries.
        AbstractMap signalMap = zx.w(2);
        SignalType signalsKey = SignalType.SIGNALS;
        VG signalsProvider = this.cacheBridge;
        // Each provider is passed to Ix.i with the label "provider" before it is put into the map.
        // handlerMap repeats this pattern.
        Ix.i(signalsProvider, "provider");
        signalMap.put(signalsKey, signalsProvider);
        SignalType rendererKey = SignalType.RENDERER;
        VG rendererProvider = this.pipelineProvider;
        Ix.i(rendererProvider, "provider");
        signalMap.put(rendererKey, rendererProvider);
        // The map ends with two entries keyed by SignalType: SIGNALS maps to cacheBridge and
        // RENDERER maps to pipelineProvider. ProviderChain then pairs this map with configSource.
        YG signalProviders = new YG(signalMap);
        ProviderChain chain = new ProviderChain(this.configSource, signalProviders);
        rendererRegistry = VG.b(new ThrottledProvider(chain, 21));
        // In every cH builder in this constructor, the first argument to cH.a equals the number of
        // p calls that follow and the second equals the number of m calls. Here that is (2, 0)
        // with two p calls. Update both counts when adding or removing a contributor.
        com.a.a.R2.n rendererSetBuilder = cH.a(2, 0);
        rendererSetBuilder.p(SignalFactories.extraSignals);
        rendererSetBuilder.p(ClockFactories.elapsedClock);
        cH rendererSet = rendererSetBuilder.q();
        VG adConfig;
        VG renderingSource = VG.b(new SignalPipeline(this.configProvider, rendererSet, adConfig = parent.adConfig, 17));
        this.renderingProvider = VG.b(new ThrottledProvider(renderingSource, 26));
        this.contextProvider = VG.b(new MappedProvider(parent.installInfo, applicationInstance, 8));
        this.contextFactory = new DelegatingFactory(this.contextProvider, 7);
        eventProvider = VG.b(SignalFactories.eventSignals);
        // These five steps form a chain: requestBuilder feeds bridge, bridge (with parent.clock)
        // feeds widgetBridge, widgetBridge (with the scheduler captured inline) feeds signalChain,
        // and signalChain feeds signalChainProvider. bridge is reused later by RequestPipeline.
        this.requestBuilder = new TimerSource(appContext);
        bridge = new ClientSource(this.requestBuilder, parent.clock);
        SchedulerFactory scheduler;
        this.widgetBridge = new ClientWrapper(bridge, scheduler = parent.scheduler);
        signalChain = new SignalChain(eventProvider, this.widgetBridge);
        this.signalChainProvider = VG.b(new DelegatingFactory(signalChain, 17));
        // (2, 2) matches the two m calls (rendererRegistry, contextFactory) and the two p calls
        // (renderingProvider, signalChainProvider) below.
        com.a.a.R2.n signalSetBuilder = cH.a(2, 2);
        signalSetBuilder.m(rendererRegistry);
        signalSetBuilder.p(this.renderingProvider);
        signalSetBuilder.m(this.contextFactory);
        signalSetBuilder.p(this.signalChainProvider);
        cH signals = signalSetBuilder.q();
        signalSet = new SignalSetFactory(signals);
        VG signalExecutor;
        // signalExecutor is captured inline and used by most signal sources below. viewProvider is
        // among the most shared values: the request coordinator, sessionChainProvider, both
        // renderer bindings, rendererLoader, responseBinding, responseHandler and the ad-session
        // factory all receive it.
        this.viewProvider = VG.b(new LazyProvider(signalExecutor = parent.signalExecutor, signalSet, 17));
        this.consentProvider = new HandlerFactory(parent.npaSetting, 15);
        VG sharedSettings;
        inspectorProvider = new HandlerFactory(sharedSettings = parent.sharedSettings, 12);
        // Holds the two handler names whose providers come from parent.npaSetting and
        // parent.sharedSettings.
        AbstractMap handlerMap = zx.w(2);
        HandlerFactory npaHandler = this.consentProvider;
        Ix.i(npaHandler, "provider");
        handlerMap.put("setAppMeasurementNPA", npaHandler);
        HandlerFactory inspectorHandler = inspectorProvider;
        Ix.i(inspectorHandler, "provider");
        handlerMap.put("setInspectorServerData", inspectorHandler);
        consentMap = new YG(handlerMap);
        // configModule and appContext feed this provider. The same instance reaches cookieBridge,
        // StorageHolder, vendorProvider, sessionChainProvider, storageBridge, SignalBatcher,
        // signalBundle, both renderer pipelines, the layout bundle and CookieSource.
        cookieProvider = VG.b(new ModuleProviderFactory(configModule, appContext, 1));
        cookieBridge = new HandlerFactory(cookieProvider, 16);
        VG browserSettings;
        renderInBrowserProvider = new HandlerFactory(browserSettings = parent.browserSettings, 14);
        // Among the nine handler entries, this one is built through VG.b and topicsConsentProvider
        // through dH.a. The remaining seven are passed as plain HandlerFactory or aH values.
        optOutProvider = VG.b(new HandlerFactory(scheduler, 8));
        verticalOptOutProvider = new HandlerFactory(scheduler, 9);
        consentConfigProvider = new HandlerFactory(appContext, 13);
        inspectorGestureProvider = new HandlerFactory(sharedSettings, 10);
        testModeProvider = new HandlerFactory(sharedSettings, 17);
        topicsConsentProvider = dH.a(ClockFactories.consentClock);
        topicsProvider = new TopicsFactory(appContext);
        topicsObserverProvider = new HandlerFactory(topicsProvider, 11);
        // Ao is created with 9, and exactly nine j calls follow. Keep the two in step when adding
        // a handler name.
        Ao handlerBuilder = new Ao(9);
        handlerBuilder.j("setCookie", cookieBridge);
        handlerBuilder.j("setRenderInBrowser", renderInBrowserProvider);
        handlerBuilder.j("contentUrlOptedOutSetting", optOutProvider);
        handlerBuilder.j("contentVerticalOptedOutSetting", verticalOptOutProvider);
        handlerBuilder.j("setAppMeasurementConsentConfig", consentConfigProvider);
        handlerBuilder.j("setInspectorGesture", inspectorGestureProvider);
        handlerBuilder.j("setTestMode", testModeProvider);
        handlerBuilder.j("setPrivacyPreservingApiConsent", topicsConsentProvider);
        handlerBuilder.j("invokeGetTopicsApiWithRecordObservation", topicsObserverProvider);
        YG handlers = handlerBuilder.p();
        // Merges the two-entry consentMap with the nine-entry map. The result is used only by the
        // ad-session factory.
        bridgeRegistry = new HandlerRegistry(consentMap, handlers);
        reporterFactory = new ReporterFactory(parent.eventLogger, parent.logConfig, parent.flagStore);
        VG adapters = this.adapterProvider;
        // The same factory class as cookieProvider, but built with adapters instead of appContext
        // and with a different trailing value. It later reaches renderDispatcher, the recursive
        // renderer, rendererLoader and the ad-session factory.
        topicsRendererProvider = VG.b(new ModuleProviderFactory(configModule, adapters, 0));
        // The only use of handlerModule. renderDispatcher is reused below under the local names
        // dispatchProvider and loaderDispatch.
        renderDispatcher = VG.b(new ScopedProvider(handlerModule, adConfig, reporterFactory, topicsRendererProvider, parent.requestTracker));
        rendererSource = VG.b(new LazyProvider(appContext, backgroundExecutor, 16));
        rendererFacade = new SignalResult(rendererSource, 6);
        asyncBinding = XG.b(sessionParams);
        // listProvider pairs configSource with the session params. Six ThrottledProvider instances
        // are later built over it, with trailing values 16, 18, 20, 15, 17 and 19.
        listProvider = VG.b(new MappedProvider(this.configSource, asyncBinding, 5));
        listAdapter = VG.b(new ThrottledProvider(listProvider, 16));
        // queryProvider pairs configProvider with appInfo. Three ThrottledProvider instances are
        // built over it, with trailing values 23, 22 and 24.
        queryProvider = VG.b(new MappedProvider(this.configProvider, appInfo, 6));
        queryAdapter = VG.b(new ThrottledProvider(queryProvider, 23));
        // One of eight DelegatingFactory instances over contextProvider, one for each trailing
        // value 0 through 7. A ThrottledProvider with 29 is also built over it.
        slotFactory = new DelegatingFactory(this.contextProvider, 0);
        // First of thirteen SignalModuleFactory instances over signalModule, each with a different
        // trailing value.
        loggerProvider = new SignalModuleFactory(signalModule, 2);
        ModuleFactory sessionScope = this.scope;
        adSlotProvider = VG.b(new SignalPipeline(sharedSettings, sessionScope, adapters, 18));
        // adSlotProvider gets three DelegatingFactory instances, with trailing values 10, 9 and 8.
        adSlotFactory = new DelegatingFactory(adSlotProvider, 10);
        VG cookies = cookieProvider;
        // StorageHolder over the cookie provider. It is shared by vendorProvider, the request
        // coordinator and schedulerSource.
        adapterFactory = new StorageHolder(cookies);
        this.vendorProvider = VG.b(new MappedProvider(cookies, adapterFactory, 14));
        sessionChainProvider = VG.b(new MappedProvider(this.viewProvider, cookies, 13));
        VG locationSource;
        VG networkState;
        // locationSource and networkState are captured inline here. locationSource is reused by
        // taskProvider and networkState by payloadAdapter.
        renderPipeline = new EventSource(locationSource = parent.locationSource, sessionScope, appContext, networkState = parent.networkState);
        pipelineProvider2 = new MappedProvider(renderPipeline, signalExecutor, 22);
        contextAdapter = new DispatchFactory(host);
        contextProvider2 = new ThrottledProvider(contextAdapter, 3);
        // (1, 1) matches one m call (contextProvider2) and one p call (systemClock).
        com.a.a.R2.n bindingBuilder = cH.a(1, 1);
        bindingBuilder.m(contextProvider2);
        bindingBuilder.p(systemClock);
        this.bindingSet = bindingBuilder.q();
        LocaleSource localeSource = new LocaleSource(appContext, this.bindingSet);
        eventPipeline = new LazyProvider(localeSource, signalExecutor, 6);
        storageFactory = new MetricsSource(parent.deviceInfo, parent.packageInfo, parent.storageInfo);
        storageProvider = new MappedProvider(storageFactory, signalExecutor, 23);
        storageBridge = new StorageBinding(cookieProvider);
        storageSource = new LazyProvider(storageBridge, signalExecutor, 1);
        cacheAdapter = new SessionSource(appContext);
        cacheSource = new LazyProvider(cacheAdapter, signalExecutor, 0);
        timerAdapter = new IdSource(appContext);
        timerProvider = new MappedProvider(timerAdapter, signalExecutor, 26);
        taskAdapter = new TokenSource(appContext, versionInfo, parent.tokenStore);
        taskSource = new LazyProvider(taskAdapter, signalExecutor, 9);
        taskProvider = new LazyProvider(locationSource, signalExecutor, 11);
        threadAdapter = new LogSource(appContext);
        threadSource = new LazyProvider(threadAdapter, signalExecutor, 12);
        threadProvider = new MappedProvider(parent.mediaInfo, signalExecutor, 27);
        threadFactory = new DelegatingFactory(signalExecutor, 27);
        urlAdapter = new UrlSource(parent.urlResolver, appContext);
        urlSource = new LazyProvider(urlAdapter, signalExecutor, 8);
        urlFactory = new DelegatingFactory(signalExecutor, 26);
        urlProvider = new KeySource(browserSettings);
        responseInterceptorProvider = new LazyProvider(urlProvider, signalExecutor, 5);
        payloadAdapter = new CacheSource(networkState);
        payloadProvider = new MappedProvider(payloadAdapter, signalExecutor, 24);
        payloadFactory = new SensorSource(appContext);
        headerProvider = new LazyProvider(payloadFactory, signalExecutor, 10);
        // The only use of sessionOptions.
        XG optionsInstance = XG.b(sessionOptions);
        OptionsSource optionsSource = new OptionsSource(optionsInstance);
        parserProvider = new MappedProvider(optionsSource, signalExecutor, 28);
        ViewSource viewSource = new ViewSource(parent.viewRegistry, this.scope, systemClock);
        optOutUpdater = new MappedProvider(viewSource, signalExecutor, 29);
        optOutUpdaterPs = new DelegatingFactory(signalExecutor, 25);
        AppComponent component = this.parent;
        VG settings = component.sharedSettings;
        SdkSource sdkSource = new SdkSource(settings);
        VG executor;
        parserRegistryProvider = new LazyProvider(sdkSource, executor = component.signalExecutor, 4);
        ModuleFactory moduleFactory = this.scope;
        DeviceSource deviceSource = new DeviceSource(moduleFactory);
        parserRegistryPs = new LazyProvider(deviceSource, executor, 3);
        LocaleHolder localeHolder = new LocaleHolder(moduleFactory, component.localeInfo);
        parserUpdaterPs = new MappedProvider(localeHolder, executor, 21);
        AppContextFactory context;
        VersionFactory version;
        NetworkSource networkSource = new NetworkSource(context = component.appContext, moduleFactory, version = component.versionInfo);
        validatorRegistryProvider = new LazyProvider(networkSource, executor, 7);
        FlagSource flagSource = new FlagSource(version);
        validatorUpdaterPs = new MappedProvider(flagSource, executor, 25);
        HistorySource historySource = new HistorySource(context);
        validatorSource = new LazyProvider(historySource, context, 2);
        VG vendors = this.vendorProvider;
        validatorAdapter = new SignalPipeline(moduleFactory, vendors, component.scheduler, 28);
        // The only use of threadConfig. SignalBatcher combines it with the cookie provider and
        // bindingSet.
        ThreadHolder threadHolder = new ThreadHolder(threadConfig);
        VG cookieHolder = cookieProvider;
        cH bindings = this.bindingSet;
        executorProvider = new SignalBatcher(threadHolder, cookieHolder, bindings);
        VG config;
        ExecutorFactory background;
        // config and background are captured inline. The chain runs from executorPipeline to
        // executorSource to executorSink. executorSource also receives six WrappedFactory
        // instances later, with trailing values 7, 6, 3, 2, 4 and 5.
        VG executorPipeline = VG.b(new SignalPipeline(config = component.adConfig, background = component.backgroundExecutor, moduleFactory, 6));
        executorSource = VG.b(new SignalMapper(config, executorPipeline, 12));
        executorSink = new SignalSink(executorSource);
        VG configBinding = this.configProvider;
        executorFactory = new SignalCollector(context, executorSink, component.adapterRegistry, executorSource, rendererSource, moduleFactory, configBinding, component.webViewFactory, component.webViewCache, 3);
        schedulerProvider = new MappedProvider(config, moduleFactory, 17);
        schedulerAdapter = new DelegatingFactory(bindings, 23);
        ModuleSource moduleSource = new ModuleSource(configModule);
        schedulerFactory = new DelegatingFactory(moduleSource, 28);
        // Fetched through the static accessor rather than component.appContext. Both forms appear
        // throughout the rest of the constructor.
        AppContextFactory parentContext = AppComponent.appContextOf(component);
        schedulerSource = new CompositeFactory(adapterFactory, vendors, parentContext, configBinding, 21);
        this.loggerFactory = new DelegatingFactory(asyncBinding, 29);
        VersionFactory parentVersion = AppComponent.versionInfoOf(component);
        loggerAdapter = new SignalPipeline(moduleFactory, parentVersion, background, 26);
        VG appProvider = AppComponent.appProviderOf(component);
        AppContextFactory mappedContext = AppComponent.appContextOf(component);
        // The app provider and app context are combined, then paired with the executor from
        // AppComponent.executorOf to form the appSignals contributor.
        VG mappedApp = VG.b(new MappedProvider(appProvider, mappedContext, 12));
        VG mappedExecutor = AppComponent.executorOf(component);
        MappedProvider appSignals = new MappedProvider(mappedApp, mappedExecutor, 18);
        this.metricsProvider = VG.b(new DelegatingFactory(component.deviceInfo, 20));
        VG bundleExecutor = AppComponent.executorOf(component);
        // metricsProvider is assigned just above because this bundle reads it. deviceInfo is
        // passed both through metricsProvider and directly.
        SignalBundle signalBundle = new SignalBundle(bundleExecutor, systemClock, component.metrics, cookieHolder, moduleFactory, this.metricsProvider, component.deviceInfo, component.performanceMonitor, 4);
        LazyProvider lookupSignals = new LazyProvider(lookupProvider, this.adapterProvider, 13);
        VG scopedExecutor = AppComponent.executorOf(component);
        ScopedProvider scopedSignals = new ScopedProvider(scopedExecutor, systemClock, cookieHolder, moduleFactory, component.applicationInstance, 9);
        AppContextFactory pipelineContext = AppComponent.appContextOf(component);
        VG pipelineExecutor = AppComponent.executorOf(component);
        SignalPipeline networkSignals = new SignalPipeline(pipelineContext, component.networkState, pipelineExecutor, 27);
        AppContextFactory delegateContext = AppComponent.appContextOf(component);
        DelegatingFactory contextSignals = new DelegatingFactory(delegateContext, 22);
        SchedulerFactory combinerScheduler = AppComponent.schedulerOf(component);
        AppContextFactory combinerContext = AppComponent.appContextOf(component);
        VG combinerExecutor = AppComponent.executorOf(component);
        VersionFactory combinerVersion = AppComponent.versionInfoOf(component);
        SignalCombiner topicsSignals = new SignalCombiner(combinerScheduler, combinerContext, combinerExecutor, topicsProvider, moduleFactory, combinerVersion, 8);
        com.a.a.R2.n sourceBuilder = cH.a(39, 2);
        sourceBuilder.p(pipelineProvider2);
        sourceBuilder.p(eventPipeline);
        sourceBuilder.p(storageProvider);
        sourceBuilder.p(storageSource);
        sourceBuilder.p(cacheSource);
        sourceBuilder.p(timerProvider);
        sourceBuilder.p(taskSource);
        sourceBuilder.p(taskProvider);
        sourceBuilder.p(threadSource);
        sourceBuilder.p(threadProvider);
        sourceBuilder.p(threadFactory);
        sourceBuilder.p(urlSource);
        sourceBuilder.p(urlFactory);
        sourceBuilder.p(responseInterceptorProvider);
        sourceBuilder.p(payloadProvider);
        sourceBuilder.p(headerProvider);
        sourceBuilder.p(parserProvider);
        sourceBuilder.p(optOutUpdater);
        sourceBuilder.m(optOutUpdaterPs);
        sourceBuilder.p(parserRegistryProvider);
        sourceBuilder.p(parserRegistryPs);
        sourceBuilder.p(parserUpdaterPs);
        sourceBuilder.p(validatorRegistryProvider);
        sourceBuilder.p(validatorUpdaterPs);
        sourceBuilder.m(validatorSource);
        sourceBuilder.p(validatorAdapter);
        sourceBuilder.p(executorProvider);
        sourceBuilder.p(executorFactory);
        sourceBuilder.p(schedulerProvider);
        sourceBuilder.p(schedulerAdapter);
        sourceBuilder.p(schedulerFactory);
        sourceBuilder.p(schedulerSource);
        sourceBuilder.p(this.loggerFactory);
        sourceBuilder.p(loggerAdapter);
        sourceBuilder.p(appSignals);
        sourceBuilder.p(signalBundle);
        sourceBuilder.p(lookupSignals);
        sourceBuilder.p(scopedSignals);
        sourceBuilder.p(networkSignals);
        sourceBuilder.p(contextSignals);
        sourceBuilder.p(topicsSignals);
        cH signalSources = sourceBuilder.q();
        AppComponent appComponent = this.parent;
        AppContextFactory aggregatorContext = AppComponent.appContextOf(appComponent);
        // Combines all signal contributors with sessionProvider and the flag store. Its only
        // consumer is the request coordinator.
        SignalAggregator aggregator = new SignalAggregator(aggregatorContext, signalSources, this.sessionProvider, appComponent.flagStore);
        VG settingsProvider = AppComponent.settingsOf(appComponent);
        this.signalCacheProvider = VG.b(new CompositeFactory(settingsProvider, appComponent.webViewFactory, this.scope, this.adapterProvider, 4));
        VG signalCacheWrapper = VG.b(new WrappedFactory(this.signalCacheProvider, 9));
        com.a.a.R2.n cacheSetBuilder = cH.a(0, 1);
        cacheSetBuilder.m(signalCacheWrapper);
        cH cacheSet = cacheSetBuilder.q();
        VG cacheCollection = VG.b(new CollectionFactory(cacheSet, 13));
        AppComponent coordinatorComponent = this.parent;
        VersionFactory coordinatorVersion = AppComponent.versionInfoOf(coordinatorComponent);
        SchedulerFactory coordinatorScheduler = AppComponent.schedulerOf(coordinatorComponent);
        // Every argument is built above. Among them are the view provider, adapterFactory, the
        // dispatcher, the vendor and session-chain providers, the uptime lookup, the aggregator
        // and the cache collection.
        this.requestCoordinator = new RequestCoordinator(this.viewProvider, coordinatorVersion, adapterFactory, dispatcher, this.vendorProvider, sessionChainProvider, coordinatorScheduler, lookupProvider, aggregator, this.scope, cacheCollection);
        AppContextFactory requestContext = AppComponent.appContextOf(coordinatorComponent);
        SchedulerFactory requestScheduler = AppComponent.schedulerOf(coordinatorComponent);
        RequestPipeline requestPipeline = new RequestPipeline(requestContext, this.requestCoordinator, eventProvider, bridge, requestScheduler);
        SchedulerFactory pipelineScheduler = AppComponent.schedulerOf(coordinatorComponent);
        this.requestPipelineProvider = VG.b(new MappedProvider(requestPipeline, pipelineScheduler, 15));
        VG requestDelegate = VG.b(new DelegatingFactory(this.requestPipelineProvider, 15));
        // (5, 2) matches the five p calls and the two m calls below (slotFactory, loggerProvider).
        com.a.a.R2.n moduleSetBuilder = cH.a(5, 2);
        moduleSetBuilder.p(rendererFacade);
        moduleSetBuilder.p(listAdapter);
        moduleSetBuilder.p(queryAdapter);
        moduleSetBuilder.m(slotFactory);
        moduleSetBuilder.m(loggerProvider);
        moduleSetBuilder.p(adSlotFactory);
        moduleSetBuilder.p(requestDelegate);
        cH moduleSet = moduleSetBuilder.q();
        // Pairs signalModule with the seven-entry module set. The result goes only into
        // rendererLoader.
        this.moduleSetProvider = VG.b(new ModuleSetFactory(signalModule, moduleSet, 1));
        ModuleSettings moduleSettings = new ModuleSettings(configModule);
        VG rendererSignals = VG.b(SignalFactories.rendererSignals);
        VG dispatchProvider = renderDispatcher;
        AppComponent collectorComponent = this.parent;
        VersionFactory collectorVersion = AppComponent.versionInfoOf(collectorComponent);
        VG collectorSettings = AppComponent.settingsOf(collectorComponent);
        VG collectorApp = AppComponent.appProviderOf(collectorComponent);
        // renderDispatcher, the shared executorSink and the cookie provider come together here
        // with module settings and renderer signals. The result reaches rendererQueue and
        // rendererLoader.
        this.moduleCollector = VG.b(new SignalCollector(dispatchProvider, collectorVersion, executorSink, collectorComponent.adapterRegistry, cookieProvider, moduleSettings, rendererSignals, collectorSettings, collectorApp, 4));
        dispatchSource = new DispatchSource(host);
        this.moduleOptions = new ModuleOptions(configModule);
        moduleTracker = new ModuleTracker(signalModule);
        // Built from the application instance, dispatchSource, module options, the module tracker,
        // renderDispatcher and the topics renderer provider. It is the only value in
        // nativeRendererMap.
        SignalCombiner recursiveRenderer = new SignalCombiner(collectorComponent.applicationInstance, dispatchSource, this.moduleOptions, moduleTracker, dispatchProvider, topicsRendererProvider, 5);
        Ao nativeBuilder = YG.a(1);
        nativeBuilder.m("RecursiveRendererNative", recursiveRenderer);
        nativeRendererMap = nativeBuilder.p();
        this.selfInstance = XG.a(self);
        VG selfCookies = cookieProvider;
        AppComponent rendererComponent = this.parent;
        VG requestIds = rendererComponent.requestIdSource;
        SignalPipeline thirdPartyPipeline = new SignalPipeline(selfCookies, this.selfInstance, requestIds, 22);
        VG views = this.viewProvider;
        VG rendererContext;
        RendererBinding thirdPartyRenderer = new RendererBinding(views, rendererContext = rendererComponent.rendererContext, rendererComponent.thirdPartyAdapter, thirdPartyPipeline);
        DeviceRenderer deviceRenderer = new DeviceRenderer(this.metricsProvider, rendererComponent.deviceInfo);
        VersionFactory rtbVersion = AppComponent.versionInfoOf(rendererComponent);
        SignalPipeline rtbPipeline = new SignalPipeline(selfCookies, this.selfInstance, rtbVersion, 23);
        RendererBinding rtbRenderer = new RendererBinding(views, rendererContext, deviceRenderer, rtbPipeline);
        Ao rendererBuilder = YG.a(2);
        rendererBuilder.m("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.m("RtbRendererNative", rtbRenderer);
        this.rendererMap = rendererBuilder.p();
        AppComponent layoutComponent = this.parent;
        AppContextFactory handlerContext = AppComponent.appContextOf(layoutComponent);
        // contextHandler is built from the app context and paired with the settings through
        // MappedProvider. The result, mappedHandler, is consumed only by LayoutFactory.
        aH contextHandler = dH.a(new HandlerFactory(handlerContext, 6));
        VG layoutSettings = AppComponent.settingsOf(layoutComponent);
        aH mappedHandler = dH.a(new MappedProvider(contextHandler, layoutSettings, 1));
        AppContextFactory layoutContext = AppComponent.appContextOf(layoutComponent);
        VG layoutExecutor = AppComponent.executorOf(layoutComponent);
        // The layout chain feeds in order: layoutSignalProvider into layoutBundleProvider, that
        // into layoutBundle, and all of them into layoutFactory. LayoutTracker and LayoutBinding
        // both receive the same layoutFactory instance.
        layoutSignalProvider = VG.b(new SignalPipeline(layoutContext, layoutExecutor, this.sessionProvider, 0));
        CollectionFactory assetCollection = new CollectionFactory(layoutComponent.assetLoader, 0);
        VG layoutCookies = cookieProvider;
        VG layoutApp = AppComponent.appProviderOf(layoutComponent);
        VersionFactory layoutVersion = AppComponent.versionInfoOf(layoutComponent);
        VG layoutConfigSource = this.configSource;
        this.layoutBundleProvider = VG.b(new SignalBundle(layoutCookies, layoutApp, layoutSignalProvider, layoutVersion, layoutConfigSource, assetCollection, layoutComponent.layoutConfig, layoutComponent.layoutDefaults, 2));
        // The same layoutClock instance reaches layoutBundle, layoutFactory and the first-party
        // renderer.
        VG layoutClock = VG.b(ClockFactories.layoutClock);
        ModuleFactory layoutScope = this.scope;
        VG layoutBundle = VG.b(new SignalBundle(layoutScope, layoutComponent.requestIdSource, this.layoutBundleProvider, layoutCookies, layoutComponent.flagStore, layoutComponent.requestTracker, layoutComponent.viewPool, layoutClock, 0));
        VG factoryApp = AppComponent.appProviderOf(layoutComponent);
        VersionFactory factoryVersion = AppComponent.versionInfoOf(layoutComponent);
        VG factoryExecutor = AppComponent.executorOf(layoutComponent);
        LayoutFactory layoutFactory = new LayoutFactory(layoutCookies, mappedHandler, factoryApp, factoryVersion, layoutConfigSource, layoutScope, layoutBundle, this.layoutBundleProvider, factoryExecutor, layoutComponent.flagStore, layoutComponent.requestTracker, layoutComponent.viewPool, layoutClock, layoutComponent.layoutConfig, layoutComponent.layoutDefaults);
        LayoutTracker layoutTracker = new LayoutTracker(layoutFactory);
        LayoutBinding layoutBinding = new LayoutBinding(layoutFactory, layoutTracker);
        VG firstPartyConfig = layoutComponent.firstPartyConfig;
        CompositeFactory firstPartyRenderer = new CompositeFactory(this.selfInstance, layoutBinding, firstPartyConfig, layoutClock, 19);
        Ao firstPartyBuilder = YG.a(1);
        firstPartyBuilder.m("FirstPartyRenderer", firstPartyRenderer);
        YG firstPartyRenderers = firstPartyBuilder.p();
        AppComponent loaderComponent = this.parent;
        XG loaderInstance = loaderComponent.applicationInstance;
        VG loaderDispatch = renderDispatcher;
        // loaderSignals shares the application instance, module options, tracker, dispatchSource
        // and renderDispatcher with the recursive renderer, but adds the asset loader.
        VG loaderSignals = VG.b(new SignalCombiner(loaderInstance, this.moduleOptions, moduleTracker, dispatchSource, loaderComponent.assetLoader, loaderDispatch, 3));
        // Brings together the three renderer maps (native, third-party/RTB and first-party),
        // loaderSignals and contextAdapter. rendererQueue and rendererLoader both receive this
        // same instance.
        VG rendererProviders = VG.b(new ScopedProvider(nativeRendererMap, this.rendererMap, firstPartyRenderers, loaderSignals, contextAdapter, 3));
        VG queueExecutor = AppComponent.executorOf(loaderComponent);
        VG collector = this.moduleCollector;
        RendererQueue rendererQueue = new RendererQueue(queueExecutor, rendererProviders, loaderDispatch, collector);
        AppContextFactory loaderContext = AppComponent.appContextOf(loaderComponent);
        VG loaderExecutor = AppComponent.executorOf(loaderComponent);
        // Takes rendererQueue along with the same rendererProviders, dispatcher and collector that
        // the queue received. The result reaches only the ad-session factory.
        rendererLoader = new RendererLoader(loaderContext, this.viewProvider, loaderDispatch, this.moduleSetProvider, collector, loaderComponent.requestTracker, rendererProviders, loaderExecutor, topicsRendererProvider, this.sessionProvider, rendererQueue, this.configProvider);
        WrappedFactory executorWrapper = new WrappedFactory(executorSource, 7);
        VG listThrottle = VG.b(new ThrottledProvider(listProvider, 18));
        // (2, 0) matches the two p calls. The result feeds signalCollectionProvider, which the
        // ad-session factory receives.
        com.a.a.R2.n collectionBuilder = cH.a(2, 0);
        collectionBuilder.p(executorWrapper);
        collectionBuilder.p(listThrottle);
        cH collectionSet = collectionBuilder.q();
        signalCollectionProvider = VG.b(new CollectionFactory(collectionSet, 12));
        emptyInstance = XG.b(null);
        AppComponent httpComponent = this.parent;
        AppContextFactory wrapperContext = AppComponent.appContextOf(httpComponent);
        ContextWrapper contextWrapper = new ContextWrapper(wrapperContext);
        httpSource = new HttpSource(httpComponent.httpConfig);
        AppContextFactory httpContext = AppComponent.appContextOf(httpComponent);
        VG httpNetwork = AppComponent.networkOf(httpComponent);
        ScopedProvider httpProvider;
        // The chained assignment makes httpBinding and httpProvider the same ScopedProvider.
        // httpFactory and cookieFactory therefore share one instance.
        ScopedProvider httpBinding = httpProvider = new ScopedProvider(httpContext, httpComponent.httpClient, httpSource, httpComponent.requestQueue, httpNetwork, 5);
        VG factoryNetwork = AppComponent.networkOf(httpComponent);
        AppContextFactory factoryContext = AppComponent.appContextOf(httpComponent);
        VersionFactory httpVersion = AppComponent.versionInfoOf(httpComponent);
        httpFactory = new HttpFactory(contextWrapper, httpProvider, factoryNetwork, factoryContext, httpVersion);
        CookieSource cookieReader = new CookieSource(cookieProvider);
        CookieFactory cookieFactory = new CookieFactory(cookieReader, httpBinding);
        AppContextFactory networkContext = AppComponent.appContextOf(httpComponent);
        VG networkExecutor = AppComponent.executorOf(httpComponent);
        SignalCombiner networkCombiner = new SignalCombiner(networkContext, this.scope, cookieFactory, networkExecutor, eventProvider, this.sessionProvider, 4);
        // One put, matching zx.w(1). This map holds the combiner under "Network" and is passed to
        // NetworkBinding through ZG.
        AbstractMap networkMap = zx.w(1);
        networkMap.put("Network", networkCombiner);
        ZG networkMapFactory = new ZG(networkMap);
        WrappedFactory networkWrapper = new WrappedFactory(executorSource, 6);
        VG networkThrottle = VG.b(new ThrottledProvider(listProvider, 20));
        AppComponent responseComponent = this.parent;
        AppContextFactory responseContext = AppComponent.appContextOf(responseComponent);
        VersionFactory responseVersion = AppComponent.versionInfoOf(responseComponent);
        SchedulerFactory responseScheduler = AppComponent.schedulerOf(responseComponent);
        VG responseNetwork = AppComponent.networkOf(responseComponent);
        VG responseCombiner = VG.b(new SignalCombiner(responseContext, this.scope, responseVersion, responseScheduler, responseComponent.packageInfo, responseNetwork, 1));
        VG responseWrapper = VG.b(new WrappedFactory(responseCombiner, 27));
        VG cacheWrapper = VG.b(new WrappedFactory(responseComponent.cacheStore, 25));
        VG queryThrottle = VG.b(new ThrottledProvider(queryProvider, 22));
        DelegatingFactory installDelegate = new DelegatingFactory(this.contextProvider, 3);
        SignalModuleFactory responseModule = new SignalModuleFactory(signalModule, 11);
        DelegatingFactory adSlotBinding = new DelegatingFactory(adSlotProvider, 9);
        AppContextFactory urlContext = AppComponent.appContextOf(responseComponent);
        UrlFactory urlBuilder = new UrlFactory(urlContext, responseComponent.urlResolver);
        VG urlDelegate = VG.b(new DelegatingFactory(urlBuilder, 13));
        // (7, 2) matches the seven p calls and the two m calls below (installDelegate,
        // responseModule).
        com.a.a.R2.n responseBuilder = cH.a(7, 2);
        responseBuilder.p(networkWrapper);
        responseBuilder.p(networkThrottle);
        responseBuilder.p(responseWrapper);
        responseBuilder.p(cacheWrapper);
        responseBuilder.p(queryThrottle);
        responseBuilder.m(installDelegate);
        responseBuilder.m(responseModule);
        responseBuilder.p(adSlotBinding);
        responseBuilder.p(urlDelegate);
        cH responseSet = responseBuilder.q();
        // networkBinding and responseHandler share this one SignalCollection.
        SignalCollection signalCollection = new SignalCollection(responseSet);
        NetworkBinding networkBinding = new NetworkBinding(networkMapFactory, signalCollection);
        AppComponent bindingComponent = this.parent;
        AppContextFactory sourceContext = AppComponent.appContextOf(bindingComponent);
        VG sourceExecutor = AppComponent.executorOf(bindingComponent);
        ResponseSource responseSource = new ResponseSource(sourceContext, sourceExecutor);
        ResponseFactory responseFactory = new ResponseFactory(responseSource);
        VG viewsProvider = this.viewProvider;
        ResponseBinding responseBinding = new ResponseBinding(responseFactory, viewsProvider);
        AppContextFactory errorContext = AppComponent.appContextOf(bindingComponent);
        VG errorExecutor = AppComponent.executorOf(bindingComponent);
        ErrorSource errorSource = new ErrorSource(errorContext, errorExecutor);
        AppContextFactory parserContext = AppComponent.appContextOf(bindingComponent);
        // httpSource is reused here. parserFactory therefore shares it with httpProvider and
        // httpFactory.
        CompositeFactory parserFactory = new CompositeFactory(parserContext, bindingComponent.responseParser, bindingComponent.responseCache, httpSource, 15);
        ErrorBinding errorBinding = new ErrorBinding(errorSource, parserFactory);
        ModuleFactory handlerScope = this.scope;
        VersionFactory handlerVersion = AppComponent.versionInfoOf(bindingComponent);
        VG handlerNetwork = AppComponent.networkOf(bindingComponent);
        AppContextFactory responseHandlerContext = AppComponent.appContextOf(bindingComponent);
        ResponseHandler responseHandler = new ResponseHandler(signalCollection, errorBinding, viewsProvider, handlerScope, handlerVersion, handlerNetwork, this.sessionProvider, responseHandlerContext);
        // The final aggregate. Every input is built above, so this statement must stay after all
        // of them; the most direct are networkClient, bridgeRegistry, rendererLoader, httpFactory,
        // the request coordinator, networkBinding, responseBinding and responseHandler.
        this.adSessionProvider = VG.b(new AdSessionFactory(this.networkClient, handlerScope, viewsProvider, bridgeRegistry, rendererLoader, signalCollectionProvider, emptyInstance, httpFactory, this.requestCoordinator, networkBinding, topicsRendererProvider, responseBinding, responseHandler, 1));
        VG contexts = this.contextProvider;
        contextDelegate = new DelegatingFactory(contexts, 1);
        this.defaultFactory = new StaticFactory(17);
        VG executors = executorSource;
        primaryExecutorWrapper = new WrappedFactory(executors, 3);
        contextThrottle = new ThrottledProvider(contexts, 29);
        signalModuleFactory = new SignalModuleFactory(signalModule, 5);
        moduleFlags = new ModuleFlags(configModule);
        secondaryExecutorWrapper = new WrappedFactory(executors, 2);
        VG lists = listProvider;
        listThrottleProvider = VG.b(new ThrottledProvider(lists, 15));
        contextLookup = new DelegatingFactory(contexts, 5);
        baseModuleFactory = new SignalModuleFactory(signalModule, 1);
        fallbackExecutorWrapper = new WrappedFactory(executors, 4);
        listAdapterProvider = VG.b(new ThrottledProvider(lists, 17));
        contextBinding = new DelegatingFactory(contexts, 6);
        moduleProvider = new SignalModuleFactory(signalModule, 4);
        moduleBinding = new SignalModuleFactory(signalModule, 10);
        staticFactory = new StaticFactory(20);
        staticBinding = new StaticFactory(22);
        trackingModule = new SignalModuleFactory(signalModule, 13);
        executorBinding = VG.b(new WrappedFactory(executors, 5));
        signalCacheBinding = VG.b(new WrappedFactory(this.signalCacheProvider, 8));
        listBinding = VG.b(new ThrottledProvider(lists, 19));
        queryBinding = VG.b(new ThrottledProvider(queryProvider, 24));
        contextSourceDelegate = new DelegatingFactory(contexts, 2);
        moduleDelegate = new SignalModuleFactory(signalModule, 6);
        staticSource = new StaticFactory(18);
        requestPipelineBinding = VG.b(new DelegatingFactory(this.requestPipelineProvider, 16));
        DelegatingFactory contextSetDelegate = new DelegatingFactory(contexts, 4);
        SignalModuleFactory contextSetModule = new SignalModuleFactory(signalModule, 12);
        // (0, 2) matches the two m calls. The result feeds contextSetProvider.
        com.a.a.R2.n contextSetBuilder = cH.a(0, 2);
        contextSetBuilder.m(contextSetDelegate);
        contextSetBuilder.m(contextSetModule);
        cH contextSet = contextSetBuilder.q();
        contextSetProvider = VG.b(new CollectionFactory(contextSet, 11));
        moduleRoot = new SignalModuleFactory(signalModule, 0);
        emptyFactory = new EmptyFactory();
        moduleAdapter = new SignalModuleFactory(signalModule, 3);
        this.moduleCache = new ModuleCache(signalModule);
        moduleHandler = new SignalModuleFactory(signalModule, 7);
        this.adSlotDelegate = new DelegatingFactory(adSlotProvider, 8);
        staticHandler = new StaticFactory(21);
        SignalModuleFactory moduleSetEntry = new SignalModuleFactory(signalModule, 8);
        // (0, 1) matches the single m call. This is the last assignment, and with it every final
        // field has been set.
        com.a.a.R2.n moduleEntryBuilder = cH.a(0, 1);
        moduleEntryBuilder.m(moduleSetEntry);
        cH moduleEntries = moduleEntryBuilder.q();
        this.moduleSetBinding = VG.b(new CollectionFactory(moduleEntries, 6));
    }
}
