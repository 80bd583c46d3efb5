/*
 * Builds a fixed graph of provider objects in one constructor, using an AppComponent, a
 * SettingsModule, a Dispatcher, a ProviderMapBuilder and two bundles, and keeps most nodes in
 * public final fields. Later nodes take earlier ones as inputs, so the constructor runs in
 * dependency order: signal and context nodes, device and session state, string-keyed flag maps, a
 * long start-task list, renderer maps, network routing, and last the ComponentProvider held in
 * responseProvider. A few shared nodes (signalsHolder, measurementProvider, adRequestProvider,
 * settingsProvider and the settings module) feed many branches, so changing how one is built
 * reaches every consumer. After construction, getAdComponent asks responseProvider for a value,
 * while getSettings and getTrackingInfo read fields of settings and dispatcher directly.
 */
package com.a.a.session;

import com.app.ads.inject.ProviderSetBuilder;
import java.util.AbstractMap;

/**
 * Every field is public final and assigned once in the constructor, so any holder of the container
 * can read each node of the graph but none can be replaced afterwards.
 */
public final class AdComponentContainer extends AdComponentBase {
    /**
     * Holds the container itself so that InstanceProvider.wrap can hand it to the third-party, RTB
     * and first-party renderer sources built near the end of the constructor.
     */
    public final AdComponentContainer self = this;
    /**
     * The source of most external inputs; the constructor later reads it through local aliases
     * appComponentB to appComponentJ, and each of those is this same object.
     */
    public final AppComponent appComponent;
    /**
     * Passed to the dispatcher-backed nodes (signals, measurement, consent request, renderer
     * holder, response source, delegate and recursive providers) and read directly by
     * getTrackingInfo.
     */
    public final Dispatcher dispatcher;
    /**
     * Read by getSettings, passed as the owner of every SettingsProvider, and given to
     * SetValueProvider, whose default branch stores a SetHolder in its cachedSet field.
     */
    public final SettingsModule settings;
    /**
     * One DispatcherSignalsProvider shared across the graph; the locals signals, componentSignals,
     * rendererSignals and responseSignals all refer to this same instance.
     */
    public final DispatcherSignalsProvider signalsHolder;
    /**
     * Built over signalsHolder and reused by signalBatcherProvider, the signal collector,
     * eventList, the view source and the build-info and process-config start tasks.
     */
    public final SingleSourceProvider throttledSignals;
    public final CachedProvider signalsProvider;
    public final CachedProvider signalRendererProvider;
    public final CachedProvider signalBatcherProvider;
    public final SignalCollector signalCollectorHolder;
    public final ContextSource context;
    public final SingleSourceProvider throttledContext;
    public final CachedProvider contextProvider;
    public final CachedProvider clockProvider;
    public final CachedProvider schedulerProvider;
    public final CachedProvider localeProvider;
    public final CachedProvider deviceProvider;
    public final CachedProvider networkProvider;
    public final CachedProvider sessionProvider;
    public final DelegateProvider sessionDelegate;
    public final CachedProvider timerProvider;
    public final TimerSource timerSource;
    public final ClientSource clientSource;
    public final ClientWrapper clientWrapper;
    public final SignalChain signalChain;
    public final CachedProvider signalChainProvider;
    public final ProviderGraph providerGraph;
    public final CachedProvider adRequestProvider;
    public final FlagProvider adRequestFactory;
    public final FlagProvider consentFactory;
    /**
     * Two-entry string-keyed map that is combined with the nine-entry listener map inside
     * consentProvider.
     */
    public final ProviderMap measurementMap;
    public final CachedProvider measurementProvider;
    public final FlagProvider measurementFactory;
    public final FlagProvider inspectorFactory;
    public final CachedProvider urlProvider;
    public final FlagProvider cookieFactory;
    public final FlagProvider renderFactory;
    public final FlagProvider contentUrlFactory;
    public final FlagProvider contentVerticalFactory;
    public final ConstantProvider topicsFactory;
    /**
     * Built on the header source and shared by listenerFactory and the initial-flag start task.
     */
    public final ListenerRegistry listenerRegistry;
    public final FlagProvider listenerFactory;
    public final ConsentProvider consentProvider;
    public final ConsentRequest consentRequest;
    public final CachedProvider consentRequestProvider;
    public final CachedProvider settingsProvider;
    public final CachedProvider configProvider;
    public final WrappedProvider storageProvider;
    public final InstanceProvider storageSet;
    public final CachedProvider storageProviderB;
    public final CachedProvider storageFactory;
    public final CachedProvider storageSourceProvider;
    public final CachedProvider statusProvider;
    public final DelegateProvider statusDelegate;
    public final SettingsProvider statusRequest;
    public final CachedProvider deviceInfoProvider;
    public final DelegateProvider deviceInfoDelegate;
    /**
     * Built on measurementProvider and given to storageHolderProvider, signalBatcher and
     * signalRendererFactory.
     */
    public final StorageHolder storageHolder;
    public final CachedProvider storageHolderProvider;
    public final CachedProvider storageHolderB;
    public final EventSource eventSource;
    public final PairProvider eventService;
    public final ProviderSet eventList;
    public final LocaleSource localeSource;
    public final LazyPairProvider localeLazy;
    public final MetricsSource metricsSource;
    public final PairProvider metricsService;
    public final StorageBinding storageBinding;
    public final LazyPairProvider storageLazy;
    public final SessionSource sessionSource;
    public final LazyPairProvider sessionLazy;
    public final IdSource idSource;
    public final PairProvider idService;
    public final TokenSource tokenSource;
    public final LazyPairProvider tokenLazy;
    public final LazyPairProvider tokenLazyB;
    public final LogSource logSource;
    public final LazyPairProvider logLazy;
    public final PairProvider adService;
    public final DelegateProvider adDelegate;
    public final UrlSource urlSource;
    public final LazyPairProvider urlLazy;
    public final DelegateProvider urlDelegate;
    public final KeySource keySource;
    public final LazyPairProvider keyLazy;
    public final CacheSource cacheSource;
    public final PairProvider cacheService;
    public final SensorSource sensorSource;
    public final LazyPairProvider sensorLazy;
    public final PairProvider adSourceService;
    public final PairProvider viewService;
    public final DelegateProvider viewDelegate;
    public final LazyPairProvider viewLazy;
    public final LazyPairProvider viewLazyB;
    public final PairProvider viewSourceService;
    public final LazyPairProvider viewSourceLazy;
    public final PairProvider sdkService;
    public final LazyPairProvider sdkLazy;
    public final CachedProvider deviceService;
    public final SignalSink signalSink;
    public final NineSourceProvider signalCollector;
    public final PairProvider localeHolderService;
    public final DelegateProvider delegateA;
    public final DelegateProvider delegateB;
    public final QuadProvider signalBatcher;
    public final DelegateProvider delegateC;
    public final TripleProvider signalPipeline;
    public final PairProvider signalService;
    public final CachedProvider signalProviderA;
    public final CachedProvider signalProviderB;
    public final SignalRendererFactory signalRendererFactory;
    public final CachedProvider rendererProviderA;
    public final CachedProvider rendererProviderB;
    public final DispatcherRendererProvider rendererHolder;
    public final CachedProvider rendererProviderC;
    public final CachedProvider rendererProviderD;
    public final TripleProvider rendererPipeline;
    public final QuadProvider rendererBatcher;
    public final CachedProvider rendererProviderE;
    public final RendererContext rendererContext;
    public final CachedProvider rendererProviderF;
    public final InstanceProvider listenerSet;
    public final ListenerFactory listenerFactoryB;
    public final ResponseHolder responseHolder;
    public final CachedProvider responseProvider;
    public final DelegateProvider responseDelegate;
    public final IndexedFactory responseCounter;
    public final TransformProvider responseTransform;
    public final SingleSourceProvider responseThrottle;
    public final SettingsProvider responseRequest;
    public final SingleSourceProvider responseThrottleB;
    public final DispatcherResponseProvider responseSource;
    public final TransformProvider responseTransformB;
    public final CachedProvider responseProviderB;
    public final DelegateProvider responseDelegateB;
    public final SettingsProvider responseRequestB;
    public final SettingsProvider responseRequestC;
    public final TransformProvider responseTransformC;
    public final CachedProvider responseProviderC;
    public final DelegateProvider responseDelegateC;
    public final SettingsProvider responseRequestD;
    public final IndexedFactory responseCounterB;
    public final IndexedFactory responseCounterC;
    public final SettingsProvider responseRequestE;
    public final CachedProvider responseProviderD;
    public final CachedProvider responseProviderE;
    public final CachedProvider responseProviderF;
    public final CachedProvider responseProviderG;
    public final DelegateProvider responseDelegateD;
    public final SettingsProvider responseRequestF;
    public final IndexedFactory responseCounterD;
    public final CachedProvider responseProviderH;
    public final CachedProvider responseProviderI;
    public final SettingsProvider responseRequestG;
    public final TokenHolder responseTokenHolder;
    public final SettingsProvider responseRequestH;
    public final CachedProvider responseProviderJ;
    public final IndexedFactory responseCounterE;
    public final IndexedFactory responseCounterF;

