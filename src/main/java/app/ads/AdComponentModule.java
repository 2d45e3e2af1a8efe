/*
 * Builds, in one constructor, the object graph for a single ad context. It wraps factories into
 * providers and chains them so each one takes earlier providers as inputs, then keeps in public
 * final fields the ones other code reads. Caller arguments and modules taken from the parent
 * component feed many signal sources, which are gathered into one signal set. That set feeds the
 * ad request factory, which in turn feeds preloading, the CTA sources and the ad loader. Click
 * handling, named Gmsg handlers, named renderers and a network adapter also join the ad loader
 * provider that adLoader() reads. Because every local is built from earlier ones, the statements
 * must stay in dependency order.
 */
package app.ads;

import app.ads.AdComponentStandIns.*;

import java.util.LinkedHashMap;

/**
 * Extends BaseAdComponent and overrides requestEnvironment() and newRequestComponent(...). Every
 * field is final and set during construction, so the graph is fixed once the constructor returns.
 * Fields that are also used inside the constructor are the same objects handed to the factories
 * built there.
 */
public final class AdComponentModule extends BaseAdComponent {
    /**
     * Holds this same instance. The field initializer runs before the constructor body, and
     * newRequestComponent passes this field as the parent of each child component.
     */
    public final AdComponentModule self = this;
    /**
     * Parent component. The constructor reads its modules and shared providers (context, handler,
     * config, executor and many state providers), and newRequestComponent passes it on to each
     * request component.
     */
    public final AdsServiceComponent component;
    /**
     * Ad context given to the constructor. Besides this field, many factories wrap it (context
     * sources, views, logger, event and manager factories), and it is paired with the CTA source
     * set.
     */
    public final AdContext context;
    /**
     * Wraps the adDataServiceParams argument. Logging, inspector, signal, click, request-params
     * and renderer factories all take it as an input, so it is assigned before any of them.
     */
    public final ServiceParamsFactory serviceParamsFactory;
    public final CachedProvider appLoggerProvider;
    public final CachedProvider inspectorProvider;
    public final CachedProvider paramsContextProvider;
    /**
     * Provider set with one member, the default clock. It is also the input to a task factory that
     * joins the signal set.
     */
    public final ProviderSet clockSet;
    public final CachedProvider requestEnvironmentProvider;
    public final CachedProvider ctaSourcesProvider;
    /**
     * The one value here wrapped with OnceProvider instead of CachedProvider. The same wrapper is
     * also registered under the privacy consent handler name, so the field and the handler share
     * one instance.
     */
    public final ValueProvider privacyConsentProvider;
    public final CachedProvider scheduledParamsProvider;
    public final CachedProvider adapterRegistryProvider;
    public final CachedProvider requestContextProvider;
    /**
     * Top of the graph, read by adLoader(). It is built near the end of the constructor from the
     * click handler, the named handlers, the renderer selector and the ad request factory.
     */
    public final CachedProvider adLoaderProvider;
    public final TaskFactory gateTaskFactory;
    public final ConstantFactory primaryConstantFactory;
    public final ConfigFactory bundleConfigFactory;
    public final ListenerFactory gateListenerFactory;
    public final LoggerFactory adLoggerFactory;
    public final SettingFactory optionsSettingFactory;
    public final ServiceParamsHolder serviceParamsHolder;
    public final ContextFactory contextFactory;
    public final SignalFactory bundleSignalFactory;
    public final CachedProvider reportingConsentProvider;
    public final ModuleFactory gateModuleFactory;
    public final ContextViewFactory contextViewFactory;
    public final FlagFactory flagFactory;
    public final ConsentFactory bundleConsentFactory;
    public final CachedProvider reportingReporterProvider;
    public final ContextSignalFactory gateSignalFactory;
    public final ContextFactory baseContextFactory;
    public final DefaultsFactory defaultsFactory;
    public final OptionalFactory optionalFactory;
    public final ParamsHolderFactory contextParamsFactory;
    public final CachedProvider bundleSignalProvider;
    public final CachedProvider requestParamsSourceProvider;
    public final CachedProvider reportingSignalProvider;
    public final CachedProvider settingsSessionProvider;
    public final ConsentFactory adSpecConsentFactory;
    public final ContextLoggerFactory contextLoggerFactory;
    public final OptionalFactory contextOptionalFactory;
    public final CachedProvider storeSourceProvider;
    public final CachedProvider preloadListenerProvider;
    public final CachedProvider gateSetProvider;
    public final ContextEventFactory contextEventFactory;
    public final EmptyFactory emptyFactory;
    public final EventFactory adEventFactory;
    public final CachedProvider contextListenersProvider;
    public final ConstantFactory alternateConstantFactory;
    public final OptionFactory optionFactory;

