/*
 * Base for leaf classes that always passes null to the LeafBase constructor.
 */
package unnamed;

public abstract class AbstractLeaf extends LeafBase {
    protected AbstractLeaf() {
        super(null);
    }
}
