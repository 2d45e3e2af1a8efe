package app.ads;

/**
 * The stages of a render flow.
 */
public enum RenderStage {
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
