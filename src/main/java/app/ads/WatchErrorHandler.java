/*
 * Per-item callback for the flow of a location watch. For each boxed result it clears the watch on
 * the controller when the failure is a LocationError.WatchError, and returns Unit in every case.
 * invoke copies the item into a fresh instance through create and runs invokeSuspend on that copy.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
    c = "io.ionic.libs.iongeolocationlib.controller.IONGLOCController$addWatch$1$1",
    f = "",
    l = {},
    m = "invokeSuspend"
)
public final class WatchErrorHandler extends SuspendLambdaBase implements Function2 {
    public Object result;
    public final LocationController controller;
    public final String id;

    public WatchErrorHandler(final LocationController controller, final String id, final CoroutineContinuation<? super WatchErrorHandler> completion) {
        super(2, (CoroutineContinuation) completion);
        this.controller = controller;
        this.id = id;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object value, final CoroutineContinuation<?> completion) {
        final WatchErrorHandler handler = new WatchErrorHandler(controller, id, (CoroutineContinuation) completion);
        handler.result = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) handler;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {
        final Object value = ((ResultBox) arg0).value;
        // The item is boxed again and stored by create, so invokeSuspend reads it from result
        // rather than from its argument.
        return ((WatchErrorHandler) (Object) this.create(new ResultBox(value), (CoroutineContinuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object arg0) {
        ResultSupport.throwIfFailure(arg0);
        // a failed watch is removed from the controller
        if (ResultBox.exceptionOf(((ResultBox) result).value) instanceof LocationError.WatchError) {
            final String watchId = id;
            controller.clearWatch(watchId, true);
        }
        // Successful values and other failures pass without any action here.
        return Unit.INSTANCE;
    }
}
