package app.ads;

import java.util.HashMap;

/**
 * Hands out the sample sink of each track id; asking again for an id gives the same sink. The ad
 * graphs build it under the same name from their inputs and an index, as the ad service's output
 * provider (see {@link StandInFactory}).
 */
public class OutputProvider extends StandInFactory {
    public final HashMap<Integer, SampleSink> tracks = new HashMap<>();

    public OutputProvider() {
    }

    public OutputProvider(Object... inputs) {
        super(inputs);
    }

    public SampleSink track(int id, int type) {
        SampleSink sink = tracks.get(id);
        if (sink == null) {
            sink = new SampleSink();
            sink.trackType = type;
            tracks.put(id, sink);
        }
        return sink;
    }
}
