// Stand-in for the ad service's media factory.
package app.ads;

public final class MediaFactory extends CollectionFactory {
    public MediaFactory(Object... inputs) {
        super(6, inputs);
    }
}
