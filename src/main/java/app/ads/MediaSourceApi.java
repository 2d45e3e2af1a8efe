package app.ads;

import android.os.Handler;

/** A media source: prepared, enabled, disabled and released by its callers, heard by its listeners. */
public interface MediaSourceApi {
    void prepare(ChildCaller caller, TransferObserver transferObserver, PlayerKey playerKey);

    void enable(ChildCaller caller);

    void disable(ChildCaller caller);

    void releaseSource(ChildCaller caller);

    void addEventListener(Handler handler, ChildEventForwarder listener);

    void removeEventListener(ChildEventForwarder listener);

    void addDrmEventListener(Handler handler, ChildEventForwarder listener);

    void removeDrmEventListener(ChildEventForwarder listener);

    void checkSourceErrors();
}
