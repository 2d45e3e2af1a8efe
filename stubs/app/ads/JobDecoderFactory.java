// Stand-in for the ad service's job decoder factory.
package app.ads;

public final class JobDecoderFactory extends StandInFactory {
    public JobDecoderFactory(Object... inputs) {
        super(inputs);
    }
}
