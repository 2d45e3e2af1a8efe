package app.ads;

/** Tells the listener that the audio position is advancing. */
public final class PositionUpdate implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final long position;

    public PositionUpdate(AudioEventDispatcher dispatcher, long position) {
        this.dispatcher = dispatcher;
        this.position = position;
    }

    @Override
    public void run() {
        dispatcher.listener.onPositionAdvancing(position);
    }
}
