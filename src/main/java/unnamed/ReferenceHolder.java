/*
 * Abstract base that gives subclasses one mutable ExplicitFlaggable reference.
 */
package unnamed;

public abstract class ReferenceHolder {
    public ExplicitFlaggable target;
}
