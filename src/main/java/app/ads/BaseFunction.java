package app.ads;

/** A function value (kotlin.Function). */
public interface BaseFunction<R> {
}
