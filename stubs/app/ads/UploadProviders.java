// Stand-in for the ad service's upload providers (shared constant providers).
package app.ads;

public final class UploadProviders {
    public static final ValueProvider UPLOAD_DEFAULTS = AdObject::new;
}
