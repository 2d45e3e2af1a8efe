package app.ads;

/** A failure's numeric code. */
public final class ErrorCode {
    public final int value;

    public ErrorCode(int value) {
        this.value = value;
    }
}
