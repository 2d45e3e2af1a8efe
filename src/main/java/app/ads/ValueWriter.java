package app.ads;

import java.io.IOException;

/** Writes a plain value (such as a string) to a ValueOutput. */
public interface ValueWriter {
    void write(Object value, Object output) throws IOException;
}
