package app.ads;

import java.io.IOException;

/** Takes the plain values a ValueWriter writes. */
public interface ValueOutput {
    void put(String value) throws IOException;
}
