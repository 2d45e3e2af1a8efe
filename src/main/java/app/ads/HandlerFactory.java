package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Makes the handlers a player posts its work on. The ad graphs build it under the same name from
 * their inputs and an index, as the ad service's handler factory (see {@link StandInFactory}).
 */
public class HandlerFactory extends StandInFactory {
    public HandlerFactory() {
    }

    public HandlerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return this.index == 8 ? Collections.singletonList(super.build(values)) : super.build(values);
    }

    public LooperHandler createHandler(Looper looper, Handler.Callback callback) {
        return new LooperHandler(new Handler(looper, callback));
    }
}
