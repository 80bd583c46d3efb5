/*
 * Assembles a graph of providers for signal generation in its constructor and exposes two results
 * through zza and zzb. Inputs come from an AppComponent, a zzao context and a ModuleContext.
 * Shared inputs are built first: context cache, clock, module factory, request factory and signal
 * source. Then come per-signal providers, which ProviderSetBuilder gathers into one ProviderList
 * for ResultFactory. zza reads signalsOutput, and zzb reads rendererOutput. rendererOutput
 * combines signalsProvider, signalsExecutor, a RequestHandlerFactory and a four-entry renderer
 * collection. Every field is final and assigned once in the constructor, so creation order follows
 * the dependencies between providers.
 */
package com.a.a.session;

import com.app.ads.collect.ProviderSetBuilder;
import com.app.ads.concurrent.ResultFuture;
import com.google.android.gms.ads.nonagon.signalgeneration.zzao;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaq;
import com.google.android.gms.ads.nonagon.signalgeneration.zzar;
import com.google.android.gms.ads.nonagon.signalgeneration.zzas;
import com.google.android.gms.ads.nonagon.signalgeneration.zzat;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaw;
import com.google.android.gms.ads.nonagon.signalgeneration.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzr;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the two accessors of zzr by casting what its provider fields return; all wiring
 * happens in the constructor.
 */
public final class SignalsComponent extends zzr {
    /**
     * Built from the app's headers; the constructor passes it to the first ScopedProvider and to
     * RequestHandlerFactory.
     */
    public final ContextHolder contextCache;
    public final Provider clockProvider;
    public final ModuleFactory moduleFactory;
    public final Provider requestFactory;
    public final Provider configProvider;
    /**
     * Built from the shared executor factory and a SignalRunner; consumed only by the zzat that
     * backs rendererOutput.
     */
    public final zzaw signalsExecutor;
    public final Provider storageProvider;
    public final Provider outputProvider;
    public final MappedProvider eventsProvider;
    public final LazyProvider rendererProvider;
    public final MappedProvider sessionProvider;
    public final LazyProvider timerProvider;
    public final LazyProvider clientProvider;
    public final MappedProvider idProvider;
    public final LazyProvider tokenProvider;
    public final LazyProvider logProvider;
    public final LazyProvider dataProvider;
    public final MappedProvider stateProvider;
    public final DelegatingFactory listenerFactory;
    public final LazyProvider urlProvider;
    public final DelegatingFactory headerFactory;
    public final LazyProvider keyProvider;
    public final MappedProvider cacheProvider;
    public final LazyProvider sensorProvider;
    public final MappedProvider adProvider;
    public final MappedProvider viewProvider;
    public final DelegatingFactory bundleFactory;
    public final LazyProvider sdkProvider;
    public final LazyProvider deviceProvider;
    public final MappedProvider localeProvider;
    public final LazyProvider networkProvider;
    public final MappedProvider flagProvider;
    public final LazyProvider historyProvider;
    /**
     * Takes both the raw and the WrappedFactory form of the same paired signals provider, plus the
     * shared signal source.
     */
    public final SignalCollector collector;
    public final MappedProvider metricsProvider;
    public final DelegatingFactory resourceFactory;
    public final DelegatingFactory filterFactory;
    public final SignalBatcher batcher;
    public final DelegatingFactory schedulerFactory;
    public final SignalPipeline pipeline;
    public final Provider signalSource;
    /**
     * Wraps the storage provider; storageProvider, batcher and RequestHandlerFactory all receive
     * this same instance.
     */
    public final StorageHolder storage;
    /**
     * LazyProvider over the app's root provider and a ProviderGraph; it feeds outputProvider,
     * RequestHandlerFactory and the zzat behind rendererOutput.
     */
    public final Provider signalsProvider;
    /**
     * Read by zza, and also handed to ResultFactory, so both paths use the same provider.
     */
    public final Provider signalsOutput;
    /**
     * Read by zzb; its zzat combines four inputs that are all created earlier in the constructor.
     */
    public final Provider rendererOutput;
    public final AppComponent component;

