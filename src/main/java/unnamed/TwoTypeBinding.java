/*
 * Binds exactly two classes to serializers and looks them up by identity of the Class objects.
 * Adding a type returns a new MultiTypeBinding holding three entries in the order first, second,
 * new, and leaves this binding unchanged.
 */
package unnamed;

public final class TwoTypeBinding extends TypeBinding {

    public final Class firstType;
    public final ValueSerializer firstSerializer;
    public final Class secondType;
    public final ValueSerializer secondSerializer;

    public TwoTypeBinding(
            final BindingRegistry parent,
            final Class firstType, final ValueSerializer firstSerializer,
            final Class secondType, final ValueSerializer secondSerializer) {
        this.firstType = firstType;
        this.firstSerializer = firstSerializer;
        this.secondType = secondType;
        this.secondSerializer = secondSerializer;
    }

    @Override
    public final TypeBinding withType(final Class type, final ValueSerializer serializer) {

        // The new type is appended even if it equals one of the first two. findSerializer below
        // returns the first matching serializer, so an existing binding keeps precedence.
        BindingEntry[] entries = {
                new BindingEntry(firstType, firstSerializer),
                new BindingEntry(secondType, secondSerializer),
                new BindingEntry(type, serializer)
        };

        return new MultiTypeBinding(this, entries);
    }

    @Override
    public final ValueSerializer findSerializer(final Class type) {
        // Lookup compares Class references, so a subclass of firstType finds no match and gets
        // null. If both types are the same class, firstSerializer wins.
        if (type == firstType) {
            return firstSerializer;
        } else if (type == secondType) {
            return secondSerializer;
        }
        return null;
    }
}
