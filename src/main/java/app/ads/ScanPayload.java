package app.ads;

/** What the scanner read from a code: its value, format and value type codes, and the sections it carries (null when absent). */
public final class ScanPayload {
    public String rawValue;
    public String displayValue;
    public int format;
    public int valueType;
    public UrlPayload urlData;
    public WifiPayload wifiData;
    public PhonePayload phoneData;
    public EmailPayload emailData;
    public SmsPayload smsData;
    public GeoPayload geoData;
    public ContactPayload contactData;
}
