/*
 * Builds a graph of provider and factory objects in one constructor, from an AppComponent, an
 * AdsModule and five further arguments, and keeps the pieces in public final fields. Data flows
 * from app-level providers such as the context, executors and settings through wrappers like
 * MappedProvider, LazyProvider, ThrottledProvider and DelegatingFactory. It then passes into
 * ProviderList, ProviderMap and handler collections, and from there into the signal aggregator,
 * the renderer factories and finally the memoized adLoaderProvider. Several objects are shared by
 * many consumers, among them moduleFactory, taskQueue, graphProvider, mappedScoped and
 * signalMapper. Statement order follows those dependencies, because Java rejects reading a blank
 * final field through this before it is assigned. createSession hands this component and its
 * AppComponent to each new AdSession.
 */
package com.a.a.session;

import com.app.ads.util.RetryConfig;
import java.util.AbstractMap;

/**
 * Component that wires the signal, renderer and loader factories for one ad request scope.
 */
public final class AdsComponent extends AbstractAdsComponent
{
    /**
     * Field initialisers run before the constructor body, so this.self is already set when the
     * constructor wraps it with ProviderSet.forInstance and when createSession passes it on.
     */
    public final AdsComponent self = this;
    public final AppComponent appComponent;
    public final AdsModule owner;
    public final Provider contextProvider;
    public final SignalResult signalResult;
    public final ContextHolder contextHolder;
    public final Provider clockProvider;
    public final Provider scopedHeaders;
    public final ProviderSet configSet;
    public final Provider mappedScoped;
    public final Provider throttledScoped;
    public final ModuleFactory moduleFactory;
    public final Provider moduleProvider;
    public final Provider rendererProvider;
    public final Provider mappedRenderer;
    public final Provider throttledMapped;
    public final Provider providerConfig;
    public final DelegatingFactory delegatingConfig;
    public final AdsModuleFactory moduleSource;
    public final Provider pipelineProvider;
    public final DelegatingFactory delegatingPipeline;
    public final Provider signalsProvider;
    public final Provider rendererProviderMap;
    public final Provider throttledChain;
    public final Provider throttledProvider;
    public final DelegatingFactory configDelegate;
    public final Provider sensorProvider;
    public final TimerSource timerSource;
    public final ClientSource clientSource;
    public final ClientWrapper clientWrapper;
    public final SignalChain signalChain;
    public final Provider chainProvider;
    public final ProviderGraph providerGraph;
    public final Provider graphProvider;
    public final Provider moduleContextProvider;
    public final StorageHolder storageHolder;
    public final Provider mappedStorage;
    public final Provider mappedGraph;
    public final EventSource eventSource;
    public final MappedProvider mappedEvents;
    public final LocaleSource localeSource;
    public final LazyProvider lazyLocale;
    public final MetricsSource metricsSource;
    public final MappedProvider mappedMetrics;
    public final StorageBinding storageBinding;
    public final LazyProvider lazyStorage;
    public final SessionSource sessionSource;
    public final LazyProvider lazySession;
    public final IdSource idSource;
    public final MappedProvider mappedId;
    public final TokenSource tokenSource;
    public final LazyProvider lazyToken;
    public final LazyProvider lazyEventConfig;
    public final LogSource logSource;
    public final LazyProvider lazyLog;
    public final MappedProvider mappedIdentifier;
    public final DelegatingFactory primaryExecutorDelegate;
    public final UrlSource urlSource;
    public final LazyProvider lazyUrl;
    public final DelegatingFactory secondaryExecutorDelegate;
    public final KeySource keySource;
    public final LazyProvider lazyKey;
    public final CacheSource cacheSource;
    public final MappedProvider mappedCache;
    public final SensorSource sensorSource;
    public final LazyProvider lazySensor;
    public final MappedProvider mappedAd;
    public final MappedProvider mappedView;
    public final DelegatingFactory tertiaryExecutorDelegate;
    public final SdkSource sdkSource;
    public final LazyProvider lazySdk;
    public final DeviceSource deviceSource;
    public final LazyProvider lazyDevice;
    public final LocaleHolder localeHolder;
    public final MappedProvider mappedLocaleHolder;
    public final NetworkSource networkSource;
    public final LazyProvider lazyNetwork;
    public final FlagSource flagSource;
    public final MappedProvider mappedFlag;
    public final HistorySource historySource;
    public final LazyProvider lazyHistory;
    public final Provider signalMapper;
    public final SignalSink signalSink;
    public final SignalCollector signalCollector;
    public final MappedProvider mappedSettings;
    public final DelegatingFactory setDelegate;
    public final ModuleFlagFactory moduleFlags;
    public final DelegatingFactory moduleFlagsDelegate;
    public final SignalBatcher signalBatcher;
    public final DelegatingFactory configSetDelegate;
    public final SignalPipeline signalPipeline;
    public final MappedProvider mappedRequestOptions;
    public final Provider timeDelegateProvider;
    public final ListenerRegistry listenerRegistry;
    public final Provider taskQueue;
    public final Provider batchProvider;
    public final SignalRendererFactory rendererFactory;
    public final Provider mappedSetValue;
    public final Provider moduleSetProvider;
    public final RequestFactory requestFactory;
    public final HandlerRegistry handlerRegistry;
    public final Provider moduleRequestProvider;
    public final Provider requestScoped;
    public final Provider requestCollector;
    public final SignalBatcher rtbInterstitialRenderer;
    public final ThirdPartyRendererFactory thirdPartyRenderer;
    public final Provider signalPipelineProvider;
    public final CompositeFactory firstPartyRenderer;
    public final LoaderFactory loaderFactory;
    public final Provider wrappedSignals;
    public final ProviderSet emptyInstance;
    public final ListenerFactory listenerFactory;
    public final RequestPipelineFactory requestPipeline;
    public final Provider adLoaderProvider;
    public final DelegatingFactory firstConfigDelegate;
    public final ConstantFactory firstConstant;
    public final SignalTransform firstMapperTransform;
    public final ThrottledProvider throttledConfig;
    public final AdsModuleFactory secondModuleSource;
    public final ThrottledProvider throttledTracking;
    public final ModuleStateFactory moduleState;
    public final SignalTransform secondMapperTransform;
    public final Provider firstThrottledScoped;
    public final DelegatingFactory secondConfigDelegate;
    public final AdsModuleFactory thirdModuleSource;
    public final AdsModuleFactory fourthModuleSource;
    public final SignalTransform thirdMapperTransform;
    public final Provider secondThrottledScoped;
    public final DelegatingFactory thirdConfigDelegate;
    public final AdsModuleFactory fifthModuleSource;
    public final ConstantFactory secondConstant;
    public final ConstantFactory thirdConstant;
    public final AdsModuleFactory sixthModuleSource;
    public final Provider cachedMapperTransform;
    public final Provider cachedBatchTransform;
    public final Provider thirdThrottledScoped;
    public final Provider throttledRenderer;
    public final DelegatingFactory fourthConfigDelegate;
    public final AdsModuleFactory seventhModuleSource;
    public final ConstantFactory fourthConstant;
    public final Provider setValueDelegate;
    public final Provider configSetWrapper;
    public final AdsModuleFactory eighthModuleSource;
    public final DefaultFactory defaultFactory;
    public final AdsModuleFactory ninthModuleSource;
    public final Provider moduleSetWrapper;
    public final ConstantFactory fifthConstant;
    public final ConstantFactory sixthConstant;

