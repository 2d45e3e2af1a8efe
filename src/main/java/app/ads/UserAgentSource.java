package app.ads;

/** The user agent under which heartbeats are stored. */
public interface UserAgentSource {
    String getUserAgent();
}
