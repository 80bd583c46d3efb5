/*
 * Wires an object graph: the constructor builds providers and factories from the AppComponent's
 * shared sources, the AdSettings, the DataStore and the request and serving contexts, and keeps
 * most of them in final fields. The statements run in dependency order, and each field is assigned
 * before a later factory receives it; reading a field above its assignment would pass null.
 * Providers are grouped into ProviderSets and into maps keyed by SourceType, method names or
 * renderer names. These groups feed aggregators such as SetAggregator, SignalRenderer, RenderHub
 * and the LoaderFactory behind loaderHandle(). After construction, loaderHandle(),
 * settingsConfig() and adConfiguration() are the read entry points.
 */
package com.a.a.session;

import java.util.AbstractMap;

public final class ServiceGraph extends ComponentBase {
   // handed to renderers that resolve further dependencies through this graph
   public final ServiceGraph self = this;
   public final AppComponent component;
   public final DataStore dataStore;
   public final AdSettings settings;
   /**
    * Wraps the same DataStore as dataStore; the constructor passes it on as deviceInfoRef to most
    * device-dependent factories and also derives deviceInfoProvider from it.
    */
   public final DataStoreSource deviceInfo;
   public final Provider contextProvider;
   public final Provider deviceInfoProvider;
   public final Provider headerProvider;
   /**
    * Built from contextProvider and headerProvider, so both must already be assigned when it is
    * constructed; it ends up in the LoaderFactory.
    */
   public final Coordinator coordinator;
   public final ContextHolder contextHolder;
   public final Provider clockProvider;
   public final Provider schedulerProvider;
   public final Provider signalsProvider;
   public final Provider rendererSource;
   public final Provider signalMapProvider;
   /**
    * Only the transformed provider is kept; the cached TripleFactory it wraps stays local to the
    * constructor.
    */
   public final Provider metricsProvider;
   public final Provider windowProvider;
   public final DerivedFactory windowSupplier;
   public final Provider listenerProvider;
   public final TimerSource timerSource;
   public final ClientSource clientSource;
   public final ClientWrapper clientWrapper;
   public final SignalChain signalChain;
   public final Provider chainProvider;
   /**
    * Holds the set of signal map, metrics, window supplier and client chain providers that
    * sessionProvider pairs with the worker.
    */
   public final ProviderGraph providerGraph;
   /**
    * The shared session provider: it is passed on as the session local to the RTB, third-party and
    * hub renderers, the poster, the batch processor and the loader factory.
    */
   public final Provider sessionProvider;
   public final HandlerFactory appMeasurementNpaProvider;
   public final HandlerFactory inspectorServerDataProvider;
   /**
    * Two entries, setAppMeasurementNPA and setInspectorServerData, each null-checked before
    * insertion.
    */
   public final ProviderMap methodMap;
   public final Provider clientProvider;
   public final HandlerFactory setCookieProvider;
   public final HandlerFactory setRenderInBrowserProvider;
   public final Provider contentUrlOptedOutProvider;
   public final HandlerFactory contentVerticalOptedOutProvider;
   public final HandlerFactory setAppMeasurementConsentProvider;
   public final HandlerFactory setInspectorGestureProvider;
   public final HandlerFactory setTestModeProvider;
   public final WrappedProvider topicsConsentProvider;
   public final ListenerRegistry listenerRegistry;
   public final HandlerFactory topicsObservationProvider;
   /**
    * Combines the two-entry methodMap with the nine-entry handler map, so one bridge answers to
    * all eleven method names.
    */
   public final MethodBridge methodBridge;
   public final RequestHolder requestHolder;
   public final Provider adSourceProvider;
   public final Provider adRequestProvider;
   public final Provider appStateProvider;
   public final SourceFactory appStateSupplier;
   public final InstanceProvider executorSet;
   public final Provider tokenProvider;
   public final Provider tokenSupplier;
   public final Provider mappedHeaderProvider;
   public final Provider mappedHeaderSupplier;
   public final DerivedFactory windowHolder;
   public final SettingsFactory keyHolder;
   public final Provider pipelineProvider;
   public final DerivedFactory pipelineSupplier;
   public final StorageHolder storageHolder;
   public final Provider storageProvider;
   public final Provider sessionStorageProvider;
   public final EventSource eventSource;
   public final PairFactory eventProvider;
   /**
    * A one-element set holding only the default signal provider, shared by localeSource and
    * localeSupplier.
    */
   public final ProviderSet localeList;
   public final LocaleSource localeSource;
   public final BoundFactory localeLazy;
   public final MetricsSource metricsSource;
   public final PairFactory metricsMapped;
   public final StorageBinding storageBinding;
   public final BoundFactory storageLazy;
   public final SessionSource sessionSource;
   public final BoundFactory sessionLazy;
   public final IdSource idSource;
   public final PairFactory idProvider;
   public final TokenSource tokenSource;
   public final BoundFactory tokenLazy;
   public final BoundFactory cacheLazy;
   public final LogSource logSource;
   public final BoundFactory logLazy;
   public final PairFactory configMapped;
   public final DerivedFactory configSupplier;
   public final UrlSource urlSource;
   public final BoundFactory urlLazy;
   public final DerivedFactory flagSupplier;
   public final KeySource keySource;
   public final BoundFactory keyLazy;
   public final CacheSource cacheSource;
   public final PairFactory cacheMapped;
   public final SensorSource sensorSource;
   public final BoundFactory sensorLazy;
   public final PairFactory adMapped;
   public final PairFactory viewMapped;
   public final DerivedFactory viewSupplier;
   public final SdkSource sdkSource;
   public final BoundFactory sdkLazy;
   public final BoundFactory deviceLazy;
   public final PairFactory localeMapped;
   public final BoundFactory networkLazy;
   public final PairFactory flagMapped;
   public final BoundFactory historyLazy;
   /**
    * Built on signalSource, a cached TripleFactory over time, config and device info. It feeds
    * signalSink, signalCollector, the two signal set wrappers and the four signal wrapper fields
    * near the end.
    */
   public final Provider signalMapper;
   public final SignalSink signalSink;
   public final CollectorFactory signalCollector;
   public final PairFactory executorMapped;
   public final DerivedFactory localeSupplier;
   public final DerivedFactory jobSupplier;
   public final QuadFactory signalBatcher;
   public final DerivedFactory executorSupplier;
   public final TripleFactory signalPipeline;
   public final PairFactory signalMappedProvider;
   public final Provider signalSupplierProvider;
   public final Provider rendererHolder;
   public final SignalRenderer signalRendererFactory;
   public final Provider listenerFactoryProvider;
   public final Provider setValueProvider;
   public final Provider loaderProvider;
   public final QuadFactory rtbRendererProvider;
   public final Provider renderContextProvider;
   /**
    * Takes the rendererHandlers map and renderGate, which is built first from the same handlers,
    * adRequest and loader providers.
    */
   public final RenderHub renderHub;
   public final Provider signalSetProvider;
   public final InstanceProvider executorContainer;
   public final OptionSource optionSource;
   public final SessionAssembly sessionFactory;
   /**
    * The sole source for loaderHandle(); its factory receives coordinator, methodBridge,
    * renderHub, sessionFactory, signalRendererFactory, networkAssembly and the poster and batch
    * pieces.
    */
   public final Provider loaderHandleProvider;
   public final DerivedFactory windowLink;
   public final FlagFactory inactiveFlag;
   public final WrapperFactory signalWrapper;
   public final TransformFactory windowTransform;
   public final SettingsFactory settingsOption;
   public final DataStoreBinding dataStoreBinding;
   public final WrapperFactory signalAdapter;
   public final Provider tokenTransform;
   public final DerivedFactory windowView;
   public final SettingsFactory settingsValue;
   public final SettingsFactory settingsEntry;
   public final WrapperFactory signalView;
   public final Provider tokenView;
   public final DerivedFactory windowState;
   public final SettingsFactory settingsState;
   public final FlagFactory disabledFlag;
   public final FlagFactory pausedFlag;
   public final SettingsFactory settingsFlag;
   public final Provider signalState;
   public final Provider rendererState;
   public final Provider tokenState;
   public final Provider headerState;
   public final DerivedFactory windowEntry;
   public final SettingsFactory settingsOverride;
   public final FlagFactory mutedFlag;
   public final Provider listenerState;
   public final Provider windowSettingsSet;
   public final SettingsFactory settingsBase;
   public final ConstantFactory constantSource;
   public final SettingsFactory settingsDefault;
   public final Provider settingsSet;
   public final FlagFactory idleFlag;
   public final FlagFactory offFlag;

