// Stand-ins for the ad service's factories, sources and shared constant providers that only AdComponent
// and AdComponentModule wire; both import them from here. Each factory builds as its base does, unless it
// says otherwise.
package app.ads;

public final class AdComponentStandIns {
    private AdComponentStandIns() {}

    public static final class AdConfigFactory extends StandInFactory { public AdConfigFactory(Object... inputs) { super(inputs); } }
    public static final class AdDataAccess extends StandInFactory { public AdDataAccess(Object... inputs) { super(inputs); } }
    public static final class AdDataFactories extends CollectionFactory { public AdDataFactories(Object... inputs) { super(6, inputs); } }
    public static final class AdResponseFactory extends StandInFactory { public AdResponseFactory(Object... inputs) { super(inputs); } }
    public static final class AdResponseLoaderFactory extends StandInFactory { public AdResponseLoaderFactory(Object... inputs) { super(inputs); } }
    public static final class ApiClientFactory extends StandInFactory { public ApiClientFactory(Object... inputs) { super(inputs); } }
    public static final class AppStateFactories extends StandInFactory { public AppStateFactories(Object... inputs) { super(inputs); } }
    public static final class AppStateSignalSource extends StandInFactory { public AppStateSignalSource(Object... inputs) { super(inputs); } }
    public static final class AssetLoaderFactory extends StandInFactory { public AssetLoaderFactory(Object... inputs) { super(inputs); } }
    public static final class AsyncFactories extends StandInFactory { public AsyncFactories(Object... inputs) { super(inputs); } }
    public static final class AsyncFactory extends StandInFactory { public AsyncFactory(Object... inputs) { super(inputs); } }
    public static final class AudioFactory extends StandInFactory { public AudioFactory(Object... inputs) { super(inputs); } }
    public static final class BannerFactories extends CollectionFactory { public BannerFactories(Object... inputs) { super(6, inputs); } }
    public static final class BrowserFactories extends CollectionFactory { public BrowserFactories(Object... inputs) { super(9, inputs); } }
    public static final class CachedProviderFactories extends StandInFactory { public CachedProviderFactories(Object... inputs) { super(inputs); } }
    public static final class CachedSignalFactories extends StandInFactory { public CachedSignalFactories(Object... inputs) { super(inputs); } }
    public static final class CallbackFactories extends StandInFactory { public CallbackFactories(Object... inputs) { super(inputs); } }
    public static final class CallbackSignalSource extends StandInFactory { public CallbackSignalSource(Object... inputs) { super(inputs); } }
    public static final class ClickHandlerFactory extends StandInFactory { public ClickHandlerFactory(Object... inputs) { super(inputs); } }
    public static final class ClientFactory extends StandInFactory { public ClientFactory(Object... inputs) { super(inputs); } }
    public static final class ClockFactories extends StandInFactory { public ClockFactories(Object... inputs) { super(inputs); } }
    public static final class ClockProvider extends StandInFactory { public ClockProvider(Object... inputs) { super(inputs); } }
    public static final class ComponentBoundFactory extends StandInFactory { public ComponentBoundFactory(Object... inputs) { super(inputs); } }
    public static final class ComponentSignalFactory extends StandInFactory { public ComponentSignalFactory(Object... inputs) { super(inputs); } }
    public static final class CompositeFactories extends StandInFactory { public CompositeFactories(Object... inputs) { super(inputs); } }
    public static final class ConfigContextFactory extends StandInFactory { public ConfigContextFactory(Object... inputs) { super(inputs); } }
    public static final class ConfigFactories extends StandInFactory { public ConfigFactories(Object... inputs) { super(inputs); } }
    public static final class ConfigLoaderFactory extends StandInFactory { public ConfigLoaderFactory(Object... inputs) { super(inputs); } }
    public static final class ConstantFactories extends StandInFactory { public ConstantFactories(Object... inputs) { super(inputs); } }
    public static final class ContentFactories extends StandInFactory { public ContentFactories(Object... inputs) { super(inputs); } }
    public static final class ContextEventFactory extends StandInFactory { public ContextEventFactory(Object... inputs) { super(inputs); } }
    public static final class ContextHandlerFactory extends StandInFactory { public ContextHandlerFactory(Object... inputs) { super(inputs); } }
    public static final class ContextLoggerFactory extends StandInFactory { public ContextLoggerFactory(Object... inputs) { super(inputs); } }
    public static final class ContextSignalSource extends StandInFactory { public ContextSignalSource(Object... inputs) { super(inputs); } }
    public static final class ContextSourceFactory extends CollectionFactory { public ContextSourceFactory(Object... inputs) { super(ALL, inputs); } }
    public static final class ContextValueFactories extends StandInFactory { public ContextValueFactories(Object... inputs) { super(inputs); } }
    public static final class ContextViewFactory extends StandInFactory { public ContextViewFactory(Object... inputs) { super(inputs); } }
    public static final class CoreFactories extends CollectionFactory {
        public static final ValueProvider SHARED_STATE = AdObject::new;
        public static final CtaSourceFactory CTA_SOURCES = new CtaSourceFactory();

