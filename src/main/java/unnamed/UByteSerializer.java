/*
 * Serializes unsigned bytes held in a UByteBox as inline values over a plain byte. serialize
 * unwraps the raw byte and writes it through an inline encoder for the kotlin.UByte descriptor,
 * and deserialize reads a byte the same way and wraps it. The bits are kept unchanged, so unsigned
 * 255 travels as signed -1.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {
    /**
     * One shared stateless instance.
     */
    public static final UByteSerializer instance = new UByteSerializer();
    public static final InlinePrimitiveDescriptor descriptor = SerialDescriptors.inlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        return new UByteBox(decoder.decodeInline(descriptor).decodeByte());
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        byte data = ((UByteBox) value).data;
        encoder.encodeInline(descriptor).encodeByte(data);
    }
}