    /**
     * Order matters here, because each provider is built from providers created above it. For
     * example, contextCache, moduleFactory, signalSource, signalsProvider, storage and
     * signalsOutput must all exist before the objects that take them as arguments.
     */
    public SignalsComponent(AppComponent appComponent, zzao signalContext, ModuleContext moduleContext) {
        this.component = appComponent;
        HeaderBinding headers = appComponent.headers;
        // Must be set before scopedProvider below, which receives it.
        this.contextCache = new ContextHolder(headers);
        // contextProvider is used only by scopedProvider.
        Provider contextProvider = Provider.of(new zzap(signalContext));
        this.clockProvider = Provider.of(ClockFactories.CLOCK);
        HeaderBinding scopeHeaders = appComponent.headers;
        ConfigurationSource config = appComponent.config;
        Provider scopedProvider = Provider.of(new ScopedProvider(scopeHeaders, this.contextCache, config, contextProvider, this.clockProvider, 4));
        Provider signalsFactory = Provider.of(SignalFactories.SIGNALS_FACTORY);
        Provider rendererFactory = Provider.of(ClockFactories.RENDERER_FACTORY);
        int mapSize = ProviderMap.defaultSize;
        // Capacity 2 matches the two SignalType entries put into the map.
        AbstractMap factoryMap = MapFactory.withCapacity(2);
        SignalType signalsType = SignalType.SIGNALS;
        // Each provider is checked before it goes into the map, so a null provider fails here, not
        // at lookup time.
        Preconditions.requireProvider(signalsFactory, "provider");
        factoryMap.put(signalsType, signalsFactory);
        SignalType rendererType = SignalType.RENDERER;
        Preconditions.requireProvider(rendererFactory, "provider");
        factoryMap.put(rendererType, rendererFactory);
        ProviderMap providerMap = new ProviderMap(factoryMap);
        // Chains the scoped provider with the SignalType-keyed map; it is later throttled and
        // placed in the graph's collection list.
        ProviderChain providerChain = new ProviderChain(scopedProvider, providerMap);
        // The same executor factory is reused for signalsExecutor and for the zzas assembly step.
        Factory executorFactory = SignalFactories.EXECUTOR_FACTORY;
        Provider throttledChain = Provider.of(new ThrottledProvider(providerChain, 21));
        // Created before requestFactory and signalSource, since both are built from it; many
        // signal sources below take it too.
        this.moduleFactory = new ModuleFactory(moduleContext);
        this.requestFactory = Provider.of(new DelegatingFactory(this.moduleFactory, 14));
        this.configProvider = Provider.of(new zzaq(signalContext));
        HeaderBinding generatorHeaders = appComponent.headers;
        Provider appProvider = appComponent.appProvider;
        SchedulerSource schedulerSource = appComponent.schedulerSource;
        Provider timeSource = appComponent.timeSource;
        // This generator is shared by the first pipeline, the collector, the batcher, zzm and the
        // mapped generator in the renderer list.
        this.signalSource = Provider.of(new SignalGenerator(generatorHeaders, appProvider, schedulerSource, this.moduleFactory, this.requestFactory, this.configProvider, timeSource, 1));
        int setSize = ProviderList.defaultSize;
        // ProviderList takes a list of single providers and a list of collection providers; this
        // one has two single providers and no collections.
        List generatorProviders = new ArrayList<>(2);
        List generatorCollections = Collections.emptyList();
        generatorProviders.add(SignalFactories.GENERATOR_SIGNALS);
        generatorProviders.add(ClockFactories.GENERATOR_CLOCK);
        ProviderList generatorList = new ProviderList(generatorProviders, generatorCollections);
        Provider appSignals = appComponent.appSignals;
        Provider pipelineProvider = Provider.of(new SignalPipeline(this.signalSource, generatorList, appSignals, 17));
        Provider throttledPipeline = Provider.of(new ThrottledProvider(pipelineProvider, 26));
        Provider listenerSources = appComponent.listenerSources;
        ProviderSet providerSet = appComponent.providerSet;
        Provider mappedListeners = Provider.of(new MappedProvider(listenerSources, providerSet, 8));
        DelegatingFactory listenerDelegate = new DelegatingFactory(mappedListeners, 7);
        Provider adFactory = Provider.of(SignalFactories.AD_FACTORY);
        HeaderBinding timerHeaders = appComponent.headers;
        TimerSource timerSource = new TimerSource(timerHeaders);
        Provider clock = appComponent.clock;
        ClientSource clientSource = new ClientSource(timerSource, clock);
        ResourceSource resources = appComponent.resources;
        ClientWrapper clientWrapper = new ClientWrapper(clientSource, resources);
        SignalChain signalChain = new SignalChain(adFactory, clientWrapper);
        Provider chainProvider = Provider.of(new DelegatingFactory(signalChain, 17));
        // Adds alternate between the two lists. Per list, the order is throttledPipeline then
        // chainProvider, and throttledChain then listenerDelegate.
        List graphProviders = new ArrayList<>(2);
        List graphCollections = new ArrayList<>(2);
        graphCollections.add(throttledChain);
        graphProviders.add(throttledPipeline);
        graphCollections.add(listenerDelegate);
        graphProviders.add(chainProvider);
        ProviderList graphList = new ProviderList(graphProviders, graphCollections);
        ProviderGraph providerGraph = new ProviderGraph(graphList);
        AppComponent app = this.component;
        Provider rootProvider = app.rootProvider;
        // Must exist before outputProvider and RequestHandlerFactory, which both take it.
        this.signalsProvider = Provider.of(new LazyProvider(rootProvider, providerGraph, 17));
        HeaderBinding componentHeaders = app.headers;
        JsonCodec jsonCodec = new JsonCodec(componentHeaders);
        ListenerSource listeners = app.listeners;
        ListenerFactory listenerFactory = new ListenerFactory(listeners);
        RequestSource requests = app.requests;
        Provider requestQueue = app.requestQueue;
        Provider queue = app.queue;
        // Combines the app's headers, requests, a ListenerFactory and two queues; SignalRunner
        // uses it together with the JSON codec and root provider.
        ScopedProvider requestScope = new ScopedProvider(componentHeaders, requests, listenerFactory, requestQueue, queue, 5);
        Provider root = app.rootProvider;
        SignalRunner signalRunner = new SignalRunner(root, jsonCodec, requestScope);
        this.signalsExecutor = new zzaw(executorFactory, signalRunner);
        // storageSource is shared by storage, storageProvider, outputProvider, the timer signal
        // source, requestAssembler and storageScope.
        Provider storageSource = Provider.of(new StorageFactory(moduleContext, componentHeaders, 1));
        // storage has to be built before storageProvider, which maps storageSource against it.
        this.storage = new StorageHolder(storageSource);
        this.storageProvider = Provider.of(new MappedProvider(storageSource, this.storage, 14));
        this.outputProvider = Provider.of(new MappedProvider(this.signalsProvider, storageSource, 13));
        ModuleFactory modules = this.moduleFactory;
        Provider eventInputs = app.eventSource;
        Provider idleSource = app.idleSource;
        EventSource eventSource = new EventSource(eventInputs, modules, componentHeaders, idleSource);
        // Each per-signal provider in this run pairs its source with the app's root provider. It
        // is wrapped as either a MappedProvider or a LazyProvider, and every one is later added to
        // the set builder.
        this.eventsProvider = new MappedProvider(eventSource, root, 22);
        Provider rendererContext = Provider.of(new zzar(signalContext));
        RendererSignalSource rendererSource = new RendererSignalSource(componentHeaders, rendererContext);
        this.rendererProvider = new LazyProvider(rendererSource, root, 6);
        Provider workerProvider = app.workerProvider;
        Provider timingProvider = app.timingProvider;
        Provider sessionInputs = app.sessionInputs;
        SessionSignalSource sessionSource = new SessionSignalSource(workerProvider, timingProvider, sessionInputs);
        this.sessionProvider = new MappedProvider(sessionSource, root, 23);
        TimerSignalSource timerSignalSource = new TimerSignalSource(storageSource);
        this.timerProvider = new LazyProvider(timerSignalSource, root, 1);
        ClientSignalSource clientSignalSource = new ClientSignalSource(componentHeaders);
        this.clientProvider = new LazyProvider(clientSignalSource, root, 0);
        IdSignalSource idSource = new IdSignalSource(componentHeaders);
        this.idProvider = new MappedProvider(idSource, root, 26);
        ConfigurationSource componentConfig = app.config;
        SettingsSource settings = app.settings;
        TokenSignalSource tokenSource = new TokenSignalSource(componentHeaders, componentConfig, settings);
        this.tokenProvider = new LazyProvider(tokenSource, root, 9);
        // Reuses the same eventInputs provider that feeds EventSource, without a separate source
        // object.
        this.logProvider = new LazyProvider(eventInputs, root, 11);
        DataSignalSource dataSource = new DataSignalSource(componentHeaders);
        this.dataProvider = new LazyProvider(dataSource, root, 12);
        Provider stateInputs = app.stateInputs;
        this.stateProvider = new MappedProvider(stateInputs, root, 27);
        // listenerFactory, headerFactory and bundleFactory delegate over the root provider alone,
        // with no source object.
        this.listenerFactory = new DelegatingFactory(root, 27);
        Provider urlInputs = app.urlInputs;
        UrlSignalSource urlSource = new UrlSignalSource(urlInputs, componentHeaders);
        this.urlProvider = new LazyProvider(urlSource, root, 8);
        this.headerFactory = new DelegatingFactory(root, 26);
        Provider keyInputs = app.keyInputs;
        KeySignalSource keySource = new KeySignalSource(keyInputs);
        this.keyProvider = new LazyProvider(keySource, root, 5);
        CacheSignalSource cacheSource = new CacheSignalSource(idleSource);
        this.cacheProvider = new MappedProvider(cacheSource, root, 24);
        SensorSignalSource sensorSource = new SensorSignalSource(componentHeaders);
        this.sensorProvider = new LazyProvider(sensorSource, root, 10);
        ProviderSet defaultSet = ProviderSet.DEFAULT;
        AdSignalSource adSource = new AdSignalSource(defaultSet);
        this.adProvider = new MappedProvider(adSource, root, 28);
        Provider configSource = this.configProvider;
        Provider tokenInputs = app.tokenInputs;
        ViewSignalSource viewSource = new ViewSignalSource(tokenInputs, modules, configSource);
        this.viewProvider = new MappedProvider(viewSource, root, 29);
        this.bundleFactory = new DelegatingFactory(root, 25);
        Provider sdkInputs = app.sdkInputs;
        SdkSignalSource sdkSource = new SdkSignalSource(sdkInputs);
        this.sdkProvider = new LazyProvider(sdkSource, root, 4);
        DeviceSignalSource deviceSource = new DeviceSignalSource(modules);
        this.deviceProvider = new LazyProvider(deviceSource, root, 3);
        Provider localeInputs = app.localeInputs;
        LocaleSignalSource localeSource = new LocaleSignalSource(modules, localeInputs);
        this.localeProvider = new MappedProvider(localeSource, root, 21);
        NetworkSignalSource networkSource = new NetworkSignalSource(componentHeaders, modules, componentConfig);
        this.networkProvider = new LazyProvider(networkSource, root, 7);
        FlagSignalSource flagSource = new FlagSignalSource(componentConfig);
        this.flagProvider = new MappedProvider(flagSource, root, 25);
        HistorySource historySource = new HistorySource(componentHeaders);
        // Unlike the rest of this run, the second argument is componentHeaders rather than root;
        // this provider is also added as a collection provider.
        this.historyProvider = new LazyProvider(historySource, componentHeaders, 2);
        Provider componentSignals = app.appSignals;
        SchedulerSource componentScheduler = app.schedulerSource;
        // This pipeline and pairedSignals both draw on the app's signals; the collector below
        // receives pairedSignals raw and as a WrappedFactory.
        Provider schedulerPipeline = Provider.of(new SignalPipeline(componentSignals, componentScheduler, modules, 6));
        Provider pairedSignals = Provider.of(new PairedProvider(componentSignals, schedulerPipeline, 12));
        WrappedFactory wrappedSignals = new WrappedFactory(pairedSignals);
        Provider scheduledHeaders = Provider.of(new LazyProvider(componentHeaders, componentScheduler, 16));
        Provider generator = this.signalSource;
        Provider networkInputs = app.networkInputs;
        Provider flagInputs = app.flagInputs;
        Provider bundleInputs = app.bundleInputs;
        this.collector = new SignalCollector(componentHeaders, wrappedSignals, networkInputs, pairedSignals, scheduledHeaders, modules, generator, flagInputs, bundleInputs, 3);
        // metricsProvider is the only provider in this run that maps app signals against modules
        // directly.
        this.metricsProvider = new MappedProvider(componentSignals, modules, 17);
        this.resourceFactory = new DelegatingFactory(rendererContext, 23);
        ModuleConfigFactory moduleConfig = new ModuleConfigFactory(moduleContext);
        this.filterFactory = new DelegatingFactory(moduleConfig, 28);
        // This batcher reads storage through both the holder and storageProvider, plus the shared
        // generator.
        this.batcher = new SignalBatcher(this.storage, this.storageProvider, componentHeaders, generator, 21);
        this.schedulerFactory = new DelegatingFactory(defaultSet, 29);
        this.pipeline = new SignalPipeline(modules, componentConfig, componentScheduler, 26);
        Provider cacheInputs = app.cacheInputs;
        Provider cachedHeaders = Provider.of(new MappedProvider(cacheInputs, componentHeaders, 12));
        // From here to compositeProvider, the providers are locals that are not kept in fields;
        // the set builder is their only consumer.
        MappedProvider cacheMapping = new MappedProvider(cachedHeaders, root, 18);
        Provider workerFactory = Provider.of(new DelegatingFactory(workerProvider, 20));
        Provider metricsInputs = app.metricsInputs;
        Provider pathInputs = app.pathInputs;
        RequestAssembler requestAssembler = new RequestAssembler(root, configSource, metricsInputs, storageSource, modules, workerFactory, workerProvider, pathInputs, 4);
        LazyProvider clockRequests = new LazyProvider(this.clockProvider, this.requestFactory, 13);
        ProviderSet componentSet = app.providerSet;
        ScopedProvider storageScope = new ScopedProvider(root, configSource, storageSource, modules, componentSet, 9);
        SignalPipeline idlePipeline = new SignalPipeline(componentHeaders, idleSource, root, 27);
        DelegatingFactory headersDelegate = new DelegatingFactory(componentHeaders, 22);
        ContextSource contextSource = new ContextSource(componentHeaders);
        ResourceSource componentResources = app.resources;
        CompositeProvider compositeProvider = new CompositeProvider(componentResources, componentHeaders, root, contextSource, modules, componentConfig, 8);
        // The first two arguments equal the number of addProvider calls (37) and
        // addCollectionProvider calls (2) that follow.
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(37, 2, 26, (byte) 0);
        setBuilder.addProvider(this.eventsProvider);
        setBuilder.addProvider(this.rendererProvider);
        setBuilder.addProvider(this.sessionProvider);
        setBuilder.addProvider(this.timerProvider);
        setBuilder.addProvider(this.clientProvider);
        setBuilder.addProvider(this.idProvider);
        setBuilder.addProvider(this.tokenProvider);
        setBuilder.addProvider(this.logProvider);
        setBuilder.addProvider(this.dataProvider);
        setBuilder.addProvider(this.stateProvider);
        setBuilder.addProvider(this.listenerFactory);
        setBuilder.addProvider(this.urlProvider);
        setBuilder.addProvider(this.headerFactory);
        setBuilder.addProvider(this.keyProvider);
        setBuilder.addProvider(this.cacheProvider);
        setBuilder.addProvider(this.sensorProvider);
        setBuilder.addProvider(this.adProvider);
        setBuilder.addProvider(this.viewProvider);
        // bundleFactory and historyProvider are the only entries added as collection providers.
        setBuilder.addCollectionProvider(this.bundleFactory);
        setBuilder.addProvider(this.sdkProvider);
        setBuilder.addProvider(this.deviceProvider);
        setBuilder.addProvider(this.localeProvider);
        setBuilder.addProvider(this.networkProvider);
        setBuilder.addProvider(this.flagProvider);
        setBuilder.addCollectionProvider(this.historyProvider);
        setBuilder.addProvider(this.collector);
        setBuilder.addProvider(this.metricsProvider);
        setBuilder.addProvider(this.resourceFactory);
        setBuilder.addProvider(this.filterFactory);
        setBuilder.addProvider(this.batcher);
        setBuilder.addProvider(this.schedulerFactory);
        setBuilder.addProvider(this.pipeline);
        setBuilder.addProvider(cacheMapping);
        setBuilder.addProvider(requestAssembler);
        setBuilder.addProvider(clockRequests);
        setBuilder.addProvider(storageScope);
        setBuilder.addProvider(idlePipeline);
        setBuilder.addProvider(headersDelegate);
        setBuilder.addProvider(compositeProvider);
        // Built only after every add, so ResultFactory sees the complete set.
        ProviderList signalSet = setBuilder.build();
        AppComponent resultApp = this.component;
        Provider resultQueue = resultApp.queue;
        // Created before ResultFactory, which receives it; zza later reads this same provider.
        this.signalsOutput = Provider.of(new ResultProvider(resultQueue, 8));
        HeaderBinding resultHeaders = resultApp.headers;
        Provider outputSink = resultApp.outputSink;
        ResultFactory resultFactory = new ResultFactory(resultHeaders, signalSet, this.signalsOutput, outputSink);
        Provider resultSignals = resultApp.appSignals;
        Provider resultFlags = resultApp.flagInputs;
        Provider resultBatcher = Provider.of(new SignalBatcher(resultSignals, resultFlags, this.moduleFactory, this.requestFactory, 4));
        Provider wrappedBatcher = Provider.of(new WrappingProvider(resultBatcher, 9));
        // The batcher list has no single providers and exactly one collection provider, the
        // wrapped result batcher.
        List batcherProviders = Collections.emptyList();
        List batcherCollections = new ArrayList<>(1);
        batcherCollections.add(wrappedBatcher);
        ProviderList batcherList = new ProviderList(batcherProviders, batcherCollections);
        Provider batcherCollection = Provider.of(new CollectionProvider(batcherList, 13));
        AppComponent handlerApp = this.component;
        ConfigurationSource handlerConfig = handlerApp.config;
        ModuleFactory handlerModules = this.moduleFactory;
        ResourceSource handlerResources;
        // The chained assignment gives handlerResources and compositeResources the same app
        // resources. The first goes to RequestHandlerFactory and the second to the
        // CompositeProvider below.
        ResourceSource compositeResources = handlerResources = handlerApp.resources;
        // Gathers the signals provider, storage, context cache, outputs, clock, ResultFactory,
        // modules and batcher collection into the handler that zzat uses.
        RequestHandlerFactory requestHandler = new RequestHandlerFactory(this.signalsProvider, handlerConfig, this.storage, this.contextCache, this.storageProvider, this.outputProvider, handlerResources, this.clockProvider, resultFactory, handlerModules, batcherCollection);
        Provider handlerGenerator = this.signalSource;
        Provider signalConfig = handlerApp.signalConfig;
        // zzm combines the shared generator, the app's signal config and requestFactory; zzas then
        // pairs it with the executor factory.
        Provider signalAssembly = Provider.of(new zzm(handlerGenerator, signalConfig, this.requestFactory));
        Provider assembledSignals = Provider.of(new zzas(signalAssembly, executorFactory));
        HeaderBinding compositeHeaders = handlerApp.headers;
        ConfigurationSource compositeConfig = handlerApp.config;
        Provider compositeTiming = handlerApp.timingProvider;
        Provider compositeQueue = handlerApp.queue;
        Provider compositeSignals = Provider.of(new CompositeProvider(compositeHeaders, handlerModules, compositeConfig, compositeResources, compositeTiming, compositeQueue, 1));
        Provider wrappedComposite = Provider.of(new WrappingProvider(compositeSignals, 28));
        Provider extraSignals = handlerApp.extraSignals;
        Provider wrappedExtras = Provider.of(new WrappingProvider(extraSignals, 26));
        Provider handlerAppProvider = handlerApp.appProvider;
        Provider mappedGenerator = Provider.of(new MappedProvider(handlerGenerator, handlerAppProvider, 6));
        Provider throttledGenerator = Provider.of(new ThrottledProvider(mappedGenerator, 25));
        // The renderer list holds four single providers in a fixed order: assembled signals,
        // wrapped composite, wrapped extras and throttled generator. It holds no collections.
        List rendererProviders = new ArrayList<>(4);
        List rendererCollections = Collections.emptyList();
        rendererProviders.add(assembledSignals);
        rendererProviders.add(wrappedComposite);
        rendererProviders.add(wrappedExtras);
        rendererProviders.add(throttledGenerator);
        ProviderList rendererList = new ProviderList(rendererProviders, rendererCollections);
        Provider rendererCollection = Provider.of(new CollectionProvider(rendererList, 19));
        // rendererOutput is built last because it depends on signalsProvider, signalsExecutor,
        // requestHandler and rendererCollection.
        this.rendererOutput = Provider.of(new zzat(this.signalsProvider, this.signalsExecutor, requestHandler, rendererCollection));
    }

    @Override
    public final SignalsResult zza() {
        // Each call fetches from signalsOutput and casts; a value of another type would raise
        // ClassCastException.
        return (SignalsResult) this.signalsOutput.get();
    }

    @Override
    public final ResultFuture zzb() {
        // Each call fetches from rendererOutput and casts the value to ResultFuture.
        return (ResultFuture) this.rendererOutput.get();
    }
}
