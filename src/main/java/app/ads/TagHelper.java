package app.ads;

import java.util.Map;

public final class TagHelper {
    private TagHelper() {
    }

    /** Closes the descriptor of one field and gives the tag of the next. */
    public static ClassBinding withTag(Map<Class<?>, ClassBinding> properties, int tag) {
        KeyFormatter.describe(properties);
        return new ProtoTag(tag);
    }
}
