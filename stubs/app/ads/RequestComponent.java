// Stand-in for the ad service's per-request component of the root graph.
package app.ads;

public final class RequestComponent {
    public AdsServiceComponent parent;
    public ValidationRequest request;
    public ValueProvider requestDataProvider, schedulerContextProvider, adapterProvider, constantProvider, contextValueProvider,
            bufferedSignalProvider, requestSignalsProvider, preferencesProvider, pipelineProvider;
}
