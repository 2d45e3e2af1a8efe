package app.ads;

/** An event an audio output reports, by its code. */
public final class SinkEvent {
    public final int code;

    public SinkEvent(int code) {
        this.code = code;
    }
}
