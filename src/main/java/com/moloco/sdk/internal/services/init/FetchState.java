/*
 * Pairs an SDK init result with a fetch-type string as a value object used for equality, hashing
 * and logging.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.BidResult;

import unnamed.ToStringHelper;
import unnamed.ResultUtils;

public final class FetchState {
    public final BidResult sdkInitResult;
    public final String fetchType;

    public FetchState(BidResult sdkInitResult, String fetchType) {
        // A null init result is rejected through getClass(). fetchType gets no such check, yet
        // equals and hashCode call methods on it, so it must also be non-null.
        sdkInitResult.getClass();
        this.sdkInitResult = sdkInitResult;
        this.fetchType = fetchType;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchState)) {
            return false;
        }
        FetchState fetchState = (FetchState) o;
        if (!ResultUtils.areEqual(this.sdkInitResult, fetchState.sdkInitResult)) return false;
        return this.fetchType.equals(fetchState.fetchType);
    }

    @Override
    public final int hashCode() {
        // Multiplies the result hash by 31 and adds the fetch-type hash. A result hash of 2 and
        // fetchType "a" (hash 97) give 62+97=159.
        int hashCode = 31 * this.sdkInitResult.hashCode();
        return this.fetchType.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FetchState(sdkInitResult=");
        sb.append(this.sdkInitResult);
        sb.append(", fetchType=");
        String s = ToStringHelper.finish(sb, this.fetchType, ')');
        return s;
    }
}
