/*
 * Captures one underrun's buffer size, its length in ms and the time since the last feed, and
 * passes them unchanged to the dispatcher's listener when run.
 */
package app.ads;

/** Tells the listener that the audio track ran out of data. */
public final class UnderrunTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public UnderrunTask(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is constructed.
        dispatcher.listener.onUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
