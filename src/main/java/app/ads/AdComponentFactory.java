package app.ads;

/**
 * Builds the ad component for one render target and the view holder it draws into.
 */
public interface AdComponentFactory {
    AdComponent create(RenderTarget target, NativeViewHolder holder);
}
