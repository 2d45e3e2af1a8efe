package app.ads;

/** A scanned code's bookmark: title and url. */
public final class UrlPayload {
    public String title;
    public String url;
}
