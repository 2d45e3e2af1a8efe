/*
 * Wires the ads service's object graph: the constructor creates a provider for each dependency
 * from the ServiceModule and RuntimeArgs, passing earlier providers into later factories so one
 * shared provider object feeds every consumer of it. The main path runs from the module's context
 * and config providers through device info, state and tier into the CSI reporter, which the signal
 * client is built over; that client and the signal monitor then feed the signal factories, the ad
 * manager, uploads, the ping service and signal generation. The getters read values from these
 * providers or return builders that point back at this component. createRequest assembles a
 * per-request RequestComponent that reuses the parent's scheduler, context, buffer and preferences
 * providers. The constructor must finish before any getter runs, since each getter reads a field
 * it assigns.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.nonagon.devicetier.zza;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaq;
import com.google.android.gms.ads.nonagon.signalgeneration.zzb;
import com.google.android.gms.ads.nonagon.signalgeneration.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzq;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiParamDefaults_Factory;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdsServiceComponent extends AdsComponent {
    /**
     * The same object as this; the builder getters and createRequest hand it to builders and
     * request components as their parent component.
     */
    public final AdsServiceComponent self = this;
    /**
     * Source for the constructor's module-backed providers: context, config, the weak reference,
     * module values and module data.
     */
    public final ServiceModule module;
    public final CachedProvider executorProvider;
    /**
     * Built from the SCHEDULER source through ScheduledExecutorFactory and shared by the ad
     * loader, the task and signal collector factories, signal generation, getSignalService and
     * each RequestComponent that createRequest builds.
     */
    public final CachedProvider scheduledExecutorProvider;
    public final CachedProvider timerProvider;
    /**
     * Paired with signalClientProvider as the trailing dependencies of many signal factories
     * below, and read by getSignalService.
     */
    public final CachedProvider signalMonitorProvider;
    /**
     * Reads from the module; passed to many factories below and to each RequestComponent, so it is
     * the most widely shared dependency in the graph.
     */
    public final ModuleContextProvider contextProvider;
    /**
     * Built from the context and a module value; the CSI reporter, the upload provider and the
     * upload queue all take this same provider object.
     */
    public final OnceProvider reportingClientProvider;
    public final ModuleConfigProvider configProvider;
    public final CachedProvider deviceInfoProvider;
    public final CachedProvider deviceStateProvider;
    public final CachedProvider deviceTierProvider;
    /**
     * Assembled from the reporting client, CSI parameter defaults, the URL builder and the
     * context; signalClientProvider is built over it, and the reporting, signal source and signal
     * generation providers take it directly.
     */
    public final CachedProvider csiReporterProvider;
    /**
     * getSignalClient and getSignalService return its value, and most signal factories below take
     * it as their last dependency.
     */
    public final CachedProvider signalClientProvider;
    public final CachedProvider clockProvider;
    public final CachedProvider clockReporterProvider;
    public final CachedProvider contextConfigProvider;
    /**
     * One provider object given to the session, signal preferences and loader-state factories.
     */
    public final CachedProvider sharedStateProvider;
    public final CachedProvider sessionProvider;
    public final CachedProvider sessionWrapperProvider;
    public final CachedProvider adapterRegistryProvider;
    public final CachedProvider requestIdProvider;
    public final CachedProvider tickerProvider;
    /**
     * The ad loader, the ad manager, uploads, preference signals and each request's
     * preferencesProvider depend on it, and getSignalPreferences returns its value.
     */
    public final CachedProvider signalPreferencesProvider;
    public final CachedProvider adLoaderProvider;
    public final CachedProvider loaderConfigProvider;
    public final CachedProvider flagProvider;
    public final CachedProvider requestContextProvider;
    public final ContextInfoProvider contextInfoProvider;
    public final CachedProvider requestPipelineProvider;
    public final CachedProvider preferencesConfigProvider;
    public final CachedProvider bufferProvider;
    /**
     * Wraps bufferProvider for the request queue, the task factory and the extended collector,
     * while bufferValueSource, bufferSignalSource and createRequest use bufferProvider directly.
     */
    public final BufferHolder bufferHolder;
    public final CachedProvider adManagerProvider;
    public final CachedProvider collectorProvider;
    /**
     * Exposes this component as a dependency so signal generation and componentSource can receive
     * it.
     */
    public final InstanceProvider componentProvider;
    public final CachedProvider moduleDataProvider;
    /**
     * The only route by which the RuntimeArgs reach the graph; only the ping service factory takes
     * it.
     */
    public final RuntimeArgsProvider runtimeArgsProvider;
    public final CachedProvider uploadContextProvider;
    public final CachedProvider uploadWrapperProvider;
    public final CachedProvider uploadProvider;
    public final CachedProvider uploadQueueProvider;
    public final CachedProvider moduleWrapperProvider;
    public final CachedProvider pingServiceProvider;
    public final CachedProvider signalGenerationProvider;
    public final CachedProvider signalQueueProvider;
    public final CachedProvider versionProvider;
    public final CachedProvider utilityProvider;
    public final CachedProvider combinedProvider;
    public final ComponentSource componentSource;
    public final ContextPrefsSource contextPrefsSource;
    public final CachedProvider defaultFlagsProvider;
    public final BufferValueSource bufferValueSource;
    public final CachedProvider monitorSignalProvider;
    public final CachedProvider deviceSignalProvider;
    public final CachedProvider signalDefaultsProvider;
    public final DeviceSignalSource deviceSignalSource;
    public final CachedProvider deviceSignalTaskProvider;
    public final CachedProvider defaultFactoryProvider;
    public final AppSignalSource appSignalSource;
    public final CachedProvider appSignalProvider;
    public final NetworkSignalSource networkSignalSource;
    public final CachedProvider networkSignalProvider;
    public final ScreenSignalSource screenSignalSource;
    public final CachedProvider screenSignalProvider;
    public final CachedProvider cachedContextSignalProvider;
    public final CachedProvider monitorPairProvider;
    public final CachedProvider queueProvider;
    public final CachedProvider pairSignalProvider;
    public final BufferSignalSource bufferSignalSource;
    public final CachedProvider bufferSignalProvider;
    public final PackageSignalSource packageSignalSource;
    public final CachedProvider packageSignalProvider;
    public final ConfigSignalSource configSignalSource;
    public final CachedProvider configSignalProvider;
    public final CachedProvider modeProvider;
    public final ModeSignalSource modeSignalSource;
    public final CachedProvider modeSignalProvider;
    public final CachedProvider adFormatProvider;
    public final CachedProvider moduleExtraProvider;
    public final CachedProvider contextSignalProvider;
    public final ContextHolder contextHolder;
    public final CachedProvider registryProvider;
    public final CachedProvider adTypeProvider;
    public final CachedProvider sessionForwardProvider;
    public final ModeProvider fallbackModeProvider;
    public final CachedProvider preferencesSignalProvider;
    public final ScheduledSignalSource scheduledSignalSource;
    public final CachedProvider adSlotProvider;
    public final CachedProvider extraDataProvider;
    public final CachedProvider contextDataProvider;
    public final CachedProvider clientForwardProvider;
    public final CachedProvider adPolicyProvider;
    public final CachedProvider contextMetaProvider;

    /**
     * Construction order is fixed by dependencies: each final field or local must be assigned
     * before a later line passes it on, so Java rejects moving a provider above anything it uses;
     * for example signalClientProvider must follow csiReporterProvider, which must follow
     * reportingClientProvider and the CSI parameter defaults.
     */
    public AdsServiceComponent(ServiceModule module, RuntimeArgs runtimeArgs) {
        this.module = module;
        this.executorProvider = CachedProvider.of(CoreProviders.EXECUTOR);
        // Local source used only to build scheduledExecutorProvider.
        CachedProvider schedulerSource = CachedProvider.of(SchedulingProviders.SCHEDULER);
        this.scheduledExecutorProvider = CachedProvider.of(new ScheduledExecutorFactory(schedulerSource, 11));
        this.timerProvider = CachedProvider.of(SchedulingProviders.TIMER);
        this.signalMonitorProvider = CachedProvider.of(new StatelessProvider(6));
        this.contextProvider = new ModuleContextProvider(module);
        // Module value (index 1) that feeds only the reporting client.
        CachedProvider moduleValueProvider = CachedProvider.of(new ModuleValueSource(module, 1));
        this.reportingClientProvider = OnceProvider.of(new DualDependencyFactory(this.contextProvider, moduleValueProvider, 0));
        this.configProvider = new ModuleConfigProvider(module);
        // Device info, device state and device tier all derive from the context and flow into the
        // CSI parameter defaults.
        this.deviceInfoProvider = CachedProvider.of(new ContextFactory(this.contextProvider, 0));
        this.deviceStateProvider = CachedProvider.of(new ContextPairFactory(this.contextProvider, this.deviceInfoProvider, 0));
        CachedProvider contextScopedProvider = CachedProvider.of(new ContextScopedFactory(this.contextProvider, 0));
        this.deviceTierProvider = CachedProvider.of(zza.zza(this.contextProvider));
        // Gathers the context, config, device state, a context-scoped value and device tier that
        // the CSI reporter uses as its parameter defaults.
        CsiParamDefaults_Factory csiParamDefaults = CsiParamDefaults_Factory.create(this.contextProvider, this.configProvider, this.deviceStateProvider, contextScopedProvider, this.deviceTierProvider);
        // Also passed later to the signal source and to signal generation.
        StatelessProvider noOpFactory = DefaultFactories.NO_OP;
        CsiUrlBuilder_Factory csiUrlBuilder = CsiUrlBuilder_Factory.create();
        this.csiReporterProvider = CachedProvider.of(new CsiReporterFactory(this.reportingClientProvider, csiParamDefaults, csiUrlBuilder, this.contextProvider));
        // The signal client is built over the CSI reporter, so every consumer of
        // signalClientProvider depends on the reporter chain.
        this.signalClientProvider = CachedProvider.of(new DelegatingFactory(this.csiReporterProvider, 8));
        this.clockProvider = CachedProvider.of(AdProviders.CLOCK);
        this.clockReporterProvider = CachedProvider.of(new BinaryFactory(this.clockProvider, this.signalClientProvider, 0));
        this.contextConfigProvider = CachedProvider.of(new ContextConfigFactory(this.contextProvider, this.configProvider, 3));
        // Not passed through CachedProvider.of; this one factory object goes to the session, the
        // ad manager and the signal collector.
        ContextFactory sessionContextFactory = new ContextFactory(this.contextProvider, 1);
        this.sharedStateProvider = CachedProvider.of(StateProviders.SHARED_STATE);
        this.sessionProvider = CachedProvider.of(new SessionFactory(sessionContextFactory, this.sharedStateProvider, 1));
        this.sessionWrapperProvider = CachedProvider.of(new WrappingFactory(this.sessionProvider, 0));
        this.adapterRegistryProvider = CachedProvider.of(new AdapterRegistryFactory(2));
        // ProviderHolder case 0 returns the module's WeakReference after a not-null check; the ad
        // loader and the request context take it.
        ProviderHolder referenceProvider = new ProviderHolder(module, 0);
        this.requestIdProvider = CachedProvider.of(new IdFactory(0));
        // Combines the request id provider with the CSI reporter; only the ad loader takes it.
        CachedProvider reportingProvider = CachedProvider.of(new ReportingFactory(this.requestIdProvider, this.csiReporterProvider, 2));
        this.tickerProvider = CachedProvider.of(CoreProviders.TICKER);
        // The ticker element is the single item of the one-item list in a ProviderSet alongside an
        // empty list, and the consumer built over that set goes to the ad loader.
        CachedProvider tickerElementProvider = CachedProvider.of(new SetElementFactory(this.tickerProvider, 0));
        List emptyProviders = Collections.EMPTY_LIST;
        List elementProviders = new ArrayList<>(1);
        elementProviders.add(tickerElementProvider);
        ProviderSet tickerSet = new ProviderSet(emptyProviders, elementProviders);
        SetConsumerFactory tickerConsumer = new SetConsumerFactory(tickerSet, 2);
        // Pairs the clock with the scheduled executor; signal preferences and the upload provider
        // share this provider.
        CachedProvider clockSchedulerProvider = CachedProvider.of(new ComposedFactory(this.clockProvider, this.scheduledExecutorProvider, 0));
        this.signalPreferencesProvider = CachedProvider.of(new SignalPreferencesFactory(this.contextProvider, this.configProvider, this.sharedStateProvider, clockSchedulerProvider));
        this.adLoaderProvider = CachedProvider.of(new AdLoaderFactory(this.executorProvider, this.contextProvider, referenceProvider, this.sessionProvider, this.scheduledExecutorProvider, reportingProvider, this.configProvider, tickerConsumer, this.signalPreferencesProvider));
        this.loaderConfigProvider = CachedProvider.of(new IdFactory(1));
        this.flagProvider = CachedProvider.of(new FlagFactory(4));
        // Shared by the request context and the request pipeline.
        CachedProvider contextConfigPairProvider = CachedProvider.of(new DualDependencyFactory(this.contextProvider, this.configProvider, 3));
        CachedProvider singleArgProvider = CachedProvider.of(new SingleArgFactory(this.contextProvider, 7));
        CachedProvider argProvider = CachedProvider.of(new ArgFactory(this.contextProvider, 3));
        // Depends on the ad loader, so it must come after adLoaderProvider.
        CachedProvider loaderStateProvider = CachedProvider.of(new ComposedFactory(this.adLoaderProvider, this.sharedStateProvider, 5));
        this.requestContextProvider = CachedProvider.of(new TripleFactory(this.contextProvider, referenceProvider, contextConfigPairProvider));
        // Also given to the network signal source further down.
        this.contextInfoProvider = new ContextInfoProvider(this.contextProvider);
        this.requestPipelineProvider = CachedProvider.of(new RequestPipelineFactory(contextConfigPairProvider, singleArgProvider, argProvider, this.contextProvider, this.configProvider, loaderStateProvider, this.requestContextProvider, this.contextInfoProvider));
        // This index-0 module value goes only to the ad manager, unlike the index-1 value that
        // went to the reporting client.
        ModuleValueSource moduleValueSource = new ModuleValueSource(module, 0);
        this.preferencesConfigProvider = CachedProvider.of(new IndexedTripleFactory(0, this.contextProvider, this.signalPreferencesProvider, this.configProvider));
        CachedProvider scopedBufferContextProvider = CachedProvider.of(new ContextScopedFactory(this.contextProvider, 1));
        this.bufferProvider = CachedProvider.of(new BufferFactory(0));
        this.bufferHolder = new BufferHolder(this.bufferProvider);
        // The ad manager's queue, built from a context-scoped buffer context, the signal client,
        // the context and bufferHolder.
        CachedProvider requestQueueProvider = CachedProvider.of(new QueueFactory(scopedBufferContextProvider, this.signalClientProvider, this.contextProvider, this.bufferHolder));
        // The ad manager takes fifteen dependencies, and all of them must be assigned first, so
        // this line depends on most of the graph above it.
        this.adManagerProvider = CachedProvider.of(new AdManagerFactory(this.contextProvider, this.configProvider, this.sessionProvider, this.sessionWrapperProvider, this.adapterRegistryProvider, this.adLoaderProvider, this.loaderConfigProvider, this.flagProvider, this.requestPipelineProvider, moduleValueSource, this.signalPreferencesProvider, sessionContextFactory, this.preferencesConfigProvider, this.signalClientProvider, requestQueueProvider));
        CachedProvider schedulerBoundProvider = CachedProvider.of(new SchedulerBoundFactory(this.scheduledExecutorProvider, 12));
        // Kept unwrapped and shared by the task, collector task and extended collector factories.
        LinkedFactory linkedFactory = new LinkedFactory(this.signalClientProvider, this.contextProvider, 10);
        CachedProvider taskProvider = CachedProvider.of(new TaskFactory(this.bufferHolder, this.scheduledExecutorProvider, linkedFactory, this.signalMonitorProvider));
        CachedProvider signalCollectorProvider = CachedProvider.of(new SignalCollectorFactory(this.contextProvider, this.configProvider, this.scheduledExecutorProvider, schedulerBoundProvider, sessionContextFactory, this.signalMonitorProvider, taskProvider));
        // The collector task and the extended collector both read signalCollectorProvider, and
        // MergeFactory combines the two into collectorProvider.
        CachedProvider collectorTaskProvider = CachedProvider.of(new CollectorTaskFactory(signalCollectorProvider, linkedFactory, this.contextProvider, this.signalMonitorProvider));
        CachedProvider extendedCollectorProvider = CachedProvider.of(new ExtendedFactory(signalCollectorProvider, linkedFactory, this.contextProvider, this.signalMonitorProvider, taskProvider, this.bufferHolder));
        this.collectorProvider = CachedProvider.of(new MergeFactory(collectorTaskProvider, extendedCollectorProvider, 1));
        // Passes this out before the constructor finishes; anything reading fields through this
        // provider during construction would see the fields assigned further down still null.
        this.componentProvider = InstanceProvider.of(this);
        CachedProvider moduleDataSource = CachedProvider.of(new ModuleDataProvider(module, 0));
        CachedProvider genericSource = CachedProvider.of(new GenericSourceFactory(module, 0));
        // Combines two module-backed sources; the ping service, signal generation and
        // moduleWrapperProvider use the result.
        this.moduleDataProvider = CachedProvider.of(new ComposedFactory(moduleDataSource, genericSource, 1));
        this.runtimeArgsProvider = new RuntimeArgsProvider(runtimeArgs);
        // Feeds the upload wrapper, the upload queue and the ping service.
        this.uploadContextProvider = CachedProvider.of(new ContextScopedFactory(this.contextProvider, 2));
        CachedProvider uploadDefaultsProvider = CachedProvider.of(UploadProviders.UPLOAD_DEFAULTS);
        this.uploadWrapperProvider = CachedProvider.of(new WrappingFactory(this.uploadContextProvider, 13));
        // The same ExtendedFactory class as the extended collector, here given the upload
        // dependencies.
        this.uploadProvider = CachedProvider.of(new ExtendedFactory(this.contextProvider, uploadDefaultsProvider, this.reportingClientProvider, this.uploadWrapperProvider, this.signalPreferencesProvider, clockSchedulerProvider));
        this.uploadQueueProvider = CachedProvider.of(new UploadFactory(this.contextProvider, this.uploadContextProvider, this.reportingClientProvider, this.signalClientProvider));
        this.moduleWrapperProvider = CachedProvider.of(new WrappingFactory(this.moduleDataProvider, 12));
        // Needs every upload provider above plus module data and runtime args; pingServiceProvider
        // is built over it, and getPingService returns that value.
        CachedProvider pingServiceFactoryProvider = CachedProvider.of(new PingServiceFactory(this.contextProvider, this.executorProvider, this.moduleDataProvider, this.configProvider, this.runtimeArgsProvider, this.uploadContextProvider, this.uploadProvider, this.signalClientProvider, this.uploadQueueProvider, this.moduleWrapperProvider));
        this.pingServiceProvider = CachedProvider.of(new DelegatingFactory(pingServiceFactoryProvider, 0));
        // The signal source and options providers are each shared by signal generation and the
        // SignalLoaderFactory created inline in its arguments.
        CachedProvider signalSourceProvider = CachedProvider.of(zzm.zza(this.contextProvider, this.csiReporterProvider, noOpFactory));
        CachedProvider signalOptionsProvider = CachedProvider.of(zzb.zza(this.contextProvider, SignalDefaults.PRIMARY, SignalOptions.DEFAULT, this.configProvider));
        this.signalGenerationProvider = CachedProvider.of(zzaq.zza(this.componentProvider, this.contextProvider, this.moduleDataProvider, this.pingServiceProvider, noOpFactory, this.scheduledExecutorProvider, this.csiReporterProvider, this.uploadProvider, this.configProvider, new SignalLoaderFactory(this.scheduledExecutorProvider, signalSourceProvider, signalOptionsProvider, this.csiReporterProvider), this.moduleWrapperProvider, signalSourceProvider, signalOptionsProvider));
        this.signalQueueProvider = CachedProvider.of(zzt.zza(this.csiReporterProvider));
        this.versionProvider = CachedProvider.of(CoreProviders.VERSION);
        this.utilityProvider = CachedProvider.of(zzca.zza(this.contextProvider));
        // combinedProvider chains a module value into an adapter, joins it with a wrapped signal
        // client, and puts the result behind a SingleArgFactory.
        ModuleValueProvider moduleValue = new ModuleValueProvider(module, 0);
        CachedProvider adapterProvider = CachedProvider.of(new AdapterFactory(moduleValue, 7));
        CachedProvider clientWrapperProvider = CachedProvider.of(new WrappingFactory(this.signalClientProvider, 7));
        CombinedFactory combinedFactory = new CombinedFactory(adapterProvider, clientWrapperProvider, 4);
        this.combinedProvider = CachedProvider.of(new SingleArgFactory(combinedFactory, 5));
        this.componentSource = new ComponentSource(this.componentProvider);
        this.contextPrefsSource = new ContextPrefsSource(this.contextProvider, this.signalPreferencesProvider);
        this.defaultFlagsProvider = CachedProvider.of(CoreProviders.DEFAULT_FLAGS);
        this.bufferValueSource = new BufferValueSource(this.bufferProvider);
        // The same SchedulerBoundFactory class as schedulerBoundProvider, bound here to the signal
        // monitor instead of the scheduled executor.
        this.monitorSignalProvider = CachedProvider.of(new SchedulerBoundFactory(this.signalMonitorProvider, 10));
        DeviceInfoFactory deviceInfoFactory = new DeviceInfoFactory(this.contextProvider, this.contextConfigProvider, contextScopedProvider, 2);
        this.deviceSignalProvider = CachedProvider.of(new SignalSourceFactory(deviceInfoFactory, this.signalMonitorProvider, this.signalClientProvider, 2));
        this.signalDefaultsProvider = CachedProvider.of(SignalStageProviders.DEFAULTS);
        // Reuses the device info and state providers already given to the CSI parameter defaults.
        this.deviceSignalSource = new DeviceSignalSource(this.deviceInfoProvider, this.deviceStateProvider, this.contextProvider);
        this.deviceSignalTaskProvider = CachedProvider.of(new TimedSignalFactory(this.deviceSignalSource, this.signalMonitorProvider, this.signalClientProvider, 3));
        this.defaultFactoryProvider = CachedProvider.of(DefaultFactories.DEFAULT);
        this.appSignalSource = new AppSignalSource(this.contextProvider);
        this.appSignalProvider = CachedProvider.of(new IndexedSignalFactory(2, this.appSignalSource, this.signalMonitorProvider, this.signalClientProvider));
        this.networkSignalSource = new NetworkSignalSource(this.contextProvider, this.configProvider, this.contextInfoProvider);
        this.networkSignalProvider = CachedProvider.of(new TripleFactory(this.networkSignalSource, this.signalMonitorProvider, this.signalClientProvider, 3));
        this.screenSignalSource = new ScreenSignalSource(this.contextProvider);
        this.screenSignalProvider = CachedProvider.of(new IndexedTripleFactory(4, this.screenSignalSource, this.signalMonitorProvider, this.signalClientProvider));
        ContextFactory contextFactory = new ContextFactory(this.contextProvider, 2);
        this.cachedContextSignalProvider = CachedProvider.of(new CachedSignalFactory(contextFactory, this.signalMonitorProvider, this.signalClientProvider, 0));
        this.monitorPairProvider = CachedProvider.of(new ComposedFactory(this.signalMonitorProvider, this.signalClientProvider, 6));
        this.queueProvider = CachedProvider.of(SchedulingProviders.QUEUE);
        this.pairSignalProvider = CachedProvider.of(new PairSignalFactory(this.signalMonitorProvider, this.signalClientProvider, 2));
        this.bufferSignalSource = new BufferSignalSource(this.bufferProvider);
        this.bufferSignalProvider = CachedProvider.of(new TripleFactory(this.bufferSignalSource, this.signalMonitorProvider, this.signalClientProvider, 2));
        this.packageSignalSource = new PackageSignalSource(this.contextProvider);
        this.packageSignalProvider = CachedProvider.of(new TimedSignalFactory(this.packageSignalSource, this.signalMonitorProvider, this.signalClientProvider, 2));
        this.configSignalSource = new ConfigSignalSource(this.configProvider);
        this.configSignalProvider = CachedProvider.of(new IndexedTripleFactory(3, this.configSignalSource, this.signalMonitorProvider, this.signalClientProvider));
        this.modeProvider = CachedProvider.of(new ModeProvider(2));
        // Reads the cached modeProvider, not fallbackModeProvider.
        this.modeSignalSource = new ModeSignalSource(this.contextProvider, this.modeProvider);
        this.modeSignalProvider = CachedProvider.of(new CachedSignalFactory(this.modeSignalSource, this.signalMonitorProvider, this.signalClientProvider, 1));
        this.adFormatProvider = CachedProvider.of(FormatProviders.AD_FORMAT);
        this.moduleExtraProvider = CachedProvider.of(new ModuleDataProvider(module, 1));
        ContextFactory contextSignalSource = new ContextFactory(this.contextProvider, 3);
        this.contextSignalProvider = CachedProvider.of(new ContextSignalFactory(contextSignalSource, this.signalMonitorProvider, this.signalClientProvider));
        this.contextHolder = new ContextHolder(this.contextProvider);
        this.registryProvider = CachedProvider.of(SchedulingProviders.REGISTRY);
        this.adTypeProvider = CachedProvider.of(AdProviders.AD_TYPE);
        this.sessionForwardProvider = CachedProvider.of(new ForwardingFactory(this.sessionProvider, 0));
        this.fallbackModeProvider = new ModeProvider(3);
        // The same SignalSourceFactory class as the device signal, given context, config and
        // signal preferences.
        this.preferencesSignalProvider = CachedProvider.of(new SignalSourceFactory(this.contextProvider, this.configProvider, this.signalPreferencesProvider, 3));
        this.scheduledSignalSource = new ScheduledSignalSource(this.scheduledExecutorProvider, this.signalMonitorProvider, this.signalClientProvider);
        this.adSlotProvider = CachedProvider.of(AdProviders.AD_SLOT);
        this.extraDataProvider = CachedProvider.of(ExtraProviders.EXTRA_DATA);
        this.contextDataProvider = CachedProvider.of(new ContextIndexedFactory(this.contextProvider, 0));
        this.clientForwardProvider = CachedProvider.of(new ForwardingFactory(this.signalClientProvider, 5));
        this.adPolicyProvider = CachedProvider.of(AdProviders.AD_POLICY);
        this.contextMetaProvider = CachedProvider.of(new ContextIndexedFactory(this.contextProvider, 1));
    }

    @Override
    public final VersionInfo getVersion() {
        return (VersionInfo) this.versionProvider.get();
    }

    @Override
    public final ModeFlags getModeFlags() { return new ModeFlags(2); }

    @Override
    public final Executor getExecutor() {
        return (Executor) this.executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
    }

    @Override
    public final SignalService getSignalService() {
        // Builds a new SignalService on every call from the current scheduler, monitor and client
        // values.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        SignalMonitor signalMonitor = (SignalMonitor) this.signalMonitorProvider.get();
        SignalClient signalClient = (SignalClient) this.signalClientProvider.get();
        return new SignalService(scheduledExecutorService, signalMonitor, signalClient);
    }

    @Override
    public final LoaderBuilder getLoaderBuilder() { return new LoaderBuilder(this.self); }

    @Override
    public final RendererBuilder getRendererBuilder() { return new RendererBuilder(this.self); }

    @Override
    public final BannerBuilder getBannerBuilder() {
        // Banner, interstitial, rewarded, app-open and query builders get the component by field
        // assignment after construction, so it stays null until the assignment runs.
        BannerBuilder builder = new BannerBuilder();
        builder.component = this.self;
        return builder;
    }

    @Override
    public final NativeBuilder getNativeBuilder() { return new NativeBuilder(this.self); }

    @Override
    public final InterstitialBuilder getInterstitialBuilder() {
        InterstitialBuilder builder = new InterstitialBuilder();
        builder.component = this.self;
        return builder;
    }

    @Override
    public final RewardedBuilder getRewardedBuilder() {
        RewardedBuilder builder = new RewardedBuilder();
        builder.component = this.self;
        return builder;
    }

    /**
     * Returns the value of signalQueueProvider, the provider built from the CSI reporter;
     * signalGenerationProvider is not read here.
     */
    @Override
    public final zzq getSignalGeneration() { return (zzq) this.signalQueueProvider.get(); }

    @Override
    public final PingService getPingService() { return (PingService) this.pingServiceProvider.get(); }

    @Override
    public final RequestPipeline getRequestPipeline() { return (RequestPipeline) this.requestPipelineProvider.get(); }

    @Override
    public final SignalPreferences getSignalPreferences() { return (SignalPreferences) this.signalPreferencesProvider.get(); }

    @Override
    public final RequestComponent createRequest(ValidationRequest validationRequest) {
        // A new component per call; it holds the parent and the request so its own providers can
        // draw on both.
        RequestComponent requestComponent = new RequestComponent();
        AdsServiceComponent parent = this.self;
        requestComponent.parent = parent;
        requestComponent.request = validationRequest;
        // Shared by the request data, buffered signal and request signals providers.
        ArgFactory requestArgs = new ArgFactory(validationRequest, 4);
        requestComponent.requestDataProvider = new GenericSourceFactory(requestArgs, 9);
        CachedProvider scheduler = parent.scheduledExecutorProvider;
        ModuleContextProvider context = parent.contextProvider;
        requestComponent.schedulerContextProvider = new BinaryFactory(scheduler, context, 4);
        RequestArgFactory requestArgFactory = new RequestArgFactory(validationRequest, 3);
        AdapterFactory adapterFactory = new AdapterFactory(validationRequest, 6);
        // Shared by the adapter provider and the request signals provider.
        RequestValueProvider requestValues = new RequestValueProvider(validationRequest, 6);
        requestComponent.adapterProvider = new RequestAdapterFactory(context, scheduler, requestArgFactory, adapterFactory, requestValues);
        requestComponent.constantProvider = new ConstantFactory(6);
        requestComponent.contextValueProvider = new ContextValueFactory(context, 11);
        // The buffered and request-signal providers read the parent's bufferProvider directly, not
        // bufferHolder.
        CachedProvider buffer = parent.bufferProvider;
        requestComponent.bufferedSignalProvider = new IndexedSignalFactory(4, requestArgs, buffer, scheduler);
        SingleArgFactory singleArgFactory = new SingleArgFactory(validationRequest, 9);
        requestComponent.requestSignalsProvider = new RequestSignalsFactory(buffer, requestValues, requestArgs, scheduler, singleArgFactory);
        CachedProvider preferences = parent.signalPreferencesProvider;
        // The request's preferences provider is built over the parent's signalPreferencesProvider.
        requestComponent.preferencesProvider = CachedProvider.of(new DelegatingFactory(preferences, 15));
        GenericSourceFactory stageSource = new GenericSourceFactory(validationRequest, 10);
        CachedProvider gmsSignalsStage = CachedProvider.of(SignalStageProviders.GMS_SIGNALS_STAGE);
        CachedProvider buildUrlStage = CachedProvider.of(StateProviders.BUILD_URL_STAGE);
        CachedProvider httpStage = CachedProvider.of(AdProviders.HTTP_STAGE);
        CachedProvider preProcessStage = CachedProvider.of(PreprocessProviders.PRE_PROCESS_STAGE);
        // LinkedHashMap keeps insertion order, so the stages are listed as GMS_SIGNALS, BUILD_URL,
        // HTTP, PRE_PROCESS; each provider is null-checked before it is put.
        LinkedHashMap map = CollectionUtil.newLinkedHashMap(4);
        KotlinChecks.checkNotNull(gmsSignalsStage, "provider");
        map.put(PipelineStage.GMS_SIGNALS, gmsSignalsStage);
        KotlinChecks.checkNotNull(buildUrlStage, "provider");
        map.put(PipelineStage.BUILD_URL, buildUrlStage);
        KotlinChecks.checkNotNull(httpStage, "provider");
        map.put(PipelineStage.HTTP, httpStage);
        KotlinChecks.checkNotNull(preProcessStage, "provider");
        map.put(PipelineStage.PRE_PROCESS, preProcessStage);
        ProviderMap stageMap = new ProviderMap(map);
        ModuleContextProvider stageContext = parent.contextProvider;
        // Combines the request-specific stage source, the parent context and the stage map.
        CachedProvider stagesProvider = CachedProvider.of(new IndexedTripleFactory(1, stageSource, stageContext, stageMap));
        List emptyProviders = Collections.EMPTY_LIST;
        List elementProviders = new ArrayList<>(1);
        elementProviders.add(stagesProvider);
        // The stages provider is the only item of the one-item list in this set, which
        // SetBackedFactory then exposes to the pipeline.
        ProviderSet stageSet = new ProviderSet(emptyProviders, elementProviders);
        SetBackedFactory stageFactory = new SetBackedFactory(stageSet, 2);
        CachedProvider pipelineScheduler = parent.scheduledExecutorProvider;
        // Links the parent's scheduled executor with the stage set to form the request pipeline.
        requestComponent.pipelineProvider = CachedProvider.of(new LinkedFactory(pipelineScheduler, stageFactory, 9));
        return requestComponent;
    }

    public final SignalClient getSignalClient() { return (SignalClient) this.signalClientProvider.get(); }

    public final AppOpenBuilder getAppOpenBuilder() {
        AppOpenBuilder builder = new AppOpenBuilder(0);
        builder.component = this.self;
        return builder;
    }

    public final QueryBuilder getQueryBuilder() {
        QueryBuilder builder = new QueryBuilder();
        builder.component = this.self;
        return builder;
    }

}
