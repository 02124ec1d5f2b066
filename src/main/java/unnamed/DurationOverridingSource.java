/*
 * Wraps a seek mapping but reports the owning period's durationUs, read fresh on each call, in
 * place of the mapping's own duration.
 */
package unnamed;

public final class DurationOverridingSource extends DelegatingSeekMap {
    public final ProgressivePeriod owner;

    public DurationOverridingSource(ProgressivePeriod owner, SeekMapping seekMap) {
      super(seekMap);
      this.owner = owner;
    }

    @Override
    public final long getDurationUs() {
      return owner.durationUs;
    }
  }
