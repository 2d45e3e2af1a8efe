// Stand-in for the ad service's render listener set.
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderListenerSet {
    public AtomicBoolean closed;
    public AdEventSink eventSink;
    public ImpressionSink impressionSink;
    public VideoEventSink videoSink;
    public AppEventSink appEventSink;
    public AdListenerBridge listenerBridge;

    public RenderListenerSet(int unused) {
    }
}
