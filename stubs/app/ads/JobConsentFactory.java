// Stand-in for the ad service's job consent factory.
package app.ads;

public final class JobConsentFactory extends StandInFactory {
    public JobConsentFactory(Object... inputs) {
        super(inputs);
    }
}
