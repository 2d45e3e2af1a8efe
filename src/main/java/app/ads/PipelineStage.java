package app.ads;

/**
 * Keys of the graphs' stage and component maps.
 */
public enum PipelineStage {
    SIGNALS,
    RENDERER,
    GMS_SIGNALS,
    BUILD_URL,
    HTTP,
    PRE_PROCESS
}
