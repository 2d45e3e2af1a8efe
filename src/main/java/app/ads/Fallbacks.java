package app.ads;

import java.util.function.Function;

/**
 * Answers for a failed fetch.
 */
public enum Fallbacks implements Function {
    // The empty counter message.
    EMPTY;

    @Override
    public Object apply(Object failure) {
        return ProtoValueMessage.getDefaultInstance();
    }
}
