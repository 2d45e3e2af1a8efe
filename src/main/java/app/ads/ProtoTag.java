package app.ads;

/** A field's protobuf tag number, the property (keyed by ProtoTag.class) that an encoder's fields carry. */
public final class ProtoTag implements ClassBinding {
    final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }
}
