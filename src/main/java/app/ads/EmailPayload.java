package app.ads;

/** A scanned e-mail: address, subject and body. */
public final class EmailPayload {
    public String address;
    public String subject;
    public String body;
}
