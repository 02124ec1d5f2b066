/*
 * Ad request parameters carrying one optional unique id; equality, hashing and the text form all
 * derive from it, and equality compares against any AdRequestParams through getUBUniqueId.
 */
package unnamed;

import com.smaato.sdk.core.ad.AdRequestParams;

public final class UbUniqueIdRequestParams extends AdRequestParams {
    public final String uniqueId;

    public UbUniqueIdRequestParams(String str) {
        this.uniqueId = str;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdRequestParams)) {
            return false;
        }
        AdRequestParams adRequestParams = (AdRequestParams) obj;
        String str = this.uniqueId;
        // A null id is equal only to another null id.
        if (str == null) {
            return adRequestParams.getUBUniqueId() == null;
        }
        return str.equals(adRequestParams.getUBUniqueId());
    }

    @Override // com.smaato.sdk.core.ad.AdRequestParams
    public String getUBUniqueId() {
        return this.uniqueId;
    }

    public int hashCode() {
        String str = this.uniqueId;
        // A null id hashes to 0 ^ 1000003, which is 1000003.
        return (str == null ? 0 : str.hashCode()) ^ 1000003;
    }

    public String toString() {
        return "AdRequestParams{UBUniqueId=" + this.uniqueId + "}";
    }
}
