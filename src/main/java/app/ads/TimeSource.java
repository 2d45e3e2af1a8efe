package app.ads;

/**
 * The clock handed to the ad components.
 */
public interface TimeSource {
}
