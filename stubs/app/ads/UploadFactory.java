// Stand-in for the ad service's upload factory.
package app.ads;

public final class UploadFactory extends StandInFactory {
    public UploadFactory(Object... inputs) {
        super(inputs);
    }
}
