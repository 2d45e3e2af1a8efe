/*
 * Builds a graph of provider objects for app open interstitial ads in a single constructor pass.
 * It reads shared bindings from the parent AdsServiceComponent and the passed modules, wraps
 * factories in dependency order, and keeps the values later readers need in public final fields.
 * Listener sets, signal sources, command handlers and renderers are gathered into
 * ProviderSetFactory and ProviderMapFactory objects, which feed the AdLoaderFactory behind
 * adLoaderProvider. Many single instances are shared by several consumers, among them
 * adEventEmitter, cookieProvider, requestContext and the parent's executor. The accessor methods
 * read fields after construction, and newRequestComponent hands this component and its parent to
 * each new AppOpenRequestComponent.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dependency graph for app open interstitial ads. Wires the parent component's
 * bindings into the providers handed to each request subcomponent.
 */
public final class AppOpenInterstitialComponent
    extends AppOpenComponentBase {

  /**
   * Field initializers run before the constructor body, so selfRef already holds this component
   * when the body starts. newRequestComponent passes it on, so every request component reaches
   * this same instance and its fields.
   */
  public final AppOpenInterstitialComponent selfRef = this;
  /**
   * Source of the bindings the constructor reads. It is also passed unchanged to every request
   * component, so parent and child share the same parent bindings.
   */
  public final AdsServiceComponent parentComponent;
  /**
   * Read at call time by identity() and used as a constructor input for the dispatcher, cookie,
   * request state, module flag and module listener factories.
   */
  public final AppOpenModule appModule;
  /**
   * Read at call time by targeting(). Most config factories near the end of the constructor take
   * it with differing trailing integers.
   */
  public final AdConfigModule configModule;
  /**
   * Assigned first because clockProvider and many later factories take it as an input. Unlike
   * clockProvider, it is stored as a bare factory, not wrapped in CachedProvider.
   */
  public final DispatcherFactory dispatcher;
  /**
   * One provider is handed to adRequestFactory, signalCollector, preloadStateProvider,
   * adResultFactory and networkRenderer. preloader() reads the same provider, so callers and those
   * consumers depend on one source.
   */
  public final CachedProvider preloaderProvider;
  public final CachedProvider clockProvider;
  public final CachedProvider networkProvider;
  public final CachedProvider cookieProvider;
  /**
   * The only value in the constructor built with LazyProvider rather than CachedProvider. The same
   * object is also stored in the settings handler map under setPrivacyPreservingApiConsent, so the
   * field and that map entry are one instance.
   */
  public final ValueProvider privacyConsentProvider;
  public final CachedProvider requestStateProvider;
  /**
   * Holds Monitors.DEFAULT_MONITOR as its only individual provider and no collection
   * contributions. monitorSignal is built over it and joins the signal set.
   */
  public final ProviderSetFactory monitorSetFactory;
  public final CachedProvider eventDispatcherProvider;
  public final CachedProvider mediationProvider;
  public final CachedProvider preloadStateProvider;
  /**
   * Assigned near the end of the constructor, after every input it takes exists. adLoader() reads
   * and casts its value.
   */
  public final CachedProvider adLoaderProvider;
  public final CookieHandlerFactory appSettingsHandler;
  public final ConstantFactory defaultConstantFactory;
  public final SettingsListenerFactory formatConfigSettingsFactory;
  public final NetworkListenerFactory appSettingsNetworkFactory;
  public final ClockFactory configClockFactory;
  public final ModuleStateFactory moduleStateFactory;
  public final ConfigEntryFactory configEntryFactory;
  public final ThreadListenerFactory formatConfigThreadFactory;
  public final CachedProvider loaderStateConsentProvider;
  public final PreloadFactory appSettingsPreloadFactory;
  public final ConfigScopeFactory configScopeFactory;
  public final FixedIndexFactory fixedIndexFactory;
  public final ConsentHandlerFactory formatConfigConsentFactory;
  public final CachedProvider loaderStateClientProvider;
  public final ContextInfoFactory appSettingsContextFactory;
  public final ConfigEntryFactory defaultConfigEntryFactory;
  public final DefaultValueFactory defaultValueFactory;
  public final SimpleFactory simpleFactory;
  public final ConfigReaderFactory configReaderFactory;
  public final CachedProvider formatConfigContextProvider;
  public final CachedProvider formatStateListenerProvider;
  public final CachedProvider loaderStateThreadProvider;
  public final CachedProvider requestTrackerEventProvider;
  public final ConsentHandlerFactory requestInputsConsentFactory;
  public final ConfigOptionFactory configOptionFactory;
  public final SimpleFactory configSimpleFactory;
  public final CachedProvider lifecycleStateProvider;
  public final CachedProvider impressionPipelineNetworkProvider;
  public final CachedProvider configListenerDispatcherProvider;
  public final ConfigValueFactory configValueFactory;
  public final NoArgFactory noArgFactory;
  public final ModuleStateSignalFactory configStateSignalFactory;
  public final CachedProvider configSetProvider;
  public final ConstantFactory alternateConstantFactory;
  public final EmptyValueFactory emptyValueFactory;

  /**
   * Construction is one linear pass, and each local or field is created before anything that reads
   * it. A line can therefore move only below the values it uses, because Java rejects reads of a
   * local, or of a blank final field through this, before assignment. requestInputs, formatParams,
   * requestExtras and loaderSettings are each read at a single place in the body.
   */
  public AppOpenInterstitialComponent(
      final AdsServiceComponent parentComponent,
      final RequestInputs requestInputs,
      final AdConfigModule configModule,
      final AppOpenModule appModule,
      final AdFormatParams formatParams,
      final AdLoaderSettings loaderSettings,
      final AdRequestExtras requestExtras) {
    this.parentComponent = parentComponent;
    this.appModule = appModule;
    this.configModule = configModule;
    this.dispatcher =
        new DispatcherFactory(appModule);
    // Read once here and reused by the preloader, the ad client factory and the network request
    // factory below, so all three receive the same parent provider.
    CachedProvider adConfigProvider = parentComponent.adConfigProvider;
    this.preloaderProvider =
        CachedProvider.of(
            new PreloadFactory(adConfigProvider, 15));
    // Must follow the dispatcher assignment, because the factory takes it. requestContext,
    // networkProvider, requestStateProvider, formatState and clockStateSignal all read this one
    // provider.
    this.clockProvider =
        CachedProvider.of(
            new ClockFactory(this.dispatcher, 7));
    ContextModule context = parentComponent.contextModule;
    CachedProvider settingsModule = parentComponent.settingsModule;
    HandlerModule handlerModule = parentComponent.handlerModule;
    SimpleFactory defaultMonitor = Monitors.DEFAULT_MONITOR;
    CachedProvider loggingProvider = parentComponent.loggingProvider;
    CachedProvider deviceTier = parentComponent.deviceTierProvider;
    RequestContextFactory requestContextFactory =
        new RequestContextFactory(context, settingsModule, handlerModule, this.dispatcher,
            this.clockProvider, defaultMonitor, loggingProvider, deviceTier);
    // This single wrapped requestContext is passed to the request tracker, the event handler, the
    // ad request factory, the format signal, firstPartyRenderer and adResultFactory, so all of
    // them share whatever it yields.
    CachedProvider requestContext = CachedProvider.of(requestContextFactory);
    CachedProvider sdkEnvironmentProvider = parentComponent.sdkEnvironmentProvider;
    CachedProvider formatInfo =
        CachedProvider.of(
            new FormatInfoFactory(sdkEnvironmentProvider, handlerModule, this.dispatcher));
    // Read by many consumers: a load listener, the format signal directly and through
    // formatConfigStateListener (which mediation also takes), result events, and several bindings
    // fields at the end. Changing its inputs affects all of them.
    CachedProvider formatConfig =
        CachedProvider.of(
            new FormatConfigFactory(sdkEnvironmentProvider, formatInfo, 0));
    // PreloadFactory is built at several points with different sources and trailing integers (15,
    // 3, 1, 7, 12, 13, 10, 9). Instances differ only in those constructor arguments, so reusing a
    // call as a template means choosing its integer deliberately.
    PreloadFactory formatConfigListener = new PreloadFactory(formatConfig, 3);
    ContextInfoFactory contextInfo = new ContextInfoFactory(context, 12);
    // Shared by adRenderer and rendererPipelineFactory, so both receive the same timestamp
    // provider.
    CachedProvider timestamp = CachedProvider.of(EventClocks.TIMESTAMP_FACTORY);
    ConfigModule parentConfigModule = parentComponent.configModule;
    RenderingFlagFactory renderingFlag = RenderingFlags.DEFAULT;
    // Read by loaderState, stageFactory and firstPartyRendererSupport, so rendering, stage
    // listeners and first party rendering all use one wrapped renderer.
    CachedProvider adRenderer =
        CachedProvider.of(
            new AdRendererFactory(context, contextInfo, parentConfigModule, renderingFlag, timestamp));
    // One wrapper around loaderSettings feeds both loaderState and loaderSettingsSignal. This is
    // the only place loaderSettings enters the graph.
    InstanceProvider loaderSettingsInstance = InstanceProvider.ofNullable(loaderSettings);
    // Source for loaderStateListener, loaderStateEventListener and loaderStateSettings, and for
    // the three loaderState bindings fields at the end. All of these read the same wrapped
    // instance.
    CachedProvider loaderState =
        CachedProvider.of(
            new LoaderSettingsFactory(adRenderer, loaderSettingsInstance, 5));
    CachedProvider loaderStateListener =
        CachedProvider.of(
            new ContextInfoFactory(loaderState, 9));
    PreferencesModule preferencesModule = parentComponent.preferencesModule;
    CachedProvider identityProvider = parentComponent.identityProvider;
    CachedProvider debugSettingsProvider = parentComponent.debugSettingsProvider;
    // Takes seven inputs, six of them parent bindings plus the dispatcher. It is read only through
    // adClientListener in the load listener set.
    CachedProvider adClient =
        CachedProvider.of(
            new AdClientFactory(context, this.dispatcher, parentConfigModule, preferencesModule,
                identityProvider, adConfigProvider, debugSettingsProvider));
    CachedProvider adClientListener =
        CachedProvider.of(
            new ClientListenerFactory(adClient, 3));
    CachedProvider parentStateListener =
        CachedProvider.of(
            new StateListenerFactory(parentComponent.impressionProvider, 4));
    // Feeds the load listener set, the event listener set and requestTrackerEventProvider, each
    // through a different wrapper class over the same provider.
    CachedProvider requestTracker =
        CachedProvider.of(
            new RequestTrackerFactory(requestContext, settingsModule, 2));
    CachedProvider requestTrackerListener =
        CachedProvider.of(
            new ContextInfoFactory(requestTracker, 10));
    // Whenever appSettings contributes to a ProviderSetFactory (the load, ad event, event and
    // config listener sets), it goes in as a collection contribution, never as an individual
    // provider. It also backs several bindings fields and requestInputsConsentFactory.
    CachedProvider appSettings =
        CachedProvider.of(
            new AppSettingsFactory(parentComponent.gateProvider,
                parentComponent.appContextInstance, 2));
    SettingsListenerFactory appSettingsListeners = new SettingsListenerFactory(appSettings, 8);
    // Built over configModule with 1, while the event set below uses
    // ConfigListenerFactory(configModule, 0). Both are placed in collection lists.
    ConfigListenerFactory configListeners = new ConfigListenerFactory(configModule, 1);
    // Read by networkListener in the load set and by networkEventListener in the event set, so
    // both listeners observe one provider.
    this.networkProvider =
        CachedProvider.of(
            new NetworkFactory(debugSettingsProvider, this.dispatcher, this.clockProvider, 0));
    NetworkListenerFactory networkListener = new NetworkListenerFactory(this.networkProvider, 8);
    CachedProvider deviceStateSource = parentComponent.deviceStateProvider;
    // The parent's deviceStateProvider is kept in deviceStateSource, because it is used again for
    // deviceStateSignalSource in the signal set.
    DeviceStateFactory deviceStateFactory = new DeviceStateFactory(context, deviceStateSource, 3);
    CachedProvider deviceStateListener =
        CachedProvider.of(
            new DeviceListenerFactory(deviceStateFactory, 1));
    CachedProvider storeProvider = parentComponent.storeProvider;
    // Built with FormatConfigFactory, the same class as formatConfig, but with context,
    // storeProvider and 2. It feeds lifecycleListener here and lifecycleStateProvider at the end.
    CachedProvider lifecycleMonitor =
        CachedProvider.of(
            new FormatConfigFactory(context, storeProvider, 2));
    CachedProvider lifecycleListener =
        CachedProvider.of(
            new NetworkListenerFactory(lifecycleMonitor, 9));
    // Listeners notified while an ad loads.
    List loadListeners = new ArrayList<>(8);
    // The two lists are filled side by side. loadListeners takes the eight single listeners and
    // loadListenerCollections takes the two collection contributions. The adds into the second
    // list do not change the order of the first. Each capacity matches its count, 8
    // and 2; it is only a sizing hint, so adding more still works.
    List loadListenerCollections = new ArrayList<>(2);
    loadListeners.add(formatConfigListener);
    loadListeners.add(loaderStateListener);
    loadListeners.add(adClientListener);
    loadListeners.add(parentStateListener);
    loadListeners.add(requestTrackerListener);
    loadListenerCollections.add(appSettingsListeners);
    loadListenerCollections.add(configListeners);
    loadListeners.add(networkListener);
    loadListeners.add(deviceStateListener);
    loadListeners.add(lifecycleListener);
    // The set is built only after all ten adds, from the single list and the collection list.
    // loadListenerDispatcher wraps it and is given to both adRequestFactory and networkRouter, so
    // both notify the same listeners.
    ProviderSetFactory loadListenerSet = new ProviderSetFactory(loadListeners, loadListenerCollections);
    ListenerDispatcherFactory loadListenerDispatcher = new ListenerDispatcherFactory(loadListenerSet, 0);
    // Passed to adRequestFactory, the ad event emitter, most signal factories,
    // preloadStateProvider, combinedSource, adResultFactory and networkRenderer.
    CachedProvider backgroundExecutor = parentComponent.executorProvider;
    CachedProvider trackingProvider = parentComponent.trackingProvider;
    AdRequestFactory adRequestFactory =
        new AdRequestFactory(parentComponent.appContextInstance, context, parentConfigModule, this.dispatcher,
            defaultMonitor, this.preloaderProvider, requestContext, backgroundExecutor, trackingProvider,
            loadListenerDispatcher);
    // The two stages are stored under PipelineStage keys in a LinkedHashMap sized for exactly two
    // entries. Iteration keeps SIGNALS ahead of RENDERER because that is the insertion order.
    CachedProvider signalsStage = CachedProvider.of(PipelineStages.SIGNALS_STAGE);
    CachedProvider rendererStage = CachedProvider.of(RendererStages.RENDERER_STAGE);
    LinkedHashMap stageMap = CollectionUtil.newLinkedHashMap(2);
    KotlinChecks.checkNotNull(signalsStage, "provider");
    stageMap.put(PipelineStage.SIGNALS, signalsStage);
    KotlinChecks.checkNotNull(rendererStage, "provider");
    stageMap.put(PipelineStage.RENDERER, rendererStage);
    ProviderMapFactory stages = new ProviderMapFactory(stageMap);
    // Combines adRenderer with the stage map. It is read only through stageListeners, which joins
    // the ad event set as a collection contribution.
    StageFactory stageFactory = new StageFactory(adRenderer, stages, 1);
    CachedProvider stageListeners =
        CachedProvider.of(
            new StageListenerFactory(stageFactory, 6));
    List defaultHandlers = new ArrayList<>(2);
    // Collections.EMPTY_LIST is one shared immutable list, and adding to it throws
    // UnsupportedOperationException. A collection contribution for this set, or for the monitor,
    // format state and result sets built the same way, needs a new ArrayList here.
    List noHandlerCollections = Collections.EMPTY_LIST;
    defaultHandlers.add(DefaultEventHandlers.PRIMARY_HANDLER);
    defaultHandlers.add(FallbackEventHandlers.SECONDARY_HANDLER);
    ProviderSetFactory defaultEventHandlerSet = new ProviderSetFactory(defaultHandlers, noHandlerCollections);
    // Takes requestContext, the two default handlers and sdkEnvironmentProvider. It reaches the ad
    // event set only through requestEventListener.
    CachedProvider requestEventHandler =
        CachedProvider.of(
            new EventHandlerFactory(requestContext, defaultEventHandlerSet, sdkEnvironmentProvider, 1));
    CachedProvider requestEventListener =
        CachedProvider.of(
            new StateListenerFactory(requestEventHandler, 7));
    SettingsEventFactory appSettingsEventListeners = new SettingsEventFactory(appSettings, 9);
    CachedProvider impressionTracker = CachedProvider.of(ImpressionTracking.TRACKER_FACTORY);
    CookieHandlerFactory contextEventFactory = new CookieHandlerFactory(context, 10);
    // One contextEventReporter is shared by eventReporting and impressionPipelineFactory, so
    // impression reporting and the impression pipeline use the same reporter.
    EventReporterFactory contextEventReporter =
        new EventReporterFactory(contextEventFactory, parentComponent.storageProvider, 2);
    ReportingFactory eventReporting = new ReportingFactory(contextEventReporter, preferencesModule, 4);
    ImpressionReporterFactory impressionReporter =
        new ImpressionReporterFactory(impressionTracker, eventReporting, 2);
    CachedProvider impressionListener =
        CachedProvider.of(
            new ImpressionListenerFactory(impressionReporter, 9));
    // The ad event set takes requestEventListener and impressionListener as individual providers
    // and stageListeners and appSettingsEventListeners as collections. The interleaved adds keep
    // each list's own order, and each capacity of 2 matches its final size.
    List adEventListeners = new ArrayList<>(2);
    List adEventListenerCollections = new ArrayList<>(2);
    adEventListenerCollections.add(stageListeners);
    adEventListeners.add(requestEventListener);
    adEventListenerCollections.add(appSettingsEventListeners);
    adEventListeners.add(impressionListener);
    ProviderSetFactory adEventListenerSet = new ProviderSetFactory(adEventListeners, adEventListenerCollections);
    EventEmitterFactory adEventEmitterFactory = new EventEmitterFactory(adEventListenerSet, 2);
    // One emitter pairs the ad event set with backgroundExecutor. It is shared by cookieEvents,
    // rendererPipelineFactory, rtbRenderer, thirdPartyRenderer, adResultFactory and
    // AdLoaderFactory.
    CachedProvider adEventEmitter =
        CachedProvider.of(
            new EmitterProviderFactory(backgroundExecutor, adEventEmitterFactory, 9));
    StateListenerFactory npaHandler = new StateListenerFactory(parentComponent.measurementModule, 1);
    CommandHandlerFactory inspectorServerDataHandler = new CommandHandlerFactory(debugSettingsProvider, 1);
    ContextInfoFactory deviceTierHandler = new ContextInfoFactory(deviceTier, 0);
    // Sized for the three command names below. Keys are exact String matches, so SetDeviceTier
    // with its capital S differs from a lower case setDeviceTier.
    LinkedHashMap commandHandlerMap = CollectionUtil.newLinkedHashMap(3);
    commandHandlerMap.put("setAppMeasurementNPA", npaHandler);
    commandHandlerMap.put("setInspectorServerData", inspectorServerDataHandler);
    commandHandlerMap.put("SetDeviceTier", deviceTierHandler);
    ProviderMapFactory commandHandlers = new ProviderMapFactory(commandHandlerMap);
    // Assigned here because setCookieHandler needs it next. cookieEvents, timingSignal,
    // cookieSelfFactory, both first party renderer factories, thirdPartyReporting and
    // cookieNetworkSource read it later.
    this.cookieProvider =
        CachedProvider.of(
            new CookieFactory(appModule, context, 0));
    CookieHandlerFactory setCookieHandler = new CookieHandlerFactory(this.cookieProvider, 0);
    CachedProvider browserSupportProvider = parentComponent.browserSupportProvider;
    SettingsEventFactory renderInBrowserHandler = new SettingsEventFactory(browserSupportProvider, 1);
    CachedProvider contentUrlOptOutHandler =
        CachedProvider.of(
            new PreloadFactory(preferencesModule, 1));
    CommandHandlerFactory contentVerticalOptOutHandler = new CommandHandlerFactory(preferencesModule, 0);
    ConsentHandlerFactory consentHandler = new ConsentHandlerFactory(context, 0);
    ThreadListenerFactory inspectorGestureHandler = new ThreadListenerFactory(debugSettingsProvider, 0);
    SettingsListenerFactory testModeHandler = new SettingsListenerFactory(debugSettingsProvider, 0);
    this.privacyConsentProvider = LazyProvider.of(PrivacyApis.CONSENT_FACTORY);
    // One topicsApiFactory backs both the invokeGetTopicsApiWithRecordObservation handler and
    // topicsSignal in the signal set.
    SettingsEventFactory topicsApiFactory = new SettingsEventFactory(context, 11);
    TopicsHandlerFactory topicsApiHandler = new TopicsHandlerFactory(topicsApiFactory, 0);
    ClientListenerFactory inflightAdLimitHandler = new ClientListenerFactory(preferencesModule, 1);
    ThreadListenerFactory queueCapacityHandler = new ThreadListenerFactory(preferencesModule, 1);
    // The builder capacity of 11 matches the eleven puts below. Each key is a literal command
    // name, matched exactly.
    ProviderMapBuilder settingHandlersBuilder = new ProviderMapBuilder(11);
    settingHandlersBuilder.put("setCookie", setCookieHandler);
    settingHandlersBuilder.put("setRenderInBrowser", renderInBrowserHandler);
    settingHandlersBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
    settingHandlersBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
    settingHandlersBuilder.put("setAppMeasurementConsentConfig", consentHandler);
    settingHandlersBuilder.put("setInspectorGesture", inspectorGestureHandler);
    settingHandlersBuilder.put("setTestMode", testModeHandler);
    settingHandlersBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
    settingHandlersBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApiHandler);
    settingHandlersBuilder.put("setZenithTotalInflightAdLimit", inflightAdLimitHandler);
    settingHandlersBuilder.put("setZenithDefaultQueueCapacity", queueCapacityHandler);
    ProviderMapFactory settingHandlers = settingHandlersBuilder.build();
    // Combines the three command handlers with the eleven setting handlers, fourteen names in all.
    // The router is passed only to AdLoaderFactory.
    CommandRouterFactory commandRouter = new CommandRouterFactory(commandHandlers, settingHandlers, 0);
    PreloadStateFactory preloadSettingsFactory =
        new PreloadStateFactory(parentComponent.clientApiProvider,
            parentComponent.sdkVersionProvider, storeProvider, 1);
    // Read by adFormatFactory, recursiveRenderer, adResultFactory and AdLoaderFactory, so all of
    // them share one request state.
    this.requestStateProvider =
        CachedProvider.of(
            new RequestStateFactory(appModule, this.clockProvider, 0));
    AdFormatProviderFactory adFormatFactory =
        new AdFormatProviderFactory(formatParams, sdkEnvironmentProvider, preloadSettingsFactory,
            this.requestStateProvider, trackingProvider);
    // The wrapped format is shared by mediation, recursiveRenderer, combinedSource and
    // adResultFactory. formatParams reaches the graph only through this provider.
    CachedProvider adFormat = CachedProvider.of(adFormatFactory);
    // Read by threadInfoListener in the event set and directly by formatSignal.
    CachedProvider threadInfo =
        CachedProvider.of(
            new ThreadInfoFactory(context, handlerModule, 2));
    ThreadListenerFactory threadInfoListener = new ThreadListenerFactory(threadInfo, 12);
    CachedProvider loaderStateEventListener =
        CachedProvider.of(
            new CookieHandlerFactory(loaderState, 8));
    CachedProvider requestTrackerEventListener =
        CachedProvider.of(
            new PreloadFactory(requestTracker, 7));
    ClientListenerFactory appSettingsEventHandlers = new ClientListenerFactory(appSettings, 9);
    ConfigListenerFactory configEventHandlers = new ConfigListenerFactory(configModule, 0);
    ClientListenerFactory networkEventListener = new ClientListenerFactory(this.networkProvider, 10);
    CachedProvider cookieEvents =
        CachedProvider.of(
            new RequestTrackerFactory(adEventEmitter, this.cookieProvider, 3));
    // Signal sources collected for each ad request.
    CachedProvider deviceProvider = parentComponent.deviceProvider;
    CachedProvider deviceInfoProvider = parentComponent.deviceInfoProvider;
    // Most signal factories below pair a source with backgroundExecutor. Each local ending in
    // Signal or Signals is added to signalSetBuilder once, while the Source locals are reached
    // only through their signal.
    AppStateSignalFactory appStateSignalFactory =
        new AppStateSignalFactory(deviceProvider, this.dispatcher, context, deviceInfoProvider);
    CommandRouterFactory appStateSignal = new CommandRouterFactory(appStateSignalFactory, backgroundExecutor, 5);
    CookieHandlerFactory contextSignalSource = new CookieHandlerFactory(context, 14);
    StageFactory contextSignal = new StageFactory(contextSignalSource, backgroundExecutor, 4);
    CachedProvider timing = parentComponent.timeProvider;
    IdentifierSignalFactory identifierSignalFactory =
        new IdentifierSignalFactory(timing, identityProvider, parentComponent.identityCacheProvider, 0);
    EmitterProviderFactory identifierSignal =
        new EmitterProviderFactory(identifierSignalFactory, backgroundExecutor, 7);
    CookieHandlerFactory displaySignalSource = new CookieHandlerFactory(context, 13);
    EventReporterFactory displaySignal = new EventReporterFactory(displaySignalSource, backgroundExecutor, 3);
    // Shared by the screen, locale, connectivity, device, memory, battery, audio, media and
    // display mode signals, nine consumers of one parent provider.
    CachedProvider signalCacheProvider = parentComponent.signalCacheProvider;
    ScreenSignalFactory screenSignal =
        new ScreenSignalFactory(parentComponent.mediaModule,
            parentComponent.screenSignalProvider, signalCacheProvider, 0);
    ModuleSignalFactory localeSignal =
        new ModuleSignalFactory(parentComponent.displayModule,
            parentComponent.displayStateProvider, signalCacheProvider, backgroundExecutor, 1);
    CombinedSourceFactory connectivitySignal =
        new CombinedSourceFactory(parentComponent.powerModule,
            parentComponent.powerStateProvider, signalCacheProvider, backgroundExecutor, 1);
    ConfigSignalFactory configSignal = new ConfigSignalFactory(deviceProvider, backgroundExecutor, 3);
    ModuleSignalFactory deviceSignal =
        new ModuleSignalFactory(parentComponent.memoryModule,
            parentComponent.deviceSignalProvider, signalCacheProvider, backgroundExecutor, 2);
    SessionSignalFactory sessionSignal =
        new SessionSignalFactory(parentComponent.connectivityProvider, backgroundExecutor, 1);
    MemorySignalFactory memorySignal =
        new MemorySignalFactory(parentComponent.cacheProvider, signalCacheProvider, backgroundExecutor, 0);
    SettingsListenerFactory storageSignalSource =
        new SettingsListenerFactory(parentComponent.configProvider, 10);
    LoaderSettingsFactory storageSignal = new LoaderSettingsFactory(storageSignalSource, backgroundExecutor, 9);
    AppSettingsFactory deviceStateSignalSource = new AppSettingsFactory(deviceStateSource, context, 3);
    CommandRouterFactory deviceStateSignal =
        new CommandRouterFactory(deviceStateSignalSource, backgroundExecutor, 6);
    ThreadListenerFactory executorSignal = new ThreadListenerFactory(backgroundExecutor, 11);
    PreloadFactory browserSignalSource = new PreloadFactory(browserSupportProvider, 12);
    SessionSignalFactory browserSignal = new SessionSignalFactory(browserSignalSource, backgroundExecutor, 2);
    BatterySignalFactory batterySignal =
        new BatterySignalFactory(parentComponent.storageModule,
            parentComponent.storageStateProvider, signalCacheProvider, backgroundExecutor, 0);
    PreloadFactory packageSignalSource = new PreloadFactory(context, 13);
    RequestStateFactory packageSignal = new RequestStateFactory(packageSignalSource, backgroundExecutor, 5);
    // requestExtras reaches the graph only through this wrapper, which ends up in extrasSignal.
    InstanceProvider requestExtrasInstance = InstanceProvider.ofNullable(requestExtras);
    ClockFactory extrasSignalSource = new ClockFactory(requestExtrasInstance, 8);
    StageFactory extrasSignal = new StageFactory(extrasSignalSource, backgroundExecutor, 3);
    ClockSignalFactory clockSignalSource =
        new ClockSignalFactory(parentComponent.clientInfoProvider, this.dispatcher, defaultMonitor, 2);
    ImpressionReporterFactory clockSignal =
        new ImpressionReporterFactory(clockSignalSource, backgroundExecutor, 3);
    CookieHandlerFactory defaultSignals = new CookieHandlerFactory(backgroundExecutor, 12);
    NetworkListenerFactory serviceSignalSource = new NetworkListenerFactory(debugSettingsProvider, 12);
    ReportingFactory serviceSignal = new ReportingFactory(serviceSignalSource, backgroundExecutor, 6);
    StageListenerFactory moduleSignalSource = new StageListenerFactory(this.dispatcher, 8);
    RequestStateFactory moduleSignal = new RequestStateFactory(moduleSignalSource, backgroundExecutor, 4);
    CookieFactory versionSignalSource =
        new CookieFactory(this.dispatcher, parentComponent.sessionProvider, 1);
    LoaderSettingsFactory versionSignal = new LoaderSettingsFactory(versionSignalSource, backgroundExecutor, 8);
    AudioSignalFactory audioSignal =
        new AudioSignalFactory(3, parentComponent.localeModule,
            parentComponent.localeStateProvider, signalCacheProvider);
    AppInfoSignalFactory appInfoSignalSource =
        new AppInfoSignalFactory(context, this.dispatcher, parentConfigModule);
    EventReporterFactory appInfoSignal = new EventReporterFactory(appInfoSignalSource, backgroundExecutor, 4);
    MediaSignalFactory mediaSignal =
        new MediaSignalFactory(parentComponent.audioModule,
            parentComponent.audioStateProvider, signalCacheProvider, backgroundExecutor);
    SettingsEventFactory contextSignalsSource = new SettingsEventFactory(context, 12);
    EmitterProviderFactory contextSignals = new EmitterProviderFactory(contextSignalsSource, context, 8);
    BatterySignalFactory displayModeSignal =
        new BatterySignalFactory(parentComponent.sensorModule,
            parentComponent.sensorStateProvider, signalCacheProvider, backgroundExecutor, 1);
    StateListenerFactory resourceSignalSource = new StateListenerFactory(context, 11);
    RequestStateFactory resourceSignal = new RequestStateFactory(resourceSignalSource, backgroundExecutor, 3);
    StateListenerFactory formatConfigStateListener = new StateListenerFactory(formatConfig, 5);
    CachedProvider requestInfoProvider = parentComponent.requestInfoProvider;
    CachedProvider parentRequestStateProvider = parentComponent.requestStateProvider;
    FormatSignalFactory formatSignal =
        new FormatSignalFactory(context, formatConfigStateListener, parentComponent.adContentProvider,
            formatConfig, threadInfo, this.dispatcher, requestContext, requestInfoProvider, parentRequestStateProvider);
    ClockSignalFactory sizeSignal =
        new ClockSignalFactory(sdkEnvironmentProvider, this.dispatcher, parentRequestStateProvider, 1);
    List monitors = new ArrayList<>(1);
    List noMonitorCollections = Collections.EMPTY_LIST;
    monitors.add(defaultMonitor);
    // Stored as a field because monitorSignal, built on the next line, and any request component
    // reading it must share one set.
    this.monitorSetFactory = new ProviderSetFactory(monitors, noMonitorCollections);
    CookieHandlerFactory monitorSignal = new CookieHandlerFactory(this.monitorSetFactory, 11);
    ModuleFlagFactory moduleFlags = new ModuleFlagFactory(appModule, 2);
    ModuleStateSignalFactory moduleStateSignal = new ModuleStateSignalFactory(moduleFlags, 7);
    DeviceListenerFactory loaderSettingsSignal = new DeviceListenerFactory(loaderSettingsInstance, 2);
    LoaderSettingsFactory threadSignal = new LoaderSettingsFactory(this.dispatcher, handlerModule, 7);
    CachedProvider rendererSignalState =
        CachedProvider.of(
            new RendererSignalFactory(loggingProvider, context, this.dispatcher, parentRequestStateProvider));
    FormatConfigFactory rendererSignal = new FormatConfigFactory(rendererSignalState, backgroundExecutor, 3);
    // Shared by timingSignal and timingStateFactory, so the timing signal and the RTB renderer's
    // timing state read the same provider.
    CachedProvider timingState =
        CachedProvider.of(
            new CommandHandlerFactory(timing, 9));
    TimingSignalFactory timingSignal =
        new TimingSignalFactory(backgroundExecutor, defaultMonitor, parentComponent.appInfoProvider,
            this.cookieProvider, this.dispatcher, timingState, timing, parentComponent.packageInfoProvider);
    CommandHandlerFactory clockStateSignal = new CommandHandlerFactory(this.clockProvider, 10);
    AppStateDetailFactory appStateDetailSignal =
        new AppStateDetailFactory(context, deviceInfoProvider, backgroundExecutor, 0);
    TopicsSignalFactory topicsSignal =
        new TopicsSignalFactory(preferencesModule, context, backgroundExecutor, topicsApiFactory,
            this.dispatcher, parentConfigModule);
    // Sized for 39 individual providers and 2 collection providers, which matches the calls below.
    // There are 41 adds, and only defaultSignals and contextSignals go through
    // addCollectionProvider. Adding a signal means changing these counts along with it.
    ProviderSetBuilder signalSetBuilder = new ProviderSetBuilder(39, 2);
    signalSetBuilder.addProvider(appStateSignal);
    signalSetBuilder.addProvider(contextSignal);
    signalSetBuilder.addProvider(identifierSignal);
    signalSetBuilder.addProvider(displaySignal);
    signalSetBuilder.addProvider(screenSignal);
    signalSetBuilder.addProvider(localeSignal);
    signalSetBuilder.addProvider(connectivitySignal);
    signalSetBuilder.addProvider(configSignal);
    signalSetBuilder.addProvider(deviceSignal);
    signalSetBuilder.addProvider(sessionSignal);
    signalSetBuilder.addProvider(memorySignal);
    signalSetBuilder.addProvider(storageSignal);
    signalSetBuilder.addProvider(deviceStateSignal);
    signalSetBuilder.addProvider(executorSignal);
    signalSetBuilder.addProvider(browserSignal);
    signalSetBuilder.addProvider(batterySignal);
    signalSetBuilder.addProvider(packageSignal);
    signalSetBuilder.addProvider(extrasSignal);
    signalSetBuilder.addProvider(clockSignal);
    signalSetBuilder.addCollectionProvider(defaultSignals);
    signalSetBuilder.addProvider(serviceSignal);
    signalSetBuilder.addProvider(moduleSignal);
    signalSetBuilder.addProvider(versionSignal);
    signalSetBuilder.addProvider(audioSignal);
    signalSetBuilder.addProvider(appInfoSignal);
    signalSetBuilder.addProvider(mediaSignal);
    signalSetBuilder.addCollectionProvider(contextSignals);
    signalSetBuilder.addProvider(displayModeSignal);
    signalSetBuilder.addProvider(resourceSignal);
    signalSetBuilder.addProvider(formatSignal);
    signalSetBuilder.addProvider(sizeSignal);
    signalSetBuilder.addProvider(monitorSignal);
    signalSetBuilder.addProvider(moduleStateSignal);
    signalSetBuilder.addProvider(loaderSettingsSignal);
    signalSetBuilder.addProvider(threadSignal);
    signalSetBuilder.addProvider(rendererSignal);
    signalSetBuilder.addProvider(parentComponent.signalSourceProvider);
    signalSetBuilder.addProvider(timingSignal);
    signalSetBuilder.addProvider(clockStateSignal);
    signalSetBuilder.addProvider(appStateDetailSignal);
    signalSetBuilder.addProvider(topicsSignal);
    ProviderSetFactory signalSet = signalSetBuilder.build();
    // Joins the full signal set with context and preloaderProvider. The collector reaches the rest
    // of the graph only through rendererPipelineFactory.
    SignalCollectorFactory signalCollector =
        new SignalCollectorFactory(5, signalSet, context, this.preloaderProvider);
    // Feeds formatStateListener here and formatStateListenerProvider among the bindings, both over
    // one wrapped instance.
    CachedProvider formatState =
        CachedProvider.of(
            new FormatStateFactory(0, this.dispatcher, sdkEnvironmentProvider, requestInfoProvider, this.clockProvider));
    CachedProvider formatStateListener =
        CachedProvider.of(
            new NetworkListenerFactory(formatState, 1));
    List noFormatStateListeners = Collections.EMPTY_LIST;
    List formatStateListeners = new ArrayList<>(1);
    formatStateListeners.add(formatStateListener);
    // The empty list is passed first and formatStateListeners second, so formatStateListener is
    // contributed through the collection slot, unlike most sets in this constructor.
    ProviderSetFactory formatStateListenerSet =
        new ProviderSetFactory(noFormatStateListeners, formatStateListeners);
    CachedProvider formatStateDispatcher =
        CachedProvider.of(
            new ImpressionListenerFactory(formatStateListenerSet, 5));
    // Takes eleven inputs. The one factory instance is passed to both impressionPipelineFactory
    // and AdLoaderFactory.
    AdRendererPipelineFactory rendererPipelineFactory =
        new AdRendererPipelineFactory(adEventEmitter, parentConfigModule,
            parentComponent.viewabilityProvider, contextInfo,
            parentComponent.visibilityProvider, cookieEvents, preferencesModule, timestamp,
            signalCollector, this.dispatcher, formatStateDispatcher);
    ImpressionPipelineFactory impressionPipelineFactory =
        new ImpressionPipelineFactory(context, rendererPipelineFactory, impressionTracker,
            contextEventReporter, preferencesModule);
    // Read by impressionPipelineListener in the event set and by impressionPipelineNetworkProvider
    // among the bindings.
    CachedProvider impressionPipeline =
        CachedProvider.of(
            new CommandRouterFactory(impressionPipelineFactory, preferencesModule, 3));
    CachedProvider impressionPipelineListener =
        CachedProvider.of(
            new StateListenerFactory(impressionPipeline, 10));
    // Five individual listeners and two collections, matching both capacities. The finished set
    // goes into eventDispatcherProvider, which eventDispatcher() reads.
    List eventListeners = new ArrayList<>(5);
    List eventListenerCollections = new ArrayList<>(2);
    eventListeners.add(threadInfoListener);
    eventListeners.add(loaderStateEventListener);
    eventListeners.add(requestTrackerEventListener);
    eventListenerCollections.add(appSettingsEventHandlers);
    eventListenerCollections.add(configEventHandlers);
    eventListeners.add(networkEventListener);
    eventListeners.add(impressionPipelineListener);
    ProviderSetFactory eventListenerSet = new ProviderSetFactory(eventListeners, eventListenerCollections);
    this.eventDispatcherProvider =
        CachedProvider.of(
            new EventReporterFactory(configModule, eventListenerSet, 0));
    StageListenerFactory moduleStateListener = new StageListenerFactory(appModule, 2);
    CachedProvider adapterTracker = CachedProvider.of(ImpressionTracking.ADAPTER_TRACKER_FACTORY);
    // Takes nine inputs. The wrapped mediation is shared by combinedSource and adResultFactory.
    this.mediationProvider =
        CachedProvider.of(
            new MediationFactory(adFormat, parentConfigModule, formatConfigStateListener,
                parentComponent.adContentProvider, context, moduleStateListener, adapterTracker,
                sdkEnvironmentProvider, loggingProvider));
    // Wraps this component for cookieSelfFactory, firstPartyRenderer and thirdPartyReporting. The
    // fields from adLoaderProvider onward are still unassigned at this point, so those factories
    // can see them set only after the constructor returns.
    InstanceProvider selfInstance = InstanceProvider.of(this);
    StageFactory cookieSelfFactory = new StageFactory(this.cookieProvider, selfInstance, 2);
    TimingStateFactory timingStateFactory = new TimingStateFactory(timingState, timing, 3);
    // Shared by rtbRenderer and thirdPartyRenderer.
    CachedProvider rtbAdapterProvider = parentComponent.rtbAdapterProvider;
    RtbRendererFactory rtbRenderer =
        new RtbRendererFactory(adEventEmitter, rtbAdapterProvider, cookieSelfFactory, timingStateFactory);
    // Must be assigned before firstPartyRendererSupport, which reads it.
    this.preloadStateProvider =
        CachedProvider.of(
            new PreloadStateFactory(context, backgroundExecutor, this.preloaderProvider, 0));
    CommandHandlerFactory rendererSettingsHandler =
        new CommandHandlerFactory(parentComponent.viewModule, 4);
    CachedProvider imageLoaderProvider = parentComponent.imageLoaderProvider;
    CachedProvider firstPartyRendererSupport =
        CachedProvider.of(
            new FirstPartyRendererSupportFactory(this.cookieProvider, loggingProvider,
                this.preloadStateProvider, parentConfigModule, parentComponent.assetModule, adRenderer,
                rendererSettingsHandler, imageLoaderProvider, parentComponent.videoLoaderProvider, storeProvider,
                parentComponent.layoutProvider));
    FirstPartyRendererFactory firstPartyRenderer =
        new FirstPartyRendererFactory(parentConfigModule, this.dispatcher, this.cookieProvider,
            parentComponent.delegateProvider, firstPartyRendererSupport, imageLoaderProvider,
            requestContext, storeProvider, selfInstance);
    ImpressionListenerFactory moduleListener = new ImpressionListenerFactory(appModule, 4);
    ConfigScopeFactory configScope = new ConfigScopeFactory(configModule, 1);
    RecursiveRendererFactory recursiveRenderer =
        new RecursiveRendererFactory(parentComponent.appContextInstance, moduleListener, configScope, adFormat,
            this.requestStateProvider);
    ReportingFactory thirdPartyReporting = new ReportingFactory(this.cookieProvider, selfInstance, 5);
    ThirdPartyRendererFactory thirdPartyRenderer =
        new ThirdPartyRendererFactory(3, thirdPartyReporting, adEventEmitter, rtbAdapterProvider,
            parentComponent.thirdPartyAdapterProvider);
    // Renderers are looked up by these names.
    LinkedHashMap rendererMap = CollectionUtil.newLinkedHashMap(4);
    rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
    rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
    rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
    rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
    // Takes the map once all four renderer entries are in. rendererSelector wraps it and is passed
    // to both combinedSource and adResultFactory.
    ProviderMapFactory renderers = new ProviderMapFactory(rendererMap);
    CachedProvider rendererSelector =
        CachedProvider.of(
            new ClockFactory(renderers, 2));
    CombinedSourceFactory combinedSource =
        new CombinedSourceFactory(backgroundExecutor, rendererSelector, adFormat, this.mediationProvider, 0);
    // Takes twelve inputs, mostly shared providers built above. It reaches the loader only as an
    // AdLoaderFactory argument.
    AdResultFactory adResultFactory =
        new AdResultFactory(context, adEventEmitter, adFormat, this.eventDispatcherProvider,
            this.mediationProvider, trackingProvider, rendererSelector, backgroundExecutor,
            this.requestStateProvider, this.preloaderProvider, combinedSource, requestContext);
    SettingsEventFactory formatConfigEvents = new SettingsEventFactory(formatConfig, 3);
    CachedProvider loaderStateSettings =
        CachedProvider.of(
            new SettingsListenerFactory(loaderState, 7));
    List resultListeners = new ArrayList<>(2);
    List noResultCollections = Collections.EMPTY_LIST;
    resultListeners.add(formatConfigEvents);
    resultListeners.add(loaderStateSettings);
    // The result set holds two individual listeners and no collections. resultDispatcher wraps it
    // and goes into AdLoaderFactory.
    ProviderSetFactory resultListenerSet = new ProviderSetFactory(resultListeners, noResultCollections);
    CachedProvider resultDispatcher =
        CachedProvider.of(
            new ListenerDispatcherFactory(resultListenerSet, 2));
    NetworkListenerFactory networkListenerSource = new NetworkListenerFactory(context, 10);
    CommandHandlerFactory networkSettingsHandler =
        new CommandHandlerFactory(parentComponent.networkModule, 8);
    NetworkRequestFactory networkRequestFactory =
        new NetworkRequestFactory(context, parentComponent.httpModule, networkSettingsHandler,
            parentComponent.networkStateProvider, adConfigProvider, 1);
    // networkRequestFactory is shared by this adapter and cookieNetworkAdapter. This one goes
    // straight to AdLoaderFactory, while the other reaches it through networkRenderer, the Network
    // map entry and networkRouter.
    EmitterProviderFactory networkAdapter = new EmitterProviderFactory(networkListenerSource, networkRequestFactory, 6);
    PreloadFactory cookieNetworkSource = new PreloadFactory(this.cookieProvider, 10);
    EmitterProviderFactory cookieNetworkAdapter =
        new EmitterProviderFactory(cookieNetworkSource, networkRequestFactory, 5);
    NetworkRendererFactory networkRenderer =
        new NetworkRendererFactory(context, this.dispatcher, cookieNetworkAdapter, backgroundExecutor,
            impressionTracker, this.preloaderProvider);
    // Sized for its one entry. The key Network is matched exactly.
    LinkedHashMap networkRendererMap = CollectionUtil.newLinkedHashMap(1);
    networkRendererMap.put("Network", networkRenderer);
    ProviderMapFactory networkRenderers = new ProviderMapFactory(networkRendererMap);
    CommandRouterFactory networkRouter = new CommandRouterFactory(networkRenderers, loadListenerDispatcher, 2);
    // Takes eleven arguments, with InstanceProvider.EMPTY in the seventh slot. adLoader() reads
    // this provider.
    this.adLoaderProvider =
        CachedProvider.of(
            new AdLoaderFactory(adRequestFactory, this.dispatcher, adEventEmitter, commandRouter,
                adResultFactory, resultDispatcher, InstanceProvider.EMPTY, networkAdapter,
                rendererPipelineFactory, networkRouter, this.requestStateProvider));
    // Bindings handed to request subcomponents.
    this.appSettingsHandler =
        new CookieHandlerFactory(appSettings, 9);
    // ConstantFactory is built twice, with 0 here and 1 for alternateConstantFactory.
    // ConfigEntryFactory(configModule, 1) and (configModule, 0) likewise back two fields, so each
    // field's integer is what separates it from its twin.
    this.defaultConstantFactory =
        new ConstantFactory(0);
    this.formatConfigSettingsFactory =
        new SettingsListenerFactory(formatConfig, 3);
    this.appSettingsNetworkFactory =
        new NetworkListenerFactory(appSettings, 7);
    this.configClockFactory =
        new ClockFactory(configModule, 3);
    this.moduleStateFactory =
        new ModuleStateFactory(appModule);
    this.configEntryFactory =
        new ConfigEntryFactory(configModule, 1);
    this.formatConfigThreadFactory =
        new ThreadListenerFactory(formatConfig, 5);
    // The fields typed CachedProvider are wrapped here, and the other bindings hold bare
    // factories. Switching a field between the two changes its declared type.
    this.loaderStateConsentProvider =
        CachedProvider.of(
            new ConsentHandlerFactory(loaderState, 9));
    this.appSettingsPreloadFactory =
        new PreloadFactory(appSettings, 9);
    this.configScopeFactory =
        new ConfigScopeFactory(configModule, 0);
    this.fixedIndexFactory =
        new FixedIndexFactory(4);
    this.formatConfigConsentFactory =
        new ConsentHandlerFactory(formatConfig, 3);
    this.loaderStateClientProvider =
        CachedProvider.of(
            new ClientListenerFactory(loaderState, 8));
    this.appSettingsContextFactory =
        new ContextInfoFactory(appSettings, 11);
    this.defaultConfigEntryFactory =
        new ConfigEntryFactory(configModule, 0);
    this.defaultValueFactory =
        new DefaultValueFactory(3);
    // SimpleFactory is built through two constructors, with an int here and with configModule for
    // configSimpleFactory.
    this.simpleFactory =
        new SimpleFactory(2);
    this.configReaderFactory =
        new ConfigReaderFactory(configModule, 2);
    this.formatConfigContextProvider =
        CachedProvider.of(
            new ContextInfoFactory(formatConfig, 2));
    this.formatStateListenerProvider =
        CachedProvider.of(
            new StateListenerFactory(formatState, 2));
    this.loaderStateThreadProvider =
        CachedProvider.of(
            new ThreadListenerFactory(loaderState, 9));
    this.requestTrackerEventProvider =
        CachedProvider.of(
            new SettingsEventFactory(requestTracker, 8));
    // The only place requestInputs enters the graph, paired with appSettings.
    this.requestInputsConsentFactory =
        new ConsentHandlerFactory(requestInputs, appSettings, 11);
    this.configOptionFactory =
        new ConfigOptionFactory(configModule, 1);
    this.configSimpleFactory =
        new SimpleFactory(configModule);
    this.lifecycleStateProvider =
        CachedProvider.of(
            new StateListenerFactory(lifecycleMonitor, 9));
    this.impressionPipelineNetworkProvider =
        CachedProvider.of(
            new NetworkListenerFactory(impressionPipeline, 11));
    ThreadListenerFactory configSettingsListener = new ThreadListenerFactory(appSettings, 10);
    ImpressionListenerFactory configImpressionListener = new ImpressionListenerFactory(configModule, 6);
    // builder(0, 2) declares no individual providers and two collection contributions, matching
    // the two addCollectionProvider calls.
    ProviderSetBuilder configListenerBuilder = ProviderSetFactory.builder(0, 2);
    configListenerBuilder.addCollectionProvider(configSettingsListener);
    configListenerBuilder.addCollectionProvider(configImpressionListener);
    ProviderSetFactory configListenerSet = configListenerBuilder.build();
    this.configListenerDispatcherProvider =
        CachedProvider.of(
            new ListenerDispatcherFactory(configListenerSet, 1));
    this.configValueFactory =
        new ConfigValueFactory(configModule, 0);
    this.noArgFactory =
        new NoArgFactory();
    this.configStateSignalFactory =
        new ModuleStateSignalFactory(configModule, 2);
    ConfigListFactory configList = new ConfigListFactory(configModule, 1);
    // builder(0, 1) matches its single collection contribution, configList.
    ProviderSetBuilder configSetBuilder = ProviderSetFactory.builder(0, 1);
    configSetBuilder.addCollectionProvider(configList);
    ProviderSetFactory configSet = configSetBuilder.build();
    this.configSetProvider =
        CachedProvider.of(
            new ConfigSetFactory(configSet, 1));
    this.alternateConstantFactory =
        new ConstantFactory(1);
    this.emptyValueFactory =
        new EmptyValueFactory(3);
  }

  /**
   * Each call constructs a new AppOpenRequestComponent. Every one receives the same
   * parentComponent and selfRef, so the bindings above are shared across requests while the three
   * modules passed in belong to that call.
   */
  @Override
  public final AppOpenRequestComponent newRequestComponent(
      final AdRequestModule requestModule, final RequestSignalsModule signalsModule,
      final RequestListenerModule listenerModule) {
    return new AppOpenRequestComponent(
        parentComponent,
        selfRef, requestModule, signalsModule,
        listenerModule);
  }

  @Override
  public final AppOpenAdLoader adLoader() {
    // Reads adLoaderProvider on every call. The cast throws ClassCastException if the provider
    // yields anything other than an AppOpenAdLoader.
    return (AppOpenAdLoader) adLoaderProvider.get();
  }

  @Override
  public final AdUnitIdentity identity() {
    // Reads appModule.identity at call time, so the check that follows applies to the field's
    // current value.
    AdUnitIdentity identity = appModule.identity;
    KotlinChecks.checkNotNull(identity);
    return identity;
  }

  @Override
  public final AdRequestTargeting targeting() {
    // Unlike identity(), returns configModule.targeting with no null check, so a null field
    // reaches the caller as null.
    return configModule.targeting;
  }

  @Override
  public final AdPreloader preloader() {
    // Returns from the same provider handed to adRequestFactory, signalCollector,
    // preloadStateProvider, adResultFactory and networkRenderer. The cast throws
    // ClassCastException on any other type.
    return (AdPreloader) preloaderProvider.get();
  }

  @Override
  public final AdEventDispatcher eventDispatcher() {
    // Reads the provider built over the five listener event set and its two collections. The cast
    // throws ClassCastException on any other type.
    return (AdEventDispatcher) eventDispatcherProvider.get();
  }
}
