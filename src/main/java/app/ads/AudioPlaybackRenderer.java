package app.ads;

/** The audio renderer's state that its output's reports touch. */
public class AudioPlaybackRenderer {
    public boolean positionDiscontinuity;
    public AudioEventDispatcher eventDispatcher;
    public WakeUpCallback wakeUpCallback;
}
