/*
 * Nine shared keys, each created with the same argument 14, which the constructor passes unchanged
 * to ByteUtil.
 */
package unnamed;

public final class SentinelKey extends ByteUtil {
   /**
    * Each field is a separate instance, so these are distinct objects even though their arguments
    * are equal.
    */
   public static final SentinelKey first = new SentinelKey(14);
   public static final SentinelKey second = new SentinelKey(14);
   public static final SentinelKey third = new SentinelKey(14);
   public static final SentinelKey fourth = new SentinelKey(14);
   public static final SentinelKey fifth = new SentinelKey(14);
   public static final SentinelKey sixth = new SentinelKey(14);
   public static final SentinelKey seventh = new SentinelKey(14);
   public static final SentinelKey eighth = new SentinelKey(14);
   public static final SentinelKey ninth = new SentinelKey(14);

   public SentinelKey(int value) {
      super(value);
   }
}
