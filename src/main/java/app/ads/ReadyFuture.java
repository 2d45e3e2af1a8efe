package app.ads;

/**
 * A future made done, with its value.
 */
public final class ReadyFuture extends FluentTask {

    public ReadyFuture(Object value) {
        set(value);
    }
}
