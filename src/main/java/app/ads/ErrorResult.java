package app.ads;

/** A failed answer: its code and the failure's message. */
public final class ErrorResult {
    public final ErrorCode code;
    public final String message;

    public ErrorResult(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
