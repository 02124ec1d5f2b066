/*
 * Thin TypedBase subclass that only forwards its kind to the superclass constructor.
 */
package unnamed;

public final class AdRequestHolder extends TypedBase {
    public AdRequestHolder(int kind) {
        super(kind);
    }
}
