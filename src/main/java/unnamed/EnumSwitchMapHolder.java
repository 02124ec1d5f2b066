/*
 * Holds a fixed two-entry lookup table that maps index 0 to 1 and index 1 to 2.
 */
package unnamed;

public abstract class EnumSwitchMapHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[2];
        mapping[0] = 1;
        mapping[1] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
