/*
 * Builds one component's whole object graph in its constructor. It takes shared sources and
 * providers from the parent AdsServiceComponent, adds ten module arguments, and nests them into
 * factories, provider sets and string-keyed provider maps. More than forty device, app, network
 * and settings signal providers go into one set that feeds a SignalCollector. The collector's
 * output flows through request building and the module signal set into the response loader and
 * finally the AdLoaderFactory behind adLoader(). A map of six named renderer factories, a config
 * loader and the ad response factory also meet in the response loader. Locals such as the context
 * source, the parent's executor, settingsAccess, adConfig, setupTasks and requestState are shared
 * by many branches, so statement order follows data dependence.
 */
package app.ads;

import app.ads.AdComponentStandIns.*;

import java.util.LinkedHashMap;

/**
 * Dependency graph for ad loading, signal collection and rendering, built on top of an
 * {@link AdsServiceComponent}.
 */
public final class AdComponent extends BaseAdComponent {

    /**
     * Set by a field initializer, which Java runs after the superclass constructor and before the
     * constructor body, so self already refers to this instance when the body starts;
     * newRequestComponent passes it to every AdRequestComponent it creates.
     */
    public final AdComponent self = this;
    /**
     * Source of most shared inputs: the constructor reads its contextSource, timeSource,
     * executorProvider, flagProvider and many other providers. newRequestComponent passes it on
     * unchanged.
     */
    public final AdsServiceComponent parent;
    /**
     * Passed straight into most of the module-prefixed factories below: both module signal
     * factories, moduleSignals, and public fields such as moduleValue, moduleBoolean, moduleString
     * and moduleInt.
     */
    public final AdContextModule context;
    /**
     * Besides this field, settings goes directly to settingsAccess, settingsState, settingsPolicy
     * and workerSettings, and to several callback, banner and data factories.
     */
    public final SettingsModule settings;
    public final NetworkModule networkModule;
    /**
     * Read by more than twenty factories in the constructor, from rendererSettings and adConfig
     * through the collector, the request pipeline, the network adapter and the ad loader.
     */
    public final SettingsAccess settingsAccess;
    /**
     * Built from settingsAccess and read by adConfig, inspector, queueState, workerSettings and
     * rendererDebug.
     */
    public final CachedProvider rendererSettings;
    /**
     * Consumed by nine factories: the queue, browser, test-mode, core, inspector-state, device,
     * settings and gesture wrappers, plus repackagedStorage.
     */
    public final CachedProvider storage;
    public final CachedProvider inspector;
    public final CachedProvider settingsState;
    /**
     * One-element set holding currentVersion; handed to callbackSignal and versionCore.
     */
    public final ProviderSet versionSet;
    /**
     * currentRequestState() reads this field. The same provider object is also shared with the
     * signal collector factory, contentLoader, the request pipeline, the response loader and the
     * network adapter.
     */
    public final CachedProvider requestState;
    public final CachedProvider moduleSignals;
    /**
     * Also registered in the request settings map, so the field and the map entry hold the same
     * OnceProvider object.
     */
    public final OnceProvider privacyConsent;
    public final CachedProvider workerSettings;
    public final CachedProvider adResponse;
    public final CachedProvider contentLoader;
    /**
     * Built from adDataModule and passed to renderingFactory and recursiveBanner.
     */
    public final AdDataAccess adData;
    /**
     * Wraps the map of six named renderer factories; read by the response task chain and the
     * response loader.
     */
    public final CachedProvider renderers;
    /**
     * Last provider built for the loading path; adLoader() reads it and casts the result.
     */
    public final CachedProvider adLoader;
    /**
     * This field and the ones after it are assigned at the end of the constructor, after the
     * loader graph exists. Their inputs are storage, context, flagCache, scheduledSignals, the
     * network module and similar shared objects.
     */
    public final CoreFactories storageSignal;
    public final IndexedDefaults primaryDefaults;
    public final TestModeFactories flagCacheCheck;
    public final InspectorStateFactories storageInspector;
    public final RendererFactories moduleRenderer;
    public final SettingsPolicy settingsPolicy;
    public final ModuleValueFactories moduleValue;
    public final ContextValueFactories flagCacheValue;
    public final CachedProvider scheduledQueue;
    public final DeviceFactories storageDevice;
    public final ModuleValueFactories moduleDefaultValue;
    public final GestureFactories flagCacheGesture;
    public final CachedProvider scheduledValue;
    public final SettingsFactories storageSettings;
    public final ModuleBooleanFactories moduleBoolean;
    public final ConstantFactories constant;
    public final ModuleConfigFactories moduleConfig;
    public final ThreadFactories moduleThreads;
    public final CachedProvider flagCacheDevice;
    public final CachedProvider queueStatePipeline;
    public final CachedProvider scheduledGesture;
    public final CachedProvider configBrowser;
    public final CachedProvider contentPipeline;
    public final CachedProvider requestBuilderInspector;
    public final CallbackFactories moduleCallback;
    public final StaticValueFactories staticValue;
    public final CachedProvider requestSet;
    public final ModuleStringFactories moduleString;
    public final ModuleDefaults moduleDefaults;
    public final EventFactories moduleEvents;
    public final NetworkTimeout networkTimeout;
    public final ContextValueFactories repackagedStorage;
    public final ModuleIntFactories moduleInt;
    public final ModuleConfigFactories moduleConfigValue;
    public final ModuleListFactory moduleList;
    public final ModuleStringFactories moduleLabel;
    public final PipelineFactories inspectorPipeline;
    public final NetworkRetryFactory networkRetry;
    public final CachedProvider listenerSet;
    public final IndexedDefaults secondaryDefaults;
    public final VersionFactories versionFactory;

