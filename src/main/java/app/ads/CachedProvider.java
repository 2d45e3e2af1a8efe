package app.ads;

/**
 * The caching provider under the name most graphs use; behaves as {@link ScopedProvider}.
 */
public class CachedProvider extends ScopedProvider {
    protected CachedProvider(ValueProvider delegate) {
        super(delegate);
    }

    public static CachedProvider of(ValueProvider delegate) {
        return new CachedProvider(delegate);
    }
}
