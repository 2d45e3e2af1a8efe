/*
 * Adapts a ResumableContinuation to a Kotlin one-argument function: when invoked with a throwable,
 * it resumes the continuation with Unit and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinuationInvoker implements Function1 {
    public final ResumableContinuation continuation;

    public ContinuationInvoker(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        this.continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
