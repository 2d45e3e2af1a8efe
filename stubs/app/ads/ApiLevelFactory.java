// Stand-in for the ad service's api level factory.
package app.ads;

public final class ApiLevelFactory extends StandInFactory {
    public ApiLevelFactory(Object... inputs) {
        super(inputs);
    }
}
