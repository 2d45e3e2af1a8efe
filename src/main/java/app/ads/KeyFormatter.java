package app.ads;

/** String joins shared by several callers. */
public final class KeyFormatter {
    private KeyFormatter() {
    }

    /** The text followed by the number, e.g. ("Unknown value ", 4) gives "Unknown value 4". */
    public static String concat(int value, String text) {
        return text + value;
    }
}
