/*
 * Immutable TXT record value holding the data text and a ttl; equality and hashing use both, and
 * equality accepts any TxtRecord by comparing through its accessors.
 */
package unnamed;

import com.smaato.sdk.core.locationaware.TxtRecord;

public final class TxtRecordValue extends TxtRecord {
    public final String data;
    public final int ttl;

    /**
     * A null data string throws NullPointerException with the message "Null data" before any field
     * is set.
     */
    public TxtRecordValue(String str, int i) {
        if (str != null) {
            this.data = str;
            this.ttl = i;
            return;
        }
        throw new NullPointerException("Null data");
    }

    @Override // com.smaato.sdk.core.locationaware.TxtRecord
    public String data() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TxtRecord)) {
            return false;
        }
        TxtRecord txtRecord = (TxtRecord) obj;
        return this.data.equals(txtRecord.data()) && this.ttl == txtRecord.ttl();
    }

    public int hashCode() {
        // Mixes the data hash and the ttl using the 1000003 multiplier; two equal instances of
        // this class hash alike because both inputs are the fields that equality compares.
        return ((this.data.hashCode() ^ 1000003) * 1000003) ^ this.ttl;
    }

    public String toString() {
        return "TxtRecord{data=" + this.data + ", ttl=" + this.ttl + "}";
    }

    @Override // com.smaato.sdk.core.locationaware.TxtRecord
    public int ttl() {
        return this.ttl;
    }
}
