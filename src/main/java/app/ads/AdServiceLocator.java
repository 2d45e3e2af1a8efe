/*
 * The locator assembles, inside its constructor, a graph of provider objects drawn from the
 * injected component, clock, context, registry and two possibly null configs. It keeps some of
 * these in public final fields, and the rest are locals that later providers take as constructor
 * arguments. The overridden accessors read that graph. getSignalsSource, getRequestBuilder and
 * getBannerSource call get() on a stored provider and cast the result, and getAppSettings and
 * getCoreSettings read fields of the clock and context. createRenderer builds a fresh AdRenderer
 * around the component and this locator, and since the constructor never calls get(), providers
 * are asked for objects only when an accessor runs.
 */
package app.ads;

import java.util.LinkedHashMap;

// Wires the provider graph used by the ads service.
public final class AdServiceLocator extends ServiceLocator {
    /**
     * Set by its initializer before the constructor body starts, so it already refers to this
     * instance when createRenderer passes it to each AdRenderer; it always equals this.
     */
    public final AdServiceLocator self = this;
    /**
     * Supplies nearly every external provider the constructor wires, and createRenderer hands it
     * unchanged to each AdRenderer.
     */
    public final AdsServiceComponent component;
    /**
     * Kept so getAppSettings can read settings from the clock on each call; the constructor also
     * feeds it to config, cookieLazy, requestConfigLazy, retry, schedulerProvider, clockMetrics
     * and clockBundle.
     */
    public final AppClock appClock;
    /**
     * getCoreSettings reads coreSettings from this bundle on each call; it also seeds several
     * context providers such as bannerSourceLazy, contextCache, permissions and contextStore.
     */
    public final ContextBundle appContext;
    /**
     * Built from appClock alone; more than twenty providers in the constructor take it, including
     * configStore, configLazy and signals.
     */
    public final ConfigHolder config;
    /**
     * Wraps config with the argument 6; besides being public it is passed to rendererLazy,
     * requestRouter, backgroundValidator and auction, and it is the sole member of storeSet.
     */
    public final StoreHolder configStore;
    public final CachingProvider requestBuilderLazy;
    public final CachingProvider configLazy;
    /**
     * Takes only config and is passed to requestQueueLazy, so it has to exist before that factory
     * is built.
     */
    public final SignalsService signals;
    /**
     * Shared by bridgeQueue in the signal set and by bridgeReporter in the banner set, so both
     * sets draw on one wrapped BridgeProvider.
     */
    public final CachingProvider bridgeLazy;
    /**
     * Passed to nine consumers, from cookieExecutor in the settings map to placement, exchange,
     * rules, slotLazy, firstPartyRenderer and cookieScope, so all of them share one wrapped
     * RuntimeValueProvider.
     */
    public final CachingProvider cookieLazy;
    public final OnceProvider privacyConsentLazy;
    /**
     * Consumed by preload, recursiveRenderer, orchestrator and signalsSourceLazy.
     */
    public final CachingProvider requestConfigLazy;
    public final ProviderSetFactory storeSet;
    /**
     * Backs getBannerSource; orchestrator receives the same object, so both read from one
     * provider.
     */
    public final CachingProvider bannerSourceLazy;
    /**
     * Assigned immediately before adLoaderLazy, which takes it as an argument.
     */
    public final CachingProvider appStateLazy;
    /**
     * Taken by rendererTracking and orchestrator, so it must be assigned before both.
     */
    public final CachingProvider adLoaderLazy;
    /**
     * Wraps a HistoryProvider over contextProvider, executorProvider and requestBuilderLazy;
     * slotLazy is the only provider in the constructor that takes it.
     */
    public final CachingProvider eventLoggerLazy;
    /**
     * Backs getSignalsSource and is assigned after every provider its factory depends on, since
     * that factory takes eleven arguments built across the constructor.
     */
    public final CachingProvider signalsSourceLazy;
    /**
     * This field and those below are assigned only after signalsSourceLazy and after selfInstance
     * has wrapped this, so while the constructor runs they still read as null through that
     * wrapper.
     */
    public final ExecutorProvider handlerExecutor;
    public final LocalProvider localDefaults;
    public final TaskProvider loaderTask;
    public final QueueProvider handlerQueue;
    public final CacheFactory contextCache;
    public final ExecutorProvider signalCacheExecutor;
    public final SchedulerProvider schedulerProvider;
    public final NotifierProvider contextNotifier;
    public final InspectorProvider loaderInspector;
    public final CachingProvider sessionPolicyLazy;
    public final ScopeProvider handlerScope;
    public final WebProvider contextWeb;
    public final PrefetchProvider prefetch;
    public final PolicyProvider loaderPolicy;
    public final CachingProvider sessionReporterLazy;
    public final SettingsProvider handlerSettings;
    public final NotifierProvider defaultNotifier;
    public final UtilityProvider utility;
    public final MediaProvider defaultMedia;
    public final PermissionProvider permissions;
    public final CachingProvider loaderSettingsLazy;
    public final CachingProvider waterfallPreferencesLazy;
    public final CachingProvider sessionInspectorLazy;
    public final CachingProvider optionsKeysLazy;
    public final PolicyProvider statePolicy;
    public final DisplayProvider display;
    public final MediaProvider contextMedia;
    public final CachingProvider outputPreferencesLazy;
    public final CachingProvider matcherQueueLazy;
    public final CachingProvider handlerBatchLazy;
    public final MessageProvider messages;
    public final DefaultsProvider defaults;
    public final StoreHolder contextStore;
    public final CachingProvider eventKitLazy;
    public final LocalProvider localOverrides;
    public final StaticValueProvider staticValue;

