package app.ads;

/** A remote task failed; errorCode 1 is an internal error. */
public final class RemoteTaskException extends Exception {
    public final int errorCode;

    public RemoteTaskException(int errorCode) {
        super("Remote task failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
