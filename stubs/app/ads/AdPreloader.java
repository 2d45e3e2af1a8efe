// Stand-in for the ad service's ad preloader.
package app.ads;

public class AdPreloader extends AdObject {
    public AdPreloader(Object... parts) {
        super(parts);
    }
}
