// Stand-in for the ad service's root parts: the root-scoped parts that the child graphs read off the root.
package app.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzq;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Base of the root ad graph. Besides the root's public methods it holds the root-scoped parts that
 * the child graphs (AdComponent, AdComponentModule, AppComponent, AdServiceLocator) read off the root
 * and the root's own constructor does not set. They are created here, before the root's
 * constructor runs, and look at the root's inputs only on their first get(), when the root is built.
 */
public abstract class AdsComponent {
    /** Counts the parts as their initializers run, so that each has its own index. */
    private int partCount;

    /** The application context, taken from the root's context provider. */
    public final InstanceProvider appContextInstance = new InstanceProvider(null) {
        @Override
        public Object get() {
            return root().contextProvider.get();
        }
    };
    public final AdapterModule adapterModule = new AdapterModule();
    public final AppSetModule appSetModule = new AppSetModule();
    public final AssetModule assetModule = new AssetModule();
    public final AttestationModule attestationModule = new AttestationModule();
    public final AudioModule audioModule = new AudioModule();
    public final BuildInfoModule buildInfoModule = new BuildInfoModule();
    public final ConfigModule configModule = new ConfigModule();
    public final ContextModule contextModule = new ContextModule();
    public final ContextSource contextSource = new ContextSource();
    public final DeviceModule deviceModule = new DeviceModule();
    public final DisplayModule displayModule = new DisplayModule();
    public final ErrorReporterModule errorReporterModule = new ErrorReporterModule();
    public final ExperimentModule experimentModule = new ExperimentModule();
    public final HandlerModule handlerModule = new HandlerModule();
    public final HttpModule httpModule = new HttpModule();
    public final LocaleModule localeModule = new LocaleModule();
    public final LocationModule locationModule = new LocationModule();
    public final MeasurementModule measurementModule = new MeasurementModule();
    public final MediaModule mediaModule = new MediaModule();
    public final MemoryModule memoryModule = new MemoryModule();
    public final NetworkModule networkModule = new NetworkModule();
    public final PowerModule powerModule = new PowerModule();
    public final PreferencesModule preferencesModule = new PreferencesModule();
    public final RuntimeInfoSource runtimeInfo = new RuntimeInfoSource();
    public final ScreenModule screenModule = new ScreenModule();
    public final SensorModule sensorModule = new SensorModule();
    public final SettingsSource settingsSource = new SettingsSource();
    public final StorageModule storageModule = new StorageModule();
    public final TelephonyModule telephonyModule = new TelephonyModule();
    public final ThreadModule threadModule = new ThreadModule();
    public final TimeSource timeSource = new TimeSource() {};
    public final TrackerModule trackerModule = new TrackerModule();
    public final ViewModule viewModule = new ViewModule();

