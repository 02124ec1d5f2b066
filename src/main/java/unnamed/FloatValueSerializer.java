/*
 * Wraps one float as a JSON numeric node that writes itself as a float and compares by value.
 */
package unnamed;

public final class FloatValueSerializer extends NumericValueNode {
   public final float value;

   public FloatValueSerializer(float value) {
      this.value = value;
   }

   @Override
   public final void serialize(JsonOutput output, SerializerContext context) {
      output.writeFloat(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other != null && other instanceof FloatValueSerializer && Float.compare(value, ((FloatValueSerializer)other).value) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final TokenType getJsonType() {
      return TokenType.VALUE_NUMBER_FLOAT;
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(value);
   }
}
