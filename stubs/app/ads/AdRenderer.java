// Stand-in for the ad service's ad renderer.
package app.ads;

public class AdRenderer extends AdObject {
    public AdRenderer(Object... parts) {
        super(parts);
    }
}