    /**
     * Builds the whole provider graph up front. Each provider takes only providers created on
     * earlier lines, so statements can be reordered only while every dependency stays above its
     * users. appContextHolder is used only by statePolicy, and registry only by preload.
     */
    public AdServiceLocator(final AdsServiceComponent component, final AppContextHolder appContextHolder, final ContextBundle appContext, final AppClock appClock, final Registry registry, final LoaderConfig loaderConfig, final RuntimeConfig runtimeConfig) {
        this.component = component;
        this.appClock = appClock;
        this.appContext = appContext;
        // Nothing but appClock is needed here; configStore on the next line and most later
        // providers take config, so it has to be the first object built.
        this.config = new ConfigHolder(appClock);
        this.configStore = new StoreHolder(this.config, 6);
        // requestBuilderLazy backs getRequestBuilder. It is also shared with requestRouter, taskPool,
        // eventLoggerLazy, networkRenderer and orchestrator, so it must be assigned before any of
        // them.
        this.requestBuilderLazy = CachingProvider.of(new ScopeProvider(component.signalsLazy, 15));
        // Wraps a CacheFactory over config with the argument 7 and is shared by rendererLazy,
        // bridgeLazy, requestConfigLazy, waterfallLazy and configExtras.
        this.configLazy = CachingProvider.of(new CacheFactory(this.config, 7));
        // Although rendererLazy is a local, it reaches six consumers: optionsLazy, qualityLazy,
        // requestRouter, pipeline, firstPartyRenderer and orchestrator, which therefore all share
        // this one wrapped RendererFactory.
        CachingProvider rendererLazy = CachingProvider.of(new RendererFactory(component.contextProvider, component.networkLazy, component.versionProvider, this.config, this.configLazy, this.configStore, component.loggerLazy, component.deviceTierProvider));
        // Feeds only loaderLazy on the next line.
        CachingProvider configFactoryLazy = CachingProvider.of(new ConfigFactory(component.globalConfigLazy, component.versionProvider, this.config));
        // Reused by loaderScope, loaderPreference, pipeline and loaderKeys, and by the public
        // loaderTask, loaderInspector, loaderPolicy and loaderSettingsLazy.
        CachingProvider loaderLazy = CachingProvider.of(new LoaderProvider(component.globalConfigLazy, configFactoryLazy, 0));
        ScopeProvider loaderScope = new ScopeProvider(loaderLazy, 3);
        // Goes to requestQueueLazy here and later to fill, so both see the same SettingsProvider
        // instance.
        SettingsProvider contextSettings = new SettingsProvider(component.contextProvider, 12);
        this.signals = new SignalsService(this.config);
        // The static LISTENER_REGISTRY is wrapped once here, and that single result is given to
        // both requestQueueLazy and fill.
        CachingProvider listenerRegistryLazy = CachingProvider.of(BaseProviders.LISTENER_REGISTRY);
        // Feeds sessionLazy, stageOutput and slotLazy.
        CachingProvider requestQueueLazy = CachingProvider.of(new RequestQueueFactory(component.contextProvider, contextSettings, component.workerPool, this.signals, listenerRegistryLazy));
        // ofNullable accepts a null loaderConfig; the same factory is called with a literal null
        // further down. loaderConfigInstance feeds both sessionLazy and signalBuffer.
        InstanceProvider loaderConfigInstance = InstanceProvider.ofNullable(loaderConfig);
        // Root of six derived providers: sessionSettingsLazy, sessionExecutorLazy, sessionTaskLazy
        // and the public sessionPolicyLazy, sessionReporterLazy and sessionInspectorLazy.
        CachingProvider sessionLazy = CachingProvider.of(new SessionProvider(requestQueueLazy, loaderConfigInstance, 5));
        CachingProvider sessionSettingsLazy = CachingProvider.of(new SettingsProvider(sessionLazy, 9));
        CachingProvider mediationLazy = CachingProvider.of(new MediationFactory(component.contextProvider, this.config, component.workerPool, component.userAgentProvider, component.sdkInfoLazy, component.signalsLazy, component.inspectorLazy));
        CachingProvider mediationReporterLazy = CachingProvider.of(new ReporterProvider(mediationLazy, 3));
        CachingProvider flagsPreferencesLazy = CachingProvider.of(new PreferenceProvider(component.flagProvider, 4));
        // Combines rendererLazy with the component's network provider; optionsSettingsLazy,
        // optionsScopeLazy, optionsKeysLazy and, through recordHandlerLazy's sibling, nothing else
        // derive from it.
        CachingProvider optionsLazy = CachingProvider.of(new OptionsProvider(rendererLazy, component.networkLazy, 2));
        CachingProvider optionsSettingsLazy = CachingProvider.of(new SettingsProvider(optionsLazy, 10));
        // Nine providers wrap this one: handlerTask, handlerKeys, handlerReporter and the public
        // handlerExecutor, handlerQueue, handlerScope, handlerSettings, statePolicy and
        // handlerInspector.
        CachingProvider cacheHandlerLazy = CachingProvider.of(new HandlerProvider(component.cacheLazy, component.appContextInstance, 2));
        TaskProvider handlerTask = new TaskProvider(cacheHandlerLazy, 8);
        ObserverProvider contextObserver = new ObserverProvider(appContext, 1);
        this.bridgeLazy = CachingProvider.of(new BridgeProvider(component.inspectorLazy, this.config, this.configLazy, 0));
        QueueProvider bridgeQueue = new QueueProvider(this.bridgeLazy, 8);
        NetworkProvider adRequestNetwork = new NetworkProvider(component.contextProvider, component.adRequestLazy, 3);
        CachingProvider adRequestBufferLazy = CachingProvider.of(new BufferProvider(adRequestNetwork, 1));
        // Feeds outputQueueLazy in the signal set and the public outputPreferencesLazy.
        CachingProvider outputLoaderLazy = CachingProvider.of(new LoaderProvider(component.contextProvider, component.outputLazy, 2));
        CachingProvider outputQueueLazy = CachingProvider.of(new QueueProvider(outputLoaderLazy, 9));
        // The two builder arguments equal the number of add and addAll calls that follow: here
        // eight add and two addAll (handlerTask, contextObserver). Every set builder in this
        // constructor follows the same count, for example 39 and 2 for the task set, so keep each
        // pair in step with its member list.
        ProviderSetBuilder signalSetBuilder = ProviderSetFactory.builder(8, 2);
        signalSetBuilder.add(loaderScope);
        signalSetBuilder.add(sessionSettingsLazy);
        signalSetBuilder.add(mediationReporterLazy);
        signalSetBuilder.add(flagsPreferencesLazy);
        signalSetBuilder.add(optionsSettingsLazy);
        signalSetBuilder.addAll(handlerTask);
        signalSetBuilder.addAll(contextObserver);
        signalSetBuilder.add(bridgeQueue);
        signalSetBuilder.add(adRequestBufferLazy);
        signalSetBuilder.add(outputQueueLazy);
        ProviderSetFactory signalSet = signalSetBuilder.build();
        // Reaches signalsSourceLazy by two routes, through requestRouter and through
        // networkSignals, so both share this one BatchProvider.
        BatchProvider signalBatch = new BatchProvider(signalSet, 0);
        // Only signalsSourceLazy takes requestRouter; it is where requestBuilderLazy, rendererLazy
        // and signalBatch are joined.
        RequestRouterFactory requestRouter = new RequestRouterFactory(component.appContextInstance, component.contextProvider, component.workerPool, this.config, this.configStore, this.requestBuilderLazy, rendererLazy, component.executorProvider, component.persistenceLazy, signalBatch);
        CachingProvider signalsStageLazy = CachingProvider.of(SignalProviders.SIGNALS);
        CachingProvider rendererStageLazy = CachingProvider.of(RendererProviders.RENDERER);
        // Sized for the two entries below, and each value is checked with
        // KotlinChecks.checkNotNull labelled "provider" before it is stored; LinkedHashMap keeps
        // insertion order, so SIGNALS comes before RENDERER.
        LinkedHashMap stageMap = CollectionUtil.newLinkedHashMap(2);
        KotlinChecks.checkNotNull(signalsStageLazy, "provider");
        stageMap.put(PipelineStage.SIGNALS, signalsStageLazy);
        KotlinChecks.checkNotNull(rendererStageLazy, "provider");
        stageMap.put(PipelineStage.RENDERER, rendererStageLazy);
        ProviderMapFactory stageProviders = new ProviderMapFactory(stageMap);
        // Joins requestQueueLazy with the stage map; stageMetricsLazy wraps it for the record set.
        OutputProvider stageOutput = new OutputProvider(requestQueueLazy, stageProviders, 1);
        CachingProvider stageMetricsLazy = CachingProvider.of(new MetricsProvider(stageOutput, 6));
        // The two static members, ERROR_LISTENER and HEALTH_MONITOR, make up monitorSet, which
        // only qualityLazy takes.
        ProviderSetBuilder monitorSetBuilder = ProviderSetFactory.builder(2, 0);
        monitorSetBuilder.add(EventProviders.ERROR_LISTENER);
        monitorSetBuilder.add(MonitorProviders.HEALTH_MONITOR);
        ProviderSetFactory monitorSet = monitorSetBuilder.build();
        CachingProvider qualityLazy = CachingProvider.of(new QualityProvider(rendererLazy, monitorSet, component.globalConfigLazy, 1));
        CachingProvider qualityPreferencesLazy = CachingProvider.of(new PreferenceProvider(qualityLazy, 7));
        KeyProvider handlerKeys = new KeyProvider(cacheHandlerLazy, 9);
        // Shared by clientInfoAdapter, matcher and networkRenderer.
        CachingProvider clientInfoLazy = CachingProvider.of(ResourceProviders.CLIENT_INFO);
        ExecutorProvider fileExecutor = new ExecutorProvider(component.contextProvider, 10);
        // Used twice: through userAgentListener into the client-info bundle, and directly by
        // matcher.
        KeyBundleProvider fileKeys = new KeyBundleProvider(fileExecutor, component.fileLazy, 2);
        ListenerProvider userAgentListener = new ListenerProvider(fileKeys, component.userAgentProvider, 4);
        AdapterProvider clientInfoAdapter = new AdapterProvider(clientInfoLazy, userAgentListener, 2);
        CachingProvider clientInfoBundleLazy = CachingProvider.of(new BundleProvider(clientInfoAdapter, 9));
        // Counts 2 and 2: qualityPreferencesLazy and clientInfoBundleLazy are added with add,
        // stageMetricsLazy and handlerKeys with addAll.
        ProviderSetBuilder recordSetBuilder = ProviderSetFactory.builder(2, 2);
        recordSetBuilder.addAll(stageMetricsLazy);
        recordSetBuilder.add(qualityPreferencesLazy);
        recordSetBuilder.addAll(handlerKeys);
        recordSetBuilder.add(clientInfoBundleLazy);
        ProviderSetFactory recordSet = recordSetBuilder.build();
        RecordProvider records = new RecordProvider(recordSet, 2);
        // Wraps the record set with executorProvider; seven consumers take it, namely
        // optionsRecordLazy, fill, both transports, rtbRenderer, orchestrator and
        // signalsSourceLazy.
        CachingProvider recordHandlerLazy = CachingProvider.of(new HandlerMapProvider(component.executorProvider, records, 9));
        PreferenceProvider measurementPreference = new PreferenceProvider(component.measurementConfig, 1);
        ExtrasProvider inspectorServerData = new ExtrasProvider(component.inspectorLazy, 1);
        SettingsProvider deviceTierSettings = new SettingsProvider(component.deviceTierProvider, 0);
        // The three consent entries are keyed by literal strings, and LinkedHashMap keeps them in
        // put order; renaming a key changes the name its provider is stored under.
        LinkedHashMap consentMap = CollectionUtil.newLinkedHashMap(3);
        consentMap.put("setAppMeasurementNPA", measurementPreference);
        consentMap.put("setInspectorServerData", inspectorServerData);
        consentMap.put("SetDeviceTier", deviceTierSettings);
        ProviderMapFactory consentProviders = new ProviderMapFactory(consentMap);
        // Assigned ahead of the settings map because cookieExecutor, one of that map's entries,
        // wraps it.
        this.cookieLazy = CachingProvider.of(new RuntimeValueProvider(appClock, component.contextProvider, 0));
        ExecutorProvider cookieExecutor = new ExecutorProvider(this.cookieLazy, 0);
        KeyProvider browserKeys = new KeyProvider(component.browserLazy, 1);
        CachingProvider urlOptOutLazy = CachingProvider.of(new ScopeProvider(component.userAgentProvider, 1));
        ExtrasProvider verticalOptOut = new ExtrasProvider(component.userAgentProvider, 0);
        PolicyProvider measurementConsent = new PolicyProvider(component.contextProvider, 0);
        InspectorProvider inspectorGesture = new InspectorProvider(component.inspectorLazy, 0);
        TaskProvider testMode = new TaskProvider(component.inspectorLazy, 0);
        // Built with OnceProvider rather than CachingProvider. The same object is stored in this
        // field and put into the settings map below, so both refer to one provider.
        this.privacyConsentLazy = OnceProvider.of(ConsentProviders.PRIVACY_API_CONSENT);
        // Serves both the topics entry of the settings map and keepAlive in the task set.
        KeyProvider topicsKeys = new KeyProvider(component.contextProvider, 11);
        TopicsProvider topics = new TopicsProvider(topicsKeys, 0);
        ReporterProvider inflightLimit = new ReporterProvider(component.userAgentProvider, 1);
        InspectorProvider queueCapacity = new InspectorProvider(component.userAgentProvider, 1);
        // Eleven entries follow, matching the argument. None of their keys repeats one of the
        // three consent keys, so the union below brings together fourteen distinct names.
        ProviderMapBuilder settingsMapBuilder = new ProviderMapBuilder(11);
        settingsMapBuilder.put("setCookie", cookieExecutor);
        settingsMapBuilder.put("setRenderInBrowser", browserKeys);
        settingsMapBuilder.put("contentUrlOptedOutSetting", urlOptOutLazy);
        settingsMapBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        settingsMapBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        settingsMapBuilder.put("setInspectorGesture", inspectorGesture);
        settingsMapBuilder.put("setTestMode", testMode);
        settingsMapBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentLazy);
        settingsMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topics);
        settingsMapBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        settingsMapBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMapFactory settingsProviders = settingsMapBuilder.build();
        // Joins the consent and settings maps and reaches only signalsSourceLazy.
        UnionProvider consentAndSettings = new UnionProvider(consentProviders, settingsProviders, 0);
        // Used only inside preload.
        HistoryProvider historyProvider = new HistoryProvider(component.historyLazy, component.storageLazy, component.outputLazy, 1);
        this.requestConfigLazy = CachingProvider.of(new QueryProvider(appClock, this.configLazy, 0));
        // The only consumer of registry; the wrapped preloadLazy is then given to adLoaderLazy,
        // recursiveRenderer, rendererTracking and orchestrator.
        PreloadFactory preload = new PreloadFactory(registry, component.globalConfigLazy, historyProvider, this.requestConfigLazy, component.persistenceLazy);
        CachingProvider preloadLazy = CachingProvider.of(preload);
        // Feeds quotaInspector in the banner set and pipeline in the task set.
        CachingProvider quotaLoaderLazy = CachingProvider.of(new QuotaProvider(component.contextProvider, component.versionProvider, 2));
        InspectorProvider quotaInspector = new InspectorProvider(quotaLoaderLazy, 12);
        CachingProvider sessionExecutorLazy = CachingProvider.of(new ExecutorProvider(sessionLazy, 8));
        CachingProvider optionsScopeLazy = CachingProvider.of(new ScopeProvider(optionsLazy, 7));
        ReporterProvider handlerReporter = new ReporterProvider(cacheHandlerLazy, 9);
        ObserverProvider defaultObserver = new ObserverProvider(appContext, 0);
        ReporterProvider bridgeReporter = new ReporterProvider(this.bridgeLazy, 10);
        // Pairs recordHandlerLazy with cookieLazy, so both must exist by now; only fill takes it.
        CachingProvider optionsRecordLazy = CachingProvider.of(new OptionsProvider(recordHandlerLazy, this.cookieLazy, 3));
        // Most locals from here to keepAlive are built for the task set, usually pairing a
        // component provider with component.executorProvider and, where a feature config is
        // involved, component.sharedExecutorLazy; loaderPreference and timerExtrasLazy are also
        // used further down.
        JobFactory deviceJob = new JobFactory(component.deviceLazy, this.config, component.contextProvider, component.serviceLazy);
        UnionProvider deviceJobUnion = new UnionProvider(deviceJob, component.executorProvider, 5);
        ExecutorProvider outputExecutor = new ExecutorProvider(component.contextProvider, 14);
        OutputProvider contextOutput = new OutputProvider(outputExecutor, component.executorProvider, 4);
        UploadFactory uploadFactory = new UploadFactory(component.timerProvider, component.sdkInfoLazy, component.eventLazy, 0);
        HandlerMapProvider uploadHandler = new HandlerMapProvider(uploadFactory, component.executorProvider, 7);
        ExecutorProvider keyExecutor = new ExecutorProvider(component.contextProvider, 13);
        KeyBundleProvider contextKeyBundle = new KeyBundleProvider(keyExecutor, component.executorProvider, 3);
        ConsentFactory formatConsent = new ConsentFactory(component.formatConfig, component.formatLazy, component.sharedExecutorLazy, 0);
        FeatureFactory usageFeature = new FeatureFactory(component.usageConfig, component.usageLazy, component.sharedExecutorLazy, component.executorProvider, 1);
        TrackingFactory localeTracking = new TrackingFactory(component.localeConfig, component.localeLazy, component.sharedExecutorLazy, component.executorProvider, 1);
        ResultProvider deviceResult = new ResultProvider(component.deviceLazy, component.executorProvider, 3);
        FeatureFactory hardwareFeature = new FeatureFactory(component.hardwareConfig, component.hardwareLazy, component.sharedExecutorLazy, component.executorProvider, 2);
        NoticeProvider noticeProvider = new NoticeProvider(component.noticeLazy, component.executorProvider, 1);
        ExperimentFactory experiments = new ExperimentFactory(component.experimentLazy, component.sharedExecutorLazy, component.executorProvider, 0);
        TaskProvider quotaTask = new TaskProvider(component.quotaLazy, 10);
        SessionProvider quotaSession = new SessionProvider(quotaTask, component.executorProvider, 9);
        HandlerProvider adRequestHandler = new HandlerProvider(component.adRequestLazy, component.contextProvider, 3);
        UnionProvider adRequestUnion = new UnionProvider(adRequestHandler, component.executorProvider, 6);
        InspectorProvider executorInspector = new InspectorProvider(component.executorProvider, 11);
        ScopeProvider browserScope = new ScopeProvider(component.browserLazy, 12);
        NoticeProvider browserNotice = new NoticeProvider(browserScope, component.executorProvider, 2);
        WorkerFactory channelWorker = new WorkerFactory(component.channelConfig, component.channelLazy, component.sharedExecutorLazy, component.executorProvider, 0);
        ScopeProvider queryScope = new ScopeProvider(component.contextProvider, 13);
        QueryProvider contextQuery = new QueryProvider(queryScope, component.executorProvider, 5);
        // runtimeConfig may likewise be null; ofNullable wraps it as is.
        InstanceProvider headerInstance = InstanceProvider.ofNullable(runtimeConfig);
        CacheFactory headerCache = new CacheFactory(headerInstance, 8);
        OutputProvider headerOutput = new OutputProvider(headerCache, component.executorProvider, 3);
        ValidatorFactory backgroundValidator = new ValidatorFactory(component.backgroundLazy, this.config, this.configStore, 2);
        AdapterProvider backgroundAdapter = new AdapterProvider(backgroundValidator, component.executorProvider, 3);
        ExecutorProvider executorProviders = new ExecutorProvider(component.executorProvider, 12);
        QueueProvider inspectorQueue = new QueueProvider(component.inspectorLazy, 12);
        ListenerProvider inspectorListener = new ListenerProvider(inspectorQueue, component.executorProvider, 6);
        MetricsProvider configMetrics = new MetricsProvider(this.config, 8);
        QueryProvider configQuery = new QueryProvider(configMetrics, component.executorProvider, 4);
        RuntimeValueProvider viewValue = new RuntimeValueProvider(this.config, component.viewLazy, 1);
        SessionProvider viewSession = new SessionProvider(viewValue, component.executorProvider, 8);
        CompositeFactory queueComposite = new CompositeFactory(3, component.queueConfig, component.queueLazy, component.sharedExecutorLazy);
        OriginFactory origin = new OriginFactory(component.contextProvider, this.config, component.workerPool);
        KeyBundleProvider originKeys = new KeyBundleProvider(origin, component.executorProvider, 4);
        ReportFactory regionReport = new ReportFactory(component.regionConfig, component.regionLazy, component.sharedExecutorLazy, component.executorProvider);
        KeyProvider contextHandlerKeys = new KeyProvider(component.contextProvider, 12);
        HandlerMapProvider contextHandlers = new HandlerMapProvider(contextHandlerKeys, component.contextProvider, 8);
        WorkerFactory qualityWorker = new WorkerFactory(component.qualityConfig, component.qualityLazy, component.sharedExecutorLazy, component.executorProvider, 1);
        PreferenceProvider contextPreference = new PreferenceProvider(component.contextProvider, 11);
        QueryProvider preferenceQuery = new QueryProvider(contextPreference, component.executorProvider, 3);
        // Shared by pipeline here and by adLoaderLazy further down.
        PreferenceProvider loaderPreference = new PreferenceProvider(loaderLazy, 5);
        PipelineFactory pipeline = new PipelineFactory(component.contextProvider, loaderPreference, component.webViewLazy, loaderLazy, quotaLoaderLazy, this.config, rendererLazy, component.bidderLazy, component.clockProvider);
        ValidatorFactory clockValidator = new ValidatorFactory(component.globalConfigLazy, this.config, component.clockProvider, 1);
        ProviderSetBuilder storeSetBuilder = ProviderSetFactory.builder(1, 0);
        // storeSet holds exactly one member, configStore. It is kept as a public field and also
        // feeds storeExecutor.
        storeSetBuilder.add(this.configStore);
        this.storeSet = storeSetBuilder.build();
        ExecutorProvider storeExecutor = new ExecutorProvider(this.storeSet, 11);
        // Depends only on appClock and reaches the task set through retryStore.
        RetryProvider retry = new RetryProvider(appClock, 2);
        StoreHolder retryStore = new StoreHolder(retry, 7);
        BufferProvider signalBuffer = new BufferProvider(loaderConfigInstance, 2);
        SessionProvider versionSession = new SessionProvider(this.config, component.versionProvider, 7);
        CachingProvider monitorLazy = CachingProvider.of(new MonitorFactory(component.loggerLazy, component.contextProvider, this.config, component.clockProvider));
        LoaderProvider monitorLoader = new LoaderProvider(monitorLazy, component.executorProvider, 3);
        // Taken by auction here and by timerQualifier, which feeds rtbRenderer.
        CachingProvider timerExtrasLazy = CachingProvider.of(new ExtrasProvider(component.timerProvider, 9));
        AuctionFactory auction = new AuctionFactory(component.executorProvider, this.configStore, component.vendorLazy, this.cookieLazy, this.config, timerExtrasLazy, component.timerProvider, component.exchangeLazy);
        ExtrasProvider configExtras = new ExtrasProvider(this.configLazy, 10);
        FetchFactory fetch = new FetchFactory(component.contextProvider, component.serviceLazy, component.executorProvider, 0);
        KeepAliveFactory keepAlive = new KeepAliveFactory(component.userAgentProvider, component.contextProvider, component.executorProvider, topicsKeys, this.config, component.workerPool);
        // Thirty-nine add calls and two addAll calls (executorProviders, contextHandlers) follow,
        // matching the arguments.
        ProviderSetBuilder taskSetBuilder = ProviderSetFactory.builder(39, 2);
        taskSetBuilder.add(deviceJobUnion);
        taskSetBuilder.add(contextOutput);
        taskSetBuilder.add(uploadHandler);
        taskSetBuilder.add(contextKeyBundle);
        taskSetBuilder.add(formatConsent);
        taskSetBuilder.add(usageFeature);
        taskSetBuilder.add(localeTracking);
        taskSetBuilder.add(deviceResult);
        taskSetBuilder.add(hardwareFeature);
        taskSetBuilder.add(noticeProvider);
        taskSetBuilder.add(experiments);
        taskSetBuilder.add(quotaSession);
        taskSetBuilder.add(adRequestUnion);
        taskSetBuilder.add(executorInspector);
        taskSetBuilder.add(browserNotice);
        taskSetBuilder.add(channelWorker);
        taskSetBuilder.add(contextQuery);
        taskSetBuilder.add(headerOutput);
        taskSetBuilder.add(backgroundAdapter);
        taskSetBuilder.addAll(executorProviders);
        taskSetBuilder.add(inspectorListener);
        taskSetBuilder.add(configQuery);
        taskSetBuilder.add(viewSession);
        taskSetBuilder.add(queueComposite);
        taskSetBuilder.add(originKeys);
        taskSetBuilder.add(regionReport);
        taskSetBuilder.addAll(contextHandlers);
        taskSetBuilder.add(qualityWorker);
        taskSetBuilder.add(preferenceQuery);
        taskSetBuilder.add(pipeline);
        taskSetBuilder.add(clockValidator);
        taskSetBuilder.add(storeExecutor);
        taskSetBuilder.add(retryStore);
        taskSetBuilder.add(signalBuffer);
        taskSetBuilder.add(versionSession);
        taskSetBuilder.add(monitorLoader);
        // The only task-set member not built in this constructor.
        taskSetBuilder.add(component.debugProvider);
        taskSetBuilder.add(auction);
        taskSetBuilder.add(configExtras);
        taskSetBuilder.add(fetch);
        taskSetBuilder.add(keepAlive);
        ProviderSetFactory taskSet = taskSetBuilder.build();
        // Combines the task set with contextProvider and requestBuilderLazy; fill is its only
        // consumer.
        TaskPoolFactory taskPool = new TaskPoolFactory(5, taskSet, component.contextProvider, this.requestBuilderLazy);
        // Wrapped twice: by waterfallQueueLazy, the single addAll member of waterfallSet, and by
        // the public waterfallPreferencesLazy.
        CachingProvider waterfallLazy = CachingProvider.of(new WaterfallFactory(0, this.config, component.globalConfigLazy, component.bidderLazy, this.configLazy));
        CachingProvider waterfallQueueLazy = CachingProvider.of(new QueueProvider(waterfallLazy, 1));
        ProviderSetBuilder waterfallSetBuilder = ProviderSetFactory.builder(0, 1);
        waterfallSetBuilder.addAll(waterfallQueueLazy);
        ProviderSetFactory waterfallSet = waterfallSetBuilder.build();
        CachingProvider waterfallBundleLazy = CachingProvider.of(new BundleProvider(waterfallSet, 5));
        // Pulls together eleven dependencies and is used twice, by matcher and by
        // signalsSourceLazy.
        FillFactory fill = new FillFactory(recordHandlerLazy, component.workerPool, component.keyStoreLazy, contextSettings, component.licenseLazy, optionsRecordLazy, component.userAgentProvider, listenerRegistryLazy, taskPool, this.config, waterfallBundleLazy);
        MatcherFactory matcher = new MatcherFactory(component.contextProvider, fill, clientInfoLazy, fileKeys, component.userAgentProvider);
        // Feeds matcherPreferencesLazy in the banner set and the public matcherQueueLazy.
        CachingProvider matcherLazy = CachingProvider.of(new UnionProvider(matcher, component.userAgentProvider, 3));
        CachingProvider matcherPreferencesLazy = CachingProvider.of(new PreferenceProvider(matcherLazy, 10));
        // Counts 5 and 2: handlerReporter and defaultObserver go through addAll, the other five
        // through add.
        ProviderSetBuilder bannerSetBuilder = ProviderSetFactory.builder(5, 2);
        bannerSetBuilder.add(quotaInspector);
        bannerSetBuilder.add(sessionExecutorLazy);
        bannerSetBuilder.add(optionsScopeLazy);
        bannerSetBuilder.addAll(handlerReporter);
        bannerSetBuilder.addAll(defaultObserver);
        bannerSetBuilder.add(bridgeReporter);
        bannerSetBuilder.add(matcherPreferencesLazy);
        ProviderSetFactory bannerSet = bannerSetBuilder.build();
        // The banner set draws on providers created throughout the constructor, so this assignment
        // cannot move above matcherPreferencesLazy, and it has to precede orchestrator.
        this.bannerSourceLazy = CachingProvider.of(new KeyBundleProvider(appContext, bannerSet, 0));
        // Shared by adLoaderLazy and recursiveRenderer.
        MetricsProvider clockMetrics = new MetricsProvider(appClock, 2);
        this.appStateLazy = CachingProvider.of(ResourceProviders.APP_STATE);
        this.adLoaderLazy = CachingProvider.of(new AdLoaderFactory(preloadLazy, component.workerPool, loaderPreference, component.webViewLazy, component.contextProvider, clockMetrics, this.appStateLazy, component.globalConfigLazy, component.loggerLazy));
        // Wraps this before eventLoggerLazy, signalsSourceLazy and the later public fields are
        // set. placement, exchange, rules and firstPartyRenderer receive it, and until the
        // constructor returns those fields read as null through it.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        PlacementFactory placement = new PlacementFactory(this.cookieLazy, component.dispatcherLazy, selfInstance);
        TransportFactory placementTransport = new TransportFactory(3, placement, recordHandlerLazy, component.gatewayLazy, component.uploadProvider);
        ExchangeFactory exchange = new ExchangeFactory(this.cookieLazy, component.dispatcherLazy, selfInstance, 1);
        TransportFactory exchangeTransport = new TransportFactory(3, exchange, recordHandlerLazy, component.gatewayLazy, component.handlerLazy);
        // Joins the placement and exchange transports, which differ in their last argument:
        // uploadProvider versus handlerLazy.
        CompositeFactory thirdPartyRenderer = new CompositeFactory(1, placementTransport, exchangeTransport, this.config);
        RuleFactory rules = new RuleFactory(this.cookieLazy, selfInstance, 2);
        QualifierProvider timerQualifier = new QualifierProvider(timerExtrasLazy, component.timerProvider, 3);
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(recordHandlerLazy, component.gatewayLazy, rules, timerQualifier);
        // Must precede slotLazy, its only consumer here, and reuses requestBuilderLazy.
        this.eventLoggerLazy = CachingProvider.of(new HistoryProvider(component.contextProvider, component.executorProvider, this.requestBuilderLazy, 0));
        ExtrasProvider serverExtras = new ExtrasProvider(component.serverConfig, 4);
        CachingProvider slotLazy = CachingProvider.of(new SlotFactory(this.cookieLazy, component.loggerLazy, this.eventLoggerLazy, component.workerPool, component.eventConfig, requestQueueLazy, serverExtras, component.queryLazy, component.resultLazy, component.outputLazy, component.placementLazy));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.cookieLazy, component.workerPool, this.config, component.dispatcherLazy, selfInstance, slotLazy, component.queryLazy, rendererLazy, component.outputLazy);
        BundleProvider clockBundle = new BundleProvider(appClock, 4);
        WebProvider contextWebProvider = new WebProvider(appContext, 1);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(component.appContextInstance, clockBundle, contextWebProvider, clockMetrics, preloadLazy, this.requestConfigLazy);
        // Four renderer entries keyed by literal names; ThirdPartyRenderer is entered with put,
        // the other three with putProvider.
        ProviderMapBuilder rendererMapBuilder = ProviderMapFactory.builder(4);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.putProvider("RtbRendererRewarded", rtbRenderer);
        rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        ProviderMapFactory rendererProviders = rendererMapBuilder.build();
        // Shared by rendererTracking and orchestrator.
        CachingProvider rendererCacheLazy = CachingProvider.of(new CacheFactory(rendererProviders, 2));
        TrackingFactory rendererTracking = new TrackingFactory(component.executorProvider, rendererCacheLazy, preloadLazy, this.adLoaderLazy, 0);
        // Takes twelve dependencies, including bannerSourceLazy, adLoaderLazy and
        // rendererTracking, which is why those are assigned above it; only signalsSourceLazy takes
        // orchestrator.
        OrchestratorFactory orchestrator = new OrchestratorFactory(component.contextProvider, recordHandlerLazy, preloadLazy, this.bannerSourceLazy, this.adLoaderLazy, component.persistenceLazy, rendererCacheLazy, component.executorProvider, this.requestConfigLazy, this.requestBuilderLazy, rendererTracking, rendererLazy);
        KeyProvider loaderKeys = new KeyProvider(loaderLazy, 3);
        CachingProvider sessionTaskLazy = CachingProvider.of(new TaskProvider(sessionLazy, 7));
        ProviderSetBuilder loaderSetBuilder = ProviderSetFactory.builder(2, 0);
        loaderSetBuilder.add(loaderKeys);
        loaderSetBuilder.add(sessionTaskLazy);
        ProviderSetFactory loaderSet = loaderSetBuilder.build();
        // Batches loaderKeys and sessionTaskLazy and goes only to signalsSourceLazy.
        CachingProvider loaderBatchLazy = CachingProvider.of(new BatchProvider(loaderSet, 2));
        // Passed as the seventh argument of SignalsSourceFactory.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        QueueProvider contextQueue = new QueueProvider(component.contextProvider, 10);
        ExtrasProvider attributionExtras = new ExtrasProvider(component.attributionConfig, 8);
        // Shared by two handler maps, one paired with contextQueue and the other with cookieScope.
        InterstitialFactory interstitial = new InterstitialFactory(component.contextProvider, component.telemetryConfig, attributionExtras, component.accountLazy, component.signalsLazy, 1);
        HandlerMapProvider interstitialQueue = new HandlerMapProvider(contextQueue, interstitial, 6);
        ScopeProvider cookieScope = new ScopeProvider(this.cookieLazy, 10);
        HandlerMapProvider cookieInterstitial = new HandlerMapProvider(cookieScope, interstitial, 5);
        // cookieInterstitial reaches signalsSourceLazy only through this renderer and the
        // single-entry network map.
        NetworkRendererFactory networkRenderer = new NetworkRendererFactory(component.contextProvider, this.config, cookieInterstitial, component.executorProvider, clientInfoLazy, this.requestBuilderLazy);
        LinkedHashMap networkMap = CollectionUtil.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        ProviderMapFactory networkRenderers = new ProviderMapFactory(networkMap);
        // The second route by which signalBatch reaches signalsSourceLazy.
        UnionProvider networkSignals = new UnionProvider(networkRenderers, signalBatch, 2);
        // The last aggregate in the graph. Its eleven arguments are requestRouter, config,
        // recordHandlerLazy, consentAndSettings, orchestrator, loaderBatchLazy, emptyInstance,
        // interstitialQueue, fill, networkSignals and requestConfigLazy, so every one of them must
        // be assigned above it.
        this.signalsSourceLazy = CachingProvider.of(new SignalsSourceFactory(requestRouter, this.config, recordHandlerLazy, consentAndSettings, orchestrator, loaderBatchLazy, emptyInstance, interstitialQueue, fill, networkSignals, this.requestConfigLazy));
        // The remaining assignments build public fields from providers already in place, so their
        // relative order only matters for the few locals they create.
        this.handlerExecutor = new ExecutorProvider(cacheHandlerLazy, 9);
        this.localDefaults = new LocalProvider(0);
        this.loaderTask = new TaskProvider(loaderLazy, 3);
        this.handlerQueue = new QueueProvider(cacheHandlerLazy, 7);
        this.contextCache = new CacheFactory(appContext, 3);
        // SIGNAL_CACHE is wrapped locally and reaches the locator only through
        // signalCacheExecutor.
        CachingProvider signalCacheLazy = CachingProvider.of(SignalProviders.SIGNAL_CACHE);
        this.signalCacheExecutor = new ExecutorProvider(signalCacheLazy, 7);
        this.schedulerProvider = new SchedulerProvider(appClock);
        this.contextNotifier = new NotifierProvider(appContext, 1);
        this.loaderInspector = new InspectorProvider(loaderLazy, 5);
        this.sessionPolicyLazy = CachingProvider.of(new PolicyProvider(sessionLazy, 9));
        this.handlerScope = new ScopeProvider(cacheHandlerLazy, 9);
        this.contextWeb = new WebProvider(appContext, 0);
        this.prefetch = new PrefetchProvider(4);
        this.loaderPolicy = new PolicyProvider(loaderLazy, 3);
        this.sessionReporterLazy = CachingProvider.of(new ReporterProvider(sessionLazy, 8));
        this.handlerSettings = new SettingsProvider(cacheHandlerLazy, 11);
        this.defaultNotifier = new NotifierProvider(appContext, 0);
        this.utility = new UtilityProvider(3);
        this.defaultMedia = new MediaProvider(2);
        this.permissions = new PermissionProvider(appContext, 2);
        this.loaderSettingsLazy = CachingProvider.of(new SettingsProvider(loaderLazy, 2));
        this.waterfallPreferencesLazy = CachingProvider.of(new PreferenceProvider(waterfallLazy, 2));
        this.sessionInspectorLazy = CachingProvider.of(new InspectorProvider(sessionLazy, 9));
        this.optionsKeysLazy = CachingProvider.of(new KeyProvider(optionsLazy, 8));
        this.statePolicy = new PolicyProvider(appContextHolder, cacheHandlerLazy, 11);
        this.display = new DisplayProvider(appContext, 1);
        this.contextMedia = new MediaProvider(appContext);
        this.outputPreferencesLazy = CachingProvider.of(new PreferenceProvider(outputLoaderLazy, 9));
        this.matcherQueueLazy = CachingProvider.of(new QueueProvider(matcherLazy, 11));
        InspectorProvider handlerInspector = new InspectorProvider(cacheHandlerLazy, 10);
        BundleProvider contextBundle = new BundleProvider(appContext, 6);
        // Counts 0 and 2: both members, handlerInspector and contextBundle, go through addAll.
        ProviderSetBuilder handlerSetBuilder = ProviderSetFactory.builder(0, 2);
        handlerSetBuilder.addAll(handlerInspector);
        handlerSetBuilder.addAll(contextBundle);
        ProviderSetFactory handlerSet = handlerSetBuilder.build();
        this.handlerBatchLazy = CachingProvider.of(new BatchProvider(handlerSet, 1));
        this.messages = new MessageProvider(appContext, 0);
        this.defaults = new DefaultsProvider();
        this.contextStore = new StoreHolder(appContext, 2);
        EventProvider contextEvents = new EventProvider(appContext, 1);
        // Has one addAll member, contextEvents, and feeds only eventKitLazy.
        ProviderSetBuilder eventSetBuilder = ProviderSetFactory.builder(0, 1);
        eventSetBuilder.addAll(contextEvents);
        ProviderSetFactory eventSet = eventSetBuilder.build();
        this.eventKitLazy = CachingProvider.of(new KitProvider(eventSet, 1));
        this.localOverrides = new LocalProvider(1);
        this.staticValue = new StaticValueProvider(3);
    }

    /**
     * Builds a new AdRenderer on every call rather than reusing one; the renderer receives the
     * component, this locator through self, and the two parameter objects unchanged.
     */
    @Override
    public final AdRenderer createRenderer(final RequestParams requestParams, final RenderParams renderParams) {
        return new AdRenderer(this.component, this.self, requestParams, renderParams);
    }

    /**
     * Calls get() on signalsSourceLazy each time and casts the result to SignalsSource; the cast
     * throws ClassCastException if the wrapped factory yields another type.
     */
    @Override
    public final SignalsSource getSignalsSource() {
        return (SignalsSource) this.signalsSourceLazy.get();
    }

    @Override
    public final AppSettings getAppSettings() {
        // Read from the clock on every call rather than stored at construction, and checked with
        // KotlinChecks.checkNotNull before it is returned.
        final AppSettings settings = this.appClock.settings;
        KotlinChecks.checkNotNull(settings);
        return settings;
    }

    /**
     * Unlike getAppSettings, this returns appContext.coreSettings without a null check, so a null
     * field is passed straight to the caller.
     */
    @Override
    public final CoreSettings getCoreSettings() {
        return this.appContext.coreSettings;
    }

    @Override
    public final RequestBuilder getRequestBuilder() {
        // The cast throws ClassCastException if requestBuilderLazy is ever wired to a provider of another type.
        return (RequestBuilder) this.requestBuilderLazy.get();
    }

    /**
     * Reads through bannerSourceLazy, the same provider orchestrator was given, and casts to
     * BannerSource, which throws ClassCastException on a mismatch.
     */
    @Override
    public final BannerSource getBannerSource() {
        return (BannerSource) this.bannerSourceLazy.get();
    }
}
