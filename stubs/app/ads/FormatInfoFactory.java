// Stand-in for the ad service's format info factory.
package app.ads;

public final class FormatInfoFactory extends StandInFactory {
    public FormatInfoFactory(Object... inputs) {
        super(inputs);
    }
}
