/*
 * Two states, Idle with ordinal 0 and Processing with ordinal 1.
 */
package unnamed;

public enum ProcessingState {
	Idle,
	Processing,
	;

	private ProcessingState() {
	}
}
