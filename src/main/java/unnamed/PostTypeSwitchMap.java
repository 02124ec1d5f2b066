package unnamed;

/** Maps {@link MediaType} ordinals to branch indices for a switch over the type. */
public abstract class PostTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinal 2 maps to branch 1. Every other ordinal stays 0, the default branch.
        int[] mapping = new int[MediaType.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
