/*
 * Names an object and describes it lazily as its name followed by its hash code in hex.
 */
package unnamed;

public final class NamedDescriptor {
    public final String name;
    public String cachedDescription;

    public NamedDescriptor(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        // The description is built on the first call and cached; for example, name "io" with hash
        // 1b6d3586 gives "io @1b6d3586".
        if (this.cachedDescription == null) {
            this.cachedDescription = this.name + " @" + Integer.toHexString(this.hashCode());
        }

        return this.cachedDescription;
    }
}
