/*
 * Helpers for the FailureValue encoding of ResultBox: failureOf wraps an exception, and
 * throwIfFailure rethrows it unchanged, even a checked one.
 */
package app.ads;

public final class ResultSupport {
    private ResultSupport() {
    }

    /** Throws the exception of a failure; a value passes. */
    public static void throwIfFailure(Object value) {
        if (value instanceof ResultBox.FailureValue) {
            ResultSupport.<RuntimeException>rethrow(((ResultBox.FailureValue) value).exception);
        }
    }

    public static Object failureOf(Throwable exception) {
        return new ResultBox.FailureValue(exception);
    }

    /**
     * The unchecked cast lets a checked exception leave a method that declares none.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable exception) throws E {
        throw (E) exception;
    }
}
