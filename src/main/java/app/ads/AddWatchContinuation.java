/*
 * Suspend lambda that builds the flow of location updates for one watch from a boxed result
 * produced earlier. If that result is a failure, it returns a one-item flow carrying the failure.
 * On success it reads a boolean accuracy flag and chains three stages: LocationUpdatesProducer
 * emits updates for the controller, watch id and options; TimeoutProducer wraps them with
 * options.timeout; and OnEachFlow runs WatchErrorHandler on every item. invoke copies its argument
 * into a fresh instance through create and runs invokeSuspend on that copy.
 */
package app.ads;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "io.ionic.libs.iongeolocationlib.controller.IONGLOCController$addWatch$1", f = "", l = {}, m = "invokeSuspend")
public final class AddWatchContinuation extends SuspendLambdaBase implements Function2 {

    public Object result;
    public final LocationController controller;
    public final LocationOptions options;
    public final String id;

    public AddWatchContinuation(final LocationController controller, final LocationOptions options, final String id, final CoroutineContinuation<? super AddWatchContinuation> completion) {
        super(2, (CoroutineContinuation) completion);
        this.controller = controller;
        this.options = options;
        this.id = id;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object value, final CoroutineContinuation<?> completion) {
        final AddWatchContinuation continuation = new AddWatchContinuation(controller, options, id, (CoroutineContinuation) completion);
        continuation.result = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) continuation;
    }

    @Override
    public final Object invoke(final Object resultBox, final Object completion) {
        final Object value = ((ResultBox) resultBox).value;
        // Each run works on a new instance that holds the argument in result, so running does not
        // change this object's own result field.
        return ((AddWatchContinuation) (Object) this.create(new ResultBox(value), (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultSupport.throwIfFailure(result);
        // The real input is the boxed value stored by create, not the Unit passed in as the resume
        // argument.
        final Object value = ((ResultBox) this.result).value;
        final boolean failed = value instanceof ResultBox.FailureValue;
        if (failed) {
            Throwable exception = ResultBox.exceptionOf(value);
            // A failure with no recoverable exception gets a NullPointerException instead, so the
            // emitted failure always has a cause.
            if (exception == null) {
                exception = new NullPointerException();
            }
            return new SingleValueFlow(new ResultBox<>(ResultSupport.failureOf(exception)));
        }
        final Boolean aBoolean = (Boolean) (failed ? null : value);
        // A null flag counts as false, so only Boolean.TRUE turns on high accuracy.
        final boolean isHighAccuracy = aBoolean != null ? aBoolean : false;
        final BufferOverflowPolicy overflow = BufferOverflowPolicy.SUSPEND;
        final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        final ProducerFlow updates = new ProducerFlow<>(new LocationUpdatesProducer(controller, id, options, isHighAccuracy, null), context, -2, overflow);
        // Both wrapping stages get the same capacity argument, overflow policy and empty context,
        // so they buffer the same way.
        final BlockFlow timed = new BlockFlow<>(new TimeoutProducer(options.timeout, updates, null), context, -2, overflow);
        // The outer stage hands each item to WatchErrorHandler, which clears this watch id on the
        // controller when the item holds a WatchError.
        return new OnEachFlow(timed, new WatchErrorHandler(controller, id, null));
    }
}
