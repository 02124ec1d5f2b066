/*
 * Carries the outcome of parsing a service config as either the config object or a failed
 * CallStatus. Each constructor sets one field and leaves the other null. Equality, hashing and
 * toString all read both fields, so callers test which one is non-null to tell success from
 * failure.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * Either an error status, or successfully parsed service config. Exactly one of them is set.
 */
public final class ConfigOrError {
    public final CallStatus error;
    public final Object config;

    public ConfigOrError(Object config) {
        this.config = Preconditions.checkNotNull(config, "config");
        this.error = null;
    }

    public ConfigOrError(CallStatus status) {
        this.config = null;
        this.error = Preconditions.checkNotNull(status, "status");
        // An OK status is refused with IllegalArgumentException, so a non-null error always means
        // a failure.
        Preconditions.checkArgument(!status.isOk(), "cannot use OK status: %s", status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigOrError that = (ConfigOrError) o;
        // Objects.equal tolerates the field that each instance leaves null.
        return Objects.equal(error, that.error) && Objects.equal(config, that.config);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(error, config);
    }

    @Override
    public String toString() {
        // Only the field that is set is printed.
        if (config != null) {
            return MoreObjects.toStringHelper(this)
                    .add("config", config)
                    .toString();
        } else {
            return MoreObjects.toStringHelper(this)
                    .add("error", error)
                    .toString();
        }
    }
}
