package app.ads;

/** A message's description for the dispatch protocol: its default instance, info string and field objects. */
public final class RawMessageSchema {
    final BaseMessage defaultInstance;
    final String info;
    final Object[] objects;

    public RawMessageSchema(BaseMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
