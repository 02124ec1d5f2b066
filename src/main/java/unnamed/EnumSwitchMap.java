package unnamed;

/** Lookup table from {@link Variant} ordinals to switch labels. */
public abstract class EnumSwitchMap {
    /**
     * Sized to the Variant constants. Entries left unset stay 0, which no case label uses.
     */
    public static final int[] $SwitchMap$unnamed$Variant = new int[Variant.values().length];

    static {
        try {
            // Variant needs at least three constants. A shorter array throws
            // ArrayIndexOutOfBoundsException, which the catch does not cover.
            $SwitchMap$unnamed$Variant[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Variant[2] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
