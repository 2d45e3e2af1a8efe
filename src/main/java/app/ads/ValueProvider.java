package app.ads;

/**
 * The common provider type of the ad graphs: get() hands out the value the provider stands for.
 */
public interface ValueProvider {
    Object get();
}
