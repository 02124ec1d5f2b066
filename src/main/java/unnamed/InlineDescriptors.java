/*
 * Keeps a fixed set of four descriptors taken from the unsigned-number serializer holders, and
 * tests whether a given descriptor is one of them.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineDescriptors {

    public static final Set<SerialDescriptor> INLINE_DESCRIPTORS = ListUtils2.toSet(new SerialDescriptor[]{UnsignedIntSerializerHolder.descriptor, UnsignedLongSerializerHolder.descriptor, UnsignedByteSerializerHolder.descriptor, UnsignedShortSerializerHolder.descriptor});

    public static final boolean isInlineDescriptor(SerialDescriptor serialDescriptor) {
        // Throws NullPointerException for a null descriptor.
        serialDescriptor.getClass();
        // Both tests must pass, isInline first: a descriptor that reports inline but is not in the
        // set still gives false.
        return serialDescriptor.isInline() && INLINE_DESCRIPTORS.contains(serialDescriptor);
    }
}
