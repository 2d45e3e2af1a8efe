package app.ads;

/** What a registration gives once it completes (see PendingRegistration). */
public final class RegistrationResult {
}
