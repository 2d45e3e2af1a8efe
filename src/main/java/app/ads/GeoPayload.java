package app.ads;

/** A scanned geo point. */
public final class GeoPayload {
    public double lat;
    public double lng;
}
