/*
 * Serializes either booleans or InetAddress values, choosing the behavior by a mode code fixed at
 * construction. createContextual reads a property's format override and returns a new instance
 * with a different mode or flag when the override asks for another representation; otherwise it
 * keeps this instance. serialize and serializeWithType then dispatch on the mode. Addresses are
 * always written as strings, and in the typed path a type id is wrapped around them.
 */
package unnamed;

import java.net.InetAddress;

public final class InetAddressOrBooleanSerializer extends ScalarSerializerBase implements ContextualCapable {
   public final int mode;
   public final boolean useHostAddress;

   // mode 0 writes booleans as numbers, mode 1 writes booleans, other modes write addresses
   public InetAddressOrBooleanSerializer(boolean useHostAddress, int mode) {
      // Mode 2 registers InetAddress as the handled type; for the other modes the flag picks
      // primitive boolean or boxed Boolean.
      super(mode == 2 ? InetAddress.class : (useHostAddress ? boolean.class : Boolean.class));
      this.mode = mode;
      this.useHostAddress = useHostAddress;
   }

   @Override
   public final ValueSerializer createContextual(SerializerContext context, PropertyInfo property) {
      InetAddressOrBooleanSerializer current = this;
      int mode = this.mode;
      boolean shapeMatches = true;
      boolean useHostAddress = this.useHostAddress;
      switch (mode) {
         case 0: {
            FormatValue format = FormatLookup.findFormatOverrides(context, property, Boolean.class);
            // A non-numeric shape switches from numeric to plain boolean output, while a missing
            // override keeps this instance.
            return format != null && !format.shape.isNumeric() ? new InetAddressOrBooleanSerializer(useHostAddress, 1) : current;
         }
         case 1: {
            FormatValue format = FormatLookup.findFormatOverrides(context, property, Boolean.class);
            // A numeric shape switches to writing 0 or 1.
            return format != null && format.shape.isNumeric() ? new InetAddressOrBooleanSerializer(useHostAddress, 0) : current;
         }
         default: {
            FormatValue format = FormatLookup.findFormatOverrides(context, property, handledType);
            if (format != null) {
               FormatShape shape = format.shape;
               // For addresses, a numeric or ARRAY shape keeps shapeMatches true; any other shape,
               // or no override at all, clears it.
               if (!shape.isNumeric() && shape != FormatShape.ARRAY) {
                  shapeMatches = false;
               }
            } else {
               shapeMatches = false;
            }

            // A copy is made only when the computed value differs from the current flag. For
            // example, with the flag false, a numeric shape yields a new mode 2 instance with the
            // flag true.
            return shapeMatches != useHostAddress ? new InetAddressOrBooleanSerializer(shapeMatches, 2) : current;
         }
      }
   }

   @Override
   public final void serialize(Object value, JsonOutput output, SerializerContext context) {
      switch (mode) {
         case 0:
            // Any value other than Boolean.FALSE writes 1, and this includes null.
            output.writeInt(!Boolean.FALSE.equals(value) ? 1 : 0);
            return;
         case 1:
            // Only Boolean.TRUE writes true, so null writes false.
            output.writeBoolean(Boolean.TRUE.equals(value));
            return;
         default:
            this.writeAddress((InetAddress)value, output);
            return;
      }
   }

   @Override
   public final void serializeWithType(Object value, JsonOutput output, SerializerContext context, TypeWriter typeWriter) {
      switch (mode) {
         case 0:
            // Typed output writes a plain boolean even in mode 0, and adds no type id.
            output.writeBoolean(Boolean.TRUE.equals(value));
            return;
         case 1:
            output.writeBoolean(Boolean.TRUE.equals(value));
            return;
         default: {
            InetAddress address = (InetAddress)value;
            // The address is framed as a string value, with InetAddress given as the value type
            // for the type id.
            TypeIdInfo typeId = typeWriter.typeId(TokenType.VALUE_STRING, address);
            typeId.forValueType = InetAddress.class;
            TypeIdInfo written = typeWriter.writeTypePrefix(output, typeId);
            this.writeAddress(address, output);
            typeWriter.writeTypeSuffix(output, written);
            return;
         }
      }
   }

   public void writeAddress(InetAddress address, JsonOutput output) {
      String text;
      // With the flag set, the numeric host address is written, for example 127.0.0.1.
      if (useHostAddress) {
         text = address.getHostAddress();
      } else {
         text = address.toString().trim();
         int slashIndex = text.indexOf(47);
         if (slashIndex >= 0) {
            if (slashIndex == 0) {
               text = text.substring(1);
            } else {
               text = text.substring(0, slashIndex);
            }
         }
      }

      output.writeString(text);
   }
}
