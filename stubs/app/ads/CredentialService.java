// Stands in for the device's credential service (androidx.credentials' CredentialManager and its passkey provider),
// which shows the system's passkey sheet: each request waits for the answer a run or test gives it.
package app.ads;

import android.app.Activity;

import java.util.ArrayDeque;

public final class CredentialService {
    /** The user's answer: the credential's response JSON, or a failure type (androidx.credentials' error type) and message. */
    public interface Answer {
        void credential(String responseJson);

        void failed(String type, String message);
    }

    public static final class Request {
        public final Activity host;
        public final boolean create;
        public final String json;
        public final Answer answer;

        Request(Activity host, boolean create, String json, Answer answer) {
            this.host = host;
            this.create = create;
            this.json = json;
            this.answer = answer;
        }
    }

    private static final ArrayDeque<Request> open = new ArrayDeque<>();

    private CredentialService() {
    }

    /** Asks, from host, to create (or else get) a passkey with the WebAuthn options json. */
    public static synchronized void request(Activity host, boolean create, String json, Answer answer) {
        open.add(new Request(host, create, json, answer));
    }

    /** The oldest request still waiting for the user, or null. */
    public static synchronized Request next() {
        return open.poll();
    }
}
