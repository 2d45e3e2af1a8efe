// Stand-in for the ad service's format config factory.
package app.ads;

public final class FormatConfigFactory extends StandInFactory {
    public FormatConfigFactory(Object... inputs) {
        super(inputs);
    }
}
