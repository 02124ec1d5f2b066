/*
 * Immutable value holding two event switches and two URLs, with equals, hashCode and toString
 * built over all four fields.
 */
package com.moloco.sdk.internal.services.events;


public final class UserEventConfig {
    public final boolean eventReportingEnabled;
    public final boolean userTrackingEnabled;
    public final String appForegroundUrl;
    public final String appBackgroundUrl;

    /**
     * Takes the two URLs first and the two flags after, which is not the field order. Swapping the
     * two same-typed URL arguments still compiles, so check argument order at each call site.
     */
    public UserEventConfig(String appForegroundUrl,
                           String appBackgroundUrl,
                           boolean eventReportingEnabled,
                           boolean userTrackingEnabled) {
        this.eventReportingEnabled = eventReportingEnabled;
        this.userTrackingEnabled = userTrackingEnabled;
        this.appForegroundUrl = appForegroundUrl;
        this.appBackgroundUrl = appBackgroundUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserEventConfig)) return false;
        UserEventConfig other = (UserEventConfig) o;
        if (eventReportingEnabled != other.eventReportingEnabled) return false;
        if (userTrackingEnabled != other.userTrackingEnabled) return false;
        if (!appForegroundUrl.equals(other.appForegroundUrl)) return false;
        if (!appBackgroundUrl.equals(other.appBackgroundUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(eventReportingEnabled);
        hash *= 31;
        hash = (hash + Boolean.hashCode(userTrackingEnabled)) * 31;
        hash = (hash + appForegroundUrl.hashCode()) * 31;
        hash += appBackgroundUrl.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserEventConfig(eventReportingEnabled=");
        sb.append(eventReportingEnabled);
        sb.append(", userTrackingEnabled=");
        sb.append(userTrackingEnabled);
        sb.append(", appForegroundUrl=");
        sb.append(appForegroundUrl);
        sb.append(", appBackgroundUrl=");
        String s = sb.append(appBackgroundUrl).append(')').toString();
        return s;
    }
}