    /**
     * requestModule feeds moduleFactory and the other module-based factories. iterableHolder
     * reaches requestScoped, and rendererModule reaches the custom and recursive renderers.
     * adTarget becomes configSet, and adOptions becomes the set behind mappedAd. Because each
     * later constructor reads fields or locals built earlier, moving a line above the assignment
     * it reads either fails to compile (fields) or loses the value (locals).
     */
    public AdsComponent(final AppComponent appComponent, final AdsModule owner, final RequestModule requestModule, final IterableHolder iterableHolder, final RendererModule rendererModule, final AdTarget adTarget, final AdOptions adOptions) {
        this.appComponent = appComponent;
        this.owner = owner;
        // Read once into locals. The context local in particular is passed to many of the
        // constructors below, so changing which provider is read here changes all of them
        // together.
        final AppContextProvider context = appComponent.appContextProvider;
        final SettingsProvider settings = appComponent.settingsProvider;
        // contextProvider is consumed twice: by signalResult on the next line, and by
        // signalCollector further down.
        this.contextProvider = Provider.memoize(new LazyProvider(context, settings, 16));
        this.signalResult = new SignalResult(this.contextProvider, 6);
        this.contextHolder = new ContextHolder(context);
        this.clockProvider = Provider.memoize(ClockFactories.CLOCK);
        final ConstantFactory headers = SignalFactories.HEADERS;
        final ExecutorProvider executor = appComponent.executorProvider;
        // scopedHeaders is reused three times: by mappedScoped, by the ProviderChain paired with
        // the signal map, and by firstPartyBundle.
        this.scopedHeaders = Provider.memoize(new ScopedProvider(context, this.contextHolder, executor, headers, this.clockProvider, 4));
        this.configSet = ProviderSet.of(adTarget);
        // mappedScoped joins scopedHeaders with configSet, which is built from adTarget. It is
        // then wrapped by six separate ThrottledProvider instances with trailing values 16, 18,
        // 20, 17, 15 and 19, so those instances share one upstream and differ only in that
        // integer.
        this.mappedScoped = Provider.memoize(new MappedProvider(this.scopedHeaders, this.configSet, 5));
        this.throttledScoped = Provider.memoize(new ThrottledProvider(this.mappedScoped, 16));
        // Single ModuleFactory over requestModule, shared by moduleProvider, rendererProvider and
        // pipelineProvider. The local modules is the same object and feeds the signal sources and
        // the collectors, and the same instance also goes on to the loader and batch factories.
        this.moduleFactory = new ModuleFactory(requestModule);
        this.moduleProvider = Provider.memoize(new DelegatingFactory(this.moduleFactory, 14));
        final ConstantFactory defaultOptions = ClockFactories.DEFAULT_OPTIONS;
        final Provider clientConfig = appComponent.clientProvider;
        // rendererProvider is read in many places: by mappedRenderer, the renderer SignalPipeline,
        // signalCollector, signalBatcher, requestFactory and loaderFactory. mappedRenderer in turn
        // feeds three ThrottledProvider wrappers, with 23, 22 and 24.
        this.rendererProvider = Provider.memoize(new CompositeFactory(context, clientConfig, settings, this.moduleFactory, this.moduleProvider, defaultOptions, appComponent.rendererOptionsProvider, 1));
        this.mappedRenderer = Provider.memoize(new MappedProvider(this.rendererProvider, clientConfig, 6));
        this.throttledMapped = Provider.memoize(new ThrottledProvider(this.mappedRenderer, 23));
        // providerConfig is the common upstream of eight DelegatingFactory instances, with
        // trailing values 0, 7, 3, 1, 6, 5, 2 and 4, and of the ThrottledProvider with 29. Those
        // wrappers differ only in that integer, for example delegatingConfig (0) goes into the
        // module list and configDelegate (7) into the graph list.
        this.providerConfig = Provider.memoize(new MappedProvider(appComponent.requestConfigProvider, appComponent.applicationInstance, 8));
        this.delegatingConfig = new DelegatingFactory(this.providerConfig, 0);
        this.moduleSource = new AdsModuleFactory(owner, 2);
        final Provider preferences = appComponent.preferencesProvider;
        this.pipelineProvider = Provider.memoize(new SignalPipeline(preferences, this.moduleFactory, this.moduleProvider, 18));
        this.delegatingPipeline = new DelegatingFactory(this.pipelineProvider, 10);
        this.signalsProvider = Provider.memoize(SignalFactories.SIGNALS);
        this.rendererProviderMap = Provider.memoize(ClockFactories.RENDERER);
        // Static read of the map capacity; the value itself is not used.
        final int initialCapacity = ProviderMap.INITIAL_CAPACITY;
        // Two-entry map keyed by SignalType. The SIGNALS and RENDERER providers are each passed
        // through Checks.checkNotNull with the label "provider" before put. The resulting
        // ProviderMap is chained after scopedHeaders and throttled with 21 to give throttledChain.
        final AbstractMap signalMap = Maps.withCapacity(2);
        final SignalType signalsType = SignalType.SIGNALS;
        final Provider signals = this.signalsProvider;
        Checks.checkNotNull(signals, "provider");
        signalMap.put(signalsType, signals);
        final SignalType rendererType = SignalType.RENDERER;
        final Provider rendererSignals = this.rendererProviderMap;
        Checks.checkNotNull(rendererSignals, "provider");
        signalMap.put(rendererType, rendererSignals);
        final ProviderMap signalProviders = new ProviderMap(signalMap);
        final ProviderChain chain = new ProviderChain(this.scopedHeaders, signalProviders);
        this.throttledChain = Provider.memoize(new ThrottledProvider(chain, 21));
        // In every ProviderList.builder call in this constructor, the two arguments equal the
        // number of add and addAll calls that follow. Here that is 2 and 0, and the 37-entry list
        // further down is builder(37, 2), with 37 adds and 2 addAlls.
        final RetryConfig rendererSignalSet = ProviderList.builder(2, 0);
        rendererSignalSet.add(SignalFactories.DEFAULT_SIGNAL);
        rendererSignalSet.add(ClockFactories.RENDERER_SIGNAL);
        final ProviderList rendererSignalList = rendererSignalSet.build();
        final Provider appSettings = appComponent.appSettingsProvider;
        final Provider rendererPipeline = Provider.memoize(new SignalPipeline(this.rendererProvider, rendererSignalList, appSettings, 17));
        this.throttledProvider = Provider.memoize(new ThrottledProvider(rendererPipeline, 26));
        this.configDelegate = new DelegatingFactory(this.providerConfig, 7);
        this.sensorProvider = Provider.memoize(SignalFactories.SENSOR);
        // Chain built strictly in sequence: TimerSource over context, then ClientSource adding
        // clientConfigProvider, then ClientWrapper adding schedulerProvider, then SignalChain
        // adding sensorProvider, then the memoized DelegatingFactory. clientSource is also reused
        // later by SetValueProvider.
        this.timerSource = new TimerSource(context);
        this.clientSource = new ClientSource(this.timerSource, appComponent.clientConfigProvider);
        this.clientWrapper = new ClientWrapper(this.clientSource, appComponent.schedulerProvider);
        this.signalChain = new SignalChain(this.sensorProvider, this.clientWrapper);
        this.chainProvider = Provider.memoize(new DelegatingFactory(this.signalChain, 17));
        // Two adds (throttledProvider, chainProvider) and two addAlls (throttledChain,
        // configDelegate) give builder(2, 2). Entries appear in the list in call order.
        final RetryConfig graphSignalSet = ProviderList.builder(2, 2);
        graphSignalSet.addAll(this.throttledChain);
        graphSignalSet.add(this.throttledProvider);
        graphSignalSet.addAll(this.configDelegate);
        graphSignalSet.add(this.chainProvider);
        final ProviderList graphSignalList = graphSignalSet.build();
        this.providerGraph = new ProviderGraph(graphSignalList);
        final Provider signalExecutor = appComponent.signalExecutorProvider;
        // graphProvider wraps the ProviderGraph with signalExecutor. It is read by mappedGraph,
        // rendererFactory, the RTB, third-party and custom renderers, loaderFactory,
        // endpointRequest and batchRequest (through the locals graph and loaderGraph), and by
        // adLoaderProvider.
        this.graphProvider = Provider.memoize(new LazyProvider(signalExecutor, this.providerGraph, 17));
        // Built with trailing 1. moduleRequestProvider below uses the same ModuleValueFactory
        // class with 0 and moduleProvider in place of context. This provider, also aliased as the
        // local moduleContext, feeds storage, bundles, handlers, collectors and renderers.
        this.moduleContextProvider = Provider.memoize(new ModuleValueFactory(requestModule, context, 1));
        this.storageHolder = new StorageHolder(this.moduleContextProvider);
        this.mappedStorage = Provider.memoize(new MappedProvider(this.moduleContextProvider, this.storageHolder, 14));
        this.mappedGraph = Provider.memoize(new MappedProvider(this.graphProvider, this.moduleContextProvider, 13));
        final Provider eventConfig = appComponent.eventConfigProvider;
        final Provider cacheConfig = appComponent.cacheConfigProvider;
        // Each source from here to lazyHistory is wrapped in a MappedProvider, LazyProvider or
        // DelegatingFactory, each with its own trailing integer. The wrappers are added to
        // collectedSignalSet in the same order they are built here, so adding a source means
        // adding its wrapper at the matching position in that list.
        this.eventSource = new EventSource(eventConfig, this.moduleFactory, context, cacheConfig);
        this.mappedEvents = new MappedProvider(this.eventSource, signalExecutor, 22);
        // One-entry list holding defaultOptions. It is shared by LocaleSource and by setDelegate,
        // which also lands in the collected list.
        final RetryConfig localeSignalSet = ProviderList.builder(1, 0);
        localeSignalSet.add(defaultOptions);
        final ProviderList localeSignalList = localeSignalSet.build();
        this.localeSource = new LocaleSource(context, localeSignalList);
        this.lazyLocale = new LazyProvider(this.localeSource, signalExecutor, 6);
        this.metricsSource = new MetricsSource(appComponent.timeSourceProvider, appComponent.metricsConfigProvider, appComponent.metricsStoreProvider);
        this.mappedMetrics = new MappedProvider(this.metricsSource, signalExecutor, 23);
        this.storageBinding = new StorageBinding(this.moduleContextProvider);
        this.lazyStorage = new LazyProvider(this.storageBinding, signalExecutor, 1);
        this.sessionSource = new SessionSource(context);
        this.lazySession = new LazyProvider(this.sessionSource, signalExecutor, 0);
        this.idSource = new IdSource(context);
        this.mappedId = new MappedProvider(this.idSource, signalExecutor, 26);
        this.tokenSource = new TokenSource(context, executor, appComponent.tokenProvider);
        this.lazyToken = new LazyProvider(this.tokenSource, signalExecutor, 9);
        this.lazyEventConfig = new LazyProvider(eventConfig, signalExecutor, 11);
        this.logSource = new LogSource(context);
        this.lazyLog = new LazyProvider(this.logSource, signalExecutor, 12);
        this.mappedIdentifier = new MappedProvider(appComponent.identifierProvider, signalExecutor, 27);
        this.primaryExecutorDelegate = new DelegatingFactory(signalExecutor, 27);
        this.urlSource = new UrlSource(appComponent.urlConfigProvider, context);
        this.lazyUrl = new LazyProvider(this.urlSource, signalExecutor, 8);
        this.secondaryExecutorDelegate = new DelegatingFactory(signalExecutor, 26);
        this.keySource = new KeySource(appComponent.renderConfigProvider);
        this.lazyKey = new LazyProvider(this.keySource, signalExecutor, 5);
        this.cacheSource = new CacheSource(cacheConfig);
        this.mappedCache = new MappedProvider(this.cacheSource, signalExecutor, 24);
        this.sensorSource = new SensorSource(context);
        this.lazySensor = new LazyProvider(this.sensorSource, signalExecutor, 10);
        final ProviderSet options = ProviderSet.of(adOptions);
        final AdSource adSource = new AdSource(options);
        this.mappedAd = new MappedProvider(adSource, signalExecutor, 28);
        // modules is the same object as this.moduleFactory. From here on, both names appear in the
        // arguments and refer to one instance.
        final ModuleFactory modules = this.moduleFactory;
        final ViewSource viewSource = new ViewSource(appComponent.viewConfigProvider, modules, defaultOptions);
        this.mappedView = new MappedProvider(viewSource, signalExecutor, 29);
        this.tertiaryExecutorDelegate = new DelegatingFactory(signalExecutor, 25);
        this.sdkSource = new SdkSource(preferences);
        this.lazySdk = new LazyProvider(this.sdkSource, signalExecutor, 4);
        this.deviceSource = new DeviceSource(modules);
        this.lazyDevice = new LazyProvider(this.deviceSource, signalExecutor, 3);
        this.localeHolder = new LocaleHolder(modules, appComponent.localeProvider);
        this.mappedLocaleHolder = new MappedProvider(this.localeHolder, signalExecutor, 21);
        this.networkSource = new NetworkSource(context, modules, executor);
        this.lazyNetwork = new LazyProvider(this.networkSource, signalExecutor, 7);
        this.flagSource = new FlagSource(executor);
        this.mappedFlag = new MappedProvider(this.flagSource, signalExecutor, 25);
        this.historySource = new HistorySource(context);
        this.lazyHistory = new LazyProvider(this.historySource, context, 2);
        final Provider settingsPipeline = Provider.memoize(new SignalPipeline(appSettings, settings, modules, 6));
        // signalMapper is built from appSettings and a pipeline over appSettings, settings and
        // modules. It feeds signalSink and signalCollector, and six SignalTransform wrappers with
        // trailing values 7, 6, 3, 4, 2 and 5.
        this.signalMapper = Provider.memoize(new SignalMapper(appSettings, settingsPipeline, 12));
        this.signalSink = new SignalSink(this.signalMapper);
        final Provider renderer = this.rendererProvider;
        // signalSink is shared with requestCollector, a second SignalCollector built later with
        // trailing 4. Both collectors therefore write through the same sink instance.
        this.signalCollector = new SignalCollector(context, this.signalSink, appComponent.signalConfigProvider, this.signalMapper, this.contextProvider, modules, renderer, appComponent.collectorConfigProvider, appComponent.collectorOptionsProvider, 3);
        this.mappedSettings = new MappedProvider(appSettings, modules, 17);
        this.setDelegate = new DelegatingFactory(localeSignalList, 23);
        this.moduleFlags = new ModuleFlagFactory(requestModule);
        this.moduleFlagsDelegate = new DelegatingFactory(this.moduleFlags, 28);
        this.signalBatcher = new SignalBatcher(this.storageHolder, this.mappedStorage, context, renderer, 21);
        this.configSetDelegate = new DelegatingFactory(this.configSet, 29);
        this.signalPipeline = new SignalPipeline(modules, executor, settings, 26);
        // Two layers: a memoized MappedProvider joining appComponent.requestOptionsProvider with
        // context, then an unmemoized MappedProvider adding signalExecutor. Only the outer layer
        // enters the collected list.
        final Provider requestOptions = Provider.memoize(new MappedProvider(appComponent.requestOptionsProvider, context, 12));
        this.mappedRequestOptions = new MappedProvider(requestOptions, signalExecutor, 18);
        final Provider timeSource = appComponent.timeSourceProvider;
        this.timeDelegateProvider = Provider.memoize(new DelegatingFactory(timeSource, 20));
        final Provider moduleContext = this.moduleContextProvider;
        // These locals, through listenerCombiner, exist only to become the last seven entries of
        // collectedSignalSet. listenerRegistry is the one exception, since it is also kept as a
        // field and reused by topicsHandler.
        final SignalBundle signalBundle = new SignalBundle(signalExecutor, defaultOptions, appComponent.bundleConfigProvider, moduleContext, modules, this.timeDelegateProvider, timeSource, appComponent.bundleOptionsProvider, 4);
        final LazyProvider clockModule = new LazyProvider(this.clockProvider, this.moduleProvider, 13);
        final ScopedProvider scopedModule = new ScopedProvider(signalExecutor, defaultOptions, moduleContext, modules, appComponent.applicationInstance, 9);
        final SignalPipeline cachePipeline = new SignalPipeline(context, cacheConfig, signalExecutor, 27);
        final DelegatingFactory contextDelegate = new DelegatingFactory(context, 22);
        this.listenerRegistry = new ListenerRegistry(context);
        final SignalCombiner listenerCombiner = new SignalCombiner(appComponent.schedulerProvider, context, signalExecutor, this.listenerRegistry, modules, appComponent.executorProvider, 8);
        // 39 entries in all: 37 adds and 2 addAlls (tertiaryExecutorDelegate and lazyHistory),
        // matching builder(37, 2). The built list goes only to SignalAggregator, together with
        // taskQueue and aggregatorConfigProvider.
        final RetryConfig collectedSignalSet = ProviderList.builder(37, 2);
        collectedSignalSet.add(this.mappedEvents);
        collectedSignalSet.add(this.lazyLocale);
        collectedSignalSet.add(this.mappedMetrics);
        collectedSignalSet.add(this.lazyStorage);
        collectedSignalSet.add(this.lazySession);
        collectedSignalSet.add(this.mappedId);
        collectedSignalSet.add(this.lazyToken);
        collectedSignalSet.add(this.lazyEventConfig);
        collectedSignalSet.add(this.lazyLog);
        collectedSignalSet.add(this.mappedIdentifier);
        collectedSignalSet.add(this.primaryExecutorDelegate);
        collectedSignalSet.add(this.lazyUrl);
        collectedSignalSet.add(this.secondaryExecutorDelegate);
        collectedSignalSet.add(this.lazyKey);
        collectedSignalSet.add(this.mappedCache);
        collectedSignalSet.add(this.lazySensor);
        collectedSignalSet.add(this.mappedAd);
        collectedSignalSet.add(this.mappedView);
        collectedSignalSet.addAll(this.tertiaryExecutorDelegate);
        collectedSignalSet.add(this.lazySdk);
        collectedSignalSet.add(this.lazyDevice);
        collectedSignalSet.add(this.mappedLocaleHolder);
        collectedSignalSet.add(this.lazyNetwork);
        collectedSignalSet.add(this.mappedFlag);
        collectedSignalSet.addAll(this.lazyHistory);
        collectedSignalSet.add(this.signalCollector);
        collectedSignalSet.add(this.mappedSettings);
        collectedSignalSet.add(this.setDelegate);
        collectedSignalSet.add(this.moduleFlagsDelegate);
        collectedSignalSet.add(this.signalBatcher);
        collectedSignalSet.add(this.configSetDelegate);
        collectedSignalSet.add(this.signalPipeline);
        collectedSignalSet.add(this.mappedRequestOptions);
        collectedSignalSet.add(signalBundle);
        collectedSignalSet.add(clockModule);
        collectedSignalSet.add(scopedModule);
        collectedSignalSet.add(cachePipeline);
        collectedSignalSet.add(contextDelegate);
        collectedSignalSet.add(listenerCombiner);
        final ProviderList collectedSignalList = collectedSignalSet.build();
        // taskQueue is shared by the aggregator, requestFactory, signalPipelineProvider,
        // loaderFactory, networkRenderer and batchRequest. requestScope and requestPipeline below
        // take appComponent.taskQueueProvider directly instead.
        this.taskQueue = Provider.memoize(new SignalResult(appComponent.taskQueueProvider, 9));
        final SignalAggregator aggregator = new SignalAggregator(context, collectedSignalList, this.taskQueue, appComponent.aggregatorConfigProvider);
        // batchProvider is transformed with 9 into a one-entry list (builder(0, 1)), which is
        // wrapped into batchWrapper for rendererFactory. The same batchProvider is transformed
        // again with 8 for cachedBatchTransform near the end.
        this.batchProvider = Provider.memoize(new SignalBatcher(appSettings, appComponent.collectorConfigProvider, this.moduleFactory, this.moduleProvider, 4));
        final Provider batchTransform = Provider.memoize(new SignalTransform(this.batchProvider, 9));
        final RetryConfig batchSignalSet = ProviderList.builder(0, 1);
        batchSignalSet.addAll(batchTransform);
        final ProviderList batchSignalList = batchSignalSet.build();
        final Provider batchWrapper = Provider.memoize(new ProviderWrapper(batchSignalList, 13));
        final SchedulerProvider scheduler = appComponent.schedulerProvider;
        // Gathers the graph, storage, clock, aggregator and batch pieces built so far. It must
        // come after all of them, and it is reused by SetValueProvider and adLoaderProvider.
        this.rendererFactory = new SignalRendererFactory(this.graphProvider, executor, this.storageHolder, this.contextHolder, this.mappedStorage, this.mappedGraph, scheduler, this.clockProvider, aggregator, this.moduleFactory, batchWrapper);
        final SetValueProvider setValue = new SetValueProvider(context, this.rendererFactory, this.sensorProvider, this.clientSource, scheduler);
        // mappedSetValue is wrapped twice by DelegatingFactory: with 15 for the module list just
        // below, and with 16 for the setValueDelegate field near the end.
        this.mappedSetValue = Provider.memoize(new MappedProvider(setValue, scheduler, 15));
        final Provider mappedSetValueDelegate = Provider.memoize(new DelegatingFactory(this.mappedSetValue, 15));
        // Five adds and two addAlls give builder(5, 2). The resulting list, combined with owner,
        // forms moduleSetProvider, which loaderFactory consumes.
        final RetryConfig moduleSignalSet = ProviderList.builder(5, 2);
        moduleSignalSet.add(this.signalResult);
        moduleSignalSet.add(this.throttledScoped);
        moduleSignalSet.add(this.throttledMapped);
        moduleSignalSet.addAll(this.delegatingConfig);
        moduleSignalSet.addAll(this.moduleSource);
        moduleSignalSet.add(this.delegatingPipeline);
        moduleSignalSet.add(mappedSetValueDelegate);
        final ProviderList moduleSignalList = moduleSignalSet.build();
        this.moduleSetProvider = Provider.memoize(new ModuleSetFactory(owner, moduleSignalList, 1));
        this.requestFactory = new RequestFactory(appComponent.applicationInstance, context, executor, this.moduleFactory, defaultOptions, this.taskQueue, this.rendererProvider);
        // Handlers are registered under literal string keys. The first map holds two entries via
        // Maps.withCapacity(2), where a repeated key would replace the earlier value under the Map
        // put contract. The second is built through IterableHolder with nine entries.
        final HandlerFactory measurementHandler = new HandlerFactory(appComponent.measurementProvider, 15);
        final HandlerFactory inspectorDataHandler = new HandlerFactory(preferences, 12);
        final AbstractMap syncHandlers = Maps.withCapacity(2);
        syncHandlers.put("setAppMeasurementNPA", measurementHandler);
        syncHandlers.put("setInspectorServerData", inspectorDataHandler);
        final ProviderMap syncHandlerMap = new ProviderMap(syncHandlers);
        final HandlerFactory cookieHandler = new HandlerFactory(this.moduleContextProvider, 16);
        final HandlerFactory browserHandler = new HandlerFactory(appComponent.renderConfigProvider, 14);
        // Among the handlers, only this one is memoized, and only privacyConsentHandler is created
        // through ProviderUtils.defer. The others are plain HandlerFactory instances, each with
        // its own trailing integer.
        final Provider urlOptOutHandler = Provider.memoize(new HandlerFactory(scheduler, 8));
        final HandlerFactory verticalOptOutHandler = new HandlerFactory(scheduler, 9);
        final HandlerFactory consentConfigHandler = new HandlerFactory(context, 13);
        final HandlerFactory gestureHandler = new HandlerFactory(preferences, 10);
        final HandlerFactory testModeHandler = new HandlerFactory(preferences, 17);
        final DeferredProvider privacyConsentHandler = ProviderUtils.defer(ClockFactories.PRIVACY_CONSENT);
        final HandlerFactory topicsHandler = new HandlerFactory(this.listenerRegistry, 11);
        final IterableHolder handlers = new IterableHolder(9);
        handlers.put("setCookie", cookieHandler);
        handlers.put("setRenderInBrowser", browserHandler);
        handlers.put("contentUrlOptedOutSetting", urlOptOutHandler);
        handlers.put("contentVerticalOptedOutSetting", verticalOptOutHandler);
        handlers.put("setAppMeasurementConsentConfig", consentConfigHandler);
        handlers.put("setInspectorGesture", gestureHandler);
        handlers.put("setTestMode", testModeHandler);
        handlers.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        handlers.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        final ProviderMap asyncHandlerMap = handlers.build();
        // HandlerRegistry receives the two-entry map first and the nine-entry map second, so
        // swapping the arguments would swap the key sets.
        this.handlerRegistry = new HandlerRegistry(syncHandlerMap, asyncHandlerMap);
        final RequestInfoFactory requestInfo = new RequestInfoFactory(appComponent.requestInfoProvider, appComponent.requestExtrasProvider, appComponent.aggregatorConfigProvider);
        this.moduleRequestProvider = Provider.memoize(new ModuleValueFactory(requestModule, this.moduleProvider, 0));
        // requestScoped feeds requestCollector, recursiveRenderer, rendererSelector and
        // loaderFactory, so all four share one request-scoped instance.
        this.requestScoped = Provider.memoize(new ScopedProvider(iterableHolder, appSettings, requestInfo, this.moduleRequestProvider, appComponent.loaderConfigProvider));
        final ModuleExtrasFactory moduleExtras = new ModuleExtrasFactory(requestModule);
        final Provider extras = Provider.memoize(SignalFactories.EXTRAS);
        this.requestCollector = Provider.memoize(new SignalCollector(this.requestScoped, executor, this.signalSink, appComponent.signalConfigProvider, this.moduleContextProvider, moduleExtras, extras, appSettings, appComponent.requestOptionsProvider, 4));
        // Wraps this component while fields assigned after this line, such as
        // rtbInterstitialRenderer and loaderFactory, are still unset. It is handed to the RTB
        // adapter, the third-party pipeline, firstPartyRenderer, customConfig and
        // customTabsRenderer.
        final ProviderSet selfInstance = ProviderSet.forInstance(this.self);
        final RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(moduleContext, selfInstance);
        final RtbConfigFactory rtbConfig = new RtbConfigFactory(this.timeDelegateProvider, appComponent.timeSourceProvider);
        final Provider graph = this.graphProvider;
        final Provider rendererConfig = appComponent.rendererConfigProvider;
        this.rtbInterstitialRenderer = new SignalBatcher(graph, rendererConfig, rtbAdapter, rtbConfig, 7);
        final SignalPipeline thirdPartyPipeline = new SignalPipeline(moduleContext, executor, selfInstance, 21);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(graph, rendererConfig, appComponent.thirdPartyConfigProvider, thirdPartyPipeline);
        this.signalPipelineProvider = Provider.memoize(new SignalPipeline(context, signalExecutor, this.taskQueue, 0));
        final ProviderWrapper bundleStage = new ProviderWrapper(appComponent.bundleStageProvider, 0);
        final Provider firstPartyBundle = Provider.memoize(new SignalBundle(moduleContext, appComponent.requestOptionsProvider, this.signalPipelineProvider, executor, this.scopedHeaders, bundleStage, appComponent.bundleTimeoutProvider, appComponent.bundleLimitProvider, 2));
        this.firstPartyRenderer = new CompositeFactory(moduleContext, executor, this.moduleFactory, appComponent.rendererStateProvider, selfInstance, firstPartyBundle, appComponent.bundleTimeoutProvider, 3);
        final CustomAdapterFactory customAdapter = new CustomAdapterFactory(rendererModule);
        final CustomConfigFactory customConfig = new CustomConfigFactory(selfInstance);
        final SignalBatcher customRenderer = new SignalBatcher(graph, rendererConfig, customAdapter, customConfig, 20);
        final SignalBatcher customTabsRenderer = new SignalBatcher(moduleContext, appComponent.rendererStateProvider, selfInstance, appComponent.renderConfigProvider, 18);
        final ModuleOptionsFactory moduleOptions = new ModuleOptionsFactory(requestModule);
        final RecursiveAdapterFactory recursiveAdapter = new RecursiveAdapterFactory(rendererModule);
        final RecursiveConfigFactory recursiveConfig = new RecursiveConfigFactory(owner);
        final SignalCombiner recursiveRenderer = new SignalCombiner(appComponent.applicationInstance, moduleOptions, recursiveAdapter, recursiveConfig, this.requestScoped, this.moduleRequestProvider, 6);
        // Six renderers keyed by name. The three held in fields go through Checks.checkNotNull
        // before put, while the three locals go straight in. The map becomes rendererHandlers,
        // which both rendererSelector and loaderFactory read.
        final AbstractMap renderers = Maps.withCapacity(6);
        final SignalBatcher rtbInterstitial = this.rtbInterstitialRenderer;
        Checks.checkNotNull(rtbInterstitial, "provider");
        renderers.put("RtbRendererInterstitial", rtbInterstitial);
        final ThirdPartyRendererFactory thirdParty = this.thirdPartyRenderer;
        Checks.checkNotNull(thirdParty, "provider");
        renderers.put("ThirdPartyRenderer", thirdParty);
        final CompositeFactory firstParty = this.firstPartyRenderer;
        Checks.checkNotNull(firstParty, "provider");
        renderers.put("FirstPartyRenderer", firstParty);
        renderers.put("CustomRenderer", customRenderer);
        renderers.put("CustomTabsRenderer", customTabsRenderer);
        renderers.put("RecursiveRenderer", recursiveRenderer);
        final ProviderMap rendererMap = new ProviderMap(renderers);
        final Provider rendererHandlers = Provider.memoize(new HandlerFactory(rendererMap, 28));
        final RendererSelector rendererSelector = new RendererSelector(signalExecutor, rendererHandlers, this.requestScoped, this.requestCollector);
        // Takes rendererHandlers twice over: directly, and again inside rendererSelector. It also
        // takes requestScoped, requestCollector, moduleSetProvider and taskQueue built above.
        this.loaderFactory = new LoaderFactory(context, graph, this.requestScoped, this.moduleSetProvider, this.requestCollector, appComponent.loaderConfigProvider, rendererHandlers, signalExecutor, this.moduleRequestProvider, this.taskQueue, rendererSelector, this.rendererProvider);
        final SignalTransform mapperTransform = new SignalTransform(this.signalMapper, 7);
        final Provider throttledSignals = Provider.memoize(new ThrottledProvider(this.mappedScoped, 18));
        // Two adds, a mapper transform with 7 and a throttled mappedScoped with 18, wrapped as
        // wrappedSignals for adLoaderProvider.
        final RetryConfig wrappedSignalSet = ProviderList.builder(2, 0);
        wrappedSignalSet.add(mapperTransform);
        wrappedSignalSet.add(throttledSignals);
        final ProviderList wrappedSignalList = wrappedSignalSet.build();
        this.wrappedSignals = Provider.memoize(new ProviderWrapper(wrappedSignalList, 12));
        // ProviderSet.EMPTY is kept in a field and passed to adLoaderProvider in one of its
        // argument slots.
        this.emptyInstance = ProviderSet.EMPTY;
        final NetworkContextFactory networkContext = new NetworkContextFactory(context);
        // listenerFactory is shared by requestScope and proxyBatcher.
        this.listenerFactory = new ListenerFactory(appComponent.listenerConfigProvider);
        final ScopedProvider requestScope = new ScopedProvider(context, appComponent.requestBodyProvider, this.listenerFactory, appComponent.requestHeadersProvider, appComponent.taskQueueProvider, 5);
        // From here on, app-level providers are fetched through the static AppComponent accessors
        // rather than field reads. A fresh local is taken for each consumer.
        final AppContextProvider pipelineContext = AppComponent.contextOf(appComponent);
        final ExecutorProvider pipelineExecutor = AppComponent.executorOf(appComponent);
        this.requestPipeline = new RequestPipelineFactory(networkContext, requestScope, appComponent.taskQueueProvider, pipelineContext, pipelineExecutor);
        final NetworkWrapperFactory networkWrapper = new NetworkWrapperFactory(this.moduleContextProvider);
        final NetworkTaskFactory networkTask = new NetworkTaskFactory(networkWrapper, requestScope);
        final AppContextProvider networkRendererContext = AppComponent.contextOf(appComponent);
        final Provider networkRendererExecutor = AppComponent.signalExecutorOf(appComponent);
        final SignalCombiner networkRenderer = new SignalCombiner(networkRendererContext, this.moduleFactory, networkTask, networkRendererExecutor, this.sensorProvider, this.taskQueue, 4);
        // The network renderer map has one key, "Network", and is wrapped in a FactoryMap rather
        // than the ProviderMap used for the six-renderer map.
        final AbstractMap networkRenderers = Maps.withCapacity(1);
        networkRenderers.put("Network", networkRenderer);
        final FactoryMap networkRendererMap = new FactoryMap(networkRenderers);
        final SignalTransform networkMapperTransform = new SignalTransform(this.signalMapper, 6);
        final Provider networkThrottled = Provider.memoize(new ThrottledProvider(this.mappedScoped, 20));
        final AppContextProvider stateContext = AppComponent.contextOf(appComponent);
        final ExecutorProvider stateExecutor = AppComponent.executorOf(appComponent);
        final SchedulerProvider stateScheduler = AppComponent.schedulerOf(appComponent);
        final Provider sharedState = AppComponent.sharedStateOf(appComponent);
        final Provider combinedState = Provider.memoize(new SignalCombiner(stateContext, this.moduleFactory, stateExecutor, stateScheduler, appComponent.metricsConfigProvider, sharedState, 1));
        final Provider combinedTransform = Provider.memoize(new SignalTransform(combinedState, 27));
        final Provider sourceTransform = Provider.memoize(new SignalTransform(appComponent.transformSourceProvider, 25));
        final Provider rendererThrottled = Provider.memoize(new ThrottledProvider(this.mappedRenderer, 22));
        final DelegatingFactory networkConfigDelegate = new DelegatingFactory(this.providerConfig, 3);
        final AdsModuleFactory networkModuleSource = new AdsModuleFactory(owner, 11);
        final DelegatingFactory networkPipelineDelegate = new DelegatingFactory(this.pipelineProvider, 9);
        final AppContextProvider metadataContext = AppComponent.contextOf(appComponent);
        final MetadataFactory metadata = new MetadataFactory(metadataContext, appComponent.urlConfigProvider);
        final Provider metadataDelegate = Provider.memoize(new DelegatingFactory(metadata, 13));
        // Seven adds and two addAlls give builder(7, 2). networkSignals is consumed by both
        // networkRendererFactory and batchRequest, so the two share the same signal set.
        final RetryConfig networkSignalSet = ProviderList.builder(7, 2);
        networkSignalSet.add(networkMapperTransform);
        networkSignalSet.add(networkThrottled);
        networkSignalSet.add(combinedTransform);
        networkSignalSet.add(sourceTransform);
        networkSignalSet.add(rendererThrottled);
        networkSignalSet.addAll(networkConfigDelegate);
        networkSignalSet.addAll(networkModuleSource);
        networkSignalSet.add(networkPipelineDelegate);
        networkSignalSet.add(metadataDelegate);
        final ProviderList networkSignalList = networkSignalSet.build();
        final SignalSetFactory networkSignals = new SignalSetFactory(networkSignalList);
        final NetworkRendererFactory networkRendererFactory = new NetworkRendererFactory(networkRendererMap, networkSignals);
        final AppContextProvider endpointContext = AppComponent.contextOf(appComponent);
        final Provider endpointExecutor = AppComponent.signalExecutorOf(appComponent);
        // Endpoint chain: EndpointFactory is wrapped by EndpointWrapper and then joined with
        // loaderGraph for EndpointRequestFactory.
        final EndpointFactory endpoint = new EndpointFactory(endpointContext, endpointExecutor);
        final EndpointWrapper endpointWrapper = new EndpointWrapper(endpoint);
        final Provider loaderGraph = this.graphProvider;
        final EndpointRequestFactory endpointRequest = new EndpointRequestFactory(endpointWrapper, loaderGraph);
        final AppContextProvider proxyContext = AppComponent.contextOf(appComponent);
        final Provider proxyExecutor = AppComponent.signalExecutorOf(appComponent);
        // Proxy chain: ProxyFactory is paired with a SignalBatcher (trailing 15) that reuses
        // listenerFactory, giving ProxyRequestFactory for batchRequest.
        final ProxyFactory proxy = new ProxyFactory(proxyContext, proxyExecutor);
        final AppContextProvider proxyBatchContext = AppComponent.contextOf(appComponent);
        final SignalBatcher proxyBatcher = new SignalBatcher(proxyBatchContext, appComponent.proxyConfigProvider, appComponent.proxyOptionsProvider, this.listenerFactory, 15);
        final ProxyRequestFactory proxyRequest = new ProxyRequestFactory(proxy, proxyBatcher);
        final ModuleFactory loaderModules = this.moduleFactory;
        final ExecutorProvider batchExecutor = AppComponent.executorOf(appComponent);
        final Provider batchState = AppComponent.sharedStateOf(appComponent);
        final AppContextProvider batchContext = AppComponent.contextOf(appComponent);
        final BatchRequestFactory batchRequest = new BatchRequestFactory(networkSignals, proxyRequest, loaderGraph, loaderModules, batchExecutor, batchState, this.taskQueue, batchContext);
        // Final aggregate, built last among the request-path objects because it reads nearly every
        // earlier piece. Its arguments include requestFactory, the graph, handlerRegistry,
        // loaderFactory, wrappedSignals, emptyInstance, requestPipeline, rendererFactory, the
        // network renderer factory, moduleRequestProvider, and the endpoint and batch request
        // factories.
        this.adLoaderProvider = Provider.memoize(new AdLoaderFactory(this.requestFactory, loaderModules, loaderGraph, this.handlerRegistry, this.loaderFactory, this.wrappedSignals, this.emptyInstance, this.requestPipeline, this.rendererFactory, networkRendererFactory, this.moduleRequestProvider, endpointRequest, batchRequest, 1));
        // Fields from here to the end are built after adLoaderProvider and are not passed to it or
        // to anything earlier. They are variants over providerConfig, signalMapper, mappedScoped,
        // mappedRenderer, batchProvider, mappedSetValue and owner that differ by their trailing
        // integers.
        final Provider config = this.providerConfig;
        this.firstConfigDelegate = new DelegatingFactory(config, 1);
        this.firstConstant = new ConstantFactory(17);
        final Provider mapper = this.signalMapper;
        this.firstMapperTransform = new SignalTransform(mapper, 3);
        this.throttledConfig = new ThrottledProvider(config, 29);
        // Across the constructor, twelve AdsModuleFactory instances wrap owner, each with a
        // different integer. These are 2 and 11 earlier, and 5, 4, 10, 1, 13, 6, 12, 0, 3 and 8 in
        // this block.
        this.secondModuleSource = new AdsModuleFactory(owner, 5);
        final Provider tracking = Provider.memoize(ClockFactories.TRACKING);
        this.throttledTracking = new ThrottledProvider(tracking, 1);
        this.moduleState = new ModuleStateFactory(requestModule);
        this.secondMapperTransform = new SignalTransform(mapper, 4);
        final Provider scoped = this.mappedScoped;
        this.firstThrottledScoped = Provider.memoize(new ThrottledProvider(scoped, 17));
        this.secondConfigDelegate = new DelegatingFactory(config, 6);
        this.thirdModuleSource = new AdsModuleFactory(owner, 4);
        this.fourthModuleSource = new AdsModuleFactory(owner, 10);
        this.thirdMapperTransform = new SignalTransform(mapper, 2);
        this.secondThrottledScoped = Provider.memoize(new ThrottledProvider(scoped, 15));
        this.thirdConfigDelegate = new DelegatingFactory(config, 5);
        this.fifthModuleSource = new AdsModuleFactory(owner, 1);
        this.secondConstant = new ConstantFactory(20);
        this.thirdConstant = new ConstantFactory(22);
        this.sixthModuleSource = new AdsModuleFactory(owner, 13);
        this.cachedMapperTransform = Provider.memoize(new SignalTransform(mapper, 5));
        this.cachedBatchTransform = Provider.memoize(new SignalTransform(this.batchProvider, 8));
        this.thirdThrottledScoped = Provider.memoize(new ThrottledProvider(scoped, 19));
        this.throttledRenderer = Provider.memoize(new ThrottledProvider(this.mappedRenderer, 24));
        this.fourthConfigDelegate = new DelegatingFactory(config, 2);
        this.seventhModuleSource = new AdsModuleFactory(owner, 6);
        this.fourthConstant = new ConstantFactory(18);
        this.setValueDelegate = Provider.memoize(new DelegatingFactory(this.mappedSetValue, 16));
        final DelegatingFactory configSetSource = new DelegatingFactory(config, 4);
        final AdsModuleFactory setModuleSource = new AdsModuleFactory(owner, 12);
        // Two addAlls give builder(0, 2), wrapped with 11 into configSetWrapper.
        final RetryConfig configSignalSet = ProviderList.builder(0, 2);
        configSignalSet.addAll(configSetSource);
        configSignalSet.addAll(setModuleSource);
        final ProviderList configSignalList = configSignalSet.build();
        this.configSetWrapper = Provider.memoize(new ProviderWrapper(configSignalList, 11));
        this.eighthModuleSource = new AdsModuleFactory(owner, 0);
        this.defaultFactory = new DefaultFactory();
        this.ninthModuleSource = new AdsModuleFactory(owner, 3);
        final AdsModuleFactory lastModuleSource = new AdsModuleFactory(owner, 8);
        // One addAll gives builder(0, 1), wrapped with 6 into moduleSetWrapper.
        final RetryConfig moduleSetSignalSet = ProviderList.builder(0, 1);
        moduleSetSignalSet.addAll(lastModuleSource);
        final ProviderList moduleSetSignalList = moduleSetSignalSet.build();
        this.moduleSetWrapper = Provider.memoize(new ProviderWrapper(moduleSetSignalList, 6));
        this.fifthConstant = new ConstantFactory(21);
        this.sixthConstant = new ConstantFactory(19);
    }

    @Override
    public final AdSession createSession(final SessionModule sessionModule, final DispatchHolder dispatchHolder) {
        return new AdSession(this.appComponent, this.self, sessionModule, dispatchHolder);
    }
}
