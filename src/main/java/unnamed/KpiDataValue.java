/*
 * Immutable holder of four KPI strings that implements the KpiData getters, value equality and a
 * matching hash. All four fields must be non-null, since hashCode and equals call methods on them
 * directly.
 */
package unnamed;

public final class KpiDataValue extends com.smaato.sdk.core.kpi.KpiData {
    public final String rollingFillRatePerAdSpace;
    public final String sessionDepthPerAdSpace;
    public final String totalAdRequests;
    public final String totalFillRate;

    public KpiDataValue(String str, String str2, String str3, String str4) {
        this.rollingFillRatePerAdSpace = str;
        this.sessionDepthPerAdSpace = str2;
        this.totalAdRequests = str3;
        this.totalFillRate = str4;
    }

    @Override // com.smaato.sdk.core.kpi.KpiData
    public final String getRollingFillRatePerAdSpace() {
        return this.rollingFillRatePerAdSpace;
    }

    @Override // com.smaato.sdk.core.kpi.KpiData
    public final String getSessionDepthPerAdSpace() {
        return this.sessionDepthPerAdSpace;
    }

    @Override // com.smaato.sdk.core.kpi.KpiData
    public final String getTotalAdRequests() {
        return this.totalAdRequests;
    }

    @Override // com.smaato.sdk.core.kpi.KpiData
    public final String getTotalFillRate() {
        return this.totalFillRate;
    }

    @Override
    public final int hashCode() {
        // Each field hash is folded in order by XOR and then multiplication by 1000003, starting
        // from the first field XOR 1000003, so swapping two field values changes the result; int
        // overflow simply wraps.
        return ((((((this.rollingFillRatePerAdSpace.hashCode() ^ 1000003) * 1000003) ^ this.sessionDepthPerAdSpace.hashCode()) * 1000003) ^ this.totalAdRequests.hashCode()) * 1000003) ^ this.totalFillRate.hashCode();
    }

    @Override
    public final String toString() {
        // Fields appear in the same order as the getters, each labelled with its name.
        StringBuilder builder = new StringBuilder("KpiData{rollingFillRatePerAdSpace=");
        builder.append(this.rollingFillRatePerAdSpace);
        builder.append(", sessionDepthPerAdSpace=");
        builder.append(this.sessionDepthPerAdSpace);
        builder.append(", totalAdRequests=");
        builder.append(this.totalAdRequests);
        builder.append(", totalFillRate=");
        return MessageFormatter.appendAndFinish(this.totalFillRate, "}", builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any KpiData, not only this class, can compare equal, since the other side is read
        // through its getters; all four strings must match.
        if (obj instanceof com.smaato.sdk.core.kpi.KpiData) {
            com.smaato.sdk.core.kpi.KpiData kpiData = (com.smaato.sdk.core.kpi.KpiData) obj;
            if (this.rollingFillRatePerAdSpace.equals(kpiData.getRollingFillRatePerAdSpace()) && this.sessionDepthPerAdSpace.equals(kpiData.getSessionDepthPerAdSpace()) && this.totalAdRequests.equals(kpiData.getTotalAdRequests()) && this.totalFillRate.equals(kpiData.getTotalFillRate())) {
                return true;
            }
        }
        return false;
    }
}
