package app.ads;

/** A scanned code's Wi-Fi network (encryptionType 1 open, 2 WPA, 3 WEP). */
public final class WifiPayload {
    public int encryptionType;
    public String ssid;
    public String password;
}
