/*
 * Type writer for the existing-property inclusion kind; its three with-methods rebind it to
 * another PropertyInfo.
 */
package unnamed;

public final class ExistingPropertyImpl extends PropertyTypeWriter {
    public ExistingPropertyImpl(TypeIdMapper idMapper, PropertyInfo property, String str) {
        super(idMapper, property, str);
    }

    @Override
    public TypeWriter withReceiver(PropertyInfo property) {
        // Identity check: the same PropertyInfo returns this unchanged; otherwise a new instance
        // copies idMapper and propertyName, and the original stays as it was.
        if (this.property == property) {
            return this;
        }
        return new ExistingPropertyImpl(this.idMapper, property, this.propertyName);
    }

    @Override
    public TypeInclusion getKind() {
        return TypeInclusion.EXISTING_PROPERTY;
    }

    @Override
    public ArrayTypeWriter withOwner(PropertyInfo property) {
        if (this.property == property) {
            return this;
        }
        return new ExistingPropertyImpl(this.idMapper, property, this.propertyName);
    }

    @Override
    public PropertyTypeWriter withBinding(PropertyInfo property) {
        if (this.property == property) {
            return this;
        }
        return new ExistingPropertyImpl(this.idMapper, property, this.propertyName);
    }
}
