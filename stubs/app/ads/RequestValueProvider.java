// Stand-in for the ad service's request value provider.
package app.ads;

public final class RequestValueProvider extends StandInFactory {
    public final Object source;

    public RequestValueProvider(Object source, int index) {
        super(source, index);
        this.source = source;
    }
}
