/*
 * A named descriptor whose getName always returns the fixed name defs.
 */
package unnamed;

public final class DefsDescriptor extends BaseDescriptor implements NamedDescriptor {
    @Override
    public final String getName() {
        return "defs";
    }
}
