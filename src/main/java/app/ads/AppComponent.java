/*
 * Builds, in one constructor, the object graph that ad requests run on. The shared
 * AdsServiceComponent and the platform, storage, job, flag, loader and resolver modules are turned
 * into factories, most of them wrapped by ScopedProvider.of or LazyProvider.of and kept in locals
 * or public fields. Signal sources are grouped with ProviderSet builders, renderers go into
 * ProviderMaps keyed by name, and setting handlers into maps keyed by setting name. These feed a
 * renderer selector, an ad loader and finally AdRendererFactory, whose provider is kept in
 * rendererCache. getRenderer reads that provider, while the two handler methods pass the module
 * and this component to each new handler.
 */
package app.ads;

import java.util.LinkedHashMap;

// Dependency graph wiring the ad signal collectors, renderers and settings handlers.
public final class AppComponent extends BaseAppComponent {
    /**
     * Set by a field initializer, which runs before the constructor body, so it already refers to
     * this component when the constructor starts; both handler methods pass it on in place of
     * this.
     */
    public final AppComponent self = this;
    /**
     * The shared service component. The constructor reads its module and provider fields, and both
     * handler methods pass it to each handler they create.
     */
    public final AdsServiceComponent module;
    /**
     * Kept as given. The constructor also wraps it in componentHostFactory, and in HostFactory for
     * the native and recursive renderers.
     */
    public final ComponentHost host;
    /**
     * Built from the platform module first, because sessionProvider and many later factories take
     * it as an input.
     */
    public final PlatformContextFactory context;
    /**
     * Each final field here must be assigned exactly once. The compiler also rejects a
     * this.-qualified read of one before its assignment line, so the constructor order below is
     * fixed by these reads.
     */
    public final ScopedProvider preferenceProvider;
    public final ScopedProvider sessionProvider;
    public final ScopedProvider cookieManagerProvider;
    /**
     * Built from PrivacyFactories.API_CONSENT with LazyProvider.of. The same object is also
     * registered as the setPrivacyPreservingApiConsent handler, so the field and the settings map
     * share one provider.
     */
    public final LazyProvider privacyConsentProvider;
    public final ScopedProvider storageProvider;
    public final ComponentHostFactory componentHostFactory;
    /**
     * Holds a ProviderSet rather than a provider: one host signal collection plus the default
     * clock factory. scopedRequest and lifecycleCookies both read it during construction.
     */
    public final ProviderSet lifecycleHolder;
    public final ScopedProvider listenerSetProvider;
    public final ScopedProvider webViewFactoryProvider;
    public final LazyProvider contextServiceProvider;
    public final LazyProvider rendererOptionsProvider;
    public final ScopedProvider backgroundTaskProvider;
    public final ScopedProvider adWebViewProvider;
    /**
     * Provider of the AdRenderer that getRenderer returns. It is assigned near the end of the
     * constructor because it takes the signals pipeline, settings, ad loader, signal generator and
     * network renderer settings built above it.
     */
    public final ScopedProvider rendererCache;
    /**
     * This field and the ones through versionHolder are assigned after rendererCache. Each is
     * built from consent, jobs, configurationLoader, loaderSignals or another earlier node, or
     * from a constant alone. Go by the type and the assignment to know what each holds.
     */
    public final CookieFactory listenerHolder;
    public final DefaultValueFactory flagHolder;
    public final TestModeFactory eventHolder;
    public final ObserverFactory observerHolder;
    public final SessionFactory timerHolder;
    public final PlatformResourceFactory resourceHolder;
    public final JobConsentFactory consentHolder;
    public final MeasurementConfigFactory bridgeHolder;
    public final ScopedProvider inflightProvider;
    public final SessionStateFactory sessionHolder;
    public final JobConsentFactory connectionHolder;
    public final GestureFactory tokenHolder;
    public final ScopedProvider mediaProvider;
    public final PreferenceFactory adLoaderHolder;
    public final JobUiFactory uiHolder;
    public final ConstantFactory threadHolder;
    public final TrackerFactory throttleHolder;
    public final JobGateFactory gateHolder;
    public final ScopedProvider cookieProvider;
    public final ScopedProvider configCacheProvider;
    public final ScopedProvider reportProvider;
    public final ScopedProvider reserveProvider;
    public final MeasurementConfigFactory requestHolder;
    public final JobPathFactory pathHolder;
    public final TrackerFactory trackerHolder;
    public final ScopedProvider authProvider;
    public final ScopedProvider viewProvider;
    public final ScopedProvider bridgeProvider;
    public final JobEncoderFactory encoderHolder;
    public final DefaultJobFactory factoryHolder;
    public final EnvironmentFactory metricsHolder;
    public final JobDecoderFactory decoderHolder;
    public final JobEncoderFactory queueHolder;
    public final MeasurementFactory bufferHolder;
    public final DefaultValueFactory clockHolder;
    public final ScopedProvider schemeProvider;
    public final VersionFactory versionHolder;