        public CoreFactories(Object... inputs) { super(12, inputs); }
    }
    public static final class CtaManagerFactory extends StandInFactory { public CtaManagerFactory(Object... inputs) { super(inputs); } }
    public static final class CtaSourceFactory extends StandInFactory { public CtaSourceFactory(Object... inputs) { super(inputs); } }
    public static final class CustomRendererFactory extends StandInFactory { public CustomRendererFactory(Object... inputs) { super(inputs); } }
    public static final class CustomTabsRendererFactory extends StandInFactory { public CustomTabsRendererFactory(Object... inputs) { super(inputs); } }
    public static final class DebugFactories extends StandInFactory { public DebugFactories(Object... inputs) { super(inputs); } }
    public static final class DefaultsFactory extends StandInFactory { public DefaultsFactory(Object... inputs) { super(inputs); } }
    public static final class DelegatingRendererFactory extends StandInFactory { public DelegatingRendererFactory(Object... inputs) { super(inputs); } }
    public static final class DeviceAsyncFactory extends StandInFactory { public DeviceAsyncFactory(Object... inputs) { super(inputs); } }
    public static final class DeviceFactories extends StandInFactory { public DeviceFactories(Object... inputs) { super(inputs); } }
    public static final class DeviceFactory extends StandInFactory { public DeviceFactory(Object... inputs) { super(inputs); } }
    public static final class DisplaySignalSource extends StandInFactory { public DisplaySignalSource(Object... inputs) { super(inputs); } }
    public static final class DualFactory extends StandInFactory { public DualFactory(Object... inputs) { super(inputs); } }
    public static final class EmptyFactory extends StandInFactory { public EmptyFactory(Object... inputs) { super(inputs); } }
    public static final class EnvironmentSignalSource extends StandInFactory { public EnvironmentSignalSource(Object... inputs) { super(inputs); } }
    public static final class EventFactories extends StandInFactory { public EventFactories(Object... inputs) { super(inputs); } }
    public static final class ExecutorBoundFactory extends CollectionFactory { public ExecutorBoundFactory(Object... inputs) { super(8, inputs); } }
    public static final class FlagCacheFactories extends StandInFactory { public FlagCacheFactories(Object... inputs) { super(inputs); } }
    public static final class FlagFactories extends StandInFactory { public FlagFactories(Object... inputs) { super(inputs); } }
    public static final class FlagStateFactory extends StandInFactory { public FlagStateFactory(Object... inputs) { super(inputs); } }
    public static final class GateFactory extends StandInFactory { public GateFactory(Object... inputs) { super(inputs); } }
    public static final class GestureFactories extends CollectionFactory { public GestureFactories(Object... inputs) { super(10, inputs); } }
    public static final class HandlerParamsFactory extends StandInFactory { public HandlerParamsFactory(Object... inputs) { super(inputs); } }
    public static final class IdentifierFactory extends StandInFactory { public IdentifierFactory(Object... inputs) { super(inputs); } }
    public static final class IdentityFactory extends StandInFactory { public IdentityFactory(Object... inputs) { super(inputs); } }
    public static final class IndexedDefaults extends StandInFactory { public IndexedDefaults(Object... inputs) { super(inputs); } }
    public static final class InspectorFactories extends StandInFactory { public InspectorFactories(Object... inputs) { super(inputs); } }
    public static final class InspectorFactory extends StandInFactory { public InspectorFactory(Object... inputs) { super(inputs); } }
    public static final class InspectorStateFactories extends CollectionFactory { public InspectorStateFactories(Object... inputs) { super(1, inputs); } }
    public static final class InstallSignalFactories extends StandInFactory { public InstallSignalFactories(Object... inputs) { super(inputs); } }
    public static final class ListenerFactory extends CollectionFactory { public ListenerFactory(Object... inputs) { super(1, inputs); } }
    public static final class ListenerSetFactories extends StandInFactory { public ListenerSetFactories(Object... inputs) { super(inputs); } }
    public static final class LocaleSignalFactory extends StandInFactory { public LocaleSignalFactory(Object... inputs) { super(inputs); } }
    public static final class LoggerFactory extends StandInFactory { public LoggerFactory(Object... inputs) { super(inputs); } }
    public static final class LoggingManagerFactory extends StandInFactory { public LoggingManagerFactory(Object... inputs) { super(inputs); } }
    public static final class LoggingSetFactory extends StandInFactory { public LoggingSetFactory(Object... inputs) { super(inputs); } }
    public static final class ManagerFactory extends CollectionFactory { public ManagerFactory(Object... inputs) { super(6, inputs); } }
    public static final class MediaSignalFactories extends StandInFactory { public MediaSignalFactories(Object... inputs) { super(inputs); } }
    public static final class MediaSignalSource extends StandInFactory { public MediaSignalSource(Object... inputs) { super(inputs); } }
    public static final class MemorySignalSource extends StandInFactory { public MemorySignalSource(Object... inputs) { super(inputs); } }
    public static final class MetricsFactory extends StandInFactory { public MetricsFactory(Object... inputs) { super(inputs); } }
    public static final class ModuleBooleanFactories extends StandInFactory { public ModuleBooleanFactories(Object... inputs) { super(inputs); } }
    public static final class ModuleConfigFactories extends StandInFactory { public ModuleConfigFactories(Object... inputs) { super(inputs); } }
    public static final class ModuleDefaults extends StandInFactory { public ModuleDefaults(Object... inputs) { super(inputs); } }
    public static final class ModuleFactories extends CollectionFactory { public ModuleFactories(Object... inputs) { super(1, inputs); } }
    public static final class ModuleFactory extends StandInFactory {
        public ModuleFactory(Object... inputs) { super(inputs); }

