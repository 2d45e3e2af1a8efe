package app.ads;

/** The parts of a ClientConfig while it is put together; the maps start empty, the other parts unset. */
public final class ClientConfigBuilder {
    public Object settings;
    public Object policy;
    public Object limits;
    public Object overrides = new ConfigMap();
    public Object extras = new ConfigMap();
    public Object features;
    public Object environment;

    /** {@code kind} is 0 at the only call; nothing depends on it. */
    public ClientConfigBuilder(int kind) {
    }
}
