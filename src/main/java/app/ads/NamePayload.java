package app.ads;

/** A scanned contact's name. */
public final class NamePayload {
    public String formattedName;
}
