// Stand-in for the ad service's test mode factory.
package app.ads;

public final class TestModeFactory extends CollectionFactory {
    public TestModeFactory(Object... inputs) {
        super(8, inputs);
    }
}
