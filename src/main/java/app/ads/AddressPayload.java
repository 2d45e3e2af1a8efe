package app.ads;

/** A scanned contact's address (only counted). */
public final class AddressPayload {
}
