/*
 * Converts java.time.Instant to and from text for kotlinx.serialization. deserialize tries two
 * parsers in turn and throws a SerializationException naming the text when both fail; serialize
 * writes Instant.toString().
 */
package app.serialization;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// The app's serializer for java.time.Instant as an ISO-8601 string; a date-time without zone is read as UTC.
public final class InstantSerializer implements S3.a_2 {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.Instant", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        try {
            // Needs a zone offset or Z; any other text falls through to the next parse.
            return Instant.parse(text);
        } catch (DateTimeParseException e) {
            try {
                // Pinning offset-less text to UTC makes the result independent of the device's
                // zone.
                return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                throw new SerializationException("Invalid instant: " + text, e2);
            }
        }
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Instant.toString always ends in Z, so written values read back through the first parse.
        encoder.encodeString(value.toString());
    }
}
