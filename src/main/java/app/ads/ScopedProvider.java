package app.ads;

/**
 * Wraps a provider so that its value is created once, on the first get(), and every later get()
 * from any thread hands out that same object. The graphs share one wrapper between all consumers.
 */
public class ScopedProvider implements ValueProvider {
    private static final Object UNSET = new Object();
    private ValueProvider delegate;
    private volatile Object instance = UNSET;

    protected ScopedProvider(ValueProvider delegate) {
        KotlinChecks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public static ScopedProvider of(ValueProvider delegate) {
        return new ScopedProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                result = this.instance;
                if (result == UNSET) {
                    result = this.delegate.get();
                    this.instance = result;
                    // The value is kept from now on; the delegate is no longer needed.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
