package app.ads;

import java.util.HashMap;

/** Hands out the sample sink of each track id; asking again for an id gives the same sink. */
public class OutputProvider {
    public final HashMap<Integer, SampleSink> tracks = new HashMap<>();

    public OutputProvider() {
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
