// Stand-in for the ad service's telephony signal factory.
package app.ads;

public final class TelephonySignalFactory extends StandInFactory {
    public TelephonySignalFactory(Object... inputs) {
        super(inputs);
    }
}