   /**
    * mapBuilder reaches only the adRequestProvider bundle, requestContext only executorSet, and
    * servingContext only the AdSource. Everything else comes from component, settings or
    * dataStore.
    */
   public ServiceGraph(AppComponent component, AdSettings settings, DataStore dataStore, ProviderMapBuilder mapBuilder, RequestContext requestContext, ServingContext servingContext) {
      this.component = component;
      this.dataStore = dataStore;
      this.settings = settings;
      this.deviceInfo = new DataStoreSource(dataStore);
      Provider baseProvider = component.baseProvider;
      // Shared by coordinator, SetAggregator, renderContextProvider, RenderHub, the network module
      // and BatchProcessor, so it is created before all of them.
      this.contextProvider = Provider.cached(new SourceFactory(baseProvider, 9));
      DataStoreSource deviceInfoRef = this.deviceInfo;
      this.deviceInfoProvider = Provider.cached(new DerivedFactory(deviceInfoRef, 14));
      // The same default signal factory goes into headerProvider, coordinator, localeList,
      // ViewSource, the group factory and the client bundle.
      FlagFactory defaultSignal = CommonFactories.DEFAULT_SIGNAL;
      AppContext context = component.context;
      Provider options = component.optionsProvider;
      ConfigSource config = component.config;
      // The header provider needs deviceInfoProvider, so that provider is created on the previous
      // lines; later it feeds metricsSource, mappedHeaderProvider, signalCollector, signalBatcher
      // and RenderHub.
      this.headerProvider = Provider.cached(new CompositeFactory(context, options, config, deviceInfoRef, this.deviceInfoProvider, defaultSignal, component.bootstrapProvider, 1));
      InstanceProvider instanceBinding = component.instanceBinding;
      SchedulerSource scheduler = component.scheduler;
      this.coordinator = new Coordinator(instanceBinding, context, scheduler, deviceInfoRef, defaultSignal, this.contextProvider, this.headerProvider);
      this.contextHolder = new ContextHolder(context);
      this.clockProvider = Provider.cached(CommonFactories.CLOCK);
      FlagFactory schedulerFactory = CoreFactories.SCHEDULER;
      // Depends on contextHolder and clockProvider, which is why both are assigned just above; the
      // signal source map and tokenProvider read it afterwards.
      this.schedulerProvider = Provider.cached(new BundleFactory(context, this.contextHolder, scheduler, schedulerFactory, this.clockProvider, 4));
      this.signalsProvider = Provider.cached(CoreFactories.SIGNALS);
      this.rendererSource = Provider.cached(CommonFactories.RENDERER);
      int capacity = ProviderMap.CAPACITY;
      // The map is sized for exactly the two SourceType entries put into it; each provider is
      // null-checked with Checks.notNull before insertion.
      AbstractMap sourceMap = MapSupport.newMap(2);
      SourceType signalsType = SourceType.SIGNALS;
      Provider signals = this.signalsProvider;
      Checks.notNull(signals, "provider");
      sourceMap.put(signalsType, signals);
      SourceType rendererType = SourceType.RENDERER;
      Provider renderer = this.rendererSource;
      Checks.notNull(renderer, "provider");
      sourceMap.put(rendererType, renderer);
      ProviderMap sourceProviders = new ProviderMap(sourceMap);
      // Pairs the scheduler with the SourceType-keyed providers, and signalMapProvider then
      // derives its cached view from this pairing.
      SignalSourceMap signalSourceMap = new SignalSourceMap(this.schedulerProvider, sourceProviders);
      this.signalMapProvider = Provider.cached(new TransformFactory(signalSourceMap, 21));
      // Two single providers and no collection providers, matching the two addProvider calls that
      // follow.
      com.app.core.collect.ProviderSetBuilder metricsBuilder = ProviderSet.builder(2, 0);
      metricsBuilder.addProvider(CoreFactories.METRICS_EXTRA);
      metricsBuilder.addProvider(CommonFactories.METRICS);
      ProviderSet metricsSet = metricsBuilder.build();
      Provider timeProvider = component.timeProvider;
      Provider metricsSource = Provider.cached(new TripleFactory(this.headerProvider, metricsSet, timeProvider, 17));
      this.metricsProvider = Provider.cached(new TransformFactory(metricsSource, 26));
      this.windowProvider = Provider.cached(new PairFactory(component.windowSource, instanceBinding, 8));
      this.windowSupplier = new DerivedFactory(this.windowProvider, 7);
      this.listenerProvider = Provider.cached(CoreFactories.LISTENER);
      // Client chain: TimerSource feeds ClientSource, the executor wraps it in ClientWrapper, the
      // listener provider joins in SignalChain, and chainProvider derives from that.
      this.timerSource = new TimerSource(context);
      this.clientSource = new ClientSource(this.timerSource, component.clientConfig);
      ExecutorSource executor = component.executor;
      this.clientWrapper = new ClientWrapper(this.clientSource, executor);
      this.signalChain = new SignalChain(this.listenerProvider, this.clientWrapper);
      this.chainProvider = Provider.cached(new DerivedFactory(this.signalChain, 17));
      // The two builder arguments equal the counts of addProvider and addCollectionProvider calls
      // that follow, here 2 and 2; every builder in this constructor keeps that pairing.
      com.app.core.collect.ProviderSetBuilder graphBuilder = ProviderSet.builder(2, 2);
      graphBuilder.addCollectionProvider(this.signalMapProvider);
      graphBuilder.addProvider(this.metricsProvider);
      graphBuilder.addCollectionProvider(this.windowSupplier);
      graphBuilder.addProvider(this.chainProvider);
      ProviderSet graphSet = graphBuilder.build();
      this.providerGraph = new ProviderGraph(graphSet);
      Provider worker = component.workerProvider;
      // Binds the worker provider to providerGraph, so the graph set must be fully built before
      // this line.
      this.sessionProvider = Provider.cached(new BoundFactory(worker, this.providerGraph, 17));
      this.appMeasurementNpaProvider = new HandlerFactory(component.npaSource, 15);
      Provider inspector = component.inspectorSource;
      this.inspectorServerDataProvider = new HandlerFactory(inspector, 12);
      // Map sized 2 for the two named method handlers that follow.
      AbstractMap methodEntries = MapSupport.newMap(2);
      HandlerFactory npaHandler = this.appMeasurementNpaProvider;
      Checks.notNull(npaHandler, "provider");
      methodEntries.put("setAppMeasurementNPA", npaHandler);
      HandlerFactory inspectorHandler = this.inspectorServerDataProvider;
      Checks.notNull(inspectorHandler, "provider");
      methodEntries.put("setInspectorServerData", inspectorHandler);
      this.methodMap = new ProviderMap(methodEntries);
      // The client provider over dataStore and context; the constructor reuses it as the client
      // local for cookies, storage, bindings and renderers.
      this.clientProvider = Provider.cached(new DataStoreFactory(dataStore, context, 1));
      this.setCookieProvider = new HandlerFactory(this.clientProvider, 16);
      Provider browser = component.browserSource;
      this.setRenderInBrowserProvider = new HandlerFactory(browser, 14);
      // The only one of the handler factories here wrapped in Provider.cached;
      // topicsConsentProvider goes through ProviderWrappers.wrap instead.
      this.contentUrlOptedOutProvider = Provider.cached(new HandlerFactory(executor, 8));
      this.contentVerticalOptedOutProvider = new HandlerFactory(executor, 9);
      this.setAppMeasurementConsentProvider = new HandlerFactory(context, 13);
      this.setInspectorGestureProvider = new HandlerFactory(inspector, 10);
      this.setTestModeProvider = new HandlerFactory(inspector, 17);
      this.topicsConsentProvider = ProviderWrappers.wrap(CommonFactories.CONSENT);
      this.listenerRegistry = new ListenerRegistry(context);
      this.topicsObservationProvider = new HandlerFactory(this.listenerRegistry, 11);
      // Built with 9 for the nine named handlers put below. Unlike the direct map inserts above,
      // these entries go through the builder without a Checks.notNull call here.
      ProviderMapBuilder handlerBuilder = new ProviderMapBuilder(9);
      handlerBuilder.put("setCookie", this.setCookieProvider);
      handlerBuilder.put("setRenderInBrowser", this.setRenderInBrowserProvider);
      handlerBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptedOutProvider);
      handlerBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutProvider);
      handlerBuilder.put("setAppMeasurementConsentConfig", this.setAppMeasurementConsentProvider);
      handlerBuilder.put("setInspectorGesture", this.setInspectorGestureProvider);
      handlerBuilder.put("setTestMode", this.setTestModeProvider);
      handlerBuilder.put("setPrivacyPreservingApiConsent", this.topicsConsentProvider);
      handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", this.topicsObservationProvider);
      ProviderMap handlers = handlerBuilder.build();
      this.methodBridge = new MethodBridge(this.methodMap, handlers);
      this.requestHolder = new RequestHolder(component.requestSource, component.requestData, component.featureSource);
      Provider deviceInfoSource = this.deviceInfoProvider;
      this.adSourceProvider = Provider.cached(new DataStoreFactory(dataStore, deviceInfoSource, 0));
      // The one use of mapBuilder; it combines timeProvider, requestHolder and adSourceProvider
      // with the component's loader source, so it follows both of those assignments.
      this.adRequestProvider = Provider.cached(new BundleFactory(mapBuilder, timeProvider, this.requestHolder, this.adSourceProvider, component.loaderSource));
      this.appStateProvider = Provider.cached(new BoundFactory(context, config, 16));
      this.appStateSupplier = new SourceFactory(this.appStateProvider, 6);
      // Makes requestContext available as a provider; tokenProvider and executorSupplier both draw
      // on it.
      this.executorSet = InstanceProvider.of(requestContext);
      // tokenProvider is transformed several times (tokenSupplier, tokenSignal, tokenNetwork,
      // tokenTransform, tokenView, tokenState), and each transform is its own cached provider over
      // this one.
      this.tokenProvider = Provider.cached(new PairFactory(this.schedulerProvider, this.executorSet, 5));
      this.tokenSupplier = Provider.cached(new TransformFactory(this.tokenProvider, 16));
      this.mappedHeaderProvider = Provider.cached(new PairFactory(this.headerProvider, options, 6));
      this.mappedHeaderSupplier = Provider.cached(new TransformFactory(this.mappedHeaderProvider, 23));
      this.windowHolder = new DerivedFactory(this.windowProvider, 0);
      this.keyHolder = new SettingsFactory(settings, 2);
      // Gets the device info in both forms, the raw DataStoreSource and the cached
      // deviceInfoProvider.
      this.pipelineProvider = Provider.cached(new TripleFactory(inspector, deviceInfoRef, deviceInfoSource, 18));
      this.pipelineSupplier = new DerivedFactory(this.pipelineProvider, 10);
      Provider client = this.clientProvider;
      // storageHolder wraps the client; storageProvider pairs client with the holder, and
      // sessionStorageProvider pairs sessionProvider with the client. SignalRenderer receives all
      // three.
      this.storageHolder = new StorageHolder(client);
      this.storageProvider = Provider.cached(new PairFactory(client, this.storageHolder, 14));
      this.sessionStorageProvider = Provider.cached(new PairFactory(this.sessionProvider, client, 13));
      // Start of the per-source signal block: each source object is paired with the worker through
      // a BoundFactory or PairFactory and later added to the collector set.
      Provider eventStore = component.eventStore;
      Provider cacheStore = component.cacheStore;
      this.eventSource = new EventSource(eventStore, deviceInfoRef, context, cacheStore);
      this.eventProvider = new PairFactory(this.eventSource, worker, 22);
      com.app.core.collect.ProviderSetBuilder localeBuilder = ProviderSet.builder(1, 0);
      localeBuilder.addProvider(defaultSignal);
      this.localeList = localeBuilder.build();
      this.localeSource = new LocaleSource(context, this.localeList);
      this.localeLazy = new BoundFactory(this.localeSource, worker, 6);
      this.metricsSource = new MetricsSource(component.jobStore, component.metricsStore, component.metricsConfig);
      this.metricsMapped = new PairFactory(this.metricsSource, worker, 23);
      this.storageBinding = new StorageBinding(client);
      this.storageLazy = new BoundFactory(this.storageBinding, worker, 1);
      this.sessionSource = new SessionSource(context);
      this.sessionLazy = new BoundFactory(this.sessionSource, worker, 0);
      this.idSource = new IdSource(context);
      this.idProvider = new PairFactory(this.idSource, worker, 26);
      this.tokenSource = new TokenSource(context, scheduler, component.tokenStore);
      this.tokenLazy = new BoundFactory(this.tokenSource, worker, 9);
      // Unlike its neighbours, this binds the component's event store directly to the worker
      // without a dedicated source object.
      this.cacheLazy = new BoundFactory(eventStore, worker, 11);
      this.logSource = new LogSource(context);
      this.logLazy = new BoundFactory(this.logSource, worker, 12);
      this.configMapped = new PairFactory(component.configStore, worker, 27);
      // configSupplier, flagSupplier and viewSupplier derive straight from the worker provider
      // with no source object.
      this.configSupplier = new DerivedFactory(worker, 27);
      this.urlSource = new UrlSource(component.urlStore, context);
      this.urlLazy = new BoundFactory(this.urlSource, worker, 8);
      this.flagSupplier = new DerivedFactory(worker, 26);
      this.keySource = new KeySource(browser);
      this.keyLazy = new BoundFactory(this.keySource, worker, 5);
      this.cacheSource = new CacheSource(cacheStore);
      this.cacheMapped = new PairFactory(this.cacheSource, worker, 24);
      this.sensorSource = new SensorSource(context);
      this.sensorLazy = new BoundFactory(this.sensorSource, worker, 10);
      // Wraps servingContext for the AdSource; nothing else in the constructor reads
      // servingContext.
      InstanceProvider servingInstance = InstanceProvider.of(servingContext);
      AdSource adSource = new AdSource(servingInstance);
      this.adMapped = new PairFactory(adSource, worker, 28);
      ViewSource viewSource = new ViewSource(component.viewStore, deviceInfoRef, defaultSignal);
      this.viewMapped = new PairFactory(viewSource, worker, 29);
      this.viewSupplier = new DerivedFactory(worker, 25);
      this.sdkSource = new SdkSource(inspector);
      this.sdkLazy = new BoundFactory(this.sdkSource, worker, 4);
      DeviceSource deviceSource = new DeviceSource(deviceInfoRef);
      this.deviceLazy = new BoundFactory(deviceSource, worker, 3);
      RegionSource regionSource = new RegionSource(deviceInfoRef, component.regionStore);
      this.localeMapped = new PairFactory(regionSource, worker, 21);
      NetworkSource networkSource = new NetworkSource(context, deviceInfoRef, scheduler);
      this.networkLazy = new BoundFactory(networkSource, worker, 7);
      FlagSource flagSource = new FlagSource(scheduler);
      this.flagMapped = new PairFactory(flagSource, worker, 25);
      HistorySource historySource = new HistorySource(context);
      // The only source in this block bound to context instead of worker; it is also added as a
      // collection provider rather than a single one.
      this.historyLazy = new BoundFactory(historySource, context, 2);
      Provider signalSource = Provider.cached(new TripleFactory(timeProvider, config, deviceInfoRef, 6));
      this.signalMapper = Provider.cached(new CombinedFactory(timeProvider, signalSource, 12));
      this.signalSink = new SignalSink(this.signalMapper);
      Provider header = this.headerProvider;
      // Gathers the signal sink and mapper, app state, device info and header. The same
      // CollectorFactory class is built again later for loaderProvider with different arguments.
      this.signalCollector = new CollectorFactory(context, this.signalSink, component.signalStore, this.signalMapper, this.appStateProvider, deviceInfoRef, header, component.collectorConfig, component.collectorOptions, 3);
      this.executorMapped = new PairFactory(timeProvider, deviceInfoRef, 17);
      this.localeSupplier = new DerivedFactory(this.localeList, 23);
      JobSource jobSource = new JobSource(dataStore);
      this.jobSupplier = new DerivedFactory(jobSource, 28);
      this.signalBatcher = new QuadFactory(this.storageHolder, this.storageProvider, context, header, 21);
      // Derives from executorSet, so it follows the request context rather than the
      // InstanceProvider.DEFAULT that executorContainer uses.
      this.executorSupplier = new DerivedFactory(this.executorSet, 29);
      this.signalPipeline = new TripleFactory(deviceInfoRef, scheduler, config, 26);
      Provider wrapped = Provider.cached(new PairFactory(component.wrapperSource, context, 12));
      this.signalMappedProvider = new PairFactory(wrapped, worker, 18);
      this.signalSupplierProvider = Provider.cached(new DerivedFactory(component.jobStore, 20));
      // This and the next five factories are locals used only as entries in the collector set
      // below.
      GroupFactory groupFactory = new GroupFactory(worker, defaultSignal, component.groupSource, client, deviceInfoRef, this.signalSupplierProvider, component.jobStore, component.groupOptions, 4);
      BoundFactory clockBinding = new BoundFactory(this.clockProvider, this.deviceInfoProvider, 13);
      BundleFactory clientBundle = new BundleFactory(worker, defaultSignal, client, deviceInfoRef, instanceBinding, 9);
      TripleFactory cacheFactory = new TripleFactory(context, cacheStore, worker, 27);
      DerivedFactory contextFactory = new DerivedFactory(context, 22);
      ModuleFactory moduleFactory = new ModuleFactory(executor, context, worker, this.listenerRegistry, deviceInfoRef, scheduler, 8);
      // 37 single providers and 2 collection providers (viewSupplier and historyLazy), matching
      // the 39 add calls that follow; adding or removing an entry means changing these counts with
      // it.
      com.app.core.collect.ProviderSetBuilder collectorBuilder = ProviderSet.builder(37, 2);
      collectorBuilder.addProvider(this.eventProvider);
      collectorBuilder.addProvider(this.localeLazy);
      collectorBuilder.addProvider(this.metricsMapped);
      collectorBuilder.addProvider(this.storageLazy);
      collectorBuilder.addProvider(this.sessionLazy);
      collectorBuilder.addProvider(this.idProvider);
      collectorBuilder.addProvider(this.tokenLazy);
      collectorBuilder.addProvider(this.cacheLazy);
      collectorBuilder.addProvider(this.logLazy);
      collectorBuilder.addProvider(this.configMapped);
      collectorBuilder.addProvider(this.configSupplier);
      collectorBuilder.addProvider(this.urlLazy);
      collectorBuilder.addProvider(this.flagSupplier);
      collectorBuilder.addProvider(this.keyLazy);
      collectorBuilder.addProvider(this.cacheMapped);
      collectorBuilder.addProvider(this.sensorLazy);
      collectorBuilder.addProvider(this.adMapped);
      collectorBuilder.addProvider(this.viewMapped);
      collectorBuilder.addCollectionProvider(this.viewSupplier);
      collectorBuilder.addProvider(this.sdkLazy);
      collectorBuilder.addProvider(this.deviceLazy);
      collectorBuilder.addProvider(this.localeMapped);
      collectorBuilder.addProvider(this.networkLazy);
      collectorBuilder.addProvider(this.flagMapped);
      collectorBuilder.addCollectionProvider(this.historyLazy);
      collectorBuilder.addProvider(this.signalCollector);
      collectorBuilder.addProvider(this.executorMapped);
      collectorBuilder.addProvider(this.localeSupplier);
      collectorBuilder.addProvider(this.jobSupplier);
      collectorBuilder.addProvider(this.signalBatcher);
      collectorBuilder.addProvider(this.executorSupplier);
      collectorBuilder.addProvider(this.signalPipeline);
      collectorBuilder.addProvider(this.signalMappedProvider);
      collectorBuilder.addProvider(groupFactory);
      collectorBuilder.addProvider(clockBinding);
      collectorBuilder.addProvider(clientBundle);
      collectorBuilder.addProvider(cacheFactory);
      collectorBuilder.addProvider(contextFactory);
      collectorBuilder.addProvider(moduleFactory);
      ProviderSet collectorSet = collectorBuilder.build();
      // Aggregates the whole collector set with the context provider and feature source; its only
      // consumer is SignalRenderer.
      SetAggregator aggregator = new SetAggregator(context, collectorSet, this.contextProvider, component.featureSource);
      this.rendererHolder = Provider.cached(new QuadFactory(timeProvider, component.collectorConfig, deviceInfoRef, this.deviceInfoProvider, 4));
      Provider rendererWrapper = Provider.cached(new WrapperFactory(this.rendererHolder, 9));
      // No single providers and one collection provider, the wrapped rendererHolder, which
      // rendererConsumer then takes as a set.
      com.app.core.collect.ProviderSetBuilder rendererBuilder = ProviderSet.builder(0, 1);
      rendererBuilder.addCollectionProvider(rendererWrapper);
      ProviderSet rendererSet = rendererBuilder.build();
      Provider rendererConsumer = Provider.cached(new SetConsumerFactory(rendererSet, 13));
      // Needs session, storage, context holder, clock, aggregator and renderer consumer, so it
      // comes after all of them. ListenerBuilder then takes it as an input.
      this.signalRendererFactory = new SignalRenderer(this.sessionProvider, scheduler, this.storageHolder, this.contextHolder, this.storageProvider, this.sessionStorageProvider, executor, this.clockProvider, aggregator, deviceInfoRef, rendererConsumer);
      ListenerBuilder listenerBuilder = new ListenerBuilder(context, this.signalRendererFactory, this.listenerProvider, this.clientSource, executor);
      this.listenerFactoryProvider = Provider.cached(new PairFactory(listenerBuilder, executor, 15));
      Provider listenerView = Provider.cached(new DerivedFactory(this.listenerFactoryProvider, 15));
      // 5 single and 2 collection providers. listenerView comes last because it depends on
      // listenerFactoryProvider, created just above.
      com.app.core.collect.ProviderSetBuilder settingsBuilder = ProviderSet.builder(5, 2);
      settingsBuilder.addProvider(this.appStateSupplier);
      settingsBuilder.addProvider(this.tokenSupplier);
      settingsBuilder.addProvider(this.mappedHeaderSupplier);
      settingsBuilder.addCollectionProvider(this.windowHolder);
      settingsBuilder.addCollectionProvider(this.keyHolder);
      settingsBuilder.addProvider(this.pipelineSupplier);
      settingsBuilder.addProvider(listenerView);
      ProviderSet settingsProviders = settingsBuilder.build();
      // Combines settings with the seven settings providers; RenderHub takes the result as its
      // settings input.
      this.setValueProvider = Provider.cached(new SettingsSetFactory(settings, settingsProviders, 1));
      DataStoreAccessor accessor = new DataStoreAccessor(dataStore);
      Provider loaderSource = Provider.cached(CoreFactories.LOADER);
      // Reuses adRequestProvider, signalSink and the client, plus a DataStoreAccessor and the core
      // loader. RenderGate and RenderHub both take the result as loader.
      this.loaderProvider = Provider.cached(new CollectorFactory(this.adRequestProvider, scheduler, this.signalSink, component.signalStore, client, accessor, loaderSource, timeProvider, component.wrapperSource, 4));
      // self is set by its field initializer before the constructor body runs, so it already
      // refers to this graph here. Fields assigned further down are still null at this point.
      InstanceProvider selfInstance = InstanceProvider.from(self);
      SelfBinding selfBinding = new SelfBinding(client, selfInstance);
      DelayedResolver resolver = new DelayedResolver(this.signalSupplierProvider, component.jobStore);
      Provider session = this.sessionProvider;
      Provider rtbSource = component.rtbSource;
      this.rtbRendererProvider = new QuadFactory(session, rtbSource, selfBinding, resolver, 0);
      this.renderContextProvider = Provider.cached(new TripleFactory(context, worker, this.contextProvider, 0));
      SetConsumerFactory firstPartyConsumer = new SetConsumerFactory(component.firstPartySource, 0);
      Provider firstPartyLoader = Provider.cached(new GroupFactory(client, component.wrapperSource, this.renderContextProvider, scheduler, this.schedulerProvider, firstPartyConsumer, component.firstPartyConfig, component.firstPartyOptions, 2));
      CompositeFactory firstPartyRenderer = new CompositeFactory(selfInstance, client, component.rendererStore, firstPartyLoader, deviceInfoRef, scheduler, component.firstPartyConfig, 2);
      // The recursive renderer reads the data store through DataStoreLookup and settings through
      // SettingsSource, alongside the ad request and ad source providers.
      DataStoreLookup lookup = new DataStoreLookup(dataStore);
      SettingsSource settingsSource = new SettingsSource(settings);
      BundleFactory recursiveRenderer = new BundleFactory(instanceBinding, lookup, settingsSource, this.adRequestProvider, this.adSourceProvider, 6);
      PairFactory selfPair = new PairFactory(client, selfInstance, 16);
      ThirdPartyRenderer thirdPartyRenderer = new ThirdPartyRenderer(session, rtbSource, component.thirdPartySource, selfPair);
      // Four renderers keyed by name. Only rtbRenderer comes from a field and is null-checked; the
      // other three are fresh objects from new, which cannot be null.
      AbstractMap rendererEntries = MapSupport.newMap(4);
      QuadFactory rtbRenderer = this.rtbRendererProvider;
      Checks.notNull(rtbRenderer, "provider");
      rendererEntries.put("RtbRendererAppOpenInterstitial", rtbRenderer);
      rendererEntries.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
      rendererEntries.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
      rendererEntries.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
      ProviderMap rendererMap = new ProviderMap(rendererEntries);
      // The cached handler over the renderer map is shared by RenderGate and RenderHub, so both
      // see the same renderer lookup.
      Provider rendererHandlers = Provider.cached(new HandlerFactory(rendererMap, 28));
      Provider adRequest = this.adRequestProvider;
      Provider loader = this.loaderProvider;
      RenderGate renderGate = new RenderGate(worker, rendererHandlers, adRequest, loader);
      this.renderHub = new RenderHub(context, session, adRequest, this.setValueProvider, loader, component.loaderSource, rendererHandlers, worker, this.adSourceProvider, this.contextProvider, renderGate, this.headerProvider);
      WrapperFactory signalSetWrapper = new WrapperFactory(this.signalMapper, 7);
      Provider tokenSignal = Provider.cached(new TransformFactory(this.tokenProvider, 18));
      com.app.core.collect.ProviderSetBuilder signalSetBuilder = ProviderSet.builder(2, 0);
      signalSetBuilder.addProvider(signalSetWrapper);
      signalSetBuilder.addProvider(tokenSignal);
      ProviderSet signalProviders = signalSetBuilder.build();
      // Combines a signal mapper wrapper and a token transform into a two-provider set, which the
      // LoaderFactory then consumes.
      this.signalSetProvider = Provider.cached(new SetConsumerFactory(signalProviders, 12));
      // Uses InstanceProvider.DEFAULT instead of the requestContext-based executorSet.
      this.executorContainer = InstanceProvider.DEFAULT;
      ContextJob contextJob = new ContextJob(context);
      this.optionSource = new OptionSource(component.optionStore);
      BundleFactory networkBundle = new BundleFactory(context, component.networkSource, this.optionSource, component.networkConfig, baseProvider, 5);
      // networkBundle is shared by the session assembly and the WorkerChain below, so both are
      // built from one instance.
      this.sessionFactory = new SessionAssembly(contextJob, networkBundle, baseProvider, context, scheduler);
      ClientWorker clientWorker = new ClientWorker(client);
      WorkerChain workerChain = new WorkerChain(clientWorker, networkBundle);
      ModuleFactory networkModule = new ModuleFactory(context, deviceInfoRef, workerChain, worker, this.listenerProvider, this.contextProvider, 4);
      AbstractMap networkEntries = MapSupport.newMap(1);
      networkEntries.put("Network", networkModule);
      // A single "Network" entry, held in a KeyedProviderMap rather than the ProviderMap used
      // elsewhere.
      KeyedProviderMap networkMap = new KeyedProviderMap(networkEntries);
      WrapperFactory signalNetworkWrapper = new WrapperFactory(this.signalMapper, 6);
      Provider tokenNetwork = Provider.cached(new TransformFactory(this.tokenProvider, 20));
      Provider moduleProvider = Provider.cached(new ModuleFactory(context, deviceInfoRef, scheduler, executor, component.metricsStore, baseProvider, 1));
      Provider moduleWrapper = Provider.cached(new WrapperFactory(moduleProvider, 27));
      Provider configWrapper = Provider.cached(new WrapperFactory(component.wrapperConfig, 25));
      Provider headerTransform = Provider.cached(new TransformFactory(this.mappedHeaderProvider, 22));
      DerivedFactory windowNetworkLink = new DerivedFactory(this.windowProvider, 3);
      SettingsFactory settingsNetworkLink = new SettingsFactory(settings, 11);
      DerivedFactory pipelineLink = new DerivedFactory(this.pipelineProvider, 9);
      MediaOptions mediaOptions = new MediaOptions(context, component.urlStore);
      Provider mediaProvider = Provider.cached(new DerivedFactory(mediaOptions, 13));
      // 7 single and 2 collection providers; the window and settings links are the collection
      // entries.
      com.app.core.collect.ProviderSetBuilder networkBuilder = ProviderSet.builder(7, 2);
      networkBuilder.addProvider(signalNetworkWrapper);
      networkBuilder.addProvider(tokenNetwork);
      networkBuilder.addProvider(moduleWrapper);
      networkBuilder.addProvider(configWrapper);
      networkBuilder.addProvider(headerTransform);
      networkBuilder.addCollectionProvider(windowNetworkLink);
      networkBuilder.addCollectionProvider(settingsNetworkLink);
      networkBuilder.addProvider(pipelineLink);
      networkBuilder.addProvider(mediaProvider);
      ProviderSet networkSet = networkBuilder.build();
      // The same SetHolder goes to both NetworkAssembly and BatchProcessor, so they read one
      // provider set.
      SetHolder setHolder = new SetHolder(networkSet);
      NetworkAssembly networkAssembly = new NetworkAssembly(networkMap, setHolder);
      EventPoster poster = new EventPoster(context, worker);
      PosterWrapper posterWrapper = new PosterWrapper(poster);
      PosterBinding posterBinding = new PosterBinding(posterWrapper, session);
      DispatchSource dispatch = new DispatchSource(context, worker);
      QuadFactory dispatchFactory = new QuadFactory(context, component.dispatchSource, component.dispatchConfig, this.optionSource, 15);
      DispatchChain dispatchChain = new DispatchChain(dispatch, dispatchFactory);
      // Takes setHolder, the dispatch chain, session, device info, scheduler, base provider,
      // context provider and context; its only consumer is the LoaderFactory.
      BatchProcessor batchProcessor = new BatchProcessor(setHolder, dispatchChain, session, deviceInfoRef, scheduler, baseProvider, this.contextProvider, context);
      // The last statement that consumes the large assemblies. After it, each statement builds a
      // standalone field from window, settings, dataStore, signalMapper, tokenProvider,
      // mappedHeaderProvider, rendererHolder, listenerFactoryProvider or fixed values, and none of
      // them feeds back into this provider.
      this.loaderHandleProvider = Provider.cached(new LoaderFactory(this.coordinator, deviceInfoRef, session, this.methodBridge, this.renderHub, this.signalSetProvider, this.executorContainer, this.sessionFactory, this.signalRendererFactory, networkAssembly, this.adSourceProvider, posterBinding, batchProcessor, 1));
      Provider window = this.windowProvider;
      this.windowLink = new DerivedFactory(window, 1);
      this.inactiveFlag = new FlagFactory(false, 17);
      Provider mapper = this.signalMapper;
      this.signalWrapper = new WrapperFactory(mapper, 3);
      this.windowTransform = new TransformFactory(window, 29);
      this.settingsOption = new SettingsFactory(settings, 5);
      this.dataStoreBinding = new DataStoreBinding(dataStore);
      this.signalAdapter = new WrapperFactory(mapper, 4);
      Provider token = this.tokenProvider;
      this.tokenTransform = Provider.cached(new TransformFactory(token, 17));
      this.windowView = new DerivedFactory(window, 6);
      this.settingsValue = new SettingsFactory(settings, 4);
      this.settingsEntry = new SettingsFactory(settings, 10);
      this.signalView = new WrapperFactory(mapper, 2);
      this.tokenView = Provider.cached(new TransformFactory(token, 15));
      this.windowState = new DerivedFactory(window, 5);
      this.settingsState = new SettingsFactory(settings, 1);
      this.disabledFlag = new FlagFactory(false, 20);
      this.pausedFlag = new FlagFactory(false, 22);
      this.settingsFlag = new SettingsFactory(settings, 13);
      this.signalState = Provider.cached(new WrapperFactory(mapper, 5));
      this.rendererState = Provider.cached(new WrapperFactory(this.rendererHolder, 8));
      this.tokenState = Provider.cached(new TransformFactory(token, 19));
      this.headerState = Provider.cached(new TransformFactory(this.mappedHeaderProvider, 24));
      this.windowEntry = new DerivedFactory(window, 2);
      this.settingsOverride = new SettingsFactory(settings, 6);
      this.mutedFlag = new FlagFactory(false, 18);
      this.listenerState = Provider.cached(new DerivedFactory(this.listenerFactoryProvider, 16));
      DerivedFactory windowSettingsLink = new DerivedFactory(window, 4);
      SettingsFactory windowSettingsEntry = new SettingsFactory(settings, 12);
      // No single providers and two collection providers, the window link and the settings entry.
      com.app.core.collect.ProviderSetBuilder windowSettingsBuilder = ProviderSet.builder(0, 2);
      windowSettingsBuilder.addCollectionProvider(windowSettingsLink);
      windowSettingsBuilder.addCollectionProvider(windowSettingsEntry);
      ProviderSet windowSettingsProviders = windowSettingsBuilder.build();
      this.windowSettingsSet = Provider.cached(new SetConsumerFactory(windowSettingsProviders, 11));
      this.settingsBase = new SettingsFactory(settings, 0);
      this.constantSource = new ConstantFactory(0);
      this.settingsDefault = new SettingsFactory(settings, 3);
      SettingsFactory settingsSetEntry = new SettingsFactory(settings, 8);
      // One collection provider, the settings entry built just above.
      com.app.core.collect.ProviderSetBuilder settingsSetBuilder = ProviderSet.builder(0, 1);
      settingsSetBuilder.addCollectionProvider(settingsSetEntry);
      ProviderSet settingsSetProviders = settingsSetBuilder.build();
      this.settingsSet = Provider.cached(new SetConsumerFactory(settingsSetProviders, 6));
      this.idleFlag = new FlagFactory(false, 21);
      this.offFlag = new FlagFactory(false, 19);
   }

   @Override
   public final LoaderHandle loaderHandle() {
      // Casts whatever loaderHandleProvider returns, so that provider's factory must yield a
      // LoaderHandle.
      return (LoaderHandle) this.loaderHandleProvider.get();
   }

   @Override
   public final SettingsConfig settingsConfig() {
      // A plain read from settings with no presence check, unlike adConfiguration().
      return this.settings.settingsConfig;
   }

   @Override
   public final AdConfiguration adConfiguration() {
      // Unlike settingsConfig(), this value is read from the data store and goes through
      // Checks.checkPresent before it is returned.
      AdConfiguration configuration = this.dataStore.adConfiguration;
      Checks.checkPresent(configuration);
      return configuration;
   }
}
