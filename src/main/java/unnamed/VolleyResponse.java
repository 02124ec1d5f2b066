/*
 * Holds the outcome of one network request: either a parsed result with its cache entry, or a
 * VolleyError, with the other side null. intermediate starts false and is the only field that can
 * change after construction.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class VolleyResponse {
    public final Object result;
    public final CacheEntry cacheEntry;
    public final VolleyError error;
    public boolean intermediate;

    public VolleyResponse(Object result, CacheEntry cacheEntry) {
        this.intermediate = false;
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public VolleyResponse(VolleyError error) {
        this.intermediate = false;
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
