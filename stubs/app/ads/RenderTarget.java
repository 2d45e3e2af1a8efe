// Stand-in for the ad service's render target.
package app.ads;

public final class RenderTarget extends AdObject {
    public RenderTarget(Object... parts) {
        super(parts);
    }
}