    /**
     * A field or local must be assigned before a later line reads it, and Java rejects reading a
     * blank final field through this before assignment, so moving a line above the assignment it
     * depends on stops the class compiling. holderMap is read only by settingsProvider,
     * storageBundle only by storageSet and sourceBundle only by the SourceSetProvider start task.
     */
    public AdComponentContainer(AppComponent appComponent, SettingsModule settings, Dispatcher dispatcher, ProviderMapBuilder holderMap, StorageBundle storageBundle, SourceBundle sourceBundle) {
        super();
        this.appComponent = appComponent;
        this.dispatcher = dispatcher;
        this.settings = settings;

        // Each provider here gets a trailing integer that is passed to its constructor unchanged;
        // nodes of the same class over the same input, such as throttledSignals (13) and
        // throttledContext (12), are separate objects that differ only by that integer.
        this.signalsHolder = new DispatcherSignalsProvider(dispatcher);
        this.throttledSignals = new SingleSourceProvider(this.signalsHolder, 13);
        CachedProvider signalsSource = appComponent.signalsSource;
        // Reads the app's signals source, not signalsHolder; the resulting signalsProvider later
        // goes to signalCollectorHolder, TaskInjector, rendererProviderE, the network renderer,
        // buildPipeline and rendererContext.
        this.signalsProvider = CachedProvider.of(new WrappedProvider(signalsSource, 9));
        this.signalRendererProvider = CachedProvider.of(new DelegateProvider(this.signalsHolder, 14));
        SingleSourceProvider throttled = this.throttledSignals;
        HeaderProvider headerSource = appComponent.headerSource;
        CachedProvider killComponent = appComponent.killComponent;
        ClockHolder clockSource = appComponent.clockSource;
        // Combines seven inputs: the header, kill component and clock from appComponent,
        // signalsHolder, the renderer delegate, throttledSignals and the app cache provider. It is
        // reused by the session state behind networkProvider, storageSourceProvider, the signal
        // collector, signalBatcher and rendererContext, so it must exist before any of them.
        this.signalBatcherProvider = CachedProvider.of(new SevenSourceProvider(headerSource, killComponent, clockSource, this.signalsHolder, this.signalRendererProvider, throttled, appComponent.cacheProvider, 1));
        InstanceProvider instanceSet = appComponent.instanceSet;
        ExecutorHolder executorSource = appComponent.executorSource;
        // Gathers the instance set, header and executor with four signal nodes; its only later use
        // is as the first input of the ComponentProvider behind responseProvider.
        this.signalCollectorHolder = new SignalCollector(instanceSet, headerSource, executorSource, this.signalsHolder, throttled, this.signalsProvider, this.signalBatcherProvider);

        this.context = new ContextSource(headerSource);
        // Built over signalsHolder rather than over context, so it shares its input with
        // throttledSignals and differs from it only by its integer.
        this.throttledContext = new SingleSourceProvider(this.signalsHolder, 12);
        this.contextProvider = CachedProvider.of(ConstantFactories.CONTEXT);
        // Takes the header, context, executor source, throttledContext and contextProvider;
        // clockProvider is reused by deviceStateTask, storageProviderB and the first-party
        // provider.
        this.clockProvider = CachedProvider.of(new FiveSourceProvider(headerSource, this.context, executorSource, this.throttledContext, this.contextProvider, 4));
        this.schedulerProvider = CachedProvider.of(DefaultProviders.SCHEDULER);
        this.localeProvider = CachedProvider.of(ConstantFactories.LOCALE);
        int mapCapacity = ProviderMap.capacity;
        // Sized for the two puts that follow; the map pairs ProviderKind.SIGNALS with
        // schedulerProvider and ProviderKind.RENDERER with localeProvider, and goes to
        // DeviceStateSource wrapped in a ProviderMap.
        AbstractMap schedulerMap = MapUtil.withExpectedSize(2);
        ProviderKind signalsKey = ProviderKind.SIGNALS;
        CachedProvider schedulerProvider = this.schedulerProvider;
        // Field values put into an AbstractMap here and in the measurement and renderer maps go
        // through Checks.notNull first; locally built providers (firstPartyRenderer,
        // recursiveRenderer, networkRenderer) and ProviderMapBuilder entries are put without that
        // call.
        Checks.notNull(schedulerProvider, "provider");
        schedulerMap.put(signalsKey, schedulerProvider);
        ProviderKind rendererKey = ProviderKind.RENDERER;
        CachedProvider localeProvider = this.localeProvider;
        Checks.notNull(localeProvider, "provider");
        schedulerMap.put(rendererKey, localeProvider);
        ProviderMap pipelineConfig = new ProviderMap(schedulerMap);
        DeviceStateSource deviceStateTask = new DeviceStateSource(this.clockProvider, pipelineConfig);
        // deviceProvider later joins the first task list as a collection provider.
        this.deviceProvider = CachedProvider.of(new SingleSourceProvider(deviceStateTask, 21));

        // The builder's two counts match the calls that follow: here 2 addProvider and 0
        // addCollectionProvider calls. Every ProviderSet builder in this constructor keeps that
        // rule (builder(37, 2) is followed by 37 and 2 calls), so adding or removing a task means
        // changing the matching count.
        ProviderSetBuilder sessionStateTask = ProviderSet.builder(2, 0);
        sessionStateTask.addProvider(DefaultProviders.SESSION_SIGNAL);
        sessionStateTask.addProvider(ConstantFactories.NETWORK_SIGNAL);
        ProviderSet sessionList = sessionStateTask.build();
        CachedProvider appProvider = appComponent.appProvider;
        // sessionState combines signalBatcherProvider, the two-entry session list and appProvider,
        // and is kept only as the input of networkProvider.
        CachedProvider sessionState = CachedProvider.of(new TripleProvider(this.signalBatcherProvider, sessionList, appProvider, 17));
        this.networkProvider = CachedProvider.of(new SingleSourceProvider(sessionState, 26));
        // Pairs the app's session config with the instance set. DelegateProviders over
        // sessionProvider appear throughout the constructor with the integers 0 to 7, each used
        // once.
        this.sessionProvider = CachedProvider.of(new PairProvider(appComponent.sessionConfig, instanceSet, 8));
        this.sessionDelegate = new DelegateProvider(this.sessionProvider, 7);
        this.timerProvider = CachedProvider.of(DefaultProviders.TIMER);
        // Client chain: timerSource wraps the header, clientSource adds the client config,
        // clientWrapper adds the background source, and signalChain joins clientWrapper with
        // timerProvider; RendererBinding later reuses timerProvider and clientSource.
        this.timerSource = new TimerSource(headerSource);
        this.clientSource = new ClientSource(this.timerSource, appComponent.clientConfig);
        BackgroundHolder backgroundSource = appComponent.backgroundSource;
        this.clientWrapper = new ClientWrapper(this.clientSource, backgroundSource);
        this.signalChain = new SignalChain(this.timerProvider, this.clientWrapper);
        this.signalChainProvider = CachedProvider.of(new DelegateProvider(this.signalChain, 17));

        // Holds deviceProvider and sessionDelegate as collection providers and networkProvider and
        // signalChainProvider as single providers, which matches the counts (2, 2).
        ProviderSetBuilder taskList = ProviderSet.builder(2, 2);
        taskList.addCollectionProvider(this.deviceProvider);
        taskList.addProvider(this.networkProvider);
        taskList.addCollectionProvider(this.sessionDelegate);
        taskList.addProvider(this.signalChainProvider);
        ProviderSet pipeline = taskList.build();

        this.providerGraph = new ProviderGraph(pipeline);
        CachedProvider executorProvider = appComponent.executorProvider;
        // adRequestProvider is one of the most shared nodes: storageHolderB,
        // signalRendererFactory, both renderer routes, rendererBatcher, rendererContext,
        // endpointRequest, buildPipeline and the ComponentProvider each receive it.
        this.adRequestProvider = CachedProvider.of(new LazyPairProvider(executorProvider, this.providerGraph, 17));
        this.adRequestFactory = new FlagProvider(appComponent.npaSetting, 15);
        CachedProvider inspectorSetting = appComponent.inspectorSetting;
        // inspectorSetting also backs contentUrlFactory, contentVerticalFactory and
        // deviceInfoProvider, so all four nodes depend on the same app setting.
        this.consentFactory = new FlagProvider(inspectorSetting, 12);

        // Keys are the literal strings below, so "setAppMeasurementNPA" pairs with
        // adRequestFactory and "setInspectorServerData" with consentFactory, whatever the field
        // names suggest.
        AbstractMap factoryMap = MapUtil.withExpectedSize(2);
        FlagProvider adRequestFactory = this.adRequestFactory;
        Checks.notNull(adRequestFactory, "provider");
        factoryMap.put("setAppMeasurementNPA", adRequestFactory);
        FlagProvider consentFactory = this.consentFactory;
        Checks.notNull(consentFactory, "provider");
        factoryMap.put("setInspectorServerData", consentFactory);
        this.measurementMap = new ProviderMap(factoryMap);

        // Built from the dispatcher and the header with integer 1. It feeds measurementFactory,
        // storageHolder, storageHolderProvider, storageHolderB, storageBinding, the build-info and
        // process-config start tasks, rendererProviderD, the third-party, RTB and first-party
        // renderer sources, and networkMeasurement.
        this.measurementProvider = CachedProvider.of(new DispatcherMeasurementProvider(dispatcher, headerSource, 1));
        this.measurementFactory = new FlagProvider(this.measurementProvider, 16);
        CachedProvider renderSetting = appComponent.renderSetting;
        this.inspectorFactory = new FlagProvider(renderSetting, 14);
        // urlProvider is the only node in this run wrapped with CachedProvider.of; it and
        // cookieFactory are FlagProviders over the same backgroundSource and differ only by
        // integer (8 and 9).
        this.urlProvider = CachedProvider.of(new FlagProvider(backgroundSource, 8));
        this.cookieFactory = new FlagProvider(backgroundSource, 9);
        this.renderFactory = new FlagProvider(headerSource, 13);
        this.contentUrlFactory = new FlagProvider(inspectorSetting, 10);
        this.contentVerticalFactory = new FlagProvider(inspectorSetting, 17);
        this.topicsFactory = ConstantProviders.of(ConstantFactories.TOPICS);
        this.listenerRegistry = new ListenerRegistry(headerSource);
        this.listenerFactory = new FlagProvider(this.listenerRegistry, 11);

        // Nine puts, matching the 9 passed to ProviderMapBuilder. Keys pair with providers in the
        // order written, not by similar names: "setCookie" maps to measurementFactory,
        // "contentUrlOptedOutSetting" to urlProvider, and "setPrivacyPreservingApiConsent" to the
        // constant topicsFactory.
        ProviderMapBuilder listenerMap1 = new ProviderMapBuilder(9);
        listenerMap1.put("setCookie", this.measurementFactory);
        listenerMap1.put("setRenderInBrowser", this.inspectorFactory);
        listenerMap1.put("contentUrlOptedOutSetting", this.urlProvider);
        listenerMap1.put("contentVerticalOptedOutSetting", this.cookieFactory);
        listenerMap1.put("setAppMeasurementConsentConfig", this.renderFactory);
        listenerMap1.put("setInspectorGesture", this.contentUrlFactory);
        listenerMap1.put("setTestMode", this.contentVerticalFactory);
        listenerMap1.put("setPrivacyPreservingApiConsent", this.topicsFactory);
        listenerMap1.put("invokeGetTopicsApiWithRecordObservation", this.listenerFactory);
        ProviderMap consentListMap = listenerMap1.build();

        // consentProvider joins the two string-keyed maps; its only later use is as an input of
        // the ComponentProvider behind responseProvider.
        this.consentProvider = new ConsentProvider(this.measurementMap, consentListMap);
        this.consentRequest = new ConsentRequest(appComponent.consentSource, appComponent.consentPolicy, appComponent.consentStore);
        CachedProvider signalRenderer = this.signalRendererProvider;
        // Same class as measurementProvider, but built over the renderer delegate instead of the
        // header and with 0 instead of 1. It is reused by settingsProvider, recursiveRenderer,
        // rendererContext and the ComponentProvider.
        this.consentRequestProvider = CachedProvider.of(new DispatcherMeasurementProvider(dispatcher, signalRenderer, 0));
        // Uses the five-argument FiveSourceProvider constructor without a trailing integer, unlike
        // the other FiveSourceProviders here. settingsProvider goes to rendererProviderD,
        // recursiveRenderer, the renderer selector and rendererContext.
        this.settingsProvider = CachedProvider.of(new FiveSourceProvider(holderMap, appProvider, this.consentRequest, this.consentRequestProvider, appComponent.settingsStore));
        // configProvider pairs header and clock; it also goes to the signal collector, and
        // storageProvider, which wraps it, is the first entry of the final task list.
        this.configProvider = CachedProvider.of(new LazyPairProvider(headerSource, clockSource, 16));
        this.storageProvider = new WrappedProvider(this.configProvider, 6);

        this.storageSet = InstanceProvider.of(storageBundle);
        // storageProviderB pairs clockProvider with storageSet; the renderer, network and response
        // sections build SingleSourceProviders over it with the integers 16, 18, 20, 17, 15 and
        // 19, each used once.
        this.storageProviderB = CachedProvider.of(new PairProvider(this.clockProvider, this.storageSet, 5));
        this.storageFactory = CachedProvider.of(new SingleSourceProvider(this.storageProviderB, 16));
        // Pairs signalBatcherProvider with the kill component; SingleSourceProviders over it use
        // 23 (statusProvider), 22 (statusThrottle) and 24 (responseProviderG).
        this.storageSourceProvider = CachedProvider.of(new PairProvider(this.signalBatcherProvider, killComponent, 6));
        this.statusProvider = CachedProvider.of(new SingleSourceProvider(this.storageSourceProvider, 23));
        // statusDelegate and statusRequest enter the final task list as collection providers, and
        // deviceInfoDelegate as a single provider.
        this.statusDelegate = new DelegateProvider(this.sessionProvider, 0);
        this.statusRequest = new SettingsProvider(settings, 2);
        DispatcherSignalsProvider signals = this.signalsHolder;
        // Combines inspectorSetting, signalsHolder and the renderer delegate; DelegateProviders
        // over it use 10 in the final task list and 9 in the network task list.
        this.deviceInfoProvider = CachedProvider.of(new TripleProvider(inspectorSetting, signals, signalRenderer, 18));
        this.deviceInfoDelegate = new DelegateProvider(this.deviceInfoProvider, 10);
        CachedProvider measurement = this.measurementProvider;
        this.storageHolder = new StorageHolder(measurement);
        this.storageHolderProvider = CachedProvider.of(new PairProvider(measurement, this.storageHolder, 14));
        // storageHolder, storageHolderProvider and storageHolderB all go to signalRendererFactory;
        // the first two also go to signalBatcher.
        this.storageHolderB = CachedProvider.of(new PairProvider(this.adRequestProvider, measurement, 13));

        // Start tasks: each block builds one source and wraps it, mostly by pairing it with
        // executorProvider as a PairProvider or LazyPairProvider. The nodes are added to
        // startTaskList in the same order the blocks appear here.
        CachedProvider eventStore = appComponent.eventStore;
        CachedProvider eventSink = appComponent.eventSink;
        this.eventSource = new EventSource(eventStore, signals, headerSource, eventSink);
        this.eventService = new PairProvider(this.eventSource, executorProvider, 22);

        ProviderSetBuilder eventListSet = ProviderSet.builder(1, 0);
        eventListSet.addProvider(this.throttledSignals);
        // A one-entry set holding throttledSignals, used by localeSource and by delegateA.
        this.eventList = eventListSet.build();
        this.localeSource = new LocaleSource(headerSource, this.eventList);
        this.localeLazy = new LazyPairProvider(this.localeSource, executorProvider, 6);

        this.metricsSource = new MetricsSource(appComponent.metricsStore, appComponent.metricsReporter, appComponent.metricsConfig);
        this.metricsService = new PairProvider(this.metricsSource, executorProvider, 23);

        this.storageBinding = new StorageBinding(this.measurementProvider);
        this.storageLazy = new LazyPairProvider(this.storageBinding, executorProvider, 1);

        this.sessionSource = new SessionSource(headerSource);
        this.sessionLazy = new LazyPairProvider(this.sessionSource, executorProvider, 0);

        this.idSource = new IdSource(headerSource);
        this.idService = new PairProvider(this.idSource, executorProvider, 26);

        this.tokenSource = new TokenSource(headerSource, executorSource, appComponent.tokenStore);
        this.tokenLazy = new LazyPairProvider(this.tokenSource, executorProvider, 9);

        // Pairs eventStore itself with the executor rather than a source built over it; eventStore
        // also feeds eventSource above.
        this.tokenLazyB = new LazyPairProvider(eventStore, executorProvider, 11);

        this.logSource = new LogSource(headerSource);
        this.logLazy = new LazyPairProvider(this.logSource, executorProvider, 12);

        this.adService = new PairProvider(appComponent.adStore, executorProvider, 27);
        // adDelegate, urlDelegate and viewDelegate each wrap executorProvider alone, with 27, 26
        // and 25; only viewDelegate enters the start list as a collection provider.
        this.adDelegate = new DelegateProvider(executorProvider, 27);

        this.urlSource = new UrlSource(appComponent.urlStore, headerSource);
        this.urlLazy = new LazyPairProvider(this.urlSource, executorProvider, 8);
        this.urlDelegate = new DelegateProvider(executorProvider, 26);

        this.keySource = new KeySource(renderSetting);
        this.keyLazy = new LazyPairProvider(this.keySource, executorProvider, 5);

        this.cacheSource = new CacheSource(eventSink);
        this.cacheService = new PairProvider(this.cacheSource, executorProvider, 24);

        this.sensorSource = new SensorSource(headerSource);
        this.sensorLazy = new LazyPairProvider(this.sensorSource, executorProvider, 10);

        // sourceBundle reaches the graph only through this SourceSetProvider and the
        // adSourceService pair built on it.
        InstanceProvider dispatcherSet = InstanceProvider.of(sourceBundle);
        SourceSetProvider clientTask = new SourceSetProvider(dispatcherSet);
        this.adSourceService = new PairProvider(clientTask, executorProvider, 28);

        ViewSource viewSource = new ViewSource(appComponent.viewStore, this.signalsHolder, this.throttledSignals);
        this.viewService = new PairProvider(viewSource, executorProvider, 29);
        this.viewDelegate = new DelegateProvider(executorProvider, 25);

        // From here the constructor reads appComponent through the alias appComponentB;
        // componentExecutor, componentHeader, componentExecutorSource, componentApp and
        // componentClock are that component's fields, and componentSignals is signalsHolder.
        AppComponent appComponentB = this.appComponent;
        CachedProvider componentInspectorSetting = appComponentB.inspectorSetting;
        ConfigListener configListener = new ConfigListener(componentInspectorSetting);
        CachedProvider componentExecutor = appComponentB.executorProvider;
        this.viewLazy = new LazyPairProvider(configListener, componentExecutor, 4);
        DispatcherSignalsProvider componentSignals = this.signalsHolder;
        DispatcherListener dispatcherListener = new DispatcherListener(componentSignals);
        this.viewLazyB = new LazyPairProvider(dispatcherListener, componentExecutor, 3);

        ConfigCleanup configCleanupTask = new ConfigCleanup(componentSignals, appComponentB.cleanupStore);
        this.viewSourceService = new PairProvider(configCleanupTask, componentExecutor, 21);

        HeaderProvider componentHeader = appComponentB.headerSource;
        ExecutorHolder componentExecutorSource = appComponentB.executorSource;
        HeaderConfig headerConfig = new HeaderConfig(componentHeader, componentSignals, componentExecutorSource);
        this.viewSourceLazy = new LazyPairProvider(headerConfig, componentExecutor, 7);

        ConfigService configService = new ConfigService(componentExecutorSource);
        this.sdkService = new PairProvider(configService, componentExecutor, 25);

        HeaderConfigListener headerConfigListener = new HeaderConfigListener(componentHeader);
        // Unlike its neighbours, sdkLazy pairs its listener with componentHeader instead of the
        // executor provider, and it enters the start list as a collection provider.
        this.sdkLazy = new LazyPairProvider(headerConfigListener, componentHeader, 2);

        CachedProvider componentApp = appComponentB.appProvider;
        ClockHolder componentClock = appComponentB.clockSource;
        CachedProvider deviceListener = CachedProvider.of(new TripleProvider(componentApp, componentClock, componentSignals, 6));
        // deviceService combines the app provider with a device listener. It is reused by
        // signalSink, the signal collector and six TransformProviders, with integers 7, 6, 3, 4, 2
        // and 5, one each.
        this.deviceService = CachedProvider.of(new CombinedProvider(componentApp, deviceListener, 12));

        this.signalSink = new SignalSink(this.deviceService);
        CachedProvider signalListener = this.signalBatcherProvider;

        // Nine inputs, among them signalSink, deviceService, configProvider and
        // signalBatcherProvider (through signalListener); the collector joins the start list as a
        // single provider.
        this.signalCollector = new NineSourceProvider(componentHeader, this.signalSink, appComponentB.signalStore, this.deviceService, this.configProvider, componentSignals, signalListener, appComponentB.collectorConfig, appComponentB.collectorSink, 3);

        this.localeHolderService = new PairProvider(componentApp, componentSignals, 17);

        this.delegateA = new DelegateProvider(this.eventList, 23);

        // A dispatcher-backed node used only through delegateB.
        DispatcherDelegateProvider responseTask = new DispatcherDelegateProvider(dispatcher);
        this.delegateB = new DelegateProvider(responseTask, 28);

        this.signalBatcher = new QuadProvider(this.storageHolder, this.storageHolderProvider, componentHeader, signalListener, 21);

        this.delegateC = new DelegateProvider(this.storageSet, 29);

        // signalPipeline combines signals, executor source and clock; pipelineProviderA pairs the
        // pipeline source with the header and reaches the start list only through signalService.
        this.signalPipeline = new TripleProvider(componentSignals, componentExecutorSource, componentClock, 26);
        CachedProvider pipelineProviderA = CachedProvider.of(new PairProvider(appComponentB.pipelineSource, componentHeader, 12));

        this.signalService = new PairProvider(pipelineProviderA, componentExecutor, 18);

        // Delegates over metricsStore; it is shared by buildInfoTask and rtbRendererConfig.
        this.signalProviderA = CachedProvider.of(new DelegateProvider(appComponentB.metricsStore, 20));

        SingleSourceProvider throttledSignalTask = this.throttledSignals;
        CachedProvider componentMeasurement = this.measurementProvider;
        // buildInfoTask, renderRequestTask, processConfigTask, completeTask, finalStateTask and
        // initialFlagTask are kept only as locals, and each is used only as an entry of the start
        // list.
        EightSourceProvider buildInfoTask = new EightSourceProvider(componentExecutor, throttledSignalTask, appComponentB.buildInfo, componentMeasurement, componentSignals, this.signalProviderA, appComponentB.metricsStore, appComponentB.buildConfig, 4);

        LazyPairProvider renderRequestTask = new LazyPairProvider(this.contextProvider, this.signalRendererProvider, 13);

        FiveSourceProvider processConfigTask = new FiveSourceProvider(componentExecutor, throttledSignalTask, componentMeasurement, componentSignals, appComponentB.instanceSet, 9);

        TripleProvider completeTask = new TripleProvider(componentHeader, appComponentB.eventSink, componentExecutor, 27);

        DelegateProvider finalStateTask = new DelegateProvider(componentHeader, 22);

        SixSourceProvider initialFlagTask = new SixSourceProvider(appComponentB.backgroundSource, componentHeader, componentExecutor, this.listenerRegistry, componentSignals, componentExecutorSource, 8);

        // The 37 single providers and 2 collection providers (viewDelegate and sdkLazy) are added
        // in the order the nodes were built above.
        ProviderSetBuilder startTaskList = ProviderSet.builder(37, 2);
        startTaskList.addProvider(this.eventService);
        startTaskList.addProvider(this.localeLazy);
        startTaskList.addProvider(this.metricsService);
        startTaskList.addProvider(this.storageLazy);
        startTaskList.addProvider(this.sessionLazy);
        startTaskList.addProvider(this.idService);
        startTaskList.addProvider(this.tokenLazy);
        startTaskList.addProvider(this.tokenLazyB);
        startTaskList.addProvider(this.logLazy);
        startTaskList.addProvider(this.adService);
        startTaskList.addProvider(this.adDelegate);
        startTaskList.addProvider(this.urlLazy);
        startTaskList.addProvider(this.urlDelegate);
        startTaskList.addProvider(this.keyLazy);
        startTaskList.addProvider(this.cacheService);
        startTaskList.addProvider(this.sensorLazy);
        startTaskList.addProvider(this.adSourceService);
        startTaskList.addProvider(this.viewService);
        startTaskList.addCollectionProvider(this.viewDelegate);
        startTaskList.addProvider(this.viewLazy);
        startTaskList.addProvider(this.viewLazyB);
        startTaskList.addProvider(this.viewSourceService);
        startTaskList.addProvider(this.viewSourceLazy);
        startTaskList.addProvider(this.sdkService);
        startTaskList.addCollectionProvider(this.sdkLazy);
        startTaskList.addProvider(this.signalCollector);
        startTaskList.addProvider(this.localeHolderService);
        startTaskList.addProvider(this.delegateA);
        startTaskList.addProvider(this.delegateB);
        startTaskList.addProvider(this.signalBatcher);
        startTaskList.addProvider(this.delegateC);
        startTaskList.addProvider(this.signalPipeline);
        startTaskList.addProvider(this.signalService);
        startTaskList.addProvider(buildInfoTask);
        startTaskList.addProvider(renderRequestTask);
        startTaskList.addProvider(processConfigTask);
        startTaskList.addProvider(completeTask);
        startTaskList.addProvider(finalStateTask);
        startTaskList.addProvider(initialFlagTask);
        ProviderSet startTasks = startTaskList.build();

        AppComponent appComponentC = this.appComponent;
        HeaderProvider injectedHeader = appComponentC.headerSource;
        // The whole start list reaches the rest of the graph only through this TaskInjector, which
        // in turn is used only by signalRendererFactory.
        TaskInjector injectedTasks = new TaskInjector(injectedHeader, startTasks, this.signalsProvider, appComponentC.consentStore);

        // signalProviderB passes through TransformProvider 9, a one-entry set and
        // CollectionProvider 13 to become modTasksProvider; responseProviderE builds a second
        // TransformProvider (8) over it.
        this.signalProviderB = CachedProvider.of(new QuadProvider(appComponentC.appProvider, appComponentC.collectorConfig, this.signalsHolder, this.signalRendererProvider, 4));

        CachedProvider modTaskProvider = CachedProvider.of(new TransformProvider(this.signalProviderB, 9));

        ProviderSetBuilder modTaskList = ProviderSet.builder(0, 1);
        modTaskList.addCollectionProvider(modTaskProvider);
        ProviderSet modTasks = modTaskList.build();

        CachedProvider modTasksProvider = CachedProvider.of(new CollectionProvider(modTasks, 13));

        AppComponent appComponentD = this.appComponent;
        ExecutorHolder rendererExecutor = appComponentD.executorSource;
        BackgroundHolder rendererBackground = appComponentD.backgroundSource;
        // Takes eleven inputs, including injectedTasks and modTasksProvider; the factory goes to
        // RendererBinding and to the ComponentProvider.
        this.signalRendererFactory = new SignalRendererFactory(this.adRequestProvider, rendererExecutor, this.storageHolder, this.context, this.storageHolderProvider, this.storageHolderB, rendererBackground, this.contextProvider, injectedTasks, this.signalsHolder, modTasksProvider);
        RendererBinding rendererBinding = new RendererBinding(appComponentD.headerSource, this.signalRendererFactory, this.timerProvider, this.clientSource, rendererBackground);
        // rendererProviderA pairs the binding with the background source; DelegateProviders over
        // it use 15 for the final task list and 16 for responseProviderH.
        this.rendererProviderA = CachedProvider.of(new PairProvider(rendererBinding, rendererBackground, 15));
        CachedProvider rendererDelegate = CachedProvider.of(new DelegateProvider(this.rendererProviderA, 15));

        // Five single providers and two collection providers (statusDelegate, statusRequest),
        // matching builder(5, 2).
        ProviderSetBuilder fullTasks = ProviderSet.builder(5, 2);
        fullTasks.addProvider(this.storageProvider);
        fullTasks.addProvider(this.storageFactory);
        fullTasks.addProvider(this.statusProvider);
        fullTasks.addCollectionProvider(this.statusDelegate);
        fullTasks.addCollectionProvider(this.statusRequest);
        fullTasks.addProvider(this.deviceInfoDelegate);
        fullTasks.addProvider(rendererDelegate);
        ProviderSet finalTasks = fullTasks.build();

        // SetValueProvider with kind 1 takes its default branch: while settings.cachedSet is null
        // it stores a SetHolder of finalTasks' set there, and afterwards it returns that stored
        // holder. The owner must be the SettingsModule, as it is here. rendererProviderB goes only
        // to rendererContext.
        this.rendererProviderB = CachedProvider.of(new SetValueProvider(settings, finalTasks, 1));
        this.rendererHolder = new DispatcherRendererProvider(dispatcher);
        this.rendererProviderC = CachedProvider.of(DefaultProviders.RENDERER);
        AppComponent appComponentE = this.appComponent;
        ExecutorHolder settingsExecutor = appComponentE.executorSource;
        // Nine inputs, among them settingsProvider, signalSink, measurementProvider,
        // rendererHolder and the default renderer constant; rendererProviderD feeds the renderer
        // selector and rendererContext.
        this.rendererProviderD = CachedProvider.of(new NineSourceProvider(this.settingsProvider, settingsExecutor, this.signalSink, appComponentE.signalStore, this.measurementProvider, this.rendererHolder, this.rendererProviderC, appComponentE.appProvider, appComponentE.pipelineSource, 4));

        // selfInstance goes to the third-party and RTB sources, rtbRendererSource and
        // firstPartyRenderer, so these receive the container itself.
        InstanceProvider selfInstance = InstanceProvider.wrap(this.self);
        CachedProvider rendererMeasurement = this.measurementProvider;
        AppComponent appComponentF = this.appComponent;
        CachedProvider rendererSource = appComponentF.rendererSource;
        // The third-party and RTB routes are built alike and differ only in the route taken from
        // appComponent and in the source integer (25 or 24); rendererPipeline joins both routes
        // with signalsHolder.
        TripleProvider thirdPartySource = new TripleProvider(rendererMeasurement, rendererSource, selfInstance, 25);
        CachedProvider rendererAdRequest = this.adRequestProvider;
        CachedProvider rendererRegistry = appComponentF.rendererRegistry;
        RendererRoute thirdPartyRoute = new RendererRoute(rendererAdRequest, rendererRegistry, appComponentF.thirdPartyRoute, thirdPartySource);
        TripleProvider rtbSource = new TripleProvider(rendererMeasurement, appComponentF.rendererSource, selfInstance, 24);
        RendererRoute rtbRoute = new RendererRoute(rendererAdRequest, rendererRegistry, appComponentF.rtbRoute, rtbSource);
        DispatcherSignalsProvider rendererSignals = this.signalsHolder;
        this.rendererPipeline = new TripleProvider(thirdPartyRoute, rtbRoute, rendererSignals, 15);
        RtbRendererSource rtbRendererSource = new RtbRendererSource(rendererMeasurement, selfInstance);
        RtbRendererConfig rtbRendererConfig = new RtbRendererConfig(this.signalProviderA, appComponentF.metricsStore);
        // Uses adRequestProvider, the renderer registry, rtbRendererSource and rtbRendererConfig.
        this.rendererBatcher = new QuadProvider(rendererAdRequest, rendererRegistry, rtbRendererSource, rtbRendererConfig, 13);
        this.rendererProviderE = CachedProvider.of(new TripleProvider(appComponentF.headerSource, appComponentF.executorProvider, this.signalsProvider, 0));
        CollectionProvider firstPartySet = new CollectionProvider(appComponentF.firstPartySet, 0);
        // Eight inputs, among them rendererProviderE, clockProvider and a CollectionProvider over
        // the app's first-party set; firstPartyRenderer wraps this node with seven inputs in all.
        CachedProvider firstPartyProvider = CachedProvider.of(new EightSourceProvider(rendererMeasurement, appComponentF.pipelineSource, this.rendererProviderE, appComponentF.executorSource, this.clockProvider, firstPartySet, appComponentF.firstPartyConfig, appComponentF.firstPartyStore, 2));
        SevenSourceProvider firstPartyRenderer = new SevenSourceProvider(rendererMeasurement, appComponentF.executorSource, rendererSignals, appComponentF.rendererSource, selfInstance, firstPartyProvider, appComponentF.firstPartyConfig, 4);
        DispatcherRecursiveProvider recursiveDispatcher = new DispatcherRecursiveProvider(dispatcher);
        SettingsRecursiveProvider recursiveSettings = new SettingsRecursiveProvider(settings);
        // Of the four renderers in the map below, only recursiveRenderer takes no
        // measurementProvider; it uses the dispatcher and settings wrappers, rendererHolder,
        // settingsProvider and consentRequestProvider.
        SixSourceProvider recursiveRenderer = new SixSourceProvider(appComponentF.instanceSet, recursiveDispatcher, recursiveSettings, this.rendererHolder, this.settingsProvider, this.consentRequestProvider, 7);

        // Renderers keyed by name
        AbstractMap rendererMap = MapUtil.withExpectedSize(4);
        // "ThirdPartyRenderer" maps to rendererPipeline, "RtbRendererRewarded" to rendererBatcher,
        // and the two other names to the local providers; rendererFlags wraps the resulting map
        // and goes to both the selector and rendererContext.
        TripleProvider rendererPipeline = this.rendererPipeline;
        Checks.notNull(rendererPipeline, "provider");
        rendererMap.put("ThirdPartyRenderer", rendererPipeline);
        QuadProvider rendererBatcher = this.rendererBatcher;
        Checks.notNull(rendererBatcher, "provider");
        rendererMap.put("RtbRendererRewarded", rendererBatcher);
        rendererMap.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMap.put("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererProviders = new ProviderMap(rendererMap);
        CachedProvider rendererFlags = CachedProvider.of(new FlagProvider(rendererProviders, 28));

        AppComponent appComponentG = this.appComponent;
        CachedProvider selectorExecutor = appComponentG.executorProvider;
        CachedProvider selectorSettings = this.settingsProvider;
        CachedProvider selectorRenderer = this.rendererProviderD;
        RendererSelector rendererSelector = new RendererSelector(selectorExecutor, rendererFlags, selectorSettings, selectorRenderer);
        // Twelve inputs; executorProvider is read from appComponentG twice, once for the selector
        // and once here, and both reads give the same field.
        this.rendererContext = new RendererContext(appComponentG.headerSource, this.adRequestProvider, selectorSettings, this.rendererProviderB, selectorRenderer, appComponentG.settingsStore, rendererFlags, appComponentG.executorProvider, this.consentRequestProvider, this.signalsProvider, rendererSelector, this.signalBatcherProvider);

        TransformProvider deviceTransform = new TransformProvider(this.deviceService, 7);
        CachedProvider storageThrottle = CachedProvider.of(new SingleSourceProvider(this.storageProviderB, 18));
        ProviderSetBuilder rendererTaskList = ProviderSet.builder(2, 0);
        rendererTaskList.addProvider(deviceTransform);
        rendererTaskList.addProvider(storageThrottle);
        ProviderSet rendererTasks = rendererTaskList.build();
        // rendererProviderF collects deviceTransform (7) and storageThrottle (18) and is an input
        // of the ComponentProvider.
        this.rendererProviderF = CachedProvider.of(new CollectionProvider(rendererTasks, 12));
        // listenerSet holds the shared InstanceProvider.DEFAULT rather than a provider built here.
        this.listenerSet = InstanceProvider.DEFAULT;

        AppComponent appComponentH = this.appComponent;
        HeaderProvider networkHeader = appComponentH.headerSource;
        NetworkContext networkContext = new NetworkContext(networkHeader);
        this.listenerFactoryB = new ListenerFactory(appComponentH.listenerStore);
        // networkTransportSource is shared by responseHolder and networkTransport;
        // listenerFactoryB also goes to payloadConfig.
        FiveSourceProvider networkTransportSource = new FiveSourceProvider(appComponentH.headerSource, appComponentH.networkStore, this.listenerFactoryB, appComponentH.networkConfig, appComponentH.signalsSource, 5);
        ExecutorHolder networkExecutor = AppComponent.executorSourceOf(appComponentH);
        this.responseHolder = new ResponseHolder(networkContext, networkTransportSource, appComponentH.signalsSource, appComponentH.headerSource, networkExecutor);
        NetworkMeasurement networkMeasurement = new NetworkMeasurement(this.measurementProvider);
        NetworkTransport networkTransport = new NetworkTransport(networkMeasurement, networkTransportSource);
        HeaderProvider networkRendererHeader = AppComponent.headerSourceOf(appComponentH);
        CachedProvider networkRendererExecutor = AppComponent.executorProviderOf(appComponentH);
        SixSourceProvider networkRenderer = new SixSourceProvider(networkRendererHeader, this.signalsHolder, networkTransport, networkRendererExecutor, this.timerProvider, this.signalsProvider, 4);
        AbstractMap networkMap = MapUtil.withExpectedSize(1);
        networkMap.put("Network", networkRenderer);
        // The only map here wrapped in LazyProviderMap instead of ProviderMap, with the single key
        // "Network".
        LazyProviderMap networkProviders = new LazyProviderMap(networkMap);

        TransformProvider deviceTransformB = new TransformProvider(this.deviceService, 6);
        CachedProvider storageThrottleB = CachedProvider.of(new SingleSourceProvider(this.storageProviderB, 20));
        AppComponent appComponentI = this.appComponent;
        HeaderProvider metricsHeader = AppComponent.headerSourceOf(appComponentI);
        ExecutorHolder metricsExecutor = AppComponent.executorSourceOf(appComponentI);
        BackgroundHolder metricsBackground = AppComponent.backgroundSourceOf(appComponentI);
        CachedProvider metricsShared = AppComponent.sharedProviderOf(appComponentI);
        CachedProvider metricsProvider = CachedProvider.of(new SixSourceProvider(metricsHeader, this.signalsHolder, metricsExecutor, metricsBackground, appComponentI.metricsReporter, metricsShared, 1));
        CachedProvider metricsTransform = CachedProvider.of(new TransformProvider(metricsProvider, 27));
        CachedProvider sourceTransform = CachedProvider.of(new TransformProvider(appComponentI.transformSource, 25));
        CachedProvider statusThrottle = CachedProvider.of(new SingleSourceProvider(this.storageSourceProvider, 22));
        DelegateProvider sessionDelegateB = new DelegateProvider(this.sessionProvider, 3);
        SettingsProvider settingsRequest = new SettingsProvider(settings, 11);
        DelegateProvider deviceInfoDelegateB = new DelegateProvider(this.deviceInfoProvider, 9);
        HeaderProvider optionsHeader = AppComponent.headerSourceOf(appComponentI);
        ModuleOptions moduleOptions = new ModuleOptions(optionsHeader, appComponentI.urlStore);
        CachedProvider moduleOptionsProvider = CachedProvider.of(new DelegateProvider(moduleOptions, 13));
        // Several entries are new nodes over the same inputs as final task list entries but with
        // other integers: statusThrottle (22, against 23), sessionDelegateB (3, against 0),
        // settingsRequest (11, against 2) and deviceInfoDelegateB (9, against 10).
        ProviderSetBuilder networkTaskList = ProviderSet.builder(7, 2);
        networkTaskList.addProvider(deviceTransformB);
        networkTaskList.addProvider(storageThrottleB);
        networkTaskList.addProvider(metricsTransform);
        networkTaskList.addProvider(sourceTransform);
        networkTaskList.addProvider(statusThrottle);
        networkTaskList.addCollectionProvider(sessionDelegateB);
        networkTaskList.addCollectionProvider(settingsRequest);
        networkTaskList.addProvider(deviceInfoDelegateB);
        networkTaskList.addProvider(moduleOptionsProvider);
        ProviderSet networkTasks = networkTaskList.build();
        // taskSet is shared by networkRouter and buildPipeline.
        TaskSet taskSet = new TaskSet(networkTasks);
        NetworkRouter networkRouter = new NetworkRouter(networkProviders, taskSet);

        AppComponent appComponentJ = this.appComponent;
        HeaderProvider endpointHeader = AppComponent.headerSourceOf(appComponentJ);
        CachedProvider endpointExecutor = AppComponent.executorProviderOf(appComponentJ);
        EndpointSource endpointSource = new EndpointSource(endpointHeader, endpointExecutor);
        EndpointHolder endpointHolder = new EndpointHolder(endpointSource);
        CachedProvider responseAdRequest = this.adRequestProvider;
        // The endpoint chain runs from endpointSource through endpointHolder to endpointRequest,
        // which adds adRequestProvider.
        EndpointRequest endpointRequest = new EndpointRequest(endpointHolder, responseAdRequest);
        HeaderProvider payloadHeader = AppComponent.headerSourceOf(appComponentJ);
        CachedProvider payloadExecutor = AppComponent.executorProviderOf(appComponentJ);
        PayloadSource payloadSource = new PayloadSource(payloadHeader, payloadExecutor);
        HeaderProvider payloadConfigHeader = AppComponent.headerSourceOf(appComponentJ);
        QuadProvider payloadConfig = new QuadProvider(payloadConfigHeader, appComponentJ.dataStore, appComponentJ.dataConfig, this.listenerFactoryB, 15);
        PayloadBinding payloadBinding = new PayloadBinding(payloadSource, payloadConfig);
        DispatcherSignalsProvider responseSignals = this.signalsHolder;
        ExecutorHolder pipelineExecutor = AppComponent.executorSourceOf(appComponentJ);
        CachedProvider pipelineShared = AppComponent.sharedProviderOf(appComponentJ);
        HeaderProvider pipelineHeader = AppComponent.headerSourceOf(appComponentJ);
        // Eight inputs: taskSet, payloadBinding, adRequestProvider, signals, executor source,
        // shared provider, signalsProvider and header.
        BuildPipeline buildPipeline = new BuildPipeline(taskSet, payloadBinding, responseAdRequest, responseSignals, pipelineExecutor, pipelineShared, this.signalsProvider, pipelineHeader);
        // The node getAdComponent reads. Its thirteen inputs are the points where the earlier
        // branches join, so the signal, consent, renderer, network, endpoint and pipeline sections
        // each reach it only through one of these arguments.
        this.responseProvider = CachedProvider.of(new ComponentProvider(this.signalCollectorHolder, responseSignals, responseAdRequest, this.consentProvider, this.rendererContext, this.rendererProviderF, this.listenerSet, this.responseHolder, this.signalRendererFactory, networkRouter, this.consentRequestProvider, endpointRequest, buildPipeline, 1));

        // None of the fields from here on is an input of responseProvider. They follow the same
        // pattern of nodes over sessionProvider, settings, deviceService and storageProviderB,
        // each with its own integer.
        CachedProvider session = this.sessionProvider;
        this.responseDelegate = new DelegateProvider(session, 1);
        // The six IndexedFactory fields take only an integer, 17 to 22, each used once.
        this.responseCounter = new IndexedFactory(17);
        CachedProvider deviceService = this.deviceService;
        this.responseTransform = new TransformProvider(deviceService, 3);
        this.responseThrottle = new SingleSourceProvider(session, 29);
        this.responseRequest = new SettingsProvider(settings, 5);
        CachedProvider responseConstant = CachedProvider.of(ConstantFactories.RESPONSE_THROTTLE);
        this.responseThrottleB = new SingleSourceProvider(responseConstant, 11);
        this.responseSource = new DispatcherResponseProvider(dispatcher);
        this.responseTransformB = new TransformProvider(deviceService, 4);
        CachedProvider storageB = this.storageProviderB;
        this.responseProviderB = CachedProvider.of(new SingleSourceProvider(storageB, 17));
        this.responseDelegateB = new DelegateProvider(session, 6);
        this.responseRequestB = new SettingsProvider(settings, 4);
        this.responseRequestC = new SettingsProvider(settings, 10);
        this.responseTransformC = new TransformProvider(deviceService, 2);
        this.responseProviderC = CachedProvider.of(new SingleSourceProvider(storageB, 15));
        this.responseDelegateC = new DelegateProvider(session, 5);
        this.responseRequestD = new SettingsProvider(settings, 1);
        this.responseCounterB = new IndexedFactory(20);
        this.responseCounterC = new IndexedFactory(22);
        this.responseRequestE = new SettingsProvider(settings, 13);
        this.responseProviderD = CachedProvider.of(new TransformProvider(deviceService, 5));
        this.responseProviderE = CachedProvider.of(new TransformProvider(this.signalProviderB, 8));
        this.responseProviderF = CachedProvider.of(new SingleSourceProvider(storageB, 19));
        this.responseProviderG = CachedProvider.of(new SingleSourceProvider(this.storageSourceProvider, 24));
        this.responseDelegateD = new DelegateProvider(session, 2);
        this.responseRequestF = new SettingsProvider(settings, 6);
        this.responseCounterD = new IndexedFactory(18);
        this.responseProviderH = CachedProvider.of(new DelegateProvider(this.rendererProviderA, 16));
        DelegateProvider sessionDelegateC = new DelegateProvider(session, 4);
        SettingsProvider settingsRequestB = new SettingsProvider(settings, 12);
        ProviderSetBuilder responseTaskList = ProviderSet.builder(0, 2);
        responseTaskList.addCollectionProvider(sessionDelegateC);
        responseTaskList.addCollectionProvider(settingsRequestB);
        ProviderSet responseTasks = responseTaskList.build();
        // Collects sessionDelegateC (4) and settingsRequestB (12), both as collection providers,
        // matching builder(0, 2).
        this.responseProviderI = CachedProvider.of(new CollectionProvider(responseTasks, 11));
        this.responseRequestG = new SettingsProvider(settings, 0);
        this.responseTokenHolder = new TokenHolder();
        this.responseRequestH = new SettingsProvider(settings, 3);
        SettingsProvider settingsRequestC = new SettingsProvider(settings, 8);
        ProviderSetBuilder settingsTaskList = ProviderSet.builder(0, 1);
        settingsTaskList.addCollectionProvider(settingsRequestC);
        ProviderSet settingsTasks = settingsTaskList.build();
        // A one-entry collection over settingsRequestC (8).
        this.responseProviderJ = CachedProvider.of(new CollectionProvider(settingsTasks, 6));
        this.responseCounterE = new IndexedFactory(21);
        this.responseCounterF = new IndexedFactory(19);
    }

    /**
     * Asks responseProvider for a value on each call and casts it; a value of any other type
     * raises ClassCastException. The method stores no result.
     */
    @Override
    public final AdComponent getAdComponent() {
        return (AdComponent) responseProvider.get();
    }

    /**
     * Reads the module's adSettings field directly, with no provider involved.
     */
    @Override
    public final AdSettings getSettings() {
        return settings.adSettings;
    }

    /**
     * Reads trackingInfo from the dispatcher at call time, passes it to Checks.checkNonNull, and
     * returns that same reference.
     */
    @Override
    public final TrackingInfo getTrackingInfo() {
        TrackingInfo trackingInfo = dispatcher.trackingInfo;
        Checks.checkNonNull(trackingInfo);
        return trackingInfo;
    }
}
