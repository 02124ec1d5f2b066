/*
 * Abstract MediaSource2 subclass that makes every concrete subclass supply a text label.
 */
package unnamed;

public abstract class LabeledBase extends MediaSource2 {
   public abstract String getLabel();
}