        @Override
        protected Object build(Object[] values) {
            return this.index == 15 ? new RequestEnvironment(values) : super.build(values);
        }
    }
    public static final class ModuleIntFactories extends StandInFactory { public ModuleIntFactories(Object... inputs) { super(inputs); } }
    public static final class ModuleListFactory extends StandInFactory { public ModuleListFactory(Object... inputs) { super(inputs); } }
    public static final class ModuleSignalFactories extends CollectionFactory { public ModuleSignalFactories(Object... inputs) { super(ALL, inputs); } }
    public static final class ModuleStateFactories extends StandInFactory { public ModuleStateFactories(Object... inputs) { super(inputs); } }
    public static final class ModuleStringFactories extends StandInFactory { public ModuleStringFactories(Object... inputs) { super(inputs); } }
    public static final class ModuleValueFactories extends StandInFactory { public ModuleValueFactories(Object... inputs) { super(inputs); } }
    public static final class NetworkAdapterFactory extends StandInFactory { public NetworkAdapterFactory(Object... inputs) { super(inputs); } }
    public static final class NetworkRetryFactory extends StandInFactory { public NetworkRetryFactory(Object... inputs) { super(inputs); } }
    public static final class NetworkStateFactories extends StandInFactory { public NetworkStateFactories(Object... inputs) { super(inputs); } }
    public static final class NetworkStateFactory extends StandInFactory { public NetworkStateFactory(Object... inputs) { super(inputs); } }
    public static final class NetworkTimeout extends StandInFactory { public NetworkTimeout(Object... inputs) { super(inputs); } }
    public static final class OptionFactory extends StandInFactory { public OptionFactory(Object... inputs) { super(inputs); } }
    public static final class OptionalFactory extends StandInFactory { public OptionalFactory(Object... inputs) { super(inputs); } }
    public static final class PairFactory extends StandInFactory { public PairFactory(Object... inputs) { super(inputs); } }
    public static final class PairedFactory extends StandInFactory { public PairedFactory(Object... inputs) { super(inputs); } }
    public static final class ParamsContextFactory extends StandInFactory { public ParamsContextFactory(Object... inputs) { super(inputs); } }
    public static final class ParamsFactory extends CollectionFactory { public ParamsFactory(Object... inputs) { super(6, inputs); } }
    public static final class ParamsHolderFactory extends StandInFactory { public ParamsHolderFactory(Object... inputs) { super(inputs); } }
    public static final class PipelineFactories extends StandInFactory { public PipelineFactories(Object... inputs) { super(inputs); } }
    public static final class PlatformSignalSource extends StandInFactory { public PlatformSignalSource(Object... inputs) { super(inputs); } }
    public static final class PolicyFactory extends StandInFactory { public PolicyFactory(Object... inputs) { super(inputs); } }
    public static final class PreferencesSignalFactories extends StandInFactory { public PreferencesSignalFactories(Object... inputs) { super(inputs); } }
    public static final class PreferencesSignalSource extends StandInFactory { public PreferencesSignalSource(Object... inputs) { super(inputs); } }
    public static final class QuadFactory extends StandInFactory { public QuadFactory(Object... inputs) { super(inputs); } }
    public static final class QueueFactories extends CollectionFactory { public QueueFactories(Object... inputs) { super(9, inputs); } }
    public static final class QueueSignalSource extends StandInFactory { public QueueSignalSource(Object... inputs) { super(inputs); } }
    public static final class QueueStateFactories extends StandInFactory { public QueueStateFactories(Object... inputs) { super(inputs); } }
    public static final class RendererBannerFactories extends StandInFactory { public RendererBannerFactories(Object... inputs) { super(inputs); } }
    public static final class RendererFactories extends StandInFactory {
        public static final RendererFactory DEFAULT = new RendererFactory();

