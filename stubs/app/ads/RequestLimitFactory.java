// Stand-in for the ad service's request limit factory.
package app.ads;

public final class RequestLimitFactory extends CollectionFactory {
    public RequestLimitFactory(Object... inputs) {
        super(9, inputs);
    }
}