    /**
     * Builds the graph strictly top to bottom, since each local must be declared and each blank
     * final field assigned before anything reads it. schedulerModule and schedulersModule enter
     * through InstanceProvider.ofNullable, while the other modules are passed to factories as they
     * are.
     */
    public AdComponent(
            AdsServiceComponent parent,
            CallbackModule callbackParams,
            NetworkModule networkModule,
            RepackagingModule repackagingModule,
            AdContextModule context,
            SettingsModule settings,
            ConfigModule configModule,
            ThreadsModule threadsModule,
            AdDataModule adDataModule,
            SchedulerModule schedulerModule,
            SchedulersModule schedulersModule) {
        this.parent = parent;
        this.context = context;
        this.settings = settings;
        // The same network module also goes to
        // networkModuleSignal, networkTimeout and networkRetry.
        this.networkModule = networkModule;
        // Passed to more than thirty factories across the signal, request, rendering, content and
        // telemetry branches.
        ContextSource contextSource = parent.contextSource;
        TimeSource timeSource = parent.timeSource;
        // Read twice: by clockGesture, which joins the module set, and by queueSignal in the
        // signal set.
        CachedProvider clock = CachedProvider.of(new ClockFactories(contextSource, timeSource, 2));
        GestureFactories clockGesture = new GestureFactories(clock, 12);
        // Shared by signalContext and the SignalCollector built further down.
        DeviceFactories contextDevice = new DeviceFactories(contextSource, 12);
        // Also given to the SignalCollector, so both it and signalContext read the same default
        // timeouts provider.
        CachedProvider defaultTimeouts = CachedProvider.of(DefaultProviders.TIMEOUTS);
        RuntimeInfoSource runtimeInfo = parent.runtimeInfo;
        ClockFactory signalClock = SignalProviders.CLOCK;
        // Feeds three branches: the scheduled signals, the renderer-kind task and
        // renderingFactory.
        CachedProvider signalContext = CachedProvider.of(
                new SignalContextFactory(contextSource, contextDevice, runtimeInfo, signalClock, defaultTimeouts));
        // schedulerModule is wrapped here instead of being passed as is. The resulting provider
        // feeds scheduledSignals and, later, schedulerSignal in the signal set.
        InstanceProvider scheduler = InstanceProvider.ofNullable(schedulerModule);
        // Six providers derive from scheduledSignals: scheduledCore here, scheduledDevice in the
        // request set, scheduledTest in the response set, and the scheduledQueue, scheduledValue
        // and scheduledGesture fields.
        CachedProvider scheduledSignals = CachedProvider.of(new ScheduledFactories(signalContext, scheduler, 5));
        CachedProvider scheduledCore = CachedProvider.of(new CoreFactories(scheduledSignals, 8));
        // settingsAccess must be assigned before its first this.settingsAccess read on the next
        // line. Java's definite assignment rule for blank finals rejects any earlier read at
        // compile time.
        this.settingsAccess = new SettingsAccess(settings);
        this.rendererSettings = CachedProvider.of(new RendererFactories(this.settingsAccess, 7));
        CachedProvider configProvider = parent.configProvider;
        VersionFactories currentVersion = VersionProviders.CURRENT;
        // Combines eight inputs, including the parent's environment and device tier providers. The
        // result is read by configState, flagListeners, queueSignal, the request pipeline, the
        // first-party renderer and the response loader.
        CachedProvider adConfig = CachedProvider.of(new AdConfigFactory(
                contextSource, configProvider, timeSource, this.settingsAccess, this.rendererSettings,
                currentVersion, parent.environmentProvider, parent.deviceTierProvider));
        // configState is shared by configSettings in the module set, configDevice in the request
        // set and the configBrowser field.
        CachedProvider configState = CachedProvider.of(new ConfigFactories(adConfig, configProvider, 2));
        CachedProvider configSettings = CachedProvider.of(new SettingsFactories(configState, 7));
        this.storage = CachedProvider.of(new StorageFactories(parent.cacheProvider, parent.appContextInstance, 2));
        QueueFactories storageQueue = new QueueFactories(this.storage, 9);
        ModuleSignalFactories moduleSignalsFirst = new ModuleSignalFactories(context, 0);
        CachedProvider debugSettings = parent.debugSettingsProvider;
        // inspector has three readers: inspectorQueue in the module set, inspectorState in the
        // request set and the inspectorPipeline field.
        this.inspector = CachedProvider.of(
                new InspectorFactories(debugSettings, this.settingsAccess, this.rendererSettings, 0));
        QueueFactories inspectorQueue = new QueueFactories(this.inspector, 10);
        CachedProvider signalsHandler = CachedProvider.of(SignalProviders.SIGNALS);
        RendererKindFactory rendererKind = RendererProviders.RENDERER;
        CachedProvider renderer = CachedProvider.of(rendererKind);
        // LinkedHashMap iterates in insertion order, so SIGNALS comes before RENDERER; the initial
        // size matches the two puts below.
        LinkedHashMap kindProviders = CollectionUtil.newLinkedHashMap(2);
        KotlinChecks.checkNotNull(signalsHandler, "provider");
        kindProviders.put(PipelineStage.SIGNALS, signalsHandler);
        KotlinChecks.checkNotNull(renderer, "provider");
        kindProviders.put(PipelineStage.RENDERER, renderer);
        ProviderMap kindMap = new ProviderMap(kindProviders);
        // The stage map runs through signalContext, and the wrapped result joins the setup set as
        // a group via addAll.
        WrappedTaskFactories kindTask = new WrappedTaskFactories(signalContext, kindMap, 1);
        CachedProvider kindSignals = CachedProvider.of(new AdDataFactories(kindTask, 6));
        // The two builder arguments equal the counts of add and addAll calls that follow: two add
        // calls and no addAll here. Every ProviderSet builder in this constructor keeps that
        // match, so change the numbers whenever a call is added or removed.
        ProviderSetBuilder listenerBuilder = ProviderSet.builder(2, 0);
        listenerBuilder.add(ListenerProviders.PRIMARY);
        listenerBuilder.add(ReporterProviders.DEFAULT);
        ProviderSet listeners = listenerBuilder.build();
        CachedProvider flags = parent.flagProvider;
        // Flags reach this provider together with adConfig and the two-listener set. Its pipeline
        // wrapper is then added to the setup set.
        CachedProvider flagListeners = CachedProvider.of(new FlagFactories(adConfig, listeners, flags, 1));
        CachedProvider flagPipeline = CachedProvider.of(new PipelineFactories(flagListeners, 7));
        BrowserFactories storageBrowser = new BrowserFactories(this.storage, 9);
        CachedProvider requestInfo = CachedProvider.of(ScopedDefaults.REQUEST_INFO);
        CoreFactories contextCore = new CoreFactories(contextSource, 10);
        TimerFactories contextTimer = new TimerFactories(contextCore, parent.timerProvider, 2);
        SettingsSource settingsSource = parent.settingsSource;
        SettingsSignalFactories timerSettings = new SettingsSignalFactories(contextTimer, settingsSource, 4);
        CompositeFactories requestComposite = new CompositeFactories(requestInfo, timerSettings, 2);
        CachedProvider requestBanner = CachedProvider.of(new BannerFactories(requestComposite, 9));
        // (2, 2) matches add for flagPipeline and requestBanner and addAll for kindSignals and
        // storageBrowser.
        ProviderSetBuilder setupBuilder = ProviderSet.builder(2, 2);
        setupBuilder.addAll(kindSignals);
        setupBuilder.add(flagPipeline);
        setupBuilder.addAll(storageBrowser);
        setupBuilder.add(requestBanner);
        ProviderSet setupSignals = setupBuilder.build();
        SignalSetFactories setupSet = new SignalSetFactories(setupSignals, 2);
        CachedProvider executor = parent.executorProvider;
        // setupTasks has seven readers: setupState, the SignalCollector, the RTB, third-party and
        // custom renderers, the response loader and the ad loader.
        CachedProvider setupTasks = CachedProvider.of(new ExecutorFactories(executor, setupSet, 9));
        // Assigned here because setupState on the next line needs it. Many later factories read it
        // too, including the cookie entry, renderingFactory and the first-, third-party and custom
        // renderers.
        this.settingsState = CachedProvider.of(new SettingsModuleFactories(settings, contextSource, 0));
        CachedProvider setupState = CachedProvider.of(new ConfigFactories(setupTasks, this.settingsState, 3));
        // callbacks feeds callbackInspector, callbackSignal and recursiveBanner, so all three
        // share one object built from callbackParams.
        CallbackFactories callbacks = new CallbackFactories(callbackParams, 0);
        InspectorFactories callbackInspector =
                new InspectorFactories(contextSource, this.settingsAccess, callbacks, 1);
        TaskFactories callbackTask = new TaskFactories(callbackInspector, executor, 0);
        ModuleStateFactories settingsModuleState = new ModuleStateFactories(this.settingsAccess, 8);
        WrappedTaskFactories settingsTask = new WrappedTaskFactories(settingsModuleState, executor, 0);
        // Holds only currentVersion, the same VersionProviders.CURRENT value also given to
        // adConfig, adIdState and versionSignal.
        ProviderSetBuilder versionBuilder = ProviderSet.builder(1, 0);
        versionBuilder.add(currentVersion);
        this.versionSet = versionBuilder.build();
        CallbackSignalSource callbackSignal =
                new CallbackSignalSource(callbacks, this.settingsState, this.versionSet);
        ScheduledFactories callbackScheduled = new ScheduledFactories(callbackSignal, executor, 1);
        CachedProvider appState = parent.appStateProvider;
        CachedProvider preferences = parent.preferencesProvider;
        AppStateSignalSource appStateSignal =
                new AppStateSignalSource(appState, this.settingsAccess, contextSource, preferences);
        AsyncFactories appStateTask = new AsyncFactories(appStateSignal, executor, 5);
        CoreFactories contextCoreState = new CoreFactories(contextSource, 14);
        WrappedTaskFactories contextTask = new WrappedTaskFactories(contextCoreState, executor, 4);
        CachedProvider session = parent.sessionProvider;
        PackageSignalSource packageSignal =
                new PackageSignalSource(session, parent.storeProvider, parent.packageProvider, 0);
        ExecutorFactories packageTask = new ExecutorFactories(packageSignal, executor, 7);
        CoreFactories contextCoreInfo = new CoreFactories(contextSource, 13);
        TimerFactories contextInfoTask = new TimerFactories(contextCoreInfo, executor, 3);
        DisplaySignalSource displaySignal =
                new DisplaySignalSource(parent.displayProvider, parent.audioProvider, contextSource);
        // Shared by nine signal factories (device, power, locale, memory, install, web view,
        // media, sensor and screen). Each of them receives this one provider as a constructor
        // argument.
        CachedProvider signalCache = parent.signalCacheProvider;
        DeviceSignalSource deviceSignal =
                new DeviceSignalSource(displaySignal, parent.deviceProvider, signalCache, 0);
        ContextSignalSource contextSignal = new ContextSignalSource(contextSource);
        CachedSignalFactories powerSignal =
                new CachedSignalFactories(contextSignal, parent.powerProvider, signalCache, executor, 1);
        PlatformSignalSource platformSignal =
                new PlatformSignalSource(contextSource, runtimeInfo, parent.platformSource);
        TaskChainFactories localeSignal =
                new TaskChainFactories(platformSignal, parent.localeProvider, signalCache, executor, 1);
        AppStateFactories appStateFactory = new AppStateFactories(appState, executor, 3);
        MemorySignalSource memorySource = new MemorySignalSource(contextSource);
        CachedSignalFactories memorySignal =
                new CachedSignalFactories(memorySource, parent.memoryProvider, signalCache, executor, 2);
        // Most tasks from here to the signal set pair a signal source with the parent's executor;
        // the factory class chosen and its trailing number differ per signal.
        TaskFactories telephonyTask = new TaskFactories(parent.telephonyProvider, executor, 1);
        InstallSignalFactories installSignal =
                new InstallSignalFactories(parent.installProvider, signalCache, executor, 0);
        TestModeFactories attestation = new TestModeFactories(parent.attestationProvider, 10);
        ScheduledFactories attestationTask = new ScheduledFactories(attestation, executor, 9);
        CachedProvider networkState = parent.networkStateProvider;
        StorageFactories networkStorage = new StorageFactories(networkState, contextSource, 3);
        AsyncFactories networkTask = new AsyncFactories(networkStorage, executor, 6);
        GestureFactories executorGesture = new GestureFactories(executor, 11);
        CachedProvider browser = parent.browserProvider;
        SettingsFactories browserSettings = new SettingsFactories(browser, 12);
        TaskFactories browserTask = new TaskFactories(browserSettings, executor, 2);
        PreferencesSignalSource preferencesSource = new PreferencesSignalSource(preferences);
        CachedProviderFactories webViewSignal = new CachedProviderFactories(
                preferencesSource, parent.webViewProvider, signalCache, executor, 0);
        SettingsFactories contextSettings = new SettingsFactories(contextSource, 13);
        WorkerFactories contextWorker = new WorkerFactories(contextSettings, executor, 5);
        InstanceProvider schedulersInstance = InstanceProvider.ofNullable(schedulersModule);
        RendererFactories schedulersRenderer = new RendererFactories(schedulersInstance, 8);
        WrappedTaskFactories schedulersTask = new WrappedTaskFactories(schedulersRenderer, executor, 3);
        SettingsStateFactories adIdState =
                new SettingsStateFactories(parent.adIdProvider, this.settingsAccess, currentVersion, 2);
        CompositeFactories adIdTask = new CompositeFactories(adIdState, executor, 3);
        CoreFactories executorCore = new CoreFactories(executor, 12);
        InspectorStateFactories debugState = new InspectorStateFactories(debugSettings, 12);
        SettingsSignalFactories debugTask = new SettingsSignalFactories(debugState, executor, 6);
        AdDataFactories settingsData = new AdDataFactories(this.settingsAccess, 8);
        WorkerFactories settingsDataTask = new WorkerFactories(settingsData, executor, 4);
        SettingsModuleFactories appSetIdState =
                new SettingsModuleFactories(this.settingsAccess, parent.appSetIdProvider, 1);
        ScheduledFactories appSetIdTask = new ScheduledFactories(appSetIdState, executor, 8);
        MediaSignalSource mediaSource = new MediaSignalSource(contextSource);
        MediaSignalFactories mediaSignal =
                new MediaSignalFactories(3, mediaSource, parent.mediaProvider, signalCache);
        RuntimeSignalSource runtimeSignal = new RuntimeSignalSource(contextSource, this.settingsAccess, runtimeInfo);
        TimerFactories runtimeTask = new TimerFactories(runtimeSignal, executor, 4);
        RuntimeInfoSignalSource runtimeInfoSignal = new RuntimeInfoSignalSource(runtimeInfo);
        SensorSignalTask sensorSignal =
                new SensorSignalTask(runtimeInfoSignal, parent.sensorProvider, signalCache, executor);
        BrowserFactories contextBrowserInfo = new BrowserFactories(contextSource, 12);
        ExecutorFactories contextBrowserSet = new ExecutorFactories(contextBrowserInfo, contextSource, 8);
        ScreenSignalSource screenSource = new ScreenSignalSource(contextSource, parent.screenProvider);
        CachedProviderFactories screenSignal =
                new CachedProviderFactories(screenSource, parent.inputProvider, signalCache, executor, 1);
        PipelineFactories contextPipeline = new PipelineFactories(contextSource, 11);
        WorkerFactories contextPipelineTask = new WorkerFactories(contextPipeline, executor, 3);
        // flagState combines flags, timeSource and settingsAccess. flagCache then takes both flags
        // and flagState, so flags reach it by two paths.
        CachedProvider flagState = CachedProvider.of(new FlagStateFactory(flags, timeSource, this.settingsAccess));
        CachedProvider flagCache = CachedProvider.of(new FlagCacheFactories(flags, flagState, 0));
        // flagCachePipeline is read by queueSignal and later by the ad response factory.
        PipelineFactories flagCachePipeline = new PipelineFactories(flagCache, 5);
        CachedProvider workers = parent.workerProvider;
        CachedProvider queue = parent.queueProvider;
        CachedProvider limits = parent.limitProvider;
        // queueSignal takes both flagCachePipeline and flagCache, as well as clock, adConfig and
        // the parent's workers, queue and limit providers.
        QueueSignalSource queueSignal = new QueueSignalSource(
                contextSource, flagCachePipeline, workers, flagCache, clock, this.settingsAccess, adConfig,
                queue, limits);
        // limits also reaches queueSignal and environmentSignal, so three entries of the signal
        // set share it.
        SettingsStateFactories limitState = new SettingsStateFactories(flags, this.settingsAccess, limits, 1);
        CoreFactories versionCore = new CoreFactories(this.versionSet, 11);
        CallbackFactories settingsCallbacks = new CallbackFactories(settings, 2);
        EventFactories settingsEvents = new EventFactories(settingsCallbacks, 7);
        SchedulerFactories schedulerSignal = new SchedulerFactories(scheduler, 2);
        ScheduledFactories timeState = new ScheduledFactories(this.settingsAccess, timeSource, 7);
        CachedProvider environmentSignal = CachedProvider.of(new EnvironmentSignalSource(
                parent.environmentProvider, contextSource, this.settingsAccess, limits));
        FlagCacheFactories environmentTask = new FlagCacheFactories(environmentSignal, executor, 3);
        CachedProvider sessionDebug = CachedProvider.of(new DebugFactories(session, 9));
        VersionSignalSource versionSignal = new VersionSignalSource(
                executor, currentVersion, parent.versionProvider, this.settingsState, this.settingsAccess,
                sessionDebug, session, parent.crashProvider);
        DebugFactories rendererDebug = new DebugFactories(this.rendererSettings, 10);
        PreferencesSignalFactories preferencesSignal =
                new PreferencesSignalFactories(contextSource, preferences, executor, 0);
        BrowserFactories contextBrowser = new BrowserFactories(contextSource, 11);
        SettingsSignalSource settingsSignal = new SettingsSignalSource(
                settingsSource, contextSource, executor, contextBrowser, this.settingsAccess, runtimeInfo);
        // (42, 2): the forty-two add calls and the two addAll calls (executorCore and
        // contextBrowserSet) below match these arguments.
        ProviderSetBuilder signalBuilder = ProviderSet.builder(42, 2);
        signalBuilder.add(callbackTask);
        signalBuilder.add(settingsTask);
        signalBuilder.add(callbackScheduled);
        signalBuilder.add(appStateTask);
        signalBuilder.add(contextTask);
        signalBuilder.add(packageTask);
        signalBuilder.add(contextInfoTask);
        signalBuilder.add(deviceSignal);
        signalBuilder.add(powerSignal);
        signalBuilder.add(localeSignal);
        signalBuilder.add(appStateFactory);
        signalBuilder.add(memorySignal);
        signalBuilder.add(telephonyTask);
        signalBuilder.add(installSignal);
        signalBuilder.add(attestationTask);
        signalBuilder.add(networkTask);
        signalBuilder.add(executorGesture);
        signalBuilder.add(browserTask);
        signalBuilder.add(webViewSignal);
        signalBuilder.add(contextWorker);
        signalBuilder.add(schedulersTask);
        signalBuilder.add(adIdTask);
        signalBuilder.addAll(executorCore);
        signalBuilder.add(debugTask);
        signalBuilder.add(settingsDataTask);
        signalBuilder.add(appSetIdTask);
        signalBuilder.add(mediaSignal);
        signalBuilder.add(runtimeTask);
        signalBuilder.add(sensorSignal);
        signalBuilder.addAll(contextBrowserSet);
        signalBuilder.add(screenSignal);
        signalBuilder.add(contextPipelineTask);
        signalBuilder.add(queueSignal);
        signalBuilder.add(limitState);
        signalBuilder.add(versionCore);
        signalBuilder.add(settingsEvents);
        signalBuilder.add(schedulerSignal);
        signalBuilder.add(timeState);
        signalBuilder.add(environmentTask);
        // Only entry in this set taken from the parent as is, without a factory built here.
        signalBuilder.add(parent.extraSignalProvider);
        signalBuilder.add(versionSignal);
        signalBuilder.add(rendererDebug);
        signalBuilder.add(preferencesSignal);
        signalBuilder.add(settingsSignal);
        // The finished set has a single reader: SignalCollectorFactories on the next lines.
        ProviderSet signals = signalBuilder.build();
        // Assigned right before SignalCollectorFactories, the first factory that reads
        // this.requestState.
        this.requestState = CachedProvider.of(new SettingsFactories(parent.requestStateProvider, 15));
        SignalCollectorFactories signalCollector =
                new SignalCollectorFactories(5, signals, contextSource, this.requestState);
        // queueState reaches the collector through queueInspector, queueSignals and queueBanner,
        // and also backs the queueStatePipeline field.
        CachedProvider queueState = CachedProvider.of(
                new QueueStateFactories(0, this.settingsAccess, flags, queue, this.rendererSettings));
        CachedProvider queueInspector = CachedProvider.of(new InspectorStateFactories(queueState, 1));
        ProviderSetBuilder queueBuilder = ProviderSet.builder(0, 1);
        queueBuilder.addAll(queueInspector);
        ProviderSet queueSignals = queueBuilder.build();
        CachedProvider queueBanner = CachedProvider.of(new BannerFactories(queueSignals, 5));
        // Takes eleven inputs, among them setupTasks, setupState, the signal collector factory and
        // queueBanner. The collector is read by the request builder below and by the ad loader.
        SignalCollector collector = new SignalCollector(
                setupTasks, runtimeInfo, parent.displayProvider, contextDevice, parent.audioProvider, setupState,
                settingsSource, defaultTimeouts, signalCollector, this.settingsAccess, queueBanner);
        // The request builder feeds requestBuilderTask, then requestBuilderPipeline, then the
        // module set. requestBuilderTask also backs the requestBuilderInspector field.
        RequestBuilderFactory requestBuilder =
                new RequestBuilderFactory(contextSource, collector, requestInfo, contextTimer, settingsSource);
        CachedProvider requestBuilderTask = CachedProvider.of(new AsyncFactories(requestBuilder, settingsSource, 3));
        CachedProvider requestBuilderPipeline = CachedProvider.of(new PipelineFactories(requestBuilderTask, 10));
        // (5, 2): five add calls and addAll for storageQueue and moduleSignalsFirst.
        ProviderSetBuilder moduleBuilder = ProviderSet.builder(5, 2);
        moduleBuilder.add(clockGesture);
        moduleBuilder.add(scheduledCore);
        moduleBuilder.add(configSettings);
        moduleBuilder.addAll(storageQueue);
        moduleBuilder.addAll(moduleSignalsFirst);
        moduleBuilder.add(inspectorQueue);
        moduleBuilder.add(requestBuilderPipeline);
        ProviderSet moduleSet = moduleBuilder.build();
        // Pairs the context module with moduleSet. The response loader is the only reader in this
        // constructor.
        this.moduleSignals = CachedProvider.of(new TimerFactories(context, moduleSet, 0));
        SettingsFactories flagCacheSettings = new SettingsFactories(flagCache, 3);
        CachedProvider scheduledDevice = CachedProvider.of(new DeviceFactories(scheduledSignals, 9));
        CachedProvider requestStateFactory = CachedProvider.of(new RequestStateFactory(
                contextSource, this.settingsAccess, runtimeInfo, settingsSource, parent.storeProvider,
                parent.requestStateProvider, debugSettings));
        CachedProvider requestStateQueue = CachedProvider.of(new QueueFactories(requestStateFactory, 3));
        CachedProvider userAgent = CachedProvider.of(new PipelineFactories(parent.userAgentProvider, 4));
        CachedProvider configDevice = CachedProvider.of(new DeviceFactories(configState, 10));
        TestModeFactories storageTest = new TestModeFactories(this.storage, 8);
        ModuleSignalFactories moduleSignalsSecond = new ModuleSignalFactories(context, 1);
        InspectorStateFactories inspectorState = new InspectorStateFactories(this.inspector, 8);
        NetworkStateFactories networkStateSignal = new NetworkStateFactories(contextSource, networkState, 3);
        CachedProvider networkScheduler = CachedProvider.of(new SchedulerFactories(networkStateSignal, 1));
        CachedProvider contentProvider = parent.contentProvider;
        CachedProvider contentCache = CachedProvider.of(new FlagCacheFactories(contextSource, contentProvider, 2));
        CachedProvider contentInspector = CachedProvider.of(new InspectorStateFactories(contentCache, 9));
        CachedProvider adDataSignal = CachedProvider.of(new AdDataFactories(adDataModule, 0));
        // (9, 2): nine add calls and addAll for storageTest and moduleSignalsSecond. The set is
        // wrapped once, and that wrapper goes to both the request pipeline and the adapter
        // signals.
        ProviderSetBuilder requestSetBuilder = ProviderSet.builder(9, 2);
        requestSetBuilder.add(flagCacheSettings);
        requestSetBuilder.add(scheduledDevice);
        requestSetBuilder.add(requestStateQueue);
        requestSetBuilder.add(userAgent);
        requestSetBuilder.add(configDevice);
        requestSetBuilder.addAll(storageTest);
        requestSetBuilder.addAll(moduleSignalsSecond);
        requestSetBuilder.add(inspectorState);
        requestSetBuilder.add(networkScheduler);
        requestSetBuilder.add(contentInspector);
        requestSetBuilder.add(adDataSignal);
        ProviderSet requestSignals = requestSetBuilder.build();
        RequestSetFactories requestSignalSet = new RequestSetFactories(requestSignals, 0);
        // Reads VersionProviders.CURRENT directly instead of the currentVersion local used
        // elsewhere.
        RequestPipelineFactory requestPipeline = new RequestPipelineFactory(
                parent.appContextInstance, contextSource, runtimeInfo, this.settingsAccess, VersionProviders.CURRENT,
                this.requestState, adConfig, executor, parent.loggingProvider, requestSignalSet);
        PipelineFactories measurementConsent = new PipelineFactories(parent.measurementSource, 1);
        DebugFactories inspectorServerData = new DebugFactories(debugSettings, 1);
        DeviceFactories deviceTier = new DeviceFactories(parent.deviceTierProvider, 0);
        // The map size 3 matches its three entries. The first entry uses putProvider while the
        // other two use put.
        ProviderMapBuilder appSettingsBuilder = ProviderMap.builder(3);
        appSettingsBuilder.putProvider("setAppMeasurementNPA", measurementConsent);
        appSettingsBuilder.put("setInspectorServerData", inspectorServerData);
        appSettingsBuilder.put("SetDeviceTier", deviceTier);
        ProviderMap appSettings = appSettingsBuilder.build();
        CoreFactories cookie = new CoreFactories(this.settingsState, 0);
        BrowserFactories renderInBrowser = new BrowserFactories(browser, 1);
        CachedProvider contentUrlOptOut = CachedProvider.of(new SettingsFactories(settingsSource, 1));
        DebugFactories contentVerticalOptOut = new DebugFactories(settingsSource, 0);
        ContextValueFactories measurementConsentConfig = new ContextValueFactories(contextSource, 0);
        GestureFactories inspectorGesture = new GestureFactories(debugSettings, 0);
        TestModeFactories testMode = new TestModeFactories(debugSettings, 0);
        // Assigned just before the request settings map reads it, as definite assignment requires.
        this.privacyConsent = OnceProvider.of(ConsentProviders.PRIVACY_PRESERVING_CONSENT);
        TopicsFactories topics = new TopicsFactories(contextBrowser, 0);
        QueueFactories inflightLimit = new QueueFactories(settingsSource, 1);
        GestureFactories queueCapacity = new GestureFactories(settingsSource, 1);
        // The map size 11 matches its eleven entries. Several values take settingsSource or
        // debugSettings directly, and contextBrowser is reused here by topics.
        ProviderMapBuilder requestSettingsBuilder = ProviderMap.builder(11);
        requestSettingsBuilder.put("setCookie", cookie);
        requestSettingsBuilder.put("setRenderInBrowser", renderInBrowser);
        requestSettingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        requestSettingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        requestSettingsBuilder.put("setAppMeasurementConsentConfig", measurementConsentConfig);
        requestSettingsBuilder.put("setInspectorGesture", inspectorGesture);
        requestSettingsBuilder.put("setTestMode", testMode);
        requestSettingsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsent);
        requestSettingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topics);
        requestSettingsBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        requestSettingsBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMap requestSettings = requestSettingsBuilder.build();
        // Joins the app and request settings maps; the ad loader is the only consumer.
        AsyncFactories settingsHandlers = new AsyncFactories(appSettings, requestSettings, 0);
        // offlineContent has one reader, the config loader.
        ContentFactories offlineContent =
                new ContentFactories(parent.offlineProvider, parent.serviceProvider, contentProvider, 1);
        // workerSettings goes to the config loader, recursiveBanner, the response loader and the
        // ad loader.
        this.workerSettings = CachedProvider.of(new WorkerFactories(settings, this.rendererSettings, 0));
        ConfigLoaderFactory configLoader = new ConfigLoaderFactory(
                configModule, flags, offlineContent, this.workerSettings, parent.loggingProvider);
        // The config loader provider is read by adResponse, recursiveBanner, responseTask and the
        // response loader.
        CachedProvider configLoaderProvider = CachedProvider.of(configLoader);
        AdDataFactories settingsModuleData = new AdDataFactories(settings, 2);
        CachedProvider responseInfo = CachedProvider.of(ScopedDefaults.RESPONSE_INFO);
        // The ad response provider reaches the response loader twice: directly, and through
        // responseTask.
        this.adResponse = CachedProvider.of(new AdResponseFactory(
                configLoaderProvider, runtimeInfo, flagCachePipeline, workers, contextSource, settingsModuleData,
                responseInfo, flags, parent.environmentProvider));
        // this is wrapped while the constructor is still running. Any read of this component's
        // fields during construction would find null in every field assigned after this line, such
        // as contentLoader, adData, renderers and adLoader. The wrapper goes to settingsStateSelf
        // and the first-party, third-party and custom renderers.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        AsyncFactories settingsStateSelf = new AsyncFactories(this.settingsState, selfInstance, 4);
        SessionFactories sessionDebugState = new SessionFactories(sessionDebug, session, 3);
        CachedProvider rendering = parent.renderingProvider;
        RendererBannerFactories rtbBanner =
                new RendererBannerFactories(0, sessionDebugState, setupTasks, rendering, settingsStateSelf);
        this.contentLoader = CachedProvider.of(new ContentFactories(contextSource, executor, this.requestState, 0));
        // contentLoader and adData are assigned before renderingFactory because it reads both
        // through this.
        this.adData = new AdDataAccess(adDataModule);
        CachedProvider renderingFactory = CachedProvider.of(new RenderingFactory(
                this.settingsState, parent.environmentProvider, this.contentLoader, runtimeInfo,
                parent.renderingSource, signalContext, this.adData, parent.viewabilityProvider,
                parent.impressionProvider, contentProvider, parent.clickProvider));
        CachedProvider settingsStateRuntime = CachedProvider.of(
                new SettingsStateFactories(this.settingsState, runtimeInfo, this.settingsAccess));
        CachedProvider mainThread = parent.mainThreadProvider;
        // Combines selfInstance, renderingFactory, adConfig and two settingsState-based providers.
        // firstPartyBanner then wraps it for the renderer map.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(
                selfInstance, this.settingsState, mainThread, renderingFactory, this.settingsAccess,
                settingsStateRuntime, adConfig);
        RendererFactories firstPartyBanner = new RendererFactories(firstPartyRenderer, 1);
        BannerFactories settingsBanner = new BannerFactories(settings, 4);
        ThreadFactories threadsSignal = new ThreadFactories(threadsModule, 3);
        ModuleBooleanFactories moduleBooleanSignal = new ModuleBooleanFactories(context, 1);
        ModuleFactories networkModuleSignal = new ModuleFactories(networkModule, 2);
        CachedProvider adDataBanner = CachedProvider.of(new BannerFactories(adDataModule, 2));
        // Takes ten inputs, including networkModuleSignal, adData, callbacks, the config loader
        // and workerSettings.
        RecursiveRendererFactory recursiveBanner = new RecursiveRendererFactory(
                parent.appContextInstance, settingsBanner, threadsSignal, moduleBooleanSignal, networkModuleSignal,
                this.adData, callbacks, adDataBanner, configLoaderProvider, this.workerSettings);
        ThirdPartyRendererFactory thirdPartyRenderer =
                new ThirdPartyRendererFactory(this.settingsState, selfInstance, mainThread);
        RendererBannerFactories thirdPartyBanner = new RendererBannerFactories(
                3, thirdPartyRenderer, setupTasks, rendering, parent.thirdPartyProvider);
        // The switcher holds recursiveBanner and thirdPartyBanner, which are also registered under
        // their own keys. The same factory objects are therefore reachable through three of the
        // six map entries.
        ExecutorFactories rendererSwitcher = new ExecutorFactories(recursiveBanner, thirdPartyBanner, 2);
        BannerFactories threadsBanner = new BannerFactories(threadsModule, 10);
        CustomRendererFactory customRenderer = new CustomRendererFactory(
                this.settingsState, selfInstance, setupTasks, rendering, threadsBanner);
        // The map size 6 matches the six entries.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(6);
        rendererBuilder.put("RtbRendererBanner", rtbBanner);
        rendererBuilder.put("FirstPartyRendererBanner", firstPartyBanner);
        rendererBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", thirdPartyBanner);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", recursiveBanner);
        ProviderMap rendererMap = rendererBuilder.build();
        this.renderers = CachedProvider.of(new RendererFactories(rendererMap, 2));
        // Combines executor, renderers, the config loader and adResponse. The response loader
        // receives those same providers again, plus this task.
        TaskChainFactories responseTask =
                new TaskChainFactories(executor, this.renderers, configLoaderProvider, this.adResponse, 0);
        AdResponseLoaderFactory responseLoader = new AdResponseLoaderFactory(
                contextSource, setupTasks, configLoaderProvider, this.moduleSignals, this.adResponse,
                parent.loggingProvider, this.renderers, executor, this.workerSettings, this.requestState,
                responseTask, adConfig);
        BrowserFactories flagCacheBrowser = new BrowserFactories(flagCache, 3);
        CachedProvider scheduledTest = CachedProvider.of(new TestModeFactories(scheduledSignals, 7));
        ProviderSetBuilder responseSetBuilder = ProviderSet.builder(2, 0);
        responseSetBuilder.add(flagCacheBrowser);
        responseSetBuilder.add(scheduledTest);
        ProviderSet responseSignals = responseSetBuilder.build();
        // Wraps flagCacheBrowser and scheduledTest, and goes only to the ad loader.
        CachedProvider responseSignalSet = CachedProvider.of(new RequestSetFactories(responseSignals, 2));
        // Built from an explicit null and passed to the ad loader as its seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        InspectorStateFactories contextInspector = new InspectorStateFactories(contextSource, 10);
        DebugFactories connectivity = new DebugFactories(parent.connectivitySource, 8);
        // One telemetry object is shared by telemetryInspector and networkTelemetry, both of which
        // end up in the ad loader.
        TelemetryFactories telemetry = new TelemetryFactories(
                contextSource, parent.telemetrySource, connectivity, parent.requestQueueProvider,
                parent.requestStateProvider, 1);
        ExecutorFactories telemetryInspector = new ExecutorFactories(contextInspector, telemetry, 6);
        SettingsFactories settingsStateConfig = new SettingsFactories(this.settingsState, 10);
        ExecutorFactories networkTelemetry = new ExecutorFactories(settingsStateConfig, telemetry, 5);
        // Combines networkTelemetry with requestInfo and requestState. It is the single adapter,
        // stored under the key "Network".
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(
                contextSource, this.settingsAccess, networkTelemetry, executor, requestInfo, this.requestState);
        LinkedHashMap adapterProviders = CollectionUtil.newLinkedHashMap(1);
        adapterProviders.put("Network", networkAdapter);
        ProviderMap adapters = new ProviderMap(adapterProviders);
        // Pairs the adapter map with requestSignalSet, the same set the request pipeline received.
        AsyncFactories adapterSignals = new AsyncFactories(adapters, requestSignalSet, 2);
        // Brings together the request pipeline, setup tasks, settings handlers, response loader,
        // response signals, telemetry, collector, adapters and workerSettings.
        this.adLoader = CachedProvider.of(new AdLoaderFactory(
                requestPipeline, this.settingsAccess, setupTasks, settingsHandlers, responseLoader,
                responseSignalSet, emptyInstance, telemetryInspector, collector, adapterSignals,
                this.workerSettings));
        // No object built above takes any of the fields assigned from here on; each one only needs
        // its own inputs to exist first.
        this.storageSignal = new CoreFactories(this.storage, 9);
        this.primaryDefaults = new IndexedDefaults(0);
        this.flagCacheCheck = new TestModeFactories(flagCache, 3);
        this.storageInspector = new InspectorStateFactories(this.storage, 7);
        this.moduleRenderer = new RendererFactories(context, 3);
        this.settingsPolicy = new SettingsPolicy(settings);
        this.moduleValue = new ModuleValueFactories(context, 1);
        this.flagCacheValue = new ContextValueFactories(flagCache, 3);
        this.scheduledQueue = CachedProvider.of(new QueueFactories(scheduledSignals, 8));
        this.storageDevice = new DeviceFactories(this.storage, 11);
        this.moduleDefaultValue = new ModuleValueFactories(context, 0);
        this.flagCacheGesture = new GestureFactories(flagCache, 5);
        this.scheduledValue = CachedProvider.of(new ContextValueFactories(scheduledSignals, 9));
        this.storageSettings = new SettingsFactories(this.storage, 9);
        this.moduleBoolean = new ModuleBooleanFactories(context, 0);
        this.constant = new ConstantFactories(3);
        this.moduleConfig = new ModuleConfigFactories(2);
        this.moduleThreads = new ThreadFactories(context, 2);
        this.flagCacheDevice = CachedProvider.of(new DeviceFactories(flagCache, 2));
        this.queueStatePipeline = CachedProvider.of(new PipelineFactories(queueState, 2));
        this.scheduledGesture = CachedProvider.of(new GestureFactories(scheduledSignals, 9));
        this.configBrowser = CachedProvider.of(new BrowserFactories(configState, 8));
        this.contentPipeline = CachedProvider.of(new PipelineFactories(contentCache, 9));
        this.requestBuilderInspector = CachedProvider.of(new InspectorStateFactories(requestBuilderTask, 11));
        this.moduleCallback = new CallbackFactories(context, 3);
        this.staticValue = new StaticValueFactories(4);
        GestureFactories storageGesture = new GestureFactories(this.storage, 10);
        BannerFactories moduleBanner = new BannerFactories(context, 6);
        // (0, 2): addAll for storageGesture and moduleBanner, wrapped into requestSet.
        ProviderSetBuilder extraSetBuilder = ProviderSet.builder(0, 2);
        extraSetBuilder.addAll(storageGesture);
        extraSetBuilder.addAll(moduleBanner);
        ProviderSet extraSignals = extraSetBuilder.build();
        this.requestSet = CachedProvider.of(new RequestSetFactories(extraSignals, 1));
        this.moduleString = new ModuleStringFactories(context, 0);
        this.moduleDefaults = new ModuleDefaults();
        this.moduleEvents = new EventFactories(context, 2);
        this.networkTimeout = new NetworkTimeout(networkModule);
        // The only place repackagingModule is used; it is paired with storage.
        this.repackagedStorage = new ContextValueFactories(repackagingModule, this.storage, 11);
        this.moduleInt = new ModuleIntFactories(context, 1);
        this.moduleConfigValue = new ModuleConfigFactories(context);
        this.moduleList = new ModuleListFactory(context);
        this.moduleLabel = new ModuleStringFactories(context, 1);
        this.inspectorPipeline = new PipelineFactories(this.inspector, 8);
        this.networkRetry = new NetworkRetryFactory(networkModule);
        // Goes through a one-element set into listenerSet.
        ModuleFactories moduleListener = new ModuleFactories(context, 1);
        ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(0, 1);
        listenerSetBuilder.addAll(moduleListener);
        ProviderSet moduleListeners = listenerSetBuilder.build();
        this.listenerSet = CachedProvider.of(new ListenerSetFactories(moduleListeners, 1));
        this.secondaryDefaults = new IndexedDefaults(1);
        this.versionFactory = new VersionFactories(3);
    }

    /**
     * Reads the shared requestState provider and casts the result; a value of another type would
     * throw ClassCastException here.
     */
    @Override
    public final RequestState currentRequestState() {
        return (RequestState) requestState.get();
    }

    /**
     * Creates a new AdRequestComponent on every call, passing parent, self and both arguments.
     * Nothing is kept in this component, so repeated calls return distinct objects.
     */
    @Override
    public final AdRequestComponent newRequestComponent(AdRequestModule requestModule, AdRequestParams requestParams) {
        return new AdRequestComponent(parent, self, requestModule, requestParams);
    }

    /**
     * The method shares its name with the field; adLoader.get() below refers to the field, and the
     * result is cast to AdLoader.
     */
    public final AdLoader adLoader() {
        return (AdLoader) adLoader.get();
    }
}