        public RendererFactories(Object... inputs) { super(inputs); }
    }
    public static final class RenderingFactory extends StandInFactory { public RenderingFactory(Object... inputs) { super(inputs); } }
    public static final class ReporterFactory extends CollectionFactory { public ReporterFactory(Object... inputs) { super(9, inputs); } }
    public static final class RequestBuilderFactory extends StandInFactory { public RequestBuilderFactory(Object... inputs) { super(inputs); } }
    public static final class RequestParamsFactory extends StandInFactory { public RequestParamsFactory(Object... inputs) { super(inputs); } }
    public static final class RequestSetFactories extends StandInFactory { public RequestSetFactories(Object... inputs) { super(inputs); } }
    public static final class RuntimeInfoSignalSource extends StandInFactory { public RuntimeInfoSignalSource(Object... inputs) { super(inputs); } }
    public static final class RuntimeSignalSource extends StandInFactory { public RuntimeSignalSource(Object... inputs) { super(inputs); } }
    public static final class ScheduledFactories extends StandInFactory { public ScheduledFactories(Object... inputs) { super(inputs); } }
    public static final class ScheduledFactory extends StandInFactory { public ScheduledFactory(Object... inputs) { super(inputs); } }
    public static final class SchedulerFactories extends StandInFactory { public SchedulerFactories(Object... inputs) { super(inputs); } }
    public static final class SensorSignalTask extends StandInFactory { public SensorSignalTask(Object... inputs) { super(inputs); } }
    public static final class ServiceParamsFactory extends StandInFactory { public ServiceParamsFactory(Object... inputs) { super(inputs); } }
    public static final class ServiceParamsHolder extends StandInFactory { public ServiceParamsHolder(Object... inputs) { super(inputs); } }
    public static final class SessionFactories extends StandInFactory { public SessionFactories(Object... inputs) { super(inputs); } }
    public static final class SetListenerFactory extends StandInFactory { public SetListenerFactory(Object... inputs) { super(inputs); } }
    public static final class SetWrapperFactory extends StandInFactory { public SetWrapperFactory(Object... inputs) { super(inputs); } }
    public static final class SettingFactory extends StandInFactory { public SettingFactory(Object... inputs) { super(inputs); } }
    public static final class SettingsAccess extends StandInFactory { public SettingsAccess(Object... inputs) { super(inputs); } }
    public static final class SettingsFactories extends StandInFactory {
        public SettingsFactories(Object... inputs) { super(inputs); }