    /** Root-scoped parts, each built once from the root's module. */
    public final CachedProvider accountLazy = part(), adConfigProvider = part(), adContentProvider = part(),
            adIdProvider = part(), adRequestLazy = part(), adapterFactoryProvider = part(),
            appInfoProvider = part(), appLifecycleProvider = part(), appSetIdProvider = part(),
            appSetProvider = part(), appStateProvider = part(), assetManagerProvider = part(),
            attestationProvider = part(), attributionConfig = part(), audioProvider = part(),
            audioStateProvider = part(), backgroundLazy = part(), batteryProvider = part(),
            bidderLazy = part(), browserLazy = part(), browserProvider = part(),
            browserSupportProvider = part(), cacheLazy = part(), cacheProvider = part(),
            channelConfig = part(), channelLazy = part(), clickProvider = part(), clientApiProvider = part(),
            clientInfoProvider = part(), connectivityProvider = part(), connectivitySource = part(),
            consentStateProvider = part(), contentProvider = part(), crashProvider = part(),
            debugProvider = part(), debugSettingsProvider = part(), delegateProvider = part(),
            deviceLazy = part(), deviceProvider = part(), dispatcherLazy = part(), displayProvider = part(),
            displayStateProvider = part(), environmentProvider = part(), eventConfig = part(),
            eventLazy = part(), eventLoggerProvider = part(), exchangeLazy = part(), experimentLazy = part(),
            extraSignalProvider = part(), fileLazy = part(), firstPartyConfigProvider = part(),
            formatConfig = part(), formatLazy = part(), gateProvider = part(), gatewayLazy = part(),
            globalConfigLazy = part(), handlerLazy = part(), hardwareConfig = part(), hardwareLazy = part(),
            historyLazy = part(), identityCacheProvider = part(), identityProvider = part(),
            imageLoaderProvider = part(), impressionProvider = part(), inputProvider = part(),
            inspectorLazy = part(), inspectorProvider = part(), installProvider = part(),
            keyStoreLazy = part(), keyValueProvider = part(), layoutProvider = part(), licenseLazy = part(),
            limitProvider = part(), localeConfig = part(), localeLazy = part(), localeProvider = part(),
            localeStateProvider = part(), locationProvider = part(), loggerLazy = part(),
            loggerProvider = part(), loggingProvider = part(), mainThreadProvider = part(),
            measurementConfig = part(), measurementSource = part(), mediaProvider = part(),
            mediaStateProvider = part(), memoryProvider = part(), memoryStateProvider = part(),
            networkLazy = part(), networkProvider = part(), networkStateProvider = part(),
            noticeLazy = part(), offlineProvider = part(), outputLazy = part(), packageInfoProvider = part(),
            packageManagerProvider = part(), packageProvider = part(), persistenceLazy = part(),
            placementLazy = part(), platformSource = part(), powerProvider = part(),
            powerStateProvider = part(), preferencesProvider = part(), prefsClientProvider = part(),
            preloadProvider = part(), qualityConfig = part(), qualityLazy = part(), queryLazy = part(),
            queueConfig = part(), queueLazy = part(), quotaLazy = part(), refreshProvider = part(),
            regionConfig = part(), regionLazy = part(), renderInBrowserProvider = part(),
            rendererExecutorProvider = part(), renderingProvider = part(), renderingSource = part(),
            requestCounterProvider = part(), requestInfoProvider = part(), requestQueueProvider = part(),
            requestStateProvider = part(), resultLazy = part(), rtbAdapterProvider = part(),
            schedulerProvider = part(), screenProvider = part(), sdkEnvironmentProvider = part(),
            sdkInfoLazy = part(), sdkVersionProvider = part(), sensorProvider = part(),
            sensorStateProvider = part(), serverConfig = part(), serviceLazy = part(),
            serviceProvider = part(), settingsModule = part(), sharedExecutorLazy = part(),
            sharedPreferencesProvider = part(), signalCacheProvider = part(), signalSourceProvider = part(),
            signalsLazy = part(), storageLazy = part(), storageProvider = part(),
            storageStateProvider = part(), storeProvider = part(), telemetryConfig = part(),
            telemetrySource = part(), telephonyProvider = part(), thirdPartyAdapterProvider = part(),
            thirdPartyProvider = part(), thirdPartyRendererProvider = part(), timeProvider = part(),
            timeZoneProvider = part(), trackerProvider = part(), trackingProvider = part(),
            uiExecutorProvider = part(), usageConfig = part(), usageLazy = part(),
            userAgentProvider = part(), vendorLazy = part(), videoLoaderProvider = part(), viewLazy = part(),
            viewabilityProvider = part(), visibilityProvider = part(), webViewClientProvider = part(),
            webViewDataProvider = part(), webViewLazy = part(), webViewLoggerProvider = part(),
            webViewProvider = part(), webViewSettingsProvider = part(), workerExecutorProvider = part(),
            workerPool = part(), workerProvider = part();

    private AdsServiceComponent root() {
        return (AdsServiceComponent) this;
    }

    private CachedProvider part() {
        int index = this.partCount++;
        return CachedProvider.of(() -> new AdObject(root().module, index));
    }

    public abstract VersionInfo getVersion();

    public abstract ModeFlags getModeFlags();

    public abstract Executor getExecutor();

    public abstract ScheduledExecutorService getScheduledExecutor();

    public abstract SignalService getSignalService();

    public abstract LoaderBuilder getLoaderBuilder();

    public abstract RendererBuilder getRendererBuilder();

    public abstract BannerBuilder getBannerBuilder();

    public abstract NativeBuilder getNativeBuilder();

    public abstract InterstitialBuilder getInterstitialBuilder();

    public abstract RewardedBuilder getRewardedBuilder();

    public abstract zzq getSignalGeneration();

    public abstract PingService getPingService();

    public abstract RequestPipeline getRequestPipeline();

    public abstract SignalPreferences getSignalPreferences();

    public abstract RequestComponent createRequest(ValidationRequest validationRequest);
}
