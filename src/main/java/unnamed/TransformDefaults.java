/*
 * Gives every ValueProvider implementer the shared PageParser.DEFAULT as defaultValue.
 */
package unnamed;

public interface TransformDefaults extends ValueProvider {
    public static final PageParser defaultValue = PageParser.DEFAULT;
}
