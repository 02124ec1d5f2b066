/*
 * Supplies request headers through getHeaders, with a shared default HeaderSet built once from a
 * new HeadersBuilder's values.
 */
package unnamed;

import java.util.Map;

public interface HeadersProvider {
    public static final HeaderSet defaults = createDefaults();

    static HeaderSet createDefaults() {
        HeadersBuilder builder = new HeadersBuilder();
        Map map = builder.values;
        return new HeaderSet(map);
    }

    Map getHeaders();
}
