/*
 * Decodes a structure by creating a mutable builder, feeding each decoded element into it, then
 * building the result. Subclasses supply builder creation, element reading and conversion, and
 * deserialize delegates to decodeWithBuilder.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class BuilderSerializer implements KSerializer {
   public abstract int getIndexOffset(Object builder);

   public abstract Iterator iterator(Object collection);

   public abstract int size(Object collection);

   public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

   public abstract Object build(Object builder);

   public abstract Object toBuilder(Object collection);

   public abstract Object createBuilder();

   @Override
   public Object deserialize(Decoder decoder) {
      return this.decodeWithBuilder(decoder);
   }

   public final Object decodeWithBuilder(Decoder decoder) {
      Object builder = this.createBuilder();
      // The offset is read from the new builder and added to every decoded index, so with offset
      // 2, element index 0 reaches readElement as 2.
      int offset = this.getIndexOffset(builder);
      CompositeDecoder composite = decoder.beginStructure(this.getDescriptor());

      while (true) {
         int index = composite.decodeElementIndex(this.getDescriptor());
         // -1 means no elements remain, so the structure is ended before build produces the
         // result.
         if (index == -1) {
            composite.endStructure(this.getDescriptor());
            return this.build(builder);
         }

         this.readElement(composite, index + offset, builder);
      }
   }
}
