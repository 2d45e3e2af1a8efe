// Stand-in for the Capacitor geolocation plug-in's timeout block: it passes on the location flow's values,
// and when none came within the timeout it sends a LocationError.Timeout and ends the watch's flow.
package app.ads;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class TimeoutProducer implements Function2 {
    private final long timeout;
    private final ValueFlow<?> upstream;

    /** completion is null: this is a lambda value; each collect hands invoke its own. */
    public TimeoutProducer(long timeout, ValueFlow<?> upstream, CoroutineContinuation<?> completion) {
        this.timeout = timeout;
        this.upstream = upstream;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        FlowChannel channel = (FlowChannel) scope;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable expire = () -> {
            channel.send(new ResultBox<>(ResultSupport.failureOf(new LocationError.Timeout(timeout))));
            channel.close(null);
        };
        handler.postDelayed(expire, timeout);
        channel.invokeOnClose(() -> handler.removeCallbacks(expire));
        // Ends with upstream; closing the channel ends upstream too.
        upstream.collect((value, continuation) -> {
            handler.removeCallbacks(expire);
            handler.postDelayed(expire, timeout);
            channel.send(value);
            return Unit.INSTANCE;
        }, channel);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
