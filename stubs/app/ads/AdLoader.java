// Stand-in for the ad service's ad loader.
package app.ads;

public final class AdLoader extends AdObject {
    public AdLoader(Object... parts) {
        super(parts);
    }
}
