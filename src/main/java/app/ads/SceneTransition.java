package app.ads;

/** A transition between two scenes, and how its listeners are told of its steps. */
public interface SceneTransition {

    /** Hears that a transition ended. */
    interface Listener {
        void onEnd(SceneTransition transition);
    }

    /** Tells one listener of one step of a transition. */
    interface Notification {
        void onCallback(Listener listener, SceneTransition transition, boolean reversed);
    }
}
