// Stand-in for the ad service's request signals factory.
package app.ads;

public final class RequestSignalsFactory extends StandInFactory {
    public RequestSignalsFactory(Object... inputs) {
        super(inputs);
    }
}
