package app.ads;

/** The one value that a call with nothing to return gives (Kotlin's Unit). */
public final class ButtonMetrics {
    public static final ButtonMetrics INSTANCE = new ButtonMetrics();

    private ButtonMetrics() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
