/*
 * Checks the message classes through their dispatchMethod protocol and round trips each one
 * through builder, serialiser and parser. Also covers skipping of extra fields on parse, rejection
 * of malformed bytes, and a string encoder writing to a ValueOutput. ByteData wraps the raw bytes
 * for parsing.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoMessagesTest {
    @Test
    public void eachMessageAnswersTheDispatchProtocol() {
        BaseMessage[] messages = {new LiteMessage(), new ProtoMessage(), new ProtoConfigMessage(),
                new ProtoValueMessage(), new IdCountMessage()};
        for (int i = 0; i < messages.length; i++) {
            BaseMessage message = messages[i];
            // The assertions expect code 6 to give the default instance, 1 the byte 1, 3 a schema
            // over the default instance, NEW_INSTANCE a fresh object of the same class, and
            // NEW_BUILDER a builder wrapping the default instance.
            BaseMessage defaultInstance = (BaseMessage) message.dispatchMethod(6, null);
            assertEquals((byte) 1, message.dispatchMethod(1, null));
            assertSame(defaultInstance, ((RawMessageSchema) message.dispatchMethod(3, null)).defaultInstance);
            Object created = message.dispatchMethod(BaseMessage.NEW_INSTANCE, null);
            assertSame(message.getClass(), created.getClass());
            assertNotSame(defaultInstance, created);
            assertSame(defaultInstance, ((MessageBuilder) message.dispatchMethod(BaseMessage.NEW_BUILDER, null)).instance);
            assertSame(message.getClass(), defaultInstance.getClass());
            // Only the messages from index 2 on supply a parser for code 7, and that parser is
            // shared by the message and its default instance; the first two throw
            // NullPointerException.
            if (i >= 2) {
                assertTrue(message.dispatchMethod(7, null) instanceof MessageParser);
                assertSame(message.dispatchMethod(7, null), defaultInstance.dispatchMethod(7, null));
            } else {
                assertThrows(NullPointerException.class, () -> message.dispatchMethod(7, null));
            }
        }
    }

    @Test
    public void valueMessageRoundTripsThroughBuilderAndParser() {
        ProtoValueBuilder builder = ProtoValueMessage.newBuilder();
        builder.copyOnWrite();
        ((ProtoValueMessage) builder.instance).setValue(-7);
        ProtoValueMessage built = (ProtoValueMessage) builder.build();
        byte[] wire = built.toByteArray();
        assertEquals(11, wire.length); // a negative int32 takes a ten-byte varint
        MessageParser parser = (MessageParser) built.dispatchMethod(7, null);
        // The parser from code 7 reads the 11 bytes back to -7.
        assertEquals(-7, ((ProtoValueMessage) parser.parseFrom(new ByteData(wire), null)).getValue());

        // copyOnWrite after build gives the builder a separate instance, so setting 3 leaves the
        // built message at -7.
        builder.copyOnWrite();
        ((ProtoValueMessage) builder.instance).setValue(3);
        assertEquals(-7, built.getValue());
    }

    @Test
    public void idCountMessageRoundTripsAndSkipsUnknownFields() {
        IdCountBuilder builder = IdCountMessage.newBuilder();
        builder.copyOnWrite();
        ((IdCountMessage) builder.instance).setId(300);
        IdCountMessage built = (IdCountMessage) builder.build();
        IdCountMessage parsed = IdCountMessage.parseFrom(new ByteData(built.toByteArray()), null);
        assertEquals(300, parsed.getId());
        // An unset count reads as 0.
        assertEquals(0, parsed.getCount());

        // Besides id and count, these bytes carry further fields that parsing must skip;
        // serialising again keeps only id 5 and count 3.
        byte[] wire = {0x08, 0x05, 0x1a, 0x01, 0x7f, 0x10, 0x03, 0x21, 1, 2, 3, 4, 5, 6, 7, 8, 0x2d, 1, 2, 3, 4,
                0x30, (byte) 0x80, 0x01};
        IdCountMessage withCount = IdCountMessage.parseFrom(new ByteData(wire), null);
        assertEquals(5, withCount.getId());
        assertEquals(3, withCount.getCount());
        assertArrayEquals(new byte[] {0x08, 0x05, 0x10, 0x03}, withCount.toByteArray());
    }

    @Test
    public void malformedBytesFailToParse() {
        // Each array is expected to throw IllegalArgumentException rather than produce a message.
        byte[][] malformed = {{0x08}, {0x08, (byte) 0x80}, {0x1a, 0x05, 0x01}, {0x00}, {0x0b}};
        for (byte[] wire : malformed) {
            assertThrows(IllegalArgumentException.class, () -> IdCountMessage.parseFrom(new ByteData(wire), null));
        }
    }

    @Test
    public void stringEncoderPutsItsStringToTheOutput() throws IOException {
        StringBuilder output = new StringBuilder();
        // The encoder hands its string to the ValueOutput, which here is bound to
        // StringBuilder.append.
        new StringEncoder().write("hello", (ValueOutput) output::append);
        assertEquals("hello", output.toString());
    }
}
