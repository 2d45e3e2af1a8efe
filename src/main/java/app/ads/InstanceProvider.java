package app.ads;

/**
 * Hands out one instance given up front; components pass themselves this way while their
 * constructor is still running, so nothing here looks into the instance.
 */
public class InstanceProvider implements ValueProvider {
    /** Stands for an absent optional input. */
    public static final InstanceProvider EMPTY = new InstanceProvider(null);
    private final Object instance;

    protected InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        KotlinChecks.checkNotNull(instance, "instance");
        return new InstanceProvider(instance);
    }

    public static InstanceProvider ofNullable(Object instance) {
        return instance == null ? EMPTY : new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