    /**
     * Wires the graph in dependency order. A local or field can only be passed on once the line
     * that builds it has run.
     */
    public AppComponent(AdsServiceComponent module, RequestScope scope, ComponentHost host,
                        StorageModule storage, JobsModule jobs, PlatformModule platform, FlagsModule flags,
                        LoaderModule loader, ResolverModule resolver) {
        this.module = module;
        this.host = host;
        // Must come before sessionProvider, which reads this.context; moving it later would make
        // that read a compile error.
        this.context = new PlatformContextFactory(platform);
        // prefsClient is shared by this.preferenceProvider and trackerSelector.
        ScopedProvider prefsClient = module.prefsClientProvider;
        // PreferenceFactory is used several times in this constructor with different inputs;
        // besides the input provider, the only argument is the trailing integer.
        this.preferenceProvider = ScopedProvider.of(new PreferenceFactory(prefsClient, 15));
        this.sessionProvider = ScopedProvider.of(new SessionFactory(this.context, 7));
        ContextModule contextModule = module.contextModule;
        PlatformContextFactory platformContext = this.context;
        ScopedProvider network = module.networkProvider;
        BuildInfoModule buildInfo = module.buildInfoModule;
        // A shared constant. This clockFactory feeds the ad request, the signals pipeline,
        // sdkConfig and the lifecycle set, while appStateSignals reads DefaultFactories.CLOCK
        // directly.
        DefaultClockFactory clockFactory = DefaultFactories.CLOCK;
        ScopedProvider logger = module.loggerProvider;
        ScopedProvider deviceTier = module.deviceTierProvider;
        AdRequestFactory adRequestFactory = new AdRequestFactory(contextModule, network, buildInfo, platformContext,
                this.sessionProvider, clockFactory, logger, deviceTier);
        // This one provider object goes to the signals pipeline, the signal filter, preload
        // signals, the first-party web view, ad, task, request and renderer factories, and the ad
        // loader. Changing adRequestFactory's inputs therefore affects all of them.
        ScopedProvider adRequest = ScopedProvider.of(adRequestFactory);
        ScopedProvider config = module.configProvider;
        ScopedProvider configuration = ScopedProvider.of(new ConfigurationFactory(config, buildInfo, platformContext));
        // configurationLoader reads config both directly and through configuration. It is reused
        // by configurationPreferences, configurationMeasurement, preloadSignals, configurationApi
        // and four public fields.
        ScopedProvider configurationLoader = ScopedProvider.of(new ConfigurationLoaderFactory(config, configuration, 0));
        PreferenceFactory configurationPreferences = new PreferenceFactory(configurationLoader, 3);
        SessionStateFactory contextSessionState = new SessionStateFactory(contextModule, 12);
        // Passed both to signalCollector here and to signalGenerator much later.
        ScopedProvider signalExecutor = ScopedProvider.of(ExecutorFactories.BACKGROUND_EXECUTOR);
        ThreadModule threadModule = module.threadModule;
        SignalSourceFactory signalSource = SignalFactories.SIGNAL_SOURCE;
        // loaderSignals, signalComponents, adWebViewProvider and firstPartyAd are all built from
        // this one collector provider.
        ScopedProvider signalCollector = ScopedProvider.of(new SignalCollectorFactory(contextModule, contextSessionState,
                threadModule, signalSource, signalExecutor));
        // loader and resolver are the only constructor arguments wrapped with
        // InstanceProvider.ofNullable; the others go to factories directly. loaderInstance feeds
        // loaderSignals here and loaderSignal in the large signal set.
        InstanceProvider loaderInstance = InstanceProvider.ofNullable(loader);
        ScopedProvider loaderSignals = ScopedProvider.of(new SignalTaskFactory(signalCollector, loaderInstance, 5));
        // loaderSignals also feeds loaderCookies, loaderTestMode and three public fields
        // (inflightProvider, mediaProvider, reportProvider), so it must stay above all of them.
        ScopedProvider loaderSessionState = ScopedProvider.of(new SessionStateFactory(loaderSignals, 9));
        PreferencesModule preferences = module.preferencesModule;
        ScopedProvider clockProvider = module.clockProvider;
        ScopedProvider inspector = module.inspectorProvider;
        // adInfo takes seven inputs, among them inspector and the module clock; adInfoLimit then
        // wraps it for the signal set.
        ScopedProvider adInfo = ScopedProvider.of(new AdInfoFactory(contextModule, platformContext, threadModule,
                preferences, clockProvider, prefsClient, inspector));
        ScopedProvider adInfoLimit = ScopedProvider.of(new RequestLimitFactory(adInfo, 3));
        ScopedProvider flagMeasurement = ScopedProvider.of(new MeasurementFactory(module.flagProvider, 4));
        ScopedProvider adRequestTask = ScopedProvider.of(new AdRequestTaskFactory(adRequest, network, 2));
        ScopedProvider adRequestState = ScopedProvider.of(new SessionStateFactory(adRequestTask, 10));
        ScopedProvider consentState = module.consentStateProvider;
        InstanceProvider applicationInstance = module.appContextInstance;
        // Combines the module consent state with the application instance. Nine later factories
        // are built from this provider, five of them public fields, so it has to be created before
        // the signal sets.
        ScopedProvider consent = ScopedProvider.of(new ConsentFactory(consentState, applicationInstance, 2));
        TestModeFactory consentTestMode = new TestModeFactory(consent, 8);
        // Added as a collection provider, unlike most entries in this set. jobSignalsDefault uses
        // the same class and module and differs only in its trailing integer (0 instead of 1).
        JobSignalFactory jobSignals = new JobSignalFactory(jobs, 1);
        // debugSignal is shared by debugObserver in this set, debugLimit in the listener set and
        // the public bufferHolder.
        ScopedProvider debugSignal = ScopedProvider.of(new DebugSignalFactory(inspector, platformContext,
                this.sessionProvider, 0));
        ObserverFactory debugObserver = new ObserverFactory(debugSignal, 8);
        ScopedProvider connectivity = module.connectivityProvider;
        NetworkTaskFactory connectivityTask = new NetworkTaskFactory(contextModule, connectivity, 3);
        // Built from connectivityTask. The same connectivity provider also feeds
        // connectivityConsent in the large signal set.
        ScopedProvider backgroundSignal = ScopedProvider.of(new BackgroundSignalFactory(connectivityTask, 1));
        ScopedProvider executor = module.executorProvider;
        // Also backs the public authProvider, so that field and executorObserver share this one
        // loader.
        ScopedProvider executorConfiguration = ScopedProvider.of(new ConfigurationLoaderFactory(contextModule, executor, 2));
        ScopedProvider executorObserver = ScopedProvider.of(new ObserverFactory(executorConfiguration, 9));
        // The two builder arguments match the calls that follow: 8 addProvider calls and 2
        // addCollectionProvider calls. Every ProviderSet.builder(n, m) in this constructor keeps
        // that rule. Adjust both numbers whenever a provider is added, removed or switched between
        // the two kinds.
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(8, 2);
        signalSetBuilder.addProvider(configurationPreferences);
        signalSetBuilder.addProvider(loaderSessionState);
        signalSetBuilder.addProvider(adInfoLimit);
        signalSetBuilder.addProvider(flagMeasurement);
        signalSetBuilder.addProvider(adRequestState);
        signalSetBuilder.addCollectionProvider(consentTestMode);
        signalSetBuilder.addCollectionProvider(jobSignals);
        signalSetBuilder.addProvider(debugObserver);
        signalSetBuilder.addProvider(backgroundSignal);
        signalSetBuilder.addProvider(executorObserver);
        // signalSet is read once, by signalSetFactory. That factory is then passed to both
        // signalsPipeline and networkRendererSettings.
        ProviderSet signalSet = signalSetBuilder.build();
        SignalSetFactory signalSetFactory = new SignalSetFactory(signalSet, 0);
        ScopedProvider uiExecutor = module.uiExecutorProvider;
        ScopedProvider eventLogger = module.eventLoggerProvider;
        // Not wrapped in a provider here; its only consumer is AdRendererFactory at the end of the
        // constructor.
        SignalsPipelineFactory signalsPipeline = new SignalsPipelineFactory(applicationInstance, contextModule,
                threadModule, platformContext, clockFactory, this.preferenceProvider, adRequest, uiExecutor, eventLogger,
                signalSetFactory);
        // Both module singletons are wrapped with ScopedProvider.of before they go into the stage
        // map, like the other map values.
        ScopedProvider signalsModule = ScopedProvider.of(SignalsModule.INSTANCE);
        ScopedProvider rendererModule = ScopedProvider.of(RendererModule.INSTANCE);
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
        // iterated. The map is a raw type, so the compiler does not check its keys or values.
        LinkedHashMap componentMap = CollectionUtil.newLinkedHashMap(2);
        KotlinChecks.checkNotNull(signalsModule, "provider");
        componentMap.put(PipelineStage.SIGNALS, signalsModule);
        KotlinChecks.checkNotNull(rendererModule, "provider");
        componentMap.put(PipelineStage.RENDERER, rendererModule);
        ProviderMap componentMapProvider = new ProviderMap(componentMap);
        // Pairs signalCollector with the stage map; signalComponentMedia then wraps it as a
        // collection entry of the renderer set.
        ComponentMapFactory signalComponents = new ComponentMapFactory(signalCollector, componentMapProvider, 1);
        ScopedProvider signalComponentMedia = ScopedProvider.of(new MediaFactory(signalComponents, 6));
        ProviderSetBuilder defaultSignalsBuilder = ProviderSet.builder(2, 0);
        defaultSignalsBuilder.addProvider(SignalFactories.DEFAULT_SIGNALS);
        defaultSignalsBuilder.addProvider(ExtraSignals.DEFAULT);
        ProviderSet defaultSignals = defaultSignalsBuilder.build();
        // Combines adRequest, the two default signal providers and config; filterMeasurement wraps
        // it for the renderer set.
        ScopedProvider signalFilter = ScopedProvider.of(new SignalFilterFactory(adRequest, defaultSignals, config, 1));
        ScopedProvider filterMeasurement = ScopedProvider.of(new MeasurementFactory(signalFilter, 7));
        ApiFactory consentApi = new ApiFactory(consent, 9);
        ScopedProvider networkClient = ScopedProvider.of(StaticFactories.NETWORK);
        CookieFactory contextCookies = new CookieFactory(contextModule, 10);
        ScopedProvider sharedPreferences = module.sharedPreferencesProvider;
        // cookieJob is reused by networkRequest, so its inputs also shape the request path built
        // around signalGenerator.
        JobFactory cookieJob = new JobFactory(contextCookies, sharedPreferences, 2);
        TaskFactory cookieTask = new TaskFactory(cookieJob, preferences, 4);
        NetworkClientFactory networkClientFactory = new NetworkClientFactory(networkClient, cookieTask, 2);
        ScopedProvider networkBinder = ScopedProvider.of(new BinderFactory(networkClientFactory, 9));
        ProviderSetBuilder rendererSetBuilder = ProviderSet.builder(2, 2);
        rendererSetBuilder.addCollectionProvider(signalComponentMedia);
        rendererSetBuilder.addProvider(filterMeasurement);
        rendererSetBuilder.addCollectionProvider(consentApi);
        rendererSetBuilder.addProvider(networkBinder);
        ProviderSet rendererSet = rendererSetBuilder.build();
        RendererSetFactory rendererSetFactory = new RendererSetFactory(rendererSet, 2);
        // Built from uiExecutor and the renderer set. This single provider is handed to
        // rendererRequestTask, signalGenerator, both RendererFactory instances, adLoader and
        // AdRendererFactory.
        ScopedProvider rendererHandler = ScopedProvider.of(new HandlerFactory(uiExecutor, rendererSetFactory, 9));
        MeasurementModule measurementModule = module.measurementModule;
        MeasurementFactory measurementNpa = new MeasurementFactory(measurementModule, 1);
        OptOutFactory inspectorServerData = new OptOutFactory(inspector, 1);
        SessionStateFactory deviceTierState = new SessionStateFactory(deviceTier, 0);
        // settingMap holds three handlers and settingsBuilder eleven more; settingFactory receives
        // both maps, and as written no key appears in both. Keys are stored exactly as written,
        // including the capital S in "SetDeviceTier".
        LinkedHashMap settingMap = CollectionUtil.newLinkedHashMap(3);
        settingMap.put("setAppMeasurementNPA", measurementNpa);
        settingMap.put("setInspectorServerData", inspectorServerData);
        settingMap.put("SetDeviceTier", deviceTierState);
        ProviderMap settingMapProvider = new ProviderMap(settingMap);
        // Must be assigned here, before cookieSetter reads it. Later it also goes to
        // rendererRequestTask, scopedRequest, appStateSignals, the third-party and RTB renderers,
        // the web view and first-party factories, and cookieManagerPreference.
        this.cookieManagerProvider = ScopedProvider.of(new CookieManagerFactory(platform, contextModule, 0));
        CookieFactory cookieSetter = new CookieFactory(this.cookieManagerProvider, 0);
        ScopedProvider renderInBrowser = module.renderInBrowserProvider;
        ApiFactory renderInBrowserApi = new ApiFactory(renderInBrowser, 1);
        // contentUrlOptOut is wrapped in a provider, while contentVerticalOptOut is passed as a
        // bare factory; both read preferences.
        ScopedProvider contentUrlOptOut = ScopedProvider.of(new PreferenceFactory(preferences, 1));
        OptOutFactory contentVerticalOptOut = new OptOutFactory(preferences, 0);
        MeasurementConfigFactory consentConfig = new MeasurementConfigFactory(contextModule, 0);
        GestureFactory inspectorGesture = new GestureFactory(inspector, 0);
        TestModeFactory testMode = new TestModeFactory(inspector, 0);
        this.privacyConsentProvider = LazyProvider.of(PrivacyFactories.API_CONSENT);
        ApiFactory topicsApi = new ApiFactory(contextModule, 11);
        TopicsFactory topics = new TopicsFactory(topicsApi, 0);
        // inflightLimit and queueCapacity both read preferences and are registered under the two
        // setZenith keys below.
        RequestLimitFactory inflightLimit = new RequestLimitFactory(preferences, 1);
        GestureFactory queueCapacity = new GestureFactory(preferences, 1);
        // Setting handlers keyed by the setting name they apply.
        ProviderMapBuilder settingsBuilder = new ProviderMapBuilder(11);
        settingsBuilder.put("setCookie", cookieSetter);
        settingsBuilder.put("setRenderInBrowser", renderInBrowserApi);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topics);
        settingsBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        settingsBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMap settingSetters = settingsBuilder.build();
        // settingFactory is passed only to AdRendererFactory.
        SettingsFactory settingFactory = new SettingsFactory(settingMapProvider, settingSetters, 0);
        ScopedProvider assetManager = module.assetManagerProvider;
        ScopedProvider scheduler = module.schedulerProvider;
        BackgroundTaskFactory assetTask = new BackgroundTaskFactory(assetManager, scheduler, executor, 1);
        // Must be assigned before assetFactory reads it. The same provider later reaches
        // recursiveNative, adLoader and AdRendererFactory.
        this.storageProvider = ScopedProvider.of(new StorageFactory(platform, this.sessionProvider, 0));
        AssetFactory assetFactory = new AssetFactory(flags, config, assetTask, this.storageProvider, eventLogger);
        // assets goes to webViewFactoryProvider, recursiveNative, recursiveRenderer, rendererTask
        // and adLoader.
        ScopedProvider assets = ScopedProvider.of(assetFactory);
        // apiLevel feeds apiLevelGesture in the listener set and preloadSignals.
        ScopedProvider apiLevel = ScopedProvider.of(new ApiLevelFactory(contextModule, buildInfo, 2));
        GestureFactory apiLevelGesture = new GestureFactory(apiLevel, 12);
        ScopedProvider loaderCookies = ScopedProvider.of(new CookieFactory(loaderSignals, 8));
        ScopedProvider adRequestPreferences = ScopedProvider.of(new PreferenceFactory(adRequestTask, 7));
        RequestLimitFactory consentLimit = new RequestLimitFactory(consent, 9);
        JobSignalFactory jobSignalsDefault = new JobSignalFactory(jobs, 0);
        RequestLimitFactory debugLimit = new RequestLimitFactory(debugSignal, 10);
        // Built from rendererHandler and the cookie manager; signalGenerator is its only consumer.
        ScopedProvider rendererRequestTask = ScopedProvider.of(new AdRequestTaskFactory(rendererHandler,
                this.cookieManagerProvider, 3));
        ScopedProvider appInfo = module.appInfoProvider;
        ScopedProvider packageManager = module.packageManagerProvider;
        // From here to preferenceSignals, each local builds one source for allSignals. Many take
        // uiExecutor, and the module-backed ones also take workerExecutor.
        EventFactory appEvents = new EventFactory(appInfo, platformContext, contextModule, packageManager);
        SettingsFactory appEventSettings = new SettingsFactory(appEvents, uiExecutor, 5);
        CookieFactory contextCookieState = new CookieFactory(contextModule, 14);
        ComponentMapFactory contextComponents = new ComponentMapFactory(contextCookieState, uiExecutor, 4);
        ScopedProvider time = module.timeProvider;
        ScopedProvider timeZone = module.timeZoneProvider;
        TimingFactory timing = new TimingFactory(time, clockProvider, timeZone, 0);
        HandlerFactory timingHandler = new HandlerFactory(timing, uiExecutor, 7);
        CookieFactory contextCookieJob = new CookieFactory(contextModule, 13);
        JobFactory contextJob = new JobFactory(contextCookieJob, uiExecutor, 3);
        LocationModule locationModule = module.locationModule;
        ScopedProvider location = module.locationProvider;
        ScopedProvider workerExecutor = module.workerExecutorProvider;
        LocationFactory locationFactory = new LocationFactory(locationModule, location, workerExecutor, 0);
        AudioModule audioModule = module.audioModule;
        ScopedProvider audio = module.audioProvider;
        ModuleSignalFactory audioSignals = new ModuleSignalFactory(audioModule, audio, workerExecutor, uiExecutor, 1);
        DeviceModule deviceModule = module.deviceModule;
        ScopedProvider device = module.deviceProvider;
        RendererTaskFactory deviceSignals = new RendererTaskFactory(deviceModule, device, workerExecutor, uiExecutor, 1);
        PackageFactory appInfoPackage = new PackageFactory(appInfo, uiExecutor, 3);
        NetworkModule networkModule = module.networkModule;
        ScopedProvider networkState = module.networkStateProvider;
        ModuleSignalFactory networkSignals = new ModuleSignalFactory(networkModule, networkState, workerExecutor,
                uiExecutor, 2);
        ScopedProvider cache = module.cacheProvider;
        CacheFactory cacheSignals = new CacheFactory(cache, uiExecutor, 1);
        ScopedProvider battery = module.batteryProvider;
        BatteryFactory batterySignals = new BatteryFactory(battery, workerExecutor, uiExecutor, 0);
        ScopedProvider webViewData = module.webViewDataProvider;
        // webViewData reaches allSignals through this mode. It is also passed directly to
        // firstPartyWebView and firstPartyAd.
        TestModeFactory webViewDataMode = new TestModeFactory(webViewData, 10);
        SignalTaskFactory webViewDataSignals = new SignalTaskFactory(webViewDataMode, uiExecutor, 9);
        ConsentFactory connectivityConsent = new ConsentFactory(connectivity, contextModule, 3);
        SettingsFactory connectivitySignals = new SettingsFactory(connectivityConsent, uiExecutor, 6);
        GestureFactory uiGesture = new GestureFactory(uiExecutor, 11);
        PreferenceFactory renderInBrowserPreference = new PreferenceFactory(renderInBrowser, 12);
        CacheFactory renderInBrowserSignals = new CacheFactory(renderInBrowserPreference, uiExecutor, 2);
        ScreenModule screenModule = module.screenModule;
        ScopedProvider screen = module.screenProvider;
        ModuleStateFactory screenSignals = new ModuleStateFactory(screenModule, screen, workerExecutor, uiExecutor, 0);
        PreferenceFactory contextPreference = new PreferenceFactory(contextModule, 13);
        StorageFactory contextStorage = new StorageFactory(contextPreference, uiExecutor, 5);
        // resolverInstance is read only by resolverSession.
        InstanceProvider resolverInstance = InstanceProvider.ofNullable(resolver);
        SessionFactory resolverSession = new SessionFactory(resolverInstance, 8);
        ComponentMapFactory resolverSignals = new ComponentMapFactory(resolverSession, uiExecutor, 3);
        ScopedProvider sdkVersion = module.sdkVersionProvider;
        SdkConfigFactory sdkConfig = new SdkConfigFactory(sdkVersion, platformContext, clockFactory, 2);
        NetworkClientFactory sdkConfigSignals = new NetworkClientFactory(sdkConfig, uiExecutor, 3);
        CookieFactory uiCookies = new CookieFactory(uiExecutor, 12);
        ObserverFactory inspectorObserver = new ObserverFactory(inspector, 12);
        TaskFactory inspectorSignals = new TaskFactory(inspectorObserver, uiExecutor, 6);
        MediaFactory platformMedia = new MediaFactory(platformContext, 8);
        StorageFactory platformMediaSignals = new StorageFactory(platformMedia, uiExecutor, 4);
        ScopedProvider display = module.displayProvider;
        CookieManagerFactory displayFactory = new CookieManagerFactory(platformContext, display, 1);
        SignalTaskFactory displaySignals = new SignalTaskFactory(displayFactory, uiExecutor, 8);
        TelephonyModule telephonyModule = module.telephonyModule;
        ScopedProvider telephony = module.telephonyProvider;
        // Takes its integer first and no uiExecutor, unlike the module-backed sources around it.
        TelephonySignalFactory telephonySignals = new TelephonySignalFactory(3, telephonyModule, telephony, workerExecutor);
        ThreadSignalFactory threadSignal = new ThreadSignalFactory(contextModule, platformContext, threadModule);
        JobFactory threadSignals = new JobFactory(threadSignal, uiExecutor, 4);
        AppSetModule appSetModule = module.appSetModule;
        ScopedProvider appSet = module.appSetProvider;
        AppSetSignalFactory appSetSignals = new AppSetSignalFactory(appSetModule, appSet, workerExecutor, uiExecutor);
        ApiFactory contextApi = new ApiFactory(contextModule, 12);
        HandlerFactory contextApiHandler = new HandlerFactory(contextApi, contextModule, 8);
        AttestationModule attestationModule = module.attestationModule;
        ScopedProvider attestation = module.attestationProvider;
        ModuleStateFactory attestationSignals = new ModuleStateFactory(attestationModule, attestation, workerExecutor,
                uiExecutor, 1);
        MeasurementFactory contextMeasurement = new MeasurementFactory(contextModule, 11);
        StorageFactory contextMeasurementSignals = new StorageFactory(contextMeasurement, uiExecutor, 3);
        ScopedProvider adapterRegistry = module.adapterRegistryProvider;
        // adapterSignals and signalGenerator both take adapterRegistry.
        AdapterFactory adapterSignals = new AdapterFactory(platformContext, adapterRegistry, preferences, 4);
        // Wraps the request scope argument. It reaches allSignals only through scopedRequest.
        ScopeFactory scopeFactory = new ScopeFactory(scope, 0);
        // Must be assigned before hostSignals reads it; rendererSelector later takes the same
        // factory.
        this.componentHostFactory = new ComponentHostFactory(host);
        HostSignalFactory hostSignals = new HostSignalFactory(this.componentHostFactory, 5);
        ProviderSetBuilder lifecycleBuilder = ProviderSet.builder(1, 1);
        lifecycleBuilder.addCollectionProvider(hostSignals);
        lifecycleBuilder.addProvider(clockFactory);
        this.lifecycleHolder = lifecycleBuilder.build();
        RequestFactory scopedRequest = new RequestFactory(scopeFactory, this.cookieManagerProvider, this.lifecycleHolder);
        // Shared by preloadSignals and webViewFactoryProvider.
        MeasurementFactory configurationMeasurement = new MeasurementFactory(configurationLoader, 5);
        ScopedProvider preload = module.preloadProvider;
        ScopedProvider refresh = module.refreshProvider;
        ScopedProvider requestCounter = module.requestCounterProvider;
        PreloadFactory preloadSignals = new PreloadFactory(contextModule, configurationMeasurement, preload,
                configurationLoader, apiLevel, platformContext, adRequest, refresh, requestCounter);
        // requestCounter is read by preloadSignals, this config and appInfoState.
        SdkConfigFactory requestCounterConfig = new SdkConfigFactory(config, platformContext, requestCounter, 1);
        CookieFactory lifecycleCookies = new CookieFactory(this.lifecycleHolder, 11);
        ScopeFactory platformScope = new ScopeFactory(platform, 2);
        EnvironmentFactory platformEnvironment = new EnvironmentFactory(platformScope, 7);
        BackgroundSignalFactory loaderSignal = new BackgroundSignalFactory(loaderInstance, 2);
        SignalTaskFactory buildInfoSignals = new SignalTaskFactory(platformContext, buildInfo, 7);
        ScopedProvider appInfoState = ScopedProvider.of(new AppInfoFactory(logger, contextModule, platformContext,
                requestCounter));
        ConfigurationLoaderFactory appInfoSignals = new ConfigurationLoaderFactory(appInfoState, uiExecutor, 3);
        // timeOptOut feeds both appStateSignals and rtbAdapter.
        ScopedProvider timeOptOut = ScopedProvider.of(new OptOutFactory(time, 9));
        ScopedProvider appState = module.appStateProvider;
        ScopedProvider appLifecycle = module.appLifecycleProvider;
        AppStateFactory appStateSignals = new AppStateFactory(uiExecutor, DefaultFactories.CLOCK, appState,
                this.cookieManagerProvider, platformContext, timeOptOut, time, appLifecycle);
        OptOutFactory sessionOptOut = new OptOutFactory(this.sessionProvider, 10);
        OrientationFactory orientation = new OrientationFactory(contextModule, packageManager, uiExecutor, 0);
        PreferenceSignalFactory preferenceSignals = new PreferenceSignalFactory(preferences, contextModule, uiExecutor,
                topicsApi, platformContext, threadModule);
        // Here 41 addProvider calls and 2 addCollectionProvider calls (uiCookies and
        // contextApiHandler) make 43 entries.
        ProviderSetBuilder signalsBuilder = ProviderSet.builder(41, 2);
        signalsBuilder.addProvider(appEventSettings);
        signalsBuilder.addProvider(contextComponents);
        signalsBuilder.addProvider(timingHandler);
        signalsBuilder.addProvider(contextJob);
        signalsBuilder.addProvider(locationFactory);
        signalsBuilder.addProvider(audioSignals);
        signalsBuilder.addProvider(deviceSignals);
        signalsBuilder.addProvider(appInfoPackage);
        signalsBuilder.addProvider(networkSignals);
        signalsBuilder.addProvider(cacheSignals);
        signalsBuilder.addProvider(batterySignals);
        signalsBuilder.addProvider(webViewDataSignals);
        signalsBuilder.addProvider(connectivitySignals);
        signalsBuilder.addProvider(uiGesture);
        signalsBuilder.addProvider(renderInBrowserSignals);
        signalsBuilder.addProvider(screenSignals);
        signalsBuilder.addProvider(contextStorage);
        signalsBuilder.addProvider(resolverSignals);
        signalsBuilder.addProvider(sdkConfigSignals);
        signalsBuilder.addCollectionProvider(uiCookies);
        signalsBuilder.addProvider(inspectorSignals);
        signalsBuilder.addProvider(platformMediaSignals);
        signalsBuilder.addProvider(displaySignals);
        signalsBuilder.addProvider(telephonySignals);
        signalsBuilder.addProvider(threadSignals);
        signalsBuilder.addProvider(appSetSignals);
        signalsBuilder.addCollectionProvider(contextApiHandler);
        signalsBuilder.addProvider(attestationSignals);
        signalsBuilder.addProvider(contextMeasurementSignals);
        signalsBuilder.addProvider(adapterSignals);
        signalsBuilder.addProvider(scopedRequest);
        signalsBuilder.addProvider(preloadSignals);
        signalsBuilder.addProvider(requestCounterConfig);
        signalsBuilder.addProvider(lifecycleCookies);
        signalsBuilder.addProvider(platformEnvironment);
        signalsBuilder.addProvider(loaderSignal);
        signalsBuilder.addProvider(buildInfoSignals);
        signalsBuilder.addProvider(appInfoSignals);
        // The one entry taken straight from the module rather than from a local factory.
        signalsBuilder.addProvider(module.extraSignalProvider);
        signalsBuilder.addProvider(appStateSignals);
        signalsBuilder.addProvider(sessionOptOut);
        signalsBuilder.addProvider(orientation);
        signalsBuilder.addProvider(preferenceSignals);
        ProviderSet allSignals = signalsBuilder.build();
        // Wraps the 41-entry signal set for signalGenerator, together with contextModule and
        // this.preferenceProvider.
        AdapterFactory signalAdapter = new AdapterFactory(5, allSignals, contextModule, this.preferenceProvider);
        // refreshState feeds refreshObserver here and the public configCacheProvider.
        ScopedProvider refreshState = ScopedProvider.of(new RefreshFactory(0, platformContext, config, refresh,
                this.sessionProvider));
        ScopedProvider refreshObserver = ScopedProvider.of(new ObserverFactory(refreshState, 1));
        ProviderSetBuilder refreshBuilder = ProviderSet.builder(0, 1);
        refreshBuilder.addCollectionProvider(refreshObserver);
        ProviderSet refreshSet = refreshBuilder.build();
        // Wraps the one-entry refresh set; signalGenerator is its only consumer.
        ScopedProvider refreshBinder = ScopedProvider.of(new BinderFactory(refreshSet, 5));
        ScopedProvider keyValue = module.keyValueProvider;
        // Draws on rendererHandler, the adapter over allSignals, refreshBinder and eight other
        // inputs. Both networkRequest and AdRendererFactory take it.
        SignalGeneratorFactory signalGenerator = new SignalGeneratorFactory(rendererHandler, threadModule, keyValue,
                contextSessionState, adapterRegistry, rendererRequestTask, preferences, signalExecutor, signalAdapter,
                platformContext, refreshBinder);
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(contextModule, signalGenerator, networkClient,
                cookieJob, preferences);
        // Feeds networkRequestMeasurement in the listener set and the public viewProvider.
        ScopedProvider networkRequestSettings = ScopedProvider.of(new SettingsFactory(networkRequest, preferences, 3));
        ScopedProvider networkRequestMeasurement = ScopedProvider.of(new MeasurementFactory(networkRequestSettings, 10));
        ProviderSetBuilder listenerBuilder = ProviderSet.builder(5, 2);
        listenerBuilder.addProvider(apiLevelGesture);
        listenerBuilder.addProvider(loaderCookies);
        listenerBuilder.addProvider(adRequestPreferences);
        listenerBuilder.addCollectionProvider(consentLimit);
        listenerBuilder.addCollectionProvider(jobSignalsDefault);
        listenerBuilder.addProvider(debugLimit);
        listenerBuilder.addProvider(networkRequestMeasurement);
        ProviderSet listeners = listenerBuilder.build();
        // Must be assigned before adLoader reads it.
        this.listenerSetProvider = ScopedProvider.of(new JobFactory(jobs, listeners, 0));
        MediaFactory platformMediaFactory = new MediaFactory(platform, 2);
        ScopedProvider viewCache = ScopedProvider.of(StaticFactories.VIEW_CACHE);
        // Must be assigned before rendererTask and adLoader read it. It takes nine inputs, among
        // them assets, configurationMeasurement, preload and a viewCache provider.
        this.webViewFactoryProvider = ScopedProvider.of(new WebViewFactory(assets, threadModule, configurationMeasurement,
                preload, contextModule, platformMediaFactory, viewCache, config, logger));
        HostFactory hostFactory = new HostFactory(host, 2);
        // platformBinder, hostFactory and jobUi go to both recursiveNative and recursiveRenderer,
        // so the two recursive renderers get the same host and job wiring.
        BinderFactory platformBinder = new BinderFactory(platform, 4);
        JobUiFactory jobUi = new JobUiFactory(jobs, 1);
        NativeRendererFactory recursiveNative = new NativeRendererFactory(platformBinder, hostFactory, jobUi,
                applicationInstance, assets, this.storageProvider);
        ProviderMapBuilder nativeBuilder = ProviderMap.builder(1);
        nativeBuilder.put("RecursiveRendererNative", recursiveNative);
        ProviderMap nativeRenderers = nativeBuilder.build();
        // Wraps this component while the constructor is still running. Fields assigned after this
        // line, such as adWebViewProvider and rendererCache, are not yet set when it is created.
        // It reaches thirdPartyAdapter, rtbRenderer and firstPartyRenderer.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        ScopedProvider adapterFactory = module.adapterFactoryProvider;
        // thirdPartyAdapter and firstPartyWebView both take adapterFactory from the module.
        AdapterFactory thirdPartyAdapter = new AdapterFactory(1, selfInstance, this.cookieManagerProvider, adapterFactory);
        ScopedProvider rendererExecutor = module.rendererExecutorProvider;
        ScopedProvider thirdPartyRenderer = module.thirdPartyRendererProvider;
        RendererFactory thirdPartyRendererFactory = new RendererFactory(3, thirdPartyAdapter, rendererHandler,
                rendererExecutor, thirdPartyRenderer);
        RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(timeOptOut, time, 3);
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(this.cookieManagerProvider, selfInstance, threadModule);
        RendererFactory rtbRendererFactory = new RendererFactory(3, rtbRenderer, rendererHandler, rendererExecutor,
                rtbAdapter);
        // Keys are renderer names. builder(2) matches the two putEntry calls here, as builder(1)
        // does for the native and first-party maps.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(2);
        rendererBuilder.putEntry("ThirdPartyRenderer", thirdPartyRendererFactory);
        rendererBuilder.putEntry("RtbRendererNative", rtbRendererFactory);
        ProviderMap thirdPartyRenderers = rendererBuilder.build();
        // Must be assigned before rendererOptionsProvider, which is built from it. Both are
        // wrapped with LazyProvider rather than ScopedProvider.
        this.contextServiceProvider = LazyProvider.of(new ApiFactory(contextModule, 0));
        this.rendererOptionsProvider = LazyProvider.of(new RendererOptionsFactory(this.contextServiceProvider,
                config, 3));
        // Must be assigned before adWebViewProvider reads it.
        this.backgroundTaskProvider = ScopedProvider.of(new BackgroundTaskFactory(contextModule, uiExecutor,
                this.preferenceProvider, 0));
        AdapterModule adapterModule = module.adapterModule;
        OptOutFactory adapterOptOut = new OptOutFactory(adapterModule, 4);
        ExperimentModule experimentModule = module.experimentModule;
        ScopedProvider webViewClient = module.webViewClientProvider;
        ScopedProvider webViewSettings = module.webViewSettingsProvider;
        ScopedProvider mainThread = module.mainThreadProvider;
        // Passed to both firstPartyWebView and firstPartyAd, so the two share one web view
        // provider.
        this.adWebViewProvider = ScopedProvider.of(new AdWebViewFactory(this.cookieManagerProvider, logger,
                this.backgroundTaskProvider, threadModule, experimentModule, signalCollector, adapterOptOut,
                webViewClient, webViewSettings, executor, mainThread));
        ScopedProvider adConfig = ScopedProvider.of(StaticFactories.AD_CONFIG);
        ScopedProvider webViewLogger = module.webViewLoggerProvider;
        ScopedProvider firstPartyWebView = ScopedProvider.of(new FirstPartyWebViewFactory(platformContext,
                adapterFactory, this.adWebViewProvider, this.cookieManagerProvider, executor, eventLogger,
                webViewLogger, adConfig, adRequest, webViewData));
        // Feeds both firstPartyTask and firstPartyRequest; firstPartyRequest then combines it with
        // that task and adRequest.
        FirstPartyAdFactory firstPartyAd = new FirstPartyAdFactory(this.cookieManagerProvider,
                this.rendererOptionsProvider, logger, threadModule, experimentModule, signalCollector, platformContext,
                firstPartyWebView, this.adWebViewProvider, uiExecutor, executor, eventLogger, webViewLogger, adConfig,
                webViewClient, webViewSettings, adRequest, webViewData);
        TaskFactory firstPartyTask = new TaskFactory(firstPartyAd, adRequest, 1);
        RequestFactory firstPartyRequest = new RequestFactory(firstPartyAd, firstPartyTask, adRequest);
        ScopedProvider firstPartyConfig = module.firstPartyConfigProvider;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, firstPartyRequest,
                firstPartyConfig, adConfig, adRequest, threadModule, this.cookieManagerProvider);
        ProviderMapBuilder firstPartyBuilder = ProviderMap.builder(1);
        firstPartyBuilder.putEntry("FirstPartyRenderer", firstPartyRenderer);
        ProviderMap firstPartyRenderers = firstPartyBuilder.build();
        ScopedProvider recursiveRenderer = ScopedProvider.of(new RecursiveRendererFactory(platformBinder, hostFactory,
                jobUi, applicationInstance, adapterModule, assets));
        // Takes the three renderer maps, the recursive renderer and componentHostFactory. The selector is
        // shared by rendererTask and adLoader, so all renderer maps must be built first.
        ScopedProvider rendererSelector = ScopedProvider.of(new RendererSelectorFactory(nativeRenderers,
                thirdPartyRenderers, firstPartyRenderers, recursiveRenderer, this.componentHostFactory));
        RendererTaskFactory rendererTask = new RendererTaskFactory(uiExecutor, rendererSelector, assets,
                this.webViewFactoryProvider, 0);
        // Takes rendererSelector directly and again through rendererTask, so both paths reach the
        // same selector.
        AdLoaderFactory adLoader = new AdLoaderFactory(contextModule, rendererHandler, assets, this.listenerSetProvider,
                this.webViewFactoryProvider, eventLogger, rendererSelector, uiExecutor, this.storageProvider,
                this.preferenceProvider, rendererTask, adRequest);
        // adSignals pairs configurationApi with loaderTestMode. adSignalSet is its only user and
        // goes to AdRendererFactory.
        ApiFactory configurationApi = new ApiFactory(configurationLoader, 3);
        ScopedProvider loaderTestMode = ScopedProvider.of(new TestModeFactory(loaderSignals, 7));
        ProviderSetBuilder adSignalsBuilder = ProviderSet.builder(2, 0);
        adSignalsBuilder.addProvider(configurationApi);
        adSignalsBuilder.addProvider(loaderTestMode);
        ProviderSet adSignals = adSignalsBuilder.build();
        ScopedProvider adSignalSet = ScopedProvider.of(new SignalSetFactory(adSignals, 2));
        // Wraps a null value. AdRendererFactory receives it as its seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ObserverFactory contextObserver = new ObserverFactory(contextModule, 10);
        ErrorReporterModule errorReporterModule = module.errorReporterModule;
        OptOutFactory errorReporter = new OptOutFactory(errorReporterModule, 8);
        TrackerModule trackerModule = module.trackerModule;
        ScopedProvider tracker = module.trackerProvider;
        // Uses a different RendererSelectorFactory constructor from rendererSelector: it takes the
        // tracker module and the error reporter. contextTracker and cookieTracker share it.
        RendererSelectorFactory trackerSelector = new RendererSelectorFactory(contextModule, trackerModule,
                errorReporter, tracker, prefsClient, 1);
        HandlerFactory contextTracker = new HandlerFactory(contextObserver, trackerSelector, 6);
        // cookieTracker reaches AdRendererFactory only through networkRenderer, while
        // contextTracker is passed to it directly.
        PreferenceFactory cookieManagerPreference = new PreferenceFactory(this.cookieManagerProvider, 10);
        HandlerFactory cookieTracker = new HandlerFactory(cookieManagerPreference, trackerSelector, 5);
        NetworkRendererFactory networkRenderer = new NetworkRendererFactory(contextModule, platformContext,
                cookieTracker, uiExecutor, networkClient, this.preferenceProvider);
        // Sized for the single "Network" entry.
        LinkedHashMap networkMap = CollectionUtil.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        ProviderMap networkRenderers = new ProviderMap(networkMap);
        // Reuses the signalSetFactory built for signalsPipeline, so both read the same 10-entry
        // signal set (8 plain and 2 collection providers).
        SettingsFactory networkRendererSettings = new SettingsFactory(networkRenderers, signalSetFactory, 2);
        // Takes eleven inputs. It is built last among the locals it uses, and every public field
        // assigned below comes after it.
        this.rendererCache = ScopedProvider.of(new AdRendererFactory(signalsPipeline, platformContext, rendererHandler,
                settingFactory, adLoader, adSignalSet, emptyInstance, contextTracker, signalGenerator,
                networkRendererSettings, this.storageProvider));
        this.listenerHolder = new CookieFactory(consent, 9);
        this.flagHolder = new DefaultValueFactory(0);
        this.eventHolder = new TestModeFactory(configurationLoader, 3);
        this.observerHolder = new ObserverFactory(consent, 7);
        this.timerHolder = new SessionFactory(jobs, 3);
        this.resourceHolder = new PlatformResourceFactory(platform);
        this.consentHolder = new JobConsentFactory(jobs, 1);
        this.bridgeHolder = new MeasurementConfigFactory(configurationLoader, 3);
        this.inflightProvider = ScopedProvider.of(new RequestLimitFactory(loaderSignals, 8));
        this.sessionHolder = new SessionStateFactory(consent, 11);
        this.connectionHolder = new JobConsentFactory(jobs, 0);
        this.tokenHolder = new GestureFactory(configurationLoader, 5);
        this.mediaProvider = ScopedProvider.of(new MeasurementConfigFactory(loaderSignals, 9));
        this.adLoaderHolder = new PreferenceFactory(consent, 9);
        this.uiHolder = new JobUiFactory(jobs, 0);
        // threadHolder, throttleHolder and versionHolder take only an integer. trackerHolder uses
        // TrackerFactory again, but with the jobs module instead of an integer.
        this.threadHolder = new ConstantFactory(3);
        this.throttleHolder = new TrackerFactory(2);
        this.gateHolder = new JobGateFactory(jobs, 2);
        this.cookieProvider = ScopedProvider.of(new SessionStateFactory(configurationLoader, 2));
        this.configCacheProvider = ScopedProvider.of(new MeasurementFactory(refreshState, 2));
        this.reportProvider = ScopedProvider.of(new GestureFactory(loaderSignals, 9));
        this.reserveProvider = ScopedProvider.of(new ApiFactory(adRequestTask, 8));
        // The only use of the storage argument, and the only MeasurementConfigFactory call here
        // with three arguments.
        this.requestHolder = new MeasurementConfigFactory(storage, consent, 11);
        this.pathHolder = new JobPathFactory(jobs, 1);
        this.trackerHolder = new TrackerFactory(jobs);
        this.authProvider = ScopedProvider.of(new MeasurementFactory(executorConfiguration, 9));
        this.viewProvider = ScopedProvider.of(new ObserverFactory(networkRequestSettings, 11));
        GestureFactory consentGesture = new GestureFactory(consent, 10);
        BinderFactory jobBinder = new BinderFactory(jobs, 6);
        ProviderSetBuilder bridgeBuilder = ProviderSet.builder(0, 2);
        bridgeBuilder.addCollectionProvider(consentGesture);
        bridgeBuilder.addCollectionProvider(jobBinder);
        ProviderSet bridgeSet = bridgeBuilder.build();
        // SignalSetFactory is the same class used for signalSet and adSignals; here it wraps two
        // collection providers, with trailing integer 1.
        this.bridgeProvider = ScopedProvider.of(new SignalSetFactory(bridgeSet, 1));
        this.encoderHolder = new JobEncoderFactory(jobs, 0);
        this.factoryHolder = new DefaultJobFactory();
        this.metricsHolder = new EnvironmentFactory(jobs, 2);
        this.decoderHolder = new JobDecoderFactory(jobs);
        this.queueHolder = new JobEncoderFactory(jobs, 1);
        this.bufferHolder = new MeasurementFactory(debugSignal, 8);
        this.clockHolder = new DefaultValueFactory(1);
        HostFactory jobHost = new HostFactory(jobs, 1);
        ProviderSetBuilder schemeBuilder = ProviderSet.builder(0, 1);
        schemeBuilder.addCollectionProvider(jobHost);
        ProviderSet schemeSet = schemeBuilder.build();
        // The only MeasurerFactory in the constructor, over the one-entry jobHost set.
        this.schemeProvider = ScopedProvider.of(new MeasurerFactory(schemeSet, 1));
        this.versionHolder = new VersionFactory(4);
    }

    @Override
    public final RequestHandler newRequestHandler(RequestContext context, RequestParams params, ResponseListener listener) {
        // Builds a new handler on each call and passes self, which refers to the same object as
        // this.
        return new RequestHandler(module, self, context, params, listener);
    }

    @Override
    public final StreamHandler newStreamHandler(RequestContext context, RequestParams params, StreamListener listener) {
        // Mirrors newRequestHandler but builds a StreamHandler with a StreamListener.
        return new StreamHandler(module, self, context, params, listener);
    }

    public final AdRenderer getRenderer() {
        // Reads rendererCache on each call. The cast throws ClassCastException if the provider
        // yields anything other than an AdRenderer.
        return (AdRenderer) rendererCache.get();
    }
}
