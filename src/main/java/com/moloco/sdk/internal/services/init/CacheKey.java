/*
 * Wraps an app key as a value type and derives from it a storage key with a fixed version suffix.
 */
package com.moloco.sdk.internal.services.init;

import unnamed.ResultUtils;

public final class CacheKey {
    public final String appKey;

    public CacheKey(String appKey) {
        // Calling getClass() on a null appKey throws NullPointerException, so a key is never built
        // without a string.
        appKey.getClass();
        this.appKey = appKey;
    }

    public final String versionedKey() {
        // Appends the fixed suffix to the key, so "abc" becomes "abc___v1".
        StringBuilder buf = new StringBuilder();
        return buf.append(appKey).append("___v1").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey other = (CacheKey) o;
        if (!ResultUtils.areEqual(this.appKey, other.appKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return appKey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CacheKey(appKey=");
        String s = sb.append(appKey).append(')').toString();
        return s;
    }
}
