/*
 * Mutable slot for a single StoredResult; null until something assigns it.
 */
package unnamed;

public final class ResultHolder {
    public StoredResult value;
}
