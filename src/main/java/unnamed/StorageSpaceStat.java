package unnamed;

/**
 * Immutable storage snapshot: two byte counts plus ratios derived once from them.
 */
public final class StorageSpaceStat {

    public final long totalBytes;

    public final long availableBytes;

    public final double availableRatio;

    public final double usedRatio;

    public StorageSpaceStat(long totalBytes, long availableBytes) {
        this.totalBytes = totalBytes;
        this.availableBytes = availableBytes;
        // A zero total gives 0.0, not NaN, so usedRatio is then 1.0; e.g. 50 of 200 gives 0.25 and
        // 0.75; values are not clamped, so 300 of 200 gives 1.5 and -0.5.
        this.availableRatio = totalBytes == 0 ? 0.0 : (double) availableBytes / (double) totalBytes;
        this.usedRatio = 1.0 - availableRatio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality uses only the byte counts; the ratios follow from them, so equal counts mean
        // equal ratios.
        if (!(other instanceof StorageSpaceStat)) return false;

        StorageSpaceStat that = (StorageSpaceStat) other;
        if (this.totalBytes != that.totalBytes) return false;
        if (this.availableBytes != that.availableBytes) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination of the two counts, matching equals.
        int result = Long.hashCode(totalBytes);
        result = 31 * result + Long.hashCode(availableBytes);
        return result;
    }

    @Override
    public final String toString() {
        // The ratios are left out; they can be recomputed from the counts.
        return new StringBuilder("StorageSpaceStat(totalBytes=").append(totalBytes).append(", availableBytes=")
                .append(availableBytes).append(')').toString();
    }
}
