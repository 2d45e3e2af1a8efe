package app.ads;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** Keeps what a reader writes to one track: its format, its bytes in order, and each committed sample. */
public class SampleSink {
    public int trackType;
    public TrackFormat format;
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    /** One entry a sample: time in us, flags, start in {@link #bytes}, size. */
    public final ArrayList<long[]> samples = new ArrayList<>();

    public void format(TrackFormat format) {
        this.format = format;
    }

    /** Takes {@code length} bytes from {@code data}, advancing its position. */
    public void sampleData(int length, ParsableBuffer data) {
        bytes.write(data.data, data.position, length);
        data.setPosition(data.position + length);
    }

    /** Commits a sample: its {@code size} bytes end {@code offset} bytes before the last byte written. */
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        samples.add(new long[] {timeUs, flags, bytes.size() - offset - size, size});
    }
}
