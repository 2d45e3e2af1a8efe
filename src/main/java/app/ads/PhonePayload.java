package app.ads;

/** A scanned phone number. */
public final class PhonePayload {
    public String number;
}
