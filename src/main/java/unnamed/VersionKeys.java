/*
 * Column schema declaring a single key, "version", through a shared static array.
 */
package unnamed;

public final class VersionKeys extends ColumnSchema {
    public static final String[] KEYS = {"version"};

    @Override
    public final String[] getKeys() {
        return KEYS;
    }
}
