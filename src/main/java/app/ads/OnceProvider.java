package app.ads;

/**
 * Keeps the value of the first get() (a single check: threads racing on the first call may each
 * create one, and every caller gets a finished value). Cheaper than {@link ScopedProvider} where
 * sharing one instance across threads does not matter.
 */
public class OnceProvider implements ValueProvider {
    private static final Object UNSET = new Object();
    private volatile ValueProvider delegate;
    private volatile Object instance = UNSET;

    protected OnceProvider(ValueProvider delegate) {
        KotlinChecks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public static OnceProvider of(ValueProvider delegate) {
        return new OnceProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            ValueProvider source = this.delegate;
            if (source == null) {
                // Another thread has stored its value and dropped the delegate.
                result = this.instance;
            } else {
                result = source.get();
                this.instance = result;
                this.delegate = null;
            }
        }
        return result;
    }
}
