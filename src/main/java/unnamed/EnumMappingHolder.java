/*
 * Builds a lookup once, at class load, that maps MappedType ordinals to the case numbers of a
 * switch over that enum.
 */
package unnamed;

public abstract class EnumMappingHolder {
    // Maps the enum ordinals to the branch indexes of a switch over them.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the enum's constant count; any ordinal left unassigned keeps 0,
        // which sends it to the switch's default branch.
        int[] mapping = new int[MappedType.values().length];
        // Case numbers do not follow ordinal order: ordinals 0 to 7 map to 1 to 8, ordinals 11 to
        // 17 to 9 to 15, and ordinals 9, 8 and 10 to 16, 17 and 18, so a constant of ordinal 9
        // selects case 16.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[12] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[13] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[14] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[15] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[16] = 14;
        } catch (NoSuchFieldError e) {}
        // Index 17 needs at least 18 constants; with fewer, ArrayIndexOutOfBoundsException escapes
        // class initialization, since only NoSuchFieldError is caught.
        try {
            mapping[17] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[10] = 18;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
