// Stand-in for the ad service's job ui factory.
package app.ads;

public final class JobUiFactory extends StandInFactory {
    public JobUiFactory(Object... inputs) {
        super(inputs);
    }
}
