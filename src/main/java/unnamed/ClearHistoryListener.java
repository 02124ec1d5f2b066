/*
 * A single-method callback, so Kotlin code can implement it with a lambda.
 */
package unnamed;

/** Told when the user confirms clearing the history (ClearHistoryDialog's yes). */
public interface ClearHistoryListener {
    void onClearHistoryConfirmed();
}
