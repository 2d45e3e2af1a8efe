// Stand-in for the ad service's banner source.
package app.ads;

public class BannerSource extends AdObject {
    public BannerSource(Object... parts) {
        super(parts);
    }
}
