// Stand-in for the ad service's ad manager factory.
package app.ads;

public final class AdManagerFactory extends StandInFactory {
    public AdManagerFactory(Object... inputs) {
        super(inputs);
    }
}
