package app.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A registration whose result comes later: complete hands the result to whoever waits on {@link #result}. */
public final class PendingRegistration {
    public final TaskCompletionSource<RegistrationResult> result = new TaskCompletionSource<>();

    public static void complete(PendingRegistration registration, RegistrationResult result) {
        registration.result.setResult(result);
    }
}
