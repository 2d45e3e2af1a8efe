package app.ads;

/**
 * The caching provider under the name the service locator uses; behaves as {@link ScopedProvider}.
 */
public final class CachingProvider extends ScopedProvider {
    private CachingProvider(ValueProvider delegate) {
        super(delegate);
    }

    public static CachingProvider of(ValueProvider delegate) {
        return new CachingProvider(delegate);
    }
}
