// Stand-in for the ad service's job encoder factory.
package app.ads;

public final class JobEncoderFactory extends StandInFactory {
    public JobEncoderFactory(Object... inputs) {
        super(inputs);
    }
}
