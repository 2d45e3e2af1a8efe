/*
 * Parses protobuf fields from a byte array through one cursor, position, which every read
 * advances, and writes varint int32 fields to a stream. A caller loops on readTag until it returns
 * 0, and after each tag reads the value with readInt32 or skipField so that the cursor lands on
 * the next tag.
 */
package app.ads;

import java.io.ByteArrayOutputStream;

/** Reads protobuf wire-format fields from bytes, and writes int32 fields. Malformed input throws. */
final class WireFormat {
    private final byte[] data;
    private int position;

    WireFormat(byte[] data) {
        this.data = data;
    }

    /** Writes the field unless it holds the default 0; a negative value takes ten bytes. */
    static void writeInt32(ByteArrayOutputStream out, int field, int value) {
        if (value != 0) {
            // The tag is the field number shifted past the three wire-type bits, with type 0
            // (varint), so field 1 holding 150 writes 08 96 01.
            writeVarint(out, field << 3);
            writeVarint(out, value);
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** The next field's tag (field number and wire type), or 0 at the end. */
    int readTag() {
        if (position == data.length) {
            return 0;
        }
        int tag = (int) readVarint();
        // Field number 0 is rejected, so a real tag is never 0 and 0 can mark the end.
        if (tag >>> 3 == 0) {
            throw new IllegalArgumentException("Invalid field tag " + tag);
        }
        return tag;
    }

    int readInt32() {
        return (int) readVarint();
    }

    void skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                skip(8);
                break;
            case 2:
                skip(readInt32());
                break;
            case 5:
                skip(4);
                break;
            default:
                throw new IllegalArgumentException("Unsupported wire type " + (tag & 7));
        }
    }

    private void skip(int length) {
        // Comparing against the bytes left avoids overflowing position + length. A negative length
        // from a cast varint also fails here.
        if (length < 0 || length > data.length - position) {
            throw new IllegalArgumentException("Truncated message");
        }
        position += length;
    }

    private long readVarint() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == data.length) {
                throw new IllegalArgumentException("Truncated message");
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            // A non-negative signed byte has its continuation bit clear. At most ten bytes are
            // read before the varint counts as malformed.
            if (b >= 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }
}
