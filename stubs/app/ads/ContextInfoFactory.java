// Stand-in for the ad service's context info factory.
package app.ads;

public final class ContextInfoFactory extends StandInFactory {
    public ContextInfoFactory(Object... inputs) {
        super(inputs);
    }
}
