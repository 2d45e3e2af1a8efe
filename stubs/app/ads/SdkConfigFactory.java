// Stand-in for the ad service's sdk config factory.
package app.ads;

public final class SdkConfigFactory extends StandInFactory {
    public SdkConfigFactory(Object... inputs) {
        super(inputs);
    }
}
