/*
 * Immutable value pairing a BillingErrorType with an integer code that defaults to 0. Equality
 * needs both fields to match, and hashCode computes 31 × type hash + code, so a null type makes
 * hashCode throw.
 */
package unnamed;

public final class BillingError {
  public final BillingErrorType type;
  public final int code;

  public BillingError(BillingErrorType type, int code) {
    this.type = type;
    this.code = code;
  }

  public BillingError(BillingErrorType type) {
    this(type, 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BillingError)) return false;

    BillingError that = (BillingError)other;
    return type == that.type && code == that.code;
  }

  @Override
  public int hashCode() {
    int result = type.hashCode();
    result = 31 * result + Integer.hashCode(code);
    return result;
  }

  @Override
  public String toString() {
    return "BillingError(type=" + this.type + ", code=" + this.code + ")";
  }
}