        @Override
        protected Object build(Object[] values) {
            return this.index == 15 ? new RequestState(values) : super.build(values);
        }
    }
    public static final class SettingsModuleFactories extends StandInFactory { public SettingsModuleFactories(Object... inputs) { super(inputs); } }
    public static final class SettingsPolicy extends StandInFactory { public SettingsPolicy(Object... inputs) { super(inputs); } }
    public static final class SettingsSignalFactories extends StandInFactory { public SettingsSignalFactories(Object... inputs) { super(inputs); } }
    public static final class SettingsSignalSource extends StandInFactory { public SettingsSignalSource(Object... inputs) { super(inputs); } }
    public static final class SettingsStateFactories extends StandInFactory { public SettingsStateFactories(Object... inputs) { super(inputs); } }
    public static final class SignalBundleFactory extends StandInFactory { public SignalBundleFactory(Object... inputs) { super(inputs); } }
    public static final class SignalCollector extends StandInFactory { public SignalCollector(Object... inputs) { super(inputs); } }
    public static final class SignalCollectorFactories extends StandInFactory { public SignalCollectorFactories(Object... inputs) { super(inputs); } }
    public static final class SignalContextFactory extends StandInFactory { public SignalContextFactory(Object... inputs) { super(inputs); } }
    public static final class SignalFactory extends CollectionFactory { public SignalFactory(Object... inputs) { super(10, inputs); } }
    public static final class SignalSetFactories extends StandInFactory { public SignalSetFactories(Object... inputs) { super(inputs); } }
    public static final class SourceFactory extends StandInFactory { public SourceFactory(Object... inputs) { super(inputs); } }
    public static final class StaticValueFactories extends StandInFactory { public StaticValueFactories(Object... inputs) { super(inputs); } }
    public static final class StorageFactories extends StandInFactory { public StorageFactories(Object... inputs) { super(inputs); } }
    public static final class TaskChainFactories extends StandInFactory { public TaskChainFactories(Object... inputs) { super(inputs); } }
    public static final class TaskFactories extends StandInFactory { public TaskFactories(Object... inputs) { super(inputs); } }
    public static final class TelemetryFactories extends StandInFactory { public TelemetryFactories(Object... inputs) { super(inputs); } }
    public static final class TestModeFactories extends CollectionFactory { public TestModeFactories(Object... inputs) { super(8, inputs); } }
    public static final class ThreadFactories extends StandInFactory { public ThreadFactories(Object... inputs) { super(inputs); } }
    public static final class TimedFactory extends StandInFactory { public TimedFactory(Object... inputs) { super(inputs); } }
    public static final class TimerFactories extends StandInFactory { public TimerFactories(Object... inputs) { super(inputs); } }
    public static final class TopicsFactories extends StandInFactory { public TopicsFactories(Object... inputs) { super(inputs); } }
    public static final class TripleContextFactory extends StandInFactory { public TripleContextFactory(Object... inputs) { super(inputs); } }
    public static final class VersionFactories extends StandInFactory { public VersionFactories(Object... inputs) { super(inputs); } }
    public static final class VersionSignalSource extends StandInFactory { public VersionSignalSource(Object... inputs) { super(inputs); } }
    public static final class ViewFactory extends CollectionFactory { public ViewFactory(Object... inputs) { super(1, inputs); } }
    public static final class WorkerFactories extends StandInFactory { public WorkerFactories(Object... inputs) { super(inputs); } }
    public static final class WrappedTaskFactories extends StandInFactory { public WrappedTaskFactories(Object... inputs) { super(inputs); } }

    // Shared constant providers.
    public static final class DefaultProviders { public static final ValueProvider TIMEOUTS = AdObject::new; }
    public static final class HandlerFactories { public static final ValueProvider PRIMARY = AdObject::new; }
    public static final class ListenerFactories { public static final ValueProvider PRIMARY = AdObject::new; }
    public static final class ListenerProviders { public static final ValueProvider PRIMARY = AdObject::new; }
    public static final class MiscFactories { public static final ValueProvider POLICY = AdObject::new, STORE = AdObject::new; }
    public static final class ReporterProviders { public static final ValueProvider DEFAULT = AdObject::new; }
    public static final class ScopedDefaults { public static final ValueProvider REQUEST_INFO = AdObject::new, RESPONSE_INFO = AdObject::new; }
    public static final class SharedFactories {
        public static final ClockProvider DEFAULT_CLOCK = new ClockProvider();
        public static final ValueProvider PRIVACY_CONSENT = AdObject::new;
    }
    public static final class VersionProviders { public static final VersionFactories CURRENT = new VersionFactories(); }
}
