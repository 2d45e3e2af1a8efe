// Stand-in for the ad service's signals source.
package app.ads;

public class SignalsSource extends AdObject {
    public SignalsSource(Object... parts) {
        super(parts);
    }
}
