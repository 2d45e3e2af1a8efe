package app.ads;

/** Wakes the playback loop before its next scheduled pass. */
public interface WakeUpCallback {
    void onWakeUp();
}
