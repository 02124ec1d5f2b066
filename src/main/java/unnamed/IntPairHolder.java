package unnamed;

/** Holder for an int pair. */
public final class IntPairHolder implements ValueHolder {
  /**
   * These are mutable public fields. No constructor sets them, so both start at zero.
   */
  public int first;
  public int second;
}
