// Stand-in for the objects the ad service builds: each holds the parts it was built from.
package app.ads;

public class AdObject {
    public final Object[] parts;

    public AdObject(Object... parts) {
        this.parts = parts;
    }
}
