// Stand-in for the ad service's format state factory.
package app.ads;

public final class FormatStateFactory extends StandInFactory {
    public FormatStateFactory(Object... inputs) {
        super(inputs);
    }
}
