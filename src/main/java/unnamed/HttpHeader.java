/*
 * Name and value header pair with value-based equality, a combined hash and a readable string
 * form.
 */
package unnamed;

import android.text.TextUtils;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof; TextUtils.equals treats two nulls
        // as equal.
        if (obj != null && HttpHeader.class == obj.getClass()) {
            HttpHeader httpHeader = (HttpHeader) obj;
            return TextUtils.equals(this.name, httpHeader.name) && TextUtils.equals(this.value, httpHeader.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs a non-null name and value.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, Header[name=Accept,value=text/html].
        StringBuilder sb = new StringBuilder("Header[name=");
        sb.append(this.name);
        sb.append(",value=");
        return sb.append(this.value).append("]").toString();
    }
}
