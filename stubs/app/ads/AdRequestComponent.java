// Stand-in for the ad service's ad request component.
package app.ads;

public final class AdRequestComponent extends AdObject {
    public AdRequestComponent(Object... parts) {
        super(parts);
    }
}
