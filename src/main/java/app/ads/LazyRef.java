package app.ads;

/** A value made or looked up when first asked for. */
public interface LazyRef<T> {
    T get();
}
