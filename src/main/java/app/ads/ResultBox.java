package app.ads;

/** A value or a failure (kotlin.Result): value holds either the value or a FailureValue. */
public final class ResultBox<T> {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    /** The failure's exception, or null when value is no failure. */
    public static Throwable exceptionOf(Object value) {
        return value instanceof FailureValue ? ((FailureValue) value).exception : null;
    }

    public static final class FailureValue {
        public final Throwable exception;

        FailureValue(Throwable exception) {
            this.exception = exception;
        }
    }
}
