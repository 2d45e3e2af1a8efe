// Stand-in for the ad service's app open ad loader.
package app.ads;

public class AppOpenAdLoader extends AdObject {
    public AppOpenAdLoader(Object... parts) {
        super(parts);
    }
}
