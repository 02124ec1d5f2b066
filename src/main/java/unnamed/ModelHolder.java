/*
 * Mutable holder for one ModelData reference, which starts as null.
 */
package unnamed;

public final class ModelHolder {
	public ModelData model;
}
