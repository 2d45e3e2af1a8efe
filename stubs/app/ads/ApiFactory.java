// Stand-in for the ad service's api factory.
package app.ads;

public final class ApiFactory extends CollectionFactory {
    public ApiFactory(Object... inputs) {
        super(9, inputs);
    }
}
