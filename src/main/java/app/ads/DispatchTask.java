package app.ads;

/** A deferred call: {@link #kind} picks the call, {@link #first} and {@link #second} are what it takes. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // A one-shot run handed over by a DelegatingScheduler (CallbackTask kind 1): first is
                // the task, second the Completer that takes its failure.
                try {
                    ((Runnable) first).run();
                } catch (RuntimeException e) {
                    ((ScheduledFutureTask.Completer) second).setException(e);
                }
                break;
            case 15:
                // An audio output released its track: first is the AudioEventDispatcher, second the SinkEvent.
                ((AudioEventDispatcher) first).listener.onAudioTrackReleased((SinkEvent) second);
                break;
            default:
                break;
        }
    }
}
