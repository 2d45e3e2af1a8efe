package app.ads;

/** A scanned SMS: message and phone number. */
public final class SmsPayload {
    public String message;
    public String phoneNumber;
}
