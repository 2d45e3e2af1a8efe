// Stand-in for the ad service's ad event dispatcher.
package app.ads;

public class AdEventDispatcher extends AdObject {
    public AdEventDispatcher(Object... parts) {
        super(parts);
    }
}
