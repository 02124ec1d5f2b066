/*
 * Single-method callback interface for a cancellation notice.
 */
package unnamed;

public interface CancelListener {
    void onCanceled();
}
