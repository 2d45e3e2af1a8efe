/*
 * Contract for a suspending serializer of T. It supplies a default value, reads a T from a stream
 * and writes one to a stream, with results delivered through continuations.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;

public interface ProtoSerializer<T> {

    public T getDefaultValue();

    Object readFrom(
            final InputStream input,
            final CoroutineContinuation<? super T> continuation
    ) throws DataCorruptedException;

    Object writeTo(
            final T object,
            final OutputStream outputStream,
            final CoroutineContinuation<? super Unit> completion
    ) throws IOException;

}