    /**
     * Wires the whole graph in one pass. The two reporter arguments go through
     * InstanceProvider.ofNullable. Each statement may use only locals and fields set above it, so
     * moving a line above its inputs breaks compilation.
     */
    public AdComponentModule(AdsServiceComponent component, AdSpec ad, AdContext context, AdDataServiceParams adDataServiceParams, GoogleApi googleApi, BaseLogHandler baseLogHandler, PsAppReporter psAppReporter, WalkaboutAppReporter walkaboutAppReporter) {
        this.component = component;
        this.context = context;
        ContextModule contextModule = component.contextModule;
        HandlerModule handlerModule = component.handlerModule;
        // One provider with two consumers: the CTA source signal below and the signal bundle
        // factory further down both read it.
        CachedProvider closeCtaTaskProvider = CachedProvider.of(new ContextHandlerFactory(contextModule, handlerModule, 2));
        SignalFactory closeCtaSignal = new SignalFactory(closeCtaTaskProvider, 12);
        ContextSignalFactory contextSignal = new ContextSignalFactory(contextModule, 12);
        // Shared state goes both to the CTA manager here and to the ad request factory later, so
        // both read through this one wrapper.
        CachedProvider sharedStateProvider = CachedProvider.of(CoreFactories.SHARED_STATE);
        ConfigModule configModule = component.configModule;
        CtaSourceFactory ctaSources = CoreFactories.CTA_SOURCES;
        // The reporting provider, the composite of signals and renderer, and the asset loader all
        // read through this one CTA manager provider.
        CachedProvider ctaManagerProvider = CachedProvider.of(new CtaManagerFactory(contextModule, contextSignal, configModule, ctaSources, sharedStateProvider));
        // ofNullable accepts a null reporter argument. This instance feeds both the reporting
        // provider and a network signal in the signal set.
        InstanceProvider psAppReporterInstance = InstanceProvider.ofNullable(psAppReporter);
        // The reporting provider is reused by a task in the CTA sources, a context signal in the
        // click set and a config provider in the loader set. It is also the base of three public
        // fields: the consent, reporter and signal providers.
        CachedProvider reportingProvider = CachedProvider.of(new ReportingFactory(ctaManagerProvider, psAppReporterInstance, 5));
        CachedProvider reportingTaskProvider = CachedProvider.of(new TaskFactory(reportingProvider, 8));
        // Must be assigned before the logger provider below reads it. Java rejects reading a blank
        // final field through this before it is assigned.
        this.serviceParamsFactory = new ServiceParamsFactory(adDataServiceParams);
        this.appLoggerProvider = CachedProvider.of(new LoggerFactory(this.serviceParamsFactory, 7));
        CachedProvider settingsModule = component.settingsModule;
        ClockProvider clock = SharedFactories.DEFAULT_CLOCK;
        CachedProvider loggingProvider = component.loggingProvider;
        CachedProvider deviceTierProvider = component.deviceTierProvider;
        // Combines the settings, handler and context modules with the service params, app logger,
        // clock, logging and device tier providers. Settings, the logging set, the signal bundle,
        // the click handler, the first-party renderer and the renderer selector all reuse it.
        CachedProvider loggingManagerProvider = CachedProvider.of(new LoggingManagerFactory(contextModule, settingsModule, handlerModule, this.serviceParamsFactory, this.appLoggerProvider, clock, loggingProvider, deviceTierProvider));
        CachedProvider settingsProvider = CachedProvider.of(new SettingsFactory(loggingManagerProvider, settingsModule, 2));
        CachedProvider settingsModuleProvider = CachedProvider.of(new ModuleFactory(settingsProvider, 7));
        CachedProvider gateProvider = component.gateProvider;
        InstanceProvider appContextInstance = component.appContextInstance;
        // Gate state built over the parent's gate provider and app context. It backs the CTA
        // source reporter, the CTA set session, the click-set config and the gate set. It also
        // backs five public fields: the task, listener, module, context signal and ad spec consent
        // factories.
        CachedProvider gateStateProvider = CachedProvider.of(new GateFactory(gateProvider, appContextInstance, 2));
        ReporterFactory gateReporter = new ReporterFactory(gateStateProvider, 9);
        ContextSourceFactory adContextSource = new ContextSourceFactory(context, 0);
        CachedProvider debugSettingsProvider = component.debugSettingsProvider;
        // The inspector is built from debug settings, service params and the app logger. It is
        // reused by the inspector reporter in the CTA sources and, through the alias below, by the
        // inspector listener in the click set.
        this.inspectorProvider = CachedProvider.of(new InspectorFactory(debugSettingsProvider, this.serviceParamsFactory, this.appLoggerProvider, 0));
        ReporterFactory inspectorReporter = new ReporterFactory(this.inspectorProvider, 10);
        CachedProvider signalsProvider = CachedProvider.of(DefaultFactories.SIGNALS);
        RendererFactory defaultRenderer = RendererFactories.DEFAULT;
        CachedProvider inspector = this.inspectorProvider;
        CachedProvider rendererProvider = CachedProvider.of(defaultRenderer);
        // Sized for the two entries that follow. A LinkedHashMap keeps insertion order, so
        // iterating this map yields signals before the renderer.
        LinkedHashMap sourceMap = CollectionUtil.newLinkedHashMap(2);
        // Each provider passes a not-null check under the name "provider" before it is stored in
        // the map.
        KotlinChecks.checkNotNull(signalsProvider, "provider");
        sourceMap.put(PipelineStage.SIGNALS, signalsProvider);
        KotlinChecks.checkNotNull(rendererProvider, "provider");
        sourceMap.put(PipelineStage.RENDERER, rendererProvider);
        ProviderMap sourceProviders = new ProviderMap(sourceMap);
        // Joins the CTA manager with the two-entry map. The result is wrapped as a params provider
        // that enters the CTA set as a collection member.
        CompositeFactory composite = new CompositeFactory(ctaManagerProvider, sourceProviders, 1);
        CachedProvider compositeParamsProvider = CachedProvider.of(new ParamsFactory(composite, 6));
        // In every set built here, the two builder arguments equal the number of addProvider and
        // addCollectionProvider calls that follow, here two and zero. Change them together when a
        // member is added or removed.
        ProviderSetBuilder loggingSetBuilder = ProviderSet.builder(2, 0);
        loggingSetBuilder.addProvider(HandlerFactories.PRIMARY);
        loggingSetBuilder.addProvider(ListenerFactories.PRIMARY);
        ProviderSet loggingSet = loggingSetBuilder.build();
        CachedProvider sdkEnvironmentProvider = component.sdkEnvironmentProvider;
        // Combines the logging manager, the two-member set and the SDK environment. It is then
        // wrapped as a source that joins the CTA set.
        CachedProvider loggingSetProvider = CachedProvider.of(new LoggingSetFactory(loggingManagerProvider, loggingSet, sdkEnvironmentProvider, 1));
        CachedProvider loggingSourceProvider = CachedProvider.of(new SourceFactory(loggingSetProvider, 7));
        SessionFactory gateSession = new SessionFactory(gateStateProvider, 9);
        CachedProvider policyProvider = CachedProvider.of(MiscFactories.POLICY);
        TaskFactory contextTask = new TaskFactory(contextModule, 10);
        CachedProvider storageProvider = component.storageProvider;
        // Pairs a context task with the storage provider. It is used twice: in the preferences
        // pair behind the policy, and directly by the preload factory.
        PairedFactory storageTask = new PairedFactory(contextTask, storageProvider, 2);
        PreferencesModule preferencesModule = component.preferencesModule;
        PairFactory preferencesPair = new PairFactory(storageTask, preferencesModule, 4);
        // The shared policy provider is combined here with the preferences pair. The same policy
        // provider also goes to the preload factory and the network adapter.
        PolicyFactory policy = new PolicyFactory(policyProvider, preferencesPair, 2);
        CachedProvider policyManagerProvider = CachedProvider.of(new ManagerFactory(policy, 9));
        // Matches builder(2, 2). The composite params and the gate session add collections, while
        // the logging source and the policy manager add single members.
        ProviderSetBuilder ctaSetBuilder = ProviderSet.builder(2, 2);
        ctaSetBuilder.addCollectionProvider(compositeParamsProvider);
        ctaSetBuilder.addProvider(loggingSourceProvider);
        ctaSetBuilder.addCollectionProvider(gateSession);
        ctaSetBuilder.addProvider(policyManagerProvider);
        ProviderSet ctaSet = ctaSetBuilder.build();
        SetWrapperFactory ctaSetWrapper = new SetWrapperFactory(ctaSet, 2);
        CachedProvider executorProvider = component.executorProvider;
        // Binds the executor to the wrapped CTA set. The result feeds the CTA settings, the ad
        // request, three renderers (RTB, third-party and custom), the renderer selector and the ad
        // loader.
        CachedProvider ctaExecutorProvider = CachedProvider.of(new ExecutorBoundFactory(executorProvider, ctaSetWrapper, 9));
        // Assigned before the CTA settings provider reads it. Through the paramsContext alias it
        // also reaches metrics, the cookie handler, the asset loader and several renderers.
        this.paramsContextProvider = CachedProvider.of(new ParamsContextFactory(adDataServiceParams, contextModule, 0));
        CachedProvider ctaSettingsProvider = CachedProvider.of(new SettingsFactory(ctaExecutorProvider, this.paramsContextProvider, 3));
        CachedProvider deviceProvider = component.deviceProvider;
        CachedProvider deviceInfoProvider = component.deviceInfoProvider;
        CachedProvider paramsContext = this.paramsContextProvider;

        // Signal sources
        DeviceFactory device = new DeviceFactory(deviceProvider, this.serviceParamsFactory, contextModule, deviceInfoProvider);
        // Many signals follow one pattern: a source factory built from a module or provider, then
        // a second factory that ties it to executorProvider. Each signal is added to the set below
        // in the same order it is defined here.
        AsyncFactory deviceSignal = new AsyncFactory(device, executorProvider, 5);
        TaskFactory primaryContextTask = new TaskFactory(contextModule, 14);
        CompositeFactory primaryContextSignal = new CompositeFactory(primaryContextTask, executorProvider, 4);
        CachedProvider timeProvider = component.timeProvider;
        CachedProvider identityProvider = component.identityProvider;
        CachedProvider identityCacheProvider = component.identityCacheProvider;
        IdentityFactory identitySource = new IdentityFactory(timeProvider, identityProvider, identityCacheProvider, 0);
        ExecutorBoundFactory identitySignal = new ExecutorBoundFactory(identitySource, executorProvider, 7);
        TaskFactory secondaryContextTask = new TaskFactory(contextModule, 13);
        PairedFactory secondaryContextSignal = new PairedFactory(secondaryContextTask, executorProvider, 3);
        MediaModule mediaModule = component.mediaModule;
        CachedProvider mediaStateProvider = component.mediaStateProvider;
        // One signal cache shared by nine signal factories: media, display, power, memory, cache,
        // storage, locale, audio and sensor.
        CachedProvider signalCacheProvider = component.signalCacheProvider;
        MediaFactory mediaSignal = new MediaFactory(mediaModule, mediaStateProvider, signalCacheProvider, 0);
        DisplayModule displayModule = component.displayModule;
        CachedProvider displayStateProvider = component.displayStateProvider;
        ModuleSignalFactory displaySignal = new ModuleSignalFactory(displayModule, displayStateProvider, signalCacheProvider, executorProvider, 1);
        PowerModule powerModule = component.powerModule;
        CachedProvider powerStateProvider = component.powerStateProvider;
        ModuleStateFactory powerSignal = new ModuleStateFactory(powerModule, powerStateProvider, signalCacheProvider, executorProvider, 1);
        DeviceAsyncFactory deviceAsyncSignal = new DeviceAsyncFactory(deviceProvider, executorProvider, 3);
        MemoryModule memoryModule = component.memoryModule;
        CachedProvider memoryStateProvider = component.memoryStateProvider;
        ModuleSignalFactory memorySignal = new ModuleSignalFactory(memoryModule, memoryStateProvider, signalCacheProvider, executorProvider, 2);
        CachedProvider connectivityProvider = component.connectivityProvider;
        TimedFactory connectivitySignal = new TimedFactory(connectivityProvider, executorProvider, 1);
        CachedProvider cacheProvider = component.cacheProvider;
        CacheFactory cacheSignal = new CacheFactory(cacheProvider, signalCacheProvider, executorProvider, 0);
        CachedProvider configProvider = component.configProvider;
        ConfigFactory configSource = new ConfigFactory(configProvider, 10);
        ReportingFactory configSignal = new ReportingFactory(configSource, executorProvider, 9);
        CachedProvider webViewProvider = component.webViewProvider;
        GateFactory webViewSource = new GateFactory(webViewProvider, contextModule, 3);
        AsyncFactory webViewSignal = new AsyncFactory(webViewSource, executorProvider, 6);
        SignalFactory executorSignal = new SignalFactory(executorProvider, 11);
        CachedProvider browserSupportProvider = component.browserSupportProvider;
        ModuleFactory browserSource = new ModuleFactory(browserSupportProvider, 12);
        TimedFactory browserSignal = new TimedFactory(browserSource, executorProvider, 2);
        StorageModule storageModule = component.storageModule;
        CachedProvider storageStateProvider = component.storageStateProvider;
        StorageFactory storageSignal = new StorageFactory(storageModule, storageStateProvider, signalCacheProvider, executorProvider, 0);
        ModuleFactory contextModuleSource = new ModuleFactory(contextModule, 13);
        ScheduledFactory contextModuleSignal = new ScheduledFactory(contextModuleSource, executorProvider, 5);
        InstanceProvider walkaboutReporterInstance = InstanceProvider.ofNullable(walkaboutAppReporter);
        LoggerFactory reporterLogger = new LoggerFactory(walkaboutReporterInstance, 8);
        CompositeFactory reporterSignal = new CompositeFactory(reporterLogger, executorProvider, 3);
        CachedProvider clientInfoProvider = component.clientInfoProvider;
        ClientFactory clientSource = new ClientFactory(clientInfoProvider, this.serviceParamsFactory, clock, 2);
        PolicyFactory clientSignal = new PolicyFactory(clientSource, executorProvider, 3);
        TaskFactory executorTasks = new TaskFactory(executorProvider, 12);
        ListenerFactory debugListener = new ListenerFactory(debugSettingsProvider, 12);
        PairFactory debugSignal = new PairFactory(debugListener, executorProvider, 6);
        ParamsFactory paramsSource = new ParamsFactory(this.serviceParamsFactory, 8);
        ScheduledFactory paramsSignal = new ScheduledFactory(paramsSource, executorProvider, 4);
        CachedProvider sessionProvider = component.sessionProvider;
        ParamsContextFactory sessionSource = new ParamsContextFactory(this.serviceParamsFactory, sessionProvider, 1);
        ReportingFactory sessionSignal = new ReportingFactory(sessionSource, executorProvider, 8);
        LocaleModule localeModule = component.localeModule;
        CachedProvider localeStateProvider = component.localeStateProvider;
        // Takes its integer as the first argument, unlike the factories around it.
        LocaleSignalFactory localeSignal = new LocaleSignalFactory(3, localeModule, localeStateProvider, signalCacheProvider);
        ConfigContextFactory configContext = new ConfigContextFactory(contextModule, this.serviceParamsFactory, configModule);
        PairedFactory configContextSignal = new PairedFactory(configContext, executorProvider, 4);
        AudioModule audioModule = component.audioModule;
        CachedProvider audioStateProvider = component.audioStateProvider;
        // Built with no trailing integer argument.
        AudioFactory audioSignal = new AudioFactory(audioModule, audioStateProvider, signalCacheProvider, executorProvider);
        SessionFactory contextSessionSource = new SessionFactory(contextModule, 12);
        // Bound to contextModule rather than executorProvider, and added to the signal set as a
        // collection member.
        ExecutorBoundFactory contextSessions = new ExecutorBoundFactory(contextSessionSource, contextModule, 8);
        SensorModule sensorModule = component.sensorModule;
        CachedProvider sensorStateProvider = component.sensorStateProvider;
        // Same factory class as the storage signal, but over the sensor module and state with a
        // different trailing integer. The two are separate members of the set.
        StorageFactory sensorSignal = new StorageFactory(sensorModule, sensorStateProvider, signalCacheProvider, executorProvider, 1);
        SourceFactory contextListSource = new SourceFactory(contextModule, 11);
        ScheduledFactory contextListSignal = new ScheduledFactory(contextListSource, executorProvider, 3);
        // Handler params are built from the SDK environment, the handler module and the service
        // params, then combined with the SDK environment again. The combined provider feeds a
        // source, the signal bundle, a click-set module, a loader-set session and four public
        // bundle fields.
        CachedProvider handlerParamsProvider = CachedProvider.of(new HandlerParamsFactory(sdkEnvironmentProvider, handlerModule, this.serviceParamsFactory));
        CachedProvider combinedParamsProvider = CachedProvider.of(new CombinedFactory(sdkEnvironmentProvider, handlerParamsProvider, 0));
        SourceFactory combinedParamsSource = new SourceFactory(combinedParamsProvider, 5);
        CachedProvider adContentProvider = component.adContentProvider;
        CachedProvider requestInfoProvider = component.requestInfoProvider;
        CachedProvider requestStateProvider = component.requestStateProvider;
        // The bundle takes both the combined params source and the combined params provider
        // itself, along with the close CTA task provider and the logging manager.
        SignalBundleFactory signalBundle = new SignalBundleFactory(contextModule, combinedParamsSource, adContentProvider, combinedParamsProvider, closeCtaTaskProvider, this.serviceParamsFactory, loggingManagerProvider, requestInfoProvider, requestStateProvider);
        ClientFactory clientStateSignal = new ClientFactory(sdkEnvironmentProvider, this.serviceParamsFactory, requestStateProvider, 1);
        // The clock set must exist before the clock task on the next line wraps it.
        ProviderSetBuilder clockSetBuilder = ProviderSet.builder(1, 0);
        clockSetBuilder.addProvider(clock);
        this.clockSet = clockSetBuilder.build();
        TaskFactory clockTask = new TaskFactory(this.clockSet, 11);
        RequestFactory requestSource = new RequestFactory(adDataServiceParams, 2);
        EventFactory requestEventSignal = new EventFactory(requestSource, 7);
        NetworkFactory reporterNetworkSignal = new NetworkFactory(psAppReporterInstance, 2);
        ReportingFactory handlerReporting = new ReportingFactory(this.serviceParamsFactory, handlerModule, 7);
        CachedProvider loggingStateProvider = CachedProvider.of(new QuadFactory(loggingProvider, contextModule, this.serviceParamsFactory, requestStateProvider));
        CombinedFactory loggingStateSignal = new CombinedFactory(loggingStateProvider, executorProvider, 3);
        // Shared by the metrics signal and the dual time settings factory used by the RTB
        // renderer.
        CachedProvider timeSettingProvider = CachedProvider.of(new SettingFactory(timeProvider, 9));
        CachedProvider appInfoProvider = component.appInfoProvider;
        CachedProvider packageInfoProvider = component.packageInfoProvider;
        MetricsFactory metricsSignal = new MetricsFactory(executorProvider, clock, appInfoProvider, paramsContext, this.serviceParamsFactory, timeSettingProvider, timeProvider, packageInfoProvider);
        SettingFactory loggerSetting = new SettingFactory(this.appLoggerProvider, 10);
        NetworkStateFactory networkStateSignal = new NetworkStateFactory(contextModule, deviceInfoProvider, executorProvider, 0);
        // This one context session is shared by the identifier signal and the Topics handler
        // registered further down.
        SessionFactory contextSession = new SessionFactory(contextModule, 11);
        IdentifierFactory identifierSignal = new IdentifierFactory(preferencesModule, contextModule, executorProvider, contextSession, this.serviceParamsFactory, configModule);
        // Matches the 41 adds that follow: 39 single providers and 2 collection providers
        // (executor tasks and context sessions).
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(39, 2);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(primaryContextSignal);
        signalSetBuilder.addProvider(identitySignal);
        signalSetBuilder.addProvider(secondaryContextSignal);
        signalSetBuilder.addProvider(mediaSignal);
        signalSetBuilder.addProvider(displaySignal);
        signalSetBuilder.addProvider(powerSignal);
        signalSetBuilder.addProvider(deviceAsyncSignal);
        signalSetBuilder.addProvider(memorySignal);
        signalSetBuilder.addProvider(connectivitySignal);
        signalSetBuilder.addProvider(cacheSignal);
        signalSetBuilder.addProvider(configSignal);
        signalSetBuilder.addProvider(webViewSignal);
        signalSetBuilder.addProvider(executorSignal);
        signalSetBuilder.addProvider(browserSignal);
        signalSetBuilder.addProvider(storageSignal);
        signalSetBuilder.addProvider(contextModuleSignal);
        signalSetBuilder.addProvider(reporterSignal);
        signalSetBuilder.addProvider(clientSignal);
        signalSetBuilder.addCollectionProvider(executorTasks);
        signalSetBuilder.addProvider(debugSignal);
        signalSetBuilder.addProvider(paramsSignal);
        signalSetBuilder.addProvider(sessionSignal);
        signalSetBuilder.addProvider(localeSignal);
        signalSetBuilder.addProvider(configContextSignal);
        signalSetBuilder.addProvider(audioSignal);
        signalSetBuilder.addCollectionProvider(contextSessions);
        signalSetBuilder.addProvider(sensorSignal);
        signalSetBuilder.addProvider(contextListSignal);
        signalSetBuilder.addProvider(signalBundle);
        signalSetBuilder.addProvider(clientStateSignal);
        signalSetBuilder.addProvider(clockTask);
        signalSetBuilder.addProvider(requestEventSignal);
        signalSetBuilder.addProvider(reporterNetworkSignal);
        signalSetBuilder.addProvider(handlerReporting);
        signalSetBuilder.addProvider(loggingStateSignal);
        // The only member of the set taken straight from the parent component rather than built
        // here.
        signalSetBuilder.addProvider(component.signalSourceProvider);
        signalSetBuilder.addProvider(metricsSignal);
        signalSetBuilder.addProvider(loggerSetting);
        signalSetBuilder.addProvider(networkStateSignal);
        signalSetBuilder.addProvider(identifierSignal);
        ProviderSet signalSet = signalSetBuilder.build();
        CachedProvider adConfigProvider = component.adConfigProvider;
        // Built over the ad config provider, and it must be assigned before the signal collector
        // reads it. Through the alias below it also reaches the click handler, the request
        // context, the renderer selector and the network adapter, and requestEnvironment() returns
        // its value.
        this.requestEnvironmentProvider = CachedProvider.of(new ModuleFactory(adConfigProvider, 15));
        // Combines the full signal set, the context module and the request environment. The ad
        // request factory is its only consumer.
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(5, signalSet, contextModule, this.requestEnvironmentProvider);
        // Request params flow through a listener, a one-member set and a manager into the ad
        // request. The same provider is also the base of the public request params source field.
        CachedProvider requestParamsProvider = CachedProvider.of(new RequestParamsFactory(0, this.serviceParamsFactory, sdkEnvironmentProvider, requestInfoProvider, this.appLoggerProvider));
        CachedProvider requestParamsListenerProvider = CachedProvider.of(new ListenerFactory(requestParamsProvider, 1));
        ProviderSetBuilder requestParamsSetBuilder = ProviderSet.builder(0, 1);
        requestParamsSetBuilder.addCollectionProvider(requestParamsListenerProvider);
        ProviderSet requestParamsSet = requestParamsSetBuilder.build();
        CachedProvider requestParamsManagerProvider = CachedProvider.of(new ManagerFactory(requestParamsSet, 5));
        CachedProvider viewabilityProvider = component.viewabilityProvider;
        CachedProvider visibilityProvider = component.visibilityProvider;
        // Gathers the CTA executor, config, viewability, visibility, CTA settings, preferences,
        // shared state, signal collector, service params and request params manager. The result
        // goes to the preload factory and directly to the ad loader.
        AdRequestFactory adRequest = new AdRequestFactory(ctaExecutorProvider, configModule, viewabilityProvider, contextSignal, visibilityProvider, ctaSettingsProvider, preferencesModule, sharedStateProvider, signalCollector, this.serviceParamsFactory, requestParamsManagerProvider);
        PreloadFactory preload = new PreloadFactory(contextModule, adRequest, policyProvider, storageTask, preferencesModule);
        // The preload provider reaches the CTA sources through a source factory and is exposed
        // through the public preload listener field.
        CachedProvider preloadProvider = CachedProvider.of(new AsyncFactory(preload, preferencesModule, 3));
        CachedProvider preloadSourceProvider = CachedProvider.of(new SourceFactory(preloadProvider, 10));
        // Five single and two collection members. The preload source added last links the ad
        // request chain into the CTA sources.
        ProviderSetBuilder ctaSourcesBuilder = ProviderSet.builder(5, 2);
        ctaSourcesBuilder.addProvider(closeCtaSignal);
        ctaSourcesBuilder.addProvider(reportingTaskProvider);
        ctaSourcesBuilder.addProvider(settingsModuleProvider);
        ctaSourcesBuilder.addCollectionProvider(gateReporter);
        ctaSourcesBuilder.addCollectionProvider(adContextSource);
        ctaSourcesBuilder.addProvider(inspectorReporter);
        ctaSourcesBuilder.addProvider(preloadSourceProvider);
        ProviderSet ctaSourceSet = ctaSourcesBuilder.build();
        // Pairs the ad context with the CTA source set. This field must be set before the local
        // alias below reads it, and the renderer selector consumes it.
        this.ctaSourcesProvider = CachedProvider.of(new PairedFactory(context, ctaSourceSet, 0));
        ModuleFactory combinedParamsModule = new ModuleFactory(combinedParamsProvider, 3);
        CachedProvider requestEnvironment = this.requestEnvironmentProvider;
        CachedProvider reportingSignalSource = CachedProvider.of(new ContextSignalFactory(reportingProvider, 9));
        CachedProvider webViewStateProvider = CachedProvider.of(new WebViewFactory(contextModule, this.serviceParamsFactory, configModule, preferencesModule, identityProvider, adConfigProvider, debugSettingsProvider));
        // For the rest of the constructor this local shadows the field of the same name. Both
        // refer to the same object.
        CachedProvider ctaSourcesProvider = this.ctaSourcesProvider;
        CachedProvider webViewReporterProvider = CachedProvider.of(new ReporterFactory(webViewStateProvider, 3));
        CachedProvider impressionProvider = component.impressionProvider;
        CachedProvider impressionSourceProvider = CachedProvider.of(new SourceFactory(impressionProvider, 4));
        CachedProvider settingsSignalProvider = CachedProvider.of(new ContextSignalFactory(settingsProvider, 10));
        ConfigFactory gateConfig = new ConfigFactory(gateStateProvider, 8);
        ContextSourceFactory adContextSourceAlt = new ContextSourceFactory(context, 1);
        ListenerFactory inspectorListener = new ListenerFactory(inspector, 8);
        ContextConfigFactory webViewConfig = new ContextConfigFactory(contextModule, webViewProvider, 3);
        CachedProvider webViewNetworkProvider = CachedProvider.of(new NetworkFactory(webViewConfig, 1));
        CachedProvider storeProvider = component.storeProvider;
        // Store state combines the context module and the store provider. It feeds the store
        // listener in the click set and the public store source field.
        CachedProvider storeStateProvider = CachedProvider.of(new CombinedFactory(contextModule, storeProvider, 2));
        CachedProvider storeListenerProvider = CachedProvider.of(new ListenerFactory(storeStateProvider, 9));
        // Eight single members and two collection members, matching builder(8, 2).
        ProviderSetBuilder clickSetBuilder = ProviderSet.builder(8, 2);
        clickSetBuilder.addProvider(combinedParamsModule);
        clickSetBuilder.addProvider(reportingSignalSource);
        clickSetBuilder.addProvider(webViewReporterProvider);
        clickSetBuilder.addProvider(impressionSourceProvider);
        clickSetBuilder.addProvider(settingsSignalProvider);
        clickSetBuilder.addCollectionProvider(gateConfig);
        clickSetBuilder.addCollectionProvider(adContextSourceAlt);
        clickSetBuilder.addProvider(inspectorListener);
        clickSetBuilder.addProvider(webViewNetworkProvider);
        clickSetBuilder.addProvider(storeListenerProvider);
        ProviderSet clickSet = clickSetBuilder.build();
        // Consumer of the click set. It is used by the click handler and again by the factory that
        // joins the Network adapter map.
        SetConsumerFactory clickSetConsumer = new SetConsumerFactory(clickSet, 0);
        CachedProvider trackingProvider = component.trackingProvider;
        // The ad loader is the only consumer of this click handler.
        ClickHandlerFactory clickHandler = new ClickHandlerFactory(appContextInstance, contextModule, configModule, this.serviceParamsFactory, clock, requestEnvironment, loggingManagerProvider, executorProvider, trackingProvider, clickSetConsumer);

        // Gmsg handler names mapped to their providers
        MeasurementModule measurementModule = component.measurementModule;
        SourceFactory measurementSource = new SourceFactory(measurementModule, 1);
        SettingFactory inspectorServerSetting = new SettingFactory(debugSettingsProvider, 1);
        ContextSignalFactory deviceTierSignal = new ContextSignalFactory(deviceTierProvider, 0);
        // Sized for three entries. LinkedHashMap compares string keys with equals, so each name
        // must stay spelled exactly as written, case included.
        LinkedHashMap handlerMap = CollectionUtil.newLinkedHashMap(3);
        handlerMap.put("setAppMeasurementNPA", measurementSource);
        handlerMap.put("setInspectorServerData", inspectorServerSetting);
        handlerMap.put("SetDeviceTier", deviceTierSignal);
        ProviderMap handlerProviders = new ProviderMap(handlerMap);
        TaskFactory cookieTask = new TaskFactory(paramsContext, 0);
        SessionFactory renderInBrowserSession = new SessionFactory(browserSupportProvider, 1);
        CachedProvider contentUrlOptOutProvider = CachedProvider.of(new ModuleFactory(preferencesModule, 1));
        SettingFactory contentVerticalOptOut = new SettingFactory(preferencesModule, 0);
        ConsentFactory measurementConsent = new ConsentFactory(contextModule, 0);
        SignalFactory inspectorGesture = new SignalFactory(debugSettingsProvider, 0);
        ConfigFactory testModeConfig = new ConfigFactory(debugSettingsProvider, 0);
        // Assigned here so the handler builder below registers this same instance.
        this.privacyConsentProvider = OnceProvider.of(SharedFactories.PRIVACY_CONSENT);
        TopicsFactory topics = new TopicsFactory(contextSession, 0);
        ReporterFactory inflightLimit = new ReporterFactory(preferencesModule, 1);
        SignalFactory queueCapacity = new SignalFactory(preferencesModule, 1);
        // Sized for the eleven put calls that follow.
        ProviderMapBuilder handlerBuilder = new ProviderMapBuilder(11);
        handlerBuilder.put("setCookie", cookieTask);
        handlerBuilder.put("setRenderInBrowser", renderInBrowserSession);
        handlerBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutProvider);
        handlerBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        handlerBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        handlerBuilder.put("setInspectorGesture", inspectorGesture);
        handlerBuilder.put("setTestMode", testModeConfig);
        handlerBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topics);
        handlerBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        handlerBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMap handlerProvidersByName = handlerBuilder.build();
        // Joins the three-entry map and the eleven-entry map into one factory for the ad loader.
        // The names are split across the two maps, so check both when adding or renaming a
        // handler.
        AsyncFactory gmsgHandlers = new AsyncFactory(handlerProviders, handlerProvidersByName, 0);

        CachedProvider clientApiProvider = component.clientApiProvider;
        CachedProvider sdkVersionProvider = component.sdkVersionProvider;
        TripleContextFactory clientApi = new TripleContextFactory(clientApiProvider, sdkVersionProvider, storeProvider, 1);
        // Built from adDataServiceParams and the app logger, and assigned before the API client
        // reads it. Through the scheduledParams alias it also reaches the recursive renderer, the
        // renderer selector and the ad loader.
        this.scheduledParamsProvider = CachedProvider.of(new ScheduledFactory(adDataServiceParams, this.appLoggerProvider, 0));
        // Combines the API argument, the SDK environment, the client API triple, scheduled params
        // and tracking. The adapter registry, the recursive renderer, the renderer state and the
        // renderer selector all reuse it.
        CachedProvider apiClientProvider = CachedProvider.of(new ApiClientFactory(googleApi, sdkEnvironmentProvider, clientApi, this.scheduledParamsProvider, trackingProvider));
        ParamsFactory adDataParams = new ParamsFactory(adDataServiceParams, 2);
        CachedProvider storeFactoryProvider = CachedProvider.of(MiscFactories.STORE);
        // Read later by the renderer state and the renderer selector, so it must be assigned
        // before either one.
        this.adapterRegistryProvider = CachedProvider.of(new AdapterRegistryFactory(apiClientProvider, configModule, combinedParamsSource, adContentProvider, contextModule, adDataParams, storeFactoryProvider, sdkEnvironmentProvider, loggingProvider));
        // Hands this component to factories while it is still being built. Five of the six
        // renderers reach it this way, directly or through component-bound, component-signal and
        // view factories; only the recursive renderer does not.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        ComponentBoundFactory componentBound = new ComponentBoundFactory(paramsContext, selfInstance, 1);
        DualFactory timeSettings = new DualFactory(timeSettingProvider, timeProvider, 3);
        CachedProvider rtbAdapterProvider = component.rtbAdapterProvider;
        QuadFactory rtbRenderer = new QuadFactory(ctaExecutorProvider, rtbAdapterProvider, componentBound, timeSettings);
        ComponentSignalFactory componentSignal = new ComponentSignalFactory(paramsContext, configModule, selfInstance, 0);
        CachedProvider thirdPartyAdapterProvider = component.thirdPartyAdapterProvider;
        DelegatingRendererFactory thirdPartyRenderer = new DelegatingRendererFactory(3, componentSignal, ctaExecutorProvider, rtbAdapterProvider, thirdPartyAdapterProvider);
        // Must be assigned before the asset loader reads it.
        this.requestContextProvider = CachedProvider.of(new TripleContextFactory(contextModule, executorProvider, requestEnvironment, 0));
        ViewModule viewModule = component.viewModule;
        SettingFactory viewSetting = new SettingFactory(viewModule, 4);
        AssetModule assetModule = component.assetModule;
        CachedProvider imageLoaderProvider = component.imageLoaderProvider;
        CachedProvider videoLoaderProvider = component.videoLoaderProvider;
        CachedProvider layoutProvider = component.layoutProvider;
        // Eleven inputs. The first-party renderer is its only consumer.
        CachedProvider assetLoaderProvider = CachedProvider.of(new AssetLoaderFactory(paramsContext, loggingProvider, this.requestContextProvider, configModule, assetModule, ctaManagerProvider, viewSetting, imageLoaderProvider, videoLoaderProvider, storeProvider, layoutProvider));
        CachedProvider delegateProvider = component.delegateProvider;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(configModule, this.serviceParamsFactory, paramsContext, delegateProvider, assetLoaderProvider, imageLoaderProvider, loggingManagerProvider, storeProvider, selfInstance);
        // The base log handler is wrapped twice: by this manager for the custom renderer, and by a
        // params holder for the recursive renderer.
        ManagerFactory logHandlerManager = new ManagerFactory(baseLogHandler, 10);
        ViewFactory selfView = new ViewFactory(selfInstance, 5);
        DelegatingRendererFactory customRenderer = new DelegatingRendererFactory(4, selfView, ctaExecutorProvider, rtbAdapterProvider, logHandlerManager);
        CustomTabsRendererFactory customTabsRenderer = new CustomTabsRendererFactory(paramsContext, delegateProvider, selfInstance, browserSupportProvider, storeProvider);
        ManagerFactory adDataManager = new ManagerFactory(adDataServiceParams, 4);
        ParamsHolderFactory logHandlerParams = new ParamsHolderFactory(baseLogHandler, 3);
        CachedProvider scheduledParams = this.scheduledParamsProvider;
        ContextViewFactory adContextView = new ContextViewFactory(context, 1);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(appContextInstance, adDataManager, logHandlerParams, adContextView, apiClientProvider, scheduledParams);

        // Renderers by name
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(6);
        rendererBuilder.put("RtbRendererInterstitial", rtbRenderer);
        rendererBuilder.putEntry("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.putEntry("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.putEntry("CustomRenderer", customRenderer);
        rendererBuilder.putEntry("CustomTabsRenderer", customTabsRenderer);
        rendererBuilder.putEntry("RecursiveRenderer", recursiveRenderer);
        ProviderMap renderers = rendererBuilder.build();
        // The six-entry renderer map is wrapped in a LoggerFactory and a CachedProvider. Both the
        // renderer state and the renderer selector read it through this provider.
        CachedProvider renderersProvider = CachedProvider.of(new LoggerFactory(renderers, 2));
        ModuleStateFactory rendererState = new ModuleStateFactory(executorProvider, renderersProvider, apiClientProvider, this.adapterRegistryProvider, 0);
        // Twelve inputs, including the CTA sources, the adapter registry, the renderer map and the
        // renderer state. The ad loader is its only consumer.
        RendererSelectorFactory rendererSelector = new RendererSelectorFactory(contextModule, ctaExecutorProvider, apiClientProvider, ctaSourcesProvider, this.adapterRegistryProvider, trackingProvider, renderersProvider, executorProvider, scheduledParams, requestEnvironment, rendererState, loggingManagerProvider);
        SessionFactory combinedParamsSession = new SessionFactory(combinedParamsProvider, 3);
        CachedProvider reportingConfigProvider = CachedProvider.of(new ConfigFactory(reportingProvider, 7));
        // Two single members: the combined params session and the reporting config. The set is
        // wrapped by a set consumer for the ad loader.
        ProviderSetBuilder loaderSetBuilder = ProviderSet.builder(2, 0);
        loaderSetBuilder.addProvider(combinedParamsSession);
        loaderSetBuilder.addProvider(reportingConfigProvider);
        ProviderSet loaderSet = loaderSetBuilder.build();
        CachedProvider loaderSetProvider = CachedProvider.of(new SetConsumerFactory(loaderSet, 2));
        // A provider built from null, given to the ad loader as one of its inputs.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ListenerFactory contextListener = new ListenerFactory(contextModule, 10);
        NetworkModule networkModule = component.networkModule;
        SettingFactory networkSetting = new SettingFactory(networkModule, 8);
        HttpModule httpModule = component.httpModule;
        CachedProvider networkStateProvider = component.networkStateProvider;
        // One network client wrapped twice. The context-listener wrapper goes to the ad loader,
        // and the params-context wrapper goes to the network adapter.
        NetworkClientFactory networkClient = new NetworkClientFactory(contextModule, httpModule, networkSetting, networkStateProvider, adConfigProvider, 1);
        ExecutorBoundFactory contextNetworkClient = new ExecutorBoundFactory(contextListener, networkClient, 6);
        ModuleFactory paramsContextModule = new ModuleFactory(paramsContext, 10);
        ExecutorBoundFactory paramsNetworkClient = new ExecutorBoundFactory(paramsContextModule, networkClient, 5);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(contextModule, this.serviceParamsFactory, paramsNetworkClient, executorProvider, policyProvider, requestEnvironment);
        // A single adapter registered under "Network". It is joined with the click set consumer
        // before it reaches the ad loader.
        LinkedHashMap adapterMap = CollectionUtil.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        ProviderMap adapters = new ProviderMap(adapterMap);
        AsyncFactory adapterClicks = new AsyncFactory(adapters, clickSetConsumer, 2);
        // The final assembly point. Every earlier chain that does not end in a public field ends
        // here or in the CTA sources.
        this.adLoaderProvider = CachedProvider.of(new AdLoaderFactory(clickHandler, this.serviceParamsFactory, ctaExecutorProvider, gmsgHandlers, rendererSelector, loaderSetProvider, emptyInstance, contextNetworkClient, adRequest, adapterClicks, scheduledParams));
        // The remaining fields are factories over providers built above. Several of them re-wrap
        // one shared provider (gate state, combined params, reporting, settings) with a different
        // factory class.
        this.gateTaskFactory = new TaskFactory(gateStateProvider, 9);
        this.primaryConstantFactory = new ConstantFactory(0);
        this.bundleConfigFactory = new ConfigFactory(combinedParamsProvider, 3);
        this.gateListenerFactory = new ListenerFactory(gateStateProvider, 7);
        this.adLoggerFactory = new LoggerFactory(context, 3);
        CachedProvider optionsProvider = CachedProvider.of(DefaultFactories.OPTIONS);
        this.optionsSettingFactory = new SettingFactory(optionsProvider, 6);
        // Wraps the same adDataServiceParams that the service params factory wraps.
        this.serviceParamsHolder = new ServiceParamsHolder(adDataServiceParams);
        this.contextFactory = new ContextFactory(context, 1);
        this.bundleSignalFactory = new SignalFactory(combinedParamsProvider, 5);
        this.reportingConsentProvider = CachedProvider.of(new ConsentFactory(reportingProvider, 9));
        this.gateModuleFactory = new ModuleFactory(gateStateProvider, 9);
        // Assigned without this. Since no parameter or local here has this name, the bare name
        // refers to the field.
        contextViewFactory = new ContextViewFactory(context, 0);
        flagFactory = new FlagFactory(4);
        bundleConsentFactory = new ConsentFactory(combinedParamsProvider, 3);
        reportingReporterProvider = CachedProvider.of(new ReporterFactory(reportingProvider, 8));
        gateSignalFactory = new ContextSignalFactory(gateStateProvider, 11);
        baseContextFactory = new ContextFactory(context, 0);
        defaultsFactory = new DefaultsFactory(3);
        optionalFactory = new OptionalFactory(2);
        contextParamsFactory = new ParamsHolderFactory(context, 2);
        bundleSignalProvider = CachedProvider.of(new ContextSignalFactory(combinedParamsProvider, 2));
        requestParamsSourceProvider = CachedProvider.of(new SourceFactory(requestParamsProvider, 2));
        reportingSignalProvider = CachedProvider.of(new SignalFactory(reportingProvider, 9));
        settingsSessionProvider = CachedProvider.of(new SessionFactory(settingsProvider, 8));
        // The only use of the ad argument in the constructor.
        adSpecConsentFactory = new ConsentFactory(ad, gateStateProvider, 11);
        contextLoggerFactory = new ContextLoggerFactory(context, 1);
        contextOptionalFactory = new OptionalFactory(context);
        storeSourceProvider = CachedProvider.of(new SourceFactory(storeStateProvider, 9));
        preloadListenerProvider = CachedProvider.of(new ListenerFactory(preloadProvider, 11));
        // The gate signal and the context manager are added as collection members, and the set is
        // exposed through the gate set provider field.
        SignalFactory gateSignal = new SignalFactory(gateStateProvider, 10);
        ManagerFactory contextManager = new ManagerFactory(context, 6);
        ProviderSetBuilder gateSetBuilder = ProviderSet.builder(0, 2);
        gateSetBuilder.addCollectionProvider(gateSignal);
        gateSetBuilder.addCollectionProvider(contextManager);
        ProviderSet gateSet = gateSetBuilder.build();
        gateSetProvider = CachedProvider.of(new SetConsumerFactory(gateSet, 1));
        contextEventFactory = new ContextEventFactory(context, 0);
        emptyFactory = new EmptyFactory();
        adEventFactory = new EventFactory(context, 2);
        ViewFactory contextView = new ViewFactory(context, 1);
        // A one-member collection set holding the context view, wrapped with SetListenerFactory.
        ProviderSetBuilder contextListenersBuilder = ProviderSet.builder(0, 1);
        contextListenersBuilder.addCollectionProvider(contextView);
        ProviderSet contextListeners = contextListenersBuilder.build();
        contextListenersProvider = CachedProvider.of(new SetListenerFactory(contextListeners, 1));
        alternateConstantFactory = new ConstantFactory(1);
        optionFactory = new OptionFactory(3);
    }

    /**
     * Returns the value of the provider built over the ad config, cast to RequestEnvironment. The
     * cast throws ClassCastException if the provider yields another type.
     */
    @Override
    public final RequestEnvironment requestEnvironment() {
        return (RequestEnvironment) requestEnvironmentProvider.get();
    }

    /**
     * Creates a new AdRequestComponent on each call from the parent component, self and the
     * caller's two modules. Nothing is stored here, so the caller keeps the returned component.
     */
    @Override
    public final AdRequestComponent newRequestComponent(RequestModule requestModule, EventModule eventModule) {
        return new AdRequestComponent(component, self, requestModule, eventModule);
    }

    /**
     * Casts the value of the ad loader provider. Every call goes through the same provider field
     * set at the end of the constructor.
     */
    public final AdLoader adLoader() {
        return (AdLoader) adLoaderProvider.get();
    }
}
