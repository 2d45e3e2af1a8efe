package app.ads;

/**
 * Base of the per-ad graphs. Each graph implements the entry points it has; the others refuse.
 */
public abstract class BaseAdComponent {
    /** The sinks a render of this ad reports to, each created on first use and then shared. */
    public final CachedProvider eventSinkProvider = CachedProvider.of(AdEventSink::new);
    public final CachedProvider impressionSinkProvider = CachedProvider.of(ImpressionSink::new);
    public final CachedProvider videoSinkProvider = CachedProvider.of(VideoEventSink::new);
    public final CachedProvider appEventSinkProvider = CachedProvider.of(AppEventSink::new);
    public final CachedProvider listenerBridgeProvider = CachedProvider.of(AdListenerBridge::new);

    public RequestState currentRequestState() {
        throw new UnsupportedOperationException("No request state in this graph");
    }

    public AdRequestComponent newRequestComponent(AdRequestModule requestModule, AdRequestParams requestParams) {
        throw new UnsupportedOperationException("No ad request component in this graph");
    }

    public RequestEnvironment requestEnvironment() {
        throw new UnsupportedOperationException("No request environment in this graph");
    }

    public AdRequestComponent newRequestComponent(RequestModule requestModule, EventModule eventModule) {
        throw new UnsupportedOperationException("No event request component in this graph");
    }
}
