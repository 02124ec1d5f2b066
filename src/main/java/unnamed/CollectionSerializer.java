/*
 * Serializes a collection value element by element with one shared element serializer, and
 * deserializes by handing each decoded element to setElement together with its index. Writing
 * takes the element count from size and the elements from iterator, both applied to the value. All
 * elements go to one composite obtained from the encoder, and f is called on it after the last
 * element.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer extends BuilderSerializer {
    public final KSerializer elementSerializer;

    public abstract void setElement(int index, Object builder, Object element);

    public CollectionSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void readElement(qb0 decoder, int index, Object builder) {
        Object element;
        // The element at index is decoded with elementSerializer against this serializer's
        // descriptor, with null as the last argument, and is then stored into builder.
        element = decoder.D(getDescriptor(), index, (KSerializer) this.elementSerializer, null);
        setElement(index, builder, element);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = size(value);
        SerialDescriptor descriptor = getDescriptor();
        sb0 composite = encoder.w(descriptor);
        Iterator elements = iterator(value);
        // The loop is bounded by size rather than by hasNext, so an iterator that yields fewer
        // than size elements throws NoSuchElementException from next.
        for (int index = 0; index < size; index++) {
            Object next = elements.next();
            composite.b(getDescriptor(), index, (KSerializer) this.elementSerializer, next);
        }
        composite.f(descriptor);
    }
}
