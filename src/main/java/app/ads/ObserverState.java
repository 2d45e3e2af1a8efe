/*
 * Models an observer as one of two value types, a callback wrapper or a listener wrapper, each
 * compared by the object it wraps. Equality and hashing delegate to that object, so two wrappers
 * of the same callback act as the same set or map key. A CallbackState never equals a
 * ListenerState.
 */
package app.ads;

public abstract class ObserverState {

    public static final class CallbackState extends ObserverState {
        public final ObserverCallback callback;

        public CallbackState(ObserverCallback callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof CallbackState)) {
                return false;
            } else {
                if (KotlinChecks.areEqual(this.callback, ((CallbackState) object).callback)) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on the callback directly, so a null callback makes this throw
            // NullPointerException.
            return this.callback.hashCode();
        }

        @Override
        public final String toString() {
            return "Callback(callback=" + this.callback + ')';
        }
    }

    public static final class ListenerState extends ObserverState {
        public final ObserverListener listener;

        public ListenerState(ObserverListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof ListenerState)) {
                return false;
            } else {
                if (KotlinChecks.areEqual(this.listener, ((ListenerState) object).listener)) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public final int hashCode() {
            // As in CallbackState, a null listener makes this throw NullPointerException.
            return this.listener.hashCode();
        }

        @Override
        public final String toString() {
            return "Listener(listener=" + this.listener + ')';
        }
    }
}
