package app.ads;

/** Parses messages of one kind from the protobuf wire format. */
public interface MessageParser<T> {
    T parseFrom(ByteData data, ExtensionRegistryRef registry);
}
