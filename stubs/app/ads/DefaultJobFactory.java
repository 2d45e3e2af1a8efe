// Stand-in for the ad service's default job factory.
package app.ads;

public final class DefaultJobFactory extends StandInFactory {
    public DefaultJobFactory(Object... inputs) {
        super(inputs);
    }
}
