package app.ads;

/** Runs actions in sessions; a session's tracker learns when its action is done. */
public final class ActionEngine {
    private ActionEngine() {
    }

    public static final class Session {
        public final Tracker tracker;

        public Session(Tracker tracker) {
            this.tracker = tracker;
        }
    }

    public interface Tracker {
        void complete();
    }
}
