/*
 * Plain public fields of a scanned contact card; each stays null until set.
 */
package app.ads;

/** A scanned contact card. */
public final class ContactPayload {
    public NamePayload name;
    public String organization;
    public PhonePayload[] phones;
    public EmailPayload[] emails;
    public String[] urls;
    public AddressPayload[] addresses;
}
