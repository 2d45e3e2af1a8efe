/*
 * Writes a String value to a ValueOutput; both arguments are cast, so values of other types throw
 * ClassCastException.
 */
package app.ads;

import java.io.IOException;

public final class StringEncoder implements ValueWriter {

    @Override
    public final void write(Object value, Object output) throws IOException {
        ((ValueOutput) output).put((String) value);
    }
}
