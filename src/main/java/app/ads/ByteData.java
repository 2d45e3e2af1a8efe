package app.ads;

/** An unchangeable run of bytes that a message is parsed from. */
public final class ByteData {
    final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
