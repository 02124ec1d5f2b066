/*
 * Column schema that exposes a single property name, vendor, alongside a descriptor and a value.
 */
package unnamed;

public final class VendorInfoKey extends ColumnSchema {
   public static final String[] NAMES;
   public ValueDescriptor descriptor;
   public String value;

   @Override
   public final String[] getPropertyNames() {
      return NAMES;
   }

   static {
      NAMES = new String[]{"vendor"};
   }
}
