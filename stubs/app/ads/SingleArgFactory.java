// Stand-in for the ad service's single arg factory.
package app.ads;

public final class SingleArgFactory extends StandInFactory {
    public SingleArgFactory(Object... inputs) {
        super(inputs);
    }
}
