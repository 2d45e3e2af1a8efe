// Stand-in for the ad service's job signal factory.
package app.ads;

public final class JobSignalFactory extends CollectionFactory {
    public JobSignalFactory(Object... inputs) {
        super(ALL, inputs);
    }
}
