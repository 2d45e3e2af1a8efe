// Stand-in for the ad service's version info.
package app.ads;

public final class VersionInfo extends AdObject {
    public VersionInfo(Object... parts) {
        super(parts);
    }
}
