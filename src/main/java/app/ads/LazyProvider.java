package app.ads;

/**
 * The once provider under the name the app component uses; behaves as {@link OnceProvider}.
 */
public final class LazyProvider extends OnceProvider {
    private LazyProvider(ValueProvider delegate) {
        super(delegate);
    }

    public static LazyProvider of(ValueProvider delegate) {
        return new LazyProvider(delegate);
    }
}
