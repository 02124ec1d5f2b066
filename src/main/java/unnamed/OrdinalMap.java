package unnamed;

public abstract class OrdinalMap {
    public static final int[] ORDINALS;

    // Maps the two enum ordinals to their switch indices.
    static {
        // Sized by TextFormatter.values(2); any slot past index 1 stays zero.
        int[] ordinals = new int[2];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        ORDINALS = ordinals;
    }
}
